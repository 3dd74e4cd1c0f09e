package com.pelvatix.mdb_mall.order;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.mall.OrderResp;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for the order list, which is filtered, searched, refreshed and tab-badged.
 */
public interface IOrderContract {

    interface IOrderPresenter extends IPresenter<IOrderView> {
        void filterOrders(@NotNull String value);

        void searchOrders(@NotNull String orderNo);

        /**
         * subjectId and cutOff are passed as longs together with the order number and remark.
         */
        void confirmOrderDelivery(@NotNull String orderNo, long subjectId, long cutOff, @NotNull String remark);

        void printOrder(@NotNull String orderNo);

        void refresh();

        void changeOrderStatus(@NotNull String orderNo, long status);

        /**
         * showOrderList takes a cache flag, so clearing the cache affects what later loads can
         * show.
         */
        void clearOrderCache();
    }

    interface IOrderView extends ILoadView {
        int getTabIndex();

        @NotNull
        String getOrderKeyword();

        int getOrderStatus();

        int getEmptyViewType();

        @NotNull
        String getPageTitle();

        /**
         * The cache flag tells the view whether the list came from cached data.
         */
        void showOrderList(@NotNull List<OrderResp> products, boolean cache);

        void showOrderMessage(@NotNull String message);

        /**
         * isShow decides whether the badge appears; value is the badge text.
         */
        void showTabBadge(boolean isShow, @NotNull String value);
    }
}
