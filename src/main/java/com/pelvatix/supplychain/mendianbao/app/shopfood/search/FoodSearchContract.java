/*
 * Pairs the food search screen with its presenter: the view displays the lists it is given, and
 * the presenter takes the search text and filters the foods by it.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.search;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;

import java.util.List;

public interface FoodSearchContract {

    interface IShopFoodSearchView extends ILoadView {

        void showList(List<FoodMenuResp> data);
    }

    interface IShopFoodSearchPresenter extends IPresenter<FoodSearchContract.IShopFoodSearchView> {
        void searchFood(String name);
    }
}
