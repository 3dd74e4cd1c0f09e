/*
 * Defines the view and presenter pair for the food detail screen. FoodDetailPresenter fetches data
 * and calls back into IFoodDetailView, whose methods receive results such as tag lists, category
 * lists, department lists, the loaded food or an uploaded image. The presenter interface adds
 * nothing beyond IPresenter, so the presenter's extra public methods are reached through the
 * concrete class.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.mendianbao.model.DepartmentQueryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.HotTagResp;
import com.pelvatix.supplychain.mendianbao.model.ImageUploadResp;
import com.pelvatix.supplychain.mendianbao.model.SubjectQueryResp;
import com.pelvatix.supplychain.mendianbao.model.TakeAwayTagResp;

import java.util.List;

interface FoodDetailContract {

    interface IFoodDetailView extends ILoadView {

        @Override
        void showToast(String message);

        void onFoodSaved();

        void showTakeAwayTags(List<TakeAwayTagResp> tags);

        void showHotTags(List<HotTagResp> tags);

        /**
         * The presenter calls the option variants when forOption is true and the plain show
         * methods when it is false.
         */
        void showTakeAwayTagOptions(List<TakeAwayTagResp> tags);

        void showHotTagOptions(List<HotTagResp> tags);

        void showFirstCategories(List<FoodCategoryResp> categories);

        void showSecondCategories(List<FoodCategoryResp> categories);

        void showCategories(List<FoodCategoryResp> categories);

        void showSubjectList(List<SubjectQueryResp> subjects);

        void showShopSubjects(List<SubjectQueryResp> subjects);

        void showDepartmentList(List<DepartmentQueryResp.DepartmentListBean> departments);

        /**
         * isMed is passed through unchanged from the presenter's loadDepartments call.
         */
        void showDepartmentListWithFlag(List<DepartmentQueryResp.DepartmentListBean> departments,
                                        boolean isMed);

        void showFood(AddFoodResp food);

        void showUploadedImage(ImageUploadResp imageUpload);

    }

    interface IFoodDetailPresenter extends IPresenter<IFoodDetailView> {

    }
}
