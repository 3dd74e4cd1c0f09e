/*
 * Declares both sides of a return-bill list tab: the fragment as the view, and the presenter that
 * loads orders for a date range and owns the list adapter.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery;

import android.content.Context;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

/**
 * @Description : fragment view和presenter协议
 */

interface DeliveryListFragmentContract {

    interface IDeliveryListFragmentView extends ILoadView {
        void openAddDelivery(String billID, String demandName, int billStatus, String reason);

        void onRefreshFinished(boolean hasMoreData);

        Context getContext();

        @Override
        void showToast(String msg);
    }

    interface IDeliveryListFragmentPresenter extends IPresenter<DeliveryListFragmentContract.IDeliveryListFragmentView> {

        /**
         * Dates are yyyyMMdd strings, as DeliveryListFragment sends them.
         */
        void loadOrders(String startDate, String endDate, boolean refresh, boolean clear);

        DeliveryListAdapter getAdapter();
    }

}
