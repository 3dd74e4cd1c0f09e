/*
 * Contract between the food selection screen and its presenter: the presenter owns the loaded food
 * list and filtering, and the view renders foods and categories.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.detail.set;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodListBean;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;

import java.util.List;

public interface ShopFoodSelectContract {

	interface IShopFoodPresenter extends IPresenter<IShopFoodView>{
		void filterByCategory(String categoryName);

		List<FoodMenuResp> getFoods();

		/**
		 * Appends e to the caller-supplied filtered list when it satisfies condition; nothing is
		 * returned.
		 */
		void addIfMatches(FoodMenuResp condition, FoodMenuResp e, List<FoodMenuResp> filtered);
	}

	interface IShopFoodView extends ILoadView {

		void showFoods(List<FoodMenuResp> data);

		void onCategoryChanged();

		void showCategories(List<FoodCategoryResp> foodCategories);

		/**
		 * Foods whose item ID matches one of these are excluded when the menu loads.
		 */
		List<FoodListBean.FoodLstBean.ItemsBean> getSelectedItems();
	}
}
