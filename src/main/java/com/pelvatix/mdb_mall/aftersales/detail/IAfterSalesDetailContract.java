/*
 * Declares the after-sales detail screen: the view supplies the refund bill number and shows the
 * order, and the presenter refunds part of an order, changes its status for a list type or rejects
 * it with a reason. Each success callback on the view receives a refund bill number.
 */
package com.pelvatix.mdb_mall.aftersales.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.mall.OrderResp;

import org.jetbrains.annotations.NotNull;

public interface IAfterSalesDetailContract {
    interface IAfterSalesDetailView extends ILoadView {
        /**
         * The view supplies the refund bill number it shows.
         */
        @NotNull
        String getRefundBillNo();

        void showOrderDetail(@NotNull OrderResp order);

        void showRefundSuccess(@NotNull String refundBillNo);

        void showVerifySuccess(@NotNull String refundBillNo);

        void showRejectSuccess(@NotNull String refundBillNo);

        void showRefundAllSuccess(@NotNull String refundBillNo);
    }

    interface IAfterSalesDetailPresenter extends IPresenter<IAfterSalesDetailView> {
        void refundPart(@NotNull OrderResp item);

        void changeAfterSalesStatus(@NotNull OrderResp item, int listType);

        void rejectAfterSalesDetail(@NotNull OrderResp item, @NotNull String reason);
    }
}
