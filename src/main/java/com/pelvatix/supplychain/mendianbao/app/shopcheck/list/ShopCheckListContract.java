/*
 * Declares the view and presenter sides of the shop-check list screen. The presenter loads,
 * groups, searches and submits check-in items, while the view receives category tabs, item lists,
 * single-row refreshes and notice that a submit finished.
 */
package com.pelvatix.supplychain.mendianbao.app.shopcheck.list;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

import java.util.List;

interface ShopCheckListContract {

    interface IShopListView extends ILoadView {

        void showCategories(List<String> categories, String selectedCategory);

        void refreshItem(int position);

        /**
         * isSearch is true when the list is a keyword search result rather than a category's full
         * list.
         */
        void showList(List<ShopCheckIn> items, boolean isSearch);

        void onSubmitSuccess();
    }

    interface IShopListPresenter extends IPresenter<IShopListView> {

        void setSupplyInfo(ShopSupply supply, String date, String dateType);

        void loadData(String allotIds, String inspectionMan, String checkType, boolean showLoading);

        List<ShopCheckIn> getData();

        void selectCategory(String cat);

        boolean isNumEditable();

        void search(String keyword);

        List<ShopCheckIn> getCheckedItems();

        void updateItem(ShopCheckIn checkIn);

        void submitEdits(List<ShopCheckIn> updateItems);
    }
}
