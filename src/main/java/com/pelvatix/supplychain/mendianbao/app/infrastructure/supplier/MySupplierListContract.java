/*
 * Defines how the supplier list screen and its presenter talk: the view shows categories and pages
 * of suppliers and supplies the current filter, while the presenter loads, pages, refreshes and
 * deletes.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;

import java.util.List;

public interface MySupplierListContract {

    interface IMySupplierView extends ILoadView {

        void showCategories(List<SupplierCategory> categories);

        /**
         * loadMore says whether to append rather than replace, and count is the total the server
         * reports.
         */
        void showSuppliers(List<ShopSupply> shopSupplies, boolean loadMore, int count);

        String getSearchKey();

        String getCategoryId();

    }

    interface IMySupplierPresenter extends IPresenter<IMySupplierView> {

        void loadNextPage();

        void refresh(boolean viewLoadingEnable);

        void removeSupplier(ShopSupply shopSupply);
    }

}
