/*
 * Defines the contract between the recent-goods page and its presenter. The presenter loads recent
 * goods and stock balances and reports back through showList, updateEmptyView and
 * onStockBalanceLoaded, and it reads the rows on screen through getData.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.recent;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.util.List;

interface VRecentFragmentContract {
    interface IAllView extends ILoadView {
        void updateEmptyView(boolean templateDone);

        List<PurchaseDetail> getData();

        void showList(List<PurchaseDetail> list);

        void onStockBalanceLoaded(List<CbdBean.RecordBean> data);
    }

    interface IAllPresenter extends IPresenter<IAllView> {
        void loadRecentOrders();

        void loadStockBalance(List<PurchaseDetail> data);
    }
}
