/*
 * Declares the calls between the dish-list screen and its presenter. The view shows categories and
 * a dish list handed over as a plain Object, which the screen casts to a list of dishes. The
 * presenter loads dishes by a filter and deletes one.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface FoodListContract {

    interface IShopFoodView extends ILoadView {
        void showFoodCategories(List<FoodCategoryResp> records);
        void showFoodMenu(Object foods);
    }

    interface IShopFoodPresenter extends IPresenter<IShopFoodView> {
        void loadFoodMenu(FoodMenuResp foodMenu);
        void deleteFood(FoodMenuResp foodMenu);
    }
}
