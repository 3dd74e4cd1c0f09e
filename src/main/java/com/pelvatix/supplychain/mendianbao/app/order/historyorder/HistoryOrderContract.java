/*
 * Defines the view and presenter that drive the paged history-order list. The view hands the
 * presenter the date range and jump data, and receives bills through showBills. The presenter
 * takes its filters first, then pages with refreshFirstPage and loadNextPage and reports the
 * server total. reload swaps the query and goes back through the view's reloadData.
 */
package com.pelvatix.supplychain.mendianbao.app.order.historyorder;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;

import java.util.List;

interface HistoryOrderContract {

    interface IHistoryOrderPresenter extends IPresenter<IHistoryOrderView> {
        void setBillType(int billType);

        void setBillStatus(String billStatus);

        void refreshFirstPage(boolean withLoading);

        void loadNextPage(boolean withLoading);

        int getTotal();

        void reload(UserInfo userInfo);
    }

    interface IHistoryOrderView extends ILoadView{

        JumpBean getJumpBean();

        /**
         * hasLoad true means the bills are a later page to append; false means they replace the
         * list.
         */
        void showBills(List<Bill> bills, boolean hasLoad);

        void reloadData(boolean withLoading);

        String getEndDate();

        String getStartDate();
    }
}
