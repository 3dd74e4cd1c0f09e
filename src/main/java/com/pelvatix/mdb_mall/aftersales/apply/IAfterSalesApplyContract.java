/*
 * Declares the after-sales application screen, whose view supplies an order number and shows the
 * OrderResp for it.
 */
package com.pelvatix.mdb_mall.aftersales.apply;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.mall.OrderResp;

import org.jetbrains.annotations.NotNull;

public interface IAfterSalesApplyContract {
    interface IAfterSalesApplyView extends ILoadView {
        void showOrderInfo(@NotNull OrderResp order);

        @NotNull
        String getOrderNumber();
    }

    /**
     * Adds no methods to IPresenter.
     */
    interface IAfterSalesApplyPresenter extends IPresenter<IAfterSalesApplyView> {

    }
}
