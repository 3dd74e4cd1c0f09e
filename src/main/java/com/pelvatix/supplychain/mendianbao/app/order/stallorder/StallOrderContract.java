/*
 * Declares the view and presenter interfaces for the stall order list and for the order detail
 * screen. The list view both shows results and supplies the filters the presenter reads: start and
 * end dates, the jump bean and the current bills. StallOrderDetailPresenter implements the detail
 * pair, and its callbacks call hideLoading before showBill, showDialog, showCheckPassed,
 * refreshList or showDeleteComplete.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;

import java.util.List;

public interface StallOrderContract {

    interface IStallOrderView extends ILoadView {
        void showOrders(List<Bill> records, boolean isAppend);

        void reloadBills(boolean showLoading);

        @Override
        void showToast(String msg);

        void showOrderConfirm(String billIDs, String billCategory);

        String getEndDate();

        String getStartDate();

        JumpBean getJumpBean();

        List<Bill> getBills();

        void showNotice(String notice);
    }

    interface IStallOrderPresenter extends IPresenter<IStallOrderView> {
        void onUserChanged(UserInfo userInfo);

        void generateOrder();

        /**
         * The date range to list (a ShopStorerPresenter TYPE_ value); the filters are built again
         * on the next load.
         */
        void setDateType(int dateType);

        void refreshBills(boolean showLoading);

        boolean hasMainBill();

        /**
         * Loads the page after the last one that loaded.
         */
        void loadMoreBills(boolean showLoading);

        void commitBill(Bill bill);

        int getTotal();

        void antiAuditBill(Bill bill);

        void setBillStatus(String billStatus);
    }

    interface IDetailView extends ILoadView {

        void showDeleteComplete();

        /**
         * StallOrderDetailPresenter's check callback passes in the bill number it was created
         * with, not a server message.
         */
        void showCheckPassed(String msg);

        void showBill(Bill bill);

        /**
         * One delete callback calls this before showDeleteComplete, while the other never calls
         * it.
         */
        void refreshList();
    }

    /**
     * Adds nothing beyond IPresenter.
     */
    interface IDetailPresenter extends IPresenter<IDetailView> {

    }
}
