package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;

import java.util.List;

/**
 * Contract between the stall order list and detail screens and their presenters.
 */
public interface StallOrderContract {

    interface IStallOrderView extends ILoadView {
        /**
         * isAppend chooses between adding to the shown orders and replacing them.
         */
        void showOrders(List<Bill> records, boolean isAppend);

        void setRefreshEnabled(boolean enable);

        @Override
        void showToast(String msg);

        void showTotal(String num, String price);

        String getEndDate();

        String getStartDate();

        JumpBean getJumpBean();

        List<Bill> getBills();

        void showNotice(String notice);
    }

    interface IStallOrderPresenter extends IPresenter<IStallOrderView> {
        void onUserChanged(UserInfo userInfo);

        void loadOrders();

        /**
         * The page to load next. It works together with isLoadable to drive paging.
         */
        void setPage(int page);

        void setRefreshing(boolean enable);

        boolean isLoadable();

        /**
         * When true, the list is limited to main bills.
         */
        void setMainBillOnly(boolean mainBillOnly);

        void deleteBill(Bill bill);

        int getTotal();

        void openBill(Bill bill);

        void search(String billStatus);
    }

    interface IDetailView extends ILoadView {

        void showDeleteComplete();

        void showCheckPassed(String msg);

        void showBill(Bill bill);

        void refreshList();
    }

    interface IDetailPresenter extends IPresenter<IDetailView> {

    }
}
