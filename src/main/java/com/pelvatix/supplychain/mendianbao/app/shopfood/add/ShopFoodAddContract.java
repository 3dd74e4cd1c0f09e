/*
 * Declares the callbacks a presenter uses to give the add-dish view its departments, subjects,
 * food categories, hot tags, takeaway tags, image upload results, category options and form
 * clearing. It also declares a presenter type tied to that view.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.add;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.DepartmentQueryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.HotTagResp;
import com.pelvatix.supplychain.mendianbao.model.ImageUploadResp;
import com.pelvatix.supplychain.mendianbao.model.SubjectQueryResp;
import com.pelvatix.supplychain.mendianbao.model.TakeAwayTagResp;

import java.util.List;

public interface ShopFoodAddContract {

    interface IShopFoodAddView extends ILoadView {
        void showDepartments(List<DepartmentQueryResp.DepartmentListBean> records, boolean flag);

        void showSubjects(List<SubjectQueryResp> records);

        void showFoodCategories(List<FoodCategoryResp> categories);

        void showHotTags(List<HotTagResp> tags);

        void showTakeAwayTags(List<TakeAwayTagResp> records);

        void onImageUploaded(ImageUploadResp data);

        @Override
        void showToast(String message);

        void clearForm();

        void showCategoryOptions(List<FoodCategoryResp> categories);
    }

    /**
     * Adds no methods of its own, so the presenter offers only what IPresenter declares, bound to
     * this view type.
     */
    interface IShopFoodAddPresenter extends IPresenter<IShopFoodAddView> {
    }

}
