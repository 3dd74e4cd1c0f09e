/*
 * Declares the two sides of the supplier form. The view shows category and rate choices, takes the
 * code and mnemonic the presenter produces, and is told which save finished. The presenter loads
 * the lists, returns account periods directly, and adds or updates the supplier.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.Rate;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;

import java.util.List;

/**
 * Contract between the add/edit supplier screen and its presenter.
 */
public interface AddShopSupplyContract {
    interface IAddShopSupplyView extends ILoadView {
        void showCategoryWindow(List<SupplierCategory> categories);

        void showRateWindow(List<Rate> rates);

        void setDefaultRate(List<Rate> rates);

        void setSupplierCode(String code);

        void onAddSupplierSuccess();

        void onShopSupplyAdded();

        void onUpdateSuccess();

        void setSupplierMnemonic(String mnemonic);
    }

    interface IAddShopSupplyPresenter extends IPresenter<IAddShopSupplyView> {
        void loadCategories();

        /**
         * The activity passes true when the rate row is tapped, and false at start for a new
         * supplier.
         */
        void loadRates(boolean showWindow);

        void onCategorySelected(SupplierCategory category);

        /**
         * Read synchronously; the activity shows the list at once.
         */
        List<String> getAcctPeriods();

        void addShopSupply(ShopSupply shopSupply);

        void updateShopSupply(ShopSupply shopSupply);

        void updateMallSupply(ShopSupply shopSupply);

        /**
         * The activity calls this when the name field loses focus, with the trimmed name.
         */
        void loadSupplierMnemonic(String supplierName);
    }
}
