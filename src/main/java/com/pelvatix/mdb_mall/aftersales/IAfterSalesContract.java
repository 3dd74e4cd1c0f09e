/*
 * Declares the after-sales list screen. The view supplies its list type and a refund reason and
 * shows lists, audit results, errors and refund outcomes. The presenter acts on single OrderResp
 * items to submit, update status or reject them, and because it is also an
 * OnRefreshLoadMoreListener it can be set directly on a SmartRefreshLayout to handle
 * pull-to-refresh and load-more.
 */
package com.pelvatix.mdb_mall.aftersales;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.mall.OrderResp;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IAfterSalesContract {
    interface IAfterSalesView extends ILoadView {
        int getListType();

        @NotNull
        String getRefundReason();

        void showAuditResult(@NotNull String result);

        void showAfterSalesList(@NotNull List<OrderResp> products, boolean hasMore);

        void showErrorMessage(@NotNull String message);

        void showRefundSuccess(@NotNull String result);

        void showRefundFailure(@NotNull String result);
    }

    interface IAfterSalesPresenter extends IPresenter<IAfterSalesView>, OnRefreshLoadMoreListener {
        void submitAfterSales(@NotNull OrderResp item);

        void updateAfterSalesStatus(@NotNull OrderResp item, int listType);

        void rejectAfterSales(@NotNull OrderResp item, @NotNull String reason);
    }
}
