/*
 * Declares the presenter and view pair for a paged bill list. The view supplies the date range and
 * jump context, and it renders bills, dialogs and navigation. The presenter loads pages, reacts to
 * taps and long presses, and answers lookups such as the total count and a bill by ID.
 */
package com.pelvatix.supplychain.mendianbao.app.order.myorder;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.CheckBillErr;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;

import java.util.List;

interface MyOrderContract {

    interface IMyOrderPresenter extends IPresenter<IMyOrderView> {
        /**
         * Loads the first page again; showProgress shows the loading dialog while it runs.
         */
        void loadBills(boolean showProgress);

        void loadMoreBills(boolean showProgress);

        void refreshWithUser(UserInfo userInfo);

        void onBillSelected(Bill bill);

        /**
         * The total count of bills; the view compares it with its adapter row count to decide
         * whether pull-up loading stays enabled.
         */
        int getTotal();

        void setDateType(int dateType);

        void stopCheckBillWorkFlow(Bill bill);

        Bill findBill(Long billID);

        void setSelectStatus(String selectStatus);
    }

    interface IMyOrderView extends ILoadView {
        String getStartDate();

        String getEndDate();

        @Override
        void showToast(String msg);

        /**
         * When loadMore is true the bills are appended to the rows already shown; otherwise they
         * replace them.
         */
        void setBills(List<Bill> bills, boolean loadMore);

        void onReloadRequested(boolean loadMore);

        void showCheckFailure(String message);

        JumpBean getJumpBean();

        void showStockShortage(List<BillStockResp> result);

        void showPayConfirm(Bill storedBill, String message);

        void showCheckBillErr(CheckBillErr checkBillErr);

        void navigateMultiPay(CheckBillRes result);

        void showGridDialog(String title, String[] titleLine, List<String[]> items);
    }
}
