/*
 * Declares the two sides of the in-house voucher screen: a presenter that loads prices,
 * organisations and supplies, merges and checks details and saves or commits an AddVoucherModel,
 * and a view it reports back to with details, options, saved voucher IDs and toasts. The presenter
 * is bound to the view type through IPresenter; the implementations are not part of these
 * declarations.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;

import java.util.List;

public class InHouseContract {

    /**
     * Presenter side, typed to IInHouseView through IPresenter.
     */
    interface IInHousePresenter extends IPresenter<IInHouseView> {
        /**
         * Loads the prices of the given details from the supplier for the voucher date and shows
         * them; editable selects whether the existing voucher is treated as editable.
         */
        void loadPrices(List<AddVoucherDetail> details, Long houseId, ShopSupply supply, String voucherDate, boolean editable, String voucherType);

        void saveVoucher(AddVoucherModel model);

        /**
         * Takes the existing details and a second list of details and returns a single list.
         */
        List<AddVoucherDetail> mergeDetails(List<AddVoucherDetail> details, List<AddVoucherDetail> selectedGoods);

        void loadOrgs(boolean matchType);

        void loadSupplies();

        void commitVoucher(AddVoucherModel model);

        String getMonthStart();

        void setFirstLoad(boolean firstLoad);

        void setVoucherType(String voucherType);

        List<String> checkDetails(List<AddVoucherDetail> details);

        void resetFirstLoad();
    }

    /**
     * View side; builds on ILoadView and redeclares its showToast.
     */
    interface IInHouseView extends ILoadView {

        void showVoucherSaved(String voucherId);

        void finishAfterSave();

        @Override
        void showToast(String msg);

        /**
         * Receives the editable and isAlter flags alongside the details to show.
         */
        void showDetails(List<AddVoucherDetail> details, boolean editable, boolean isAlter);

        void showSupplyOptions(List<ShopSupply> options);

        void showUserOrgs(List<UserOrg> body);

        void showSupplies(List<ShopSupply> supplies);
    }
}
