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
        void reloadOrder(@NotNull String orderNo);

        void writeOffOrder(@NotNull String orderNo);

        /**
         * userId and brandId are passed as longs together with the order number and reason.
         */
        void cancelOrder(@NotNull String orderNo, long userId, long brandId, @NotNull String cancelReason);

        void dispatchOrder(@NotNull String orderNo);

        void refresh();

        void writeOff(@NotNull String orderNo, long userId);

        /**
         * Loads the next page; showOrderList adds it to the rows already shown.
         */
        void loadMore();
    }

    interface IOrderView extends ILoadView {
        int getSubBillTypes();

        @NotNull
        String getOrderKeyword();

        int getOrderStatus();

        int getDeliverType();

        @NotNull
        String getDate();

        /**
         * isMore tells the view to add the rows to those already shown.
         */
        void showOrderList(@NotNull List<OrderResp> products, boolean isMore);

        void showWriteOffSuccess(@NotNull String subBillNo);

        /**
         * success tells whether the order was taken; subBillNo is the order dispatched.
         */
        void showDispatchResult(boolean success, @NotNull String subBillNo);
    }
}
