/*
 * Pairs the view and presenter interfaces for a voucher screen. The presenter loads organisations,
 * shops, the month duration and cost prices, creates and submits vouchers, and validates detail
 * rows. The view receives the results, loading state, toasts and per-row errors by row index.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.recipients;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;

import java.util.List;

public class RecipientsContract {

    interface ITransferOutView extends ILoadView {

        void onVoucherCreated(String voucherID);

        /**
         * isFirstLoad is true only for the presenter's first successful cost-price load, unless
         * setFirstLoad resets it.
         */
        void showDetails(List<AddVoucherDetail> details, boolean isFirstLoad);

        void onVoucherSubmitted();

        void showOrgs(List<UserOrg> orgs);

        void showShops(List<UserOrg> shopOrgs);

        void showDetailError(int index, String errorText);

        @Override
        void showToast(String toast);
    }

    interface ITransferOutPresenter extends IPresenter<ITransferOutView> {

        void loadOrgs(boolean withChildren);

        void loadMonthDuration();

        void createVoucher(AddVoucherModel addVoucherModel);

        void loadShopOrgs();

        String getMonthStart();

        void loadCostPrices(List<AddVoucherDetail> datas, Long demandOwnerID, Long demandID, String voucherDate);

        void submitVoucher(AddVoucherModel model);

        void setFirstLoad(boolean b);

        boolean validateDetails(List<AddVoucherDetail> details);
    }

}
