package com.pelvatix.mdb_mall.aftersales.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.mall.OrderResp;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for after-sales detail, which shows an order with its refund amount, time, note and
 * status.
 */
public interface IAfterSalesDetailContract {
    interface IAfterSalesDetailView extends ILoadView {
        /**
         * The view supplies its own title.
         */
        @NotNull
        String getDetailTitle();

        void showOrderDetail(@NotNull OrderResp order);

        void showRefundAmount(@NotNull String amount);

        void showRefundTime(@NotNull String time);

        void showRefundNote(@NotNull String note);

        void showRefundStatus(@NotNull String status);
    }

    interface IAfterSalesDetailPresenter extends IPresenter<IAfterSalesDetailView> {
        void loadAfterSalesDetail(@NotNull OrderResp item);

        /**
         * Same arguments as the list presenter's status update, so both screens pass the list type
         * the same way.
         */
        void changeAfterSalesStatus(@NotNull OrderResp item, int listType);

        void rejectAfterSalesDetail(@NotNull OrderResp item, @NotNull String reason);
    }
}
