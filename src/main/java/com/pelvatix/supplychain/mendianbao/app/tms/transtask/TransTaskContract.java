/*
 * Declares the calls between the transport task list screen and its presenter. The presenter
 * fetches pages with four filters and acts on single tasks. The view gets either a fresh list or a
 * page to append, then hears which kind of load ended.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.transtask;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListRes;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface TransTaskContract {

    interface ITransTaskListView extends ILoadView {
        void showTasks(List<DeliveryOrderListRes> tasks);
        void appendTasks(List<DeliveryOrderListRes> tasks);
        /**
         * Called after either kind of load ends; loadMore tells a next-page load apart from a
         * refresh.
         */
        void onLoadFinished(boolean loadMore);
    }

    interface ITransTaskListPresenter extends IPresenter<ITransTaskListView> {
        void refresh(String key, String status, String startDate, String endDate);
        void dispatchDelivery(DeliveryOrderListRes item);
        void deleteDelivery(DeliveryOrderListRes item);
        void completeDelivery(DeliveryOrderListRes item);
        void cancelDelivery(DeliveryOrderListRes item);
        /**
         * Takes the same four filters as refresh, so callers pass the current ones to keep the
         * pages of one query together.
         */
        void loadMore(String key, String status, String startDate, String endDate);
    }
}
