/*
 * Declares the after-sales verify screen: the presenter sends an OrderBackParams through orderBack
 * and the view is handed the OrderBackResp.
 */
package com.pelvatix.mdb_mall.aftersales.refund;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.mall.OrderBackParams;
import com.pelvatix.supplychain.base.model.mall.OrderBackResp;

import org.jetbrains.annotations.NotNull;

public interface IAfterSalesVerifyContract {
    interface IAfterSalesVerifyView extends ILoadView {
        void showOrderBackResult(@NotNull OrderBackResp response);
    }

    interface IAfterSalesVerifyPresenter extends IPresenter<IAfterSalesVerifyView> {
        void orderBack(@NotNull OrderBackParams params);
    }
}
