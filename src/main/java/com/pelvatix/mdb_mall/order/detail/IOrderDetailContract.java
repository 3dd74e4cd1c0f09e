/*
 * Declares the order detail screen. The view supplies the sub-bill number and shows the order,
 * shop parameters and the results of actions, while the presenter prints, writes off, finishes,
 * prepares, cancels and dispatches the order and loads shop parameters.
 */
package com.pelvatix.mdb_mall.order.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.mall.OrderResp;
import com.pelvatix.supplychain.base.model.mall.ProductInfo;
import com.pelvatix.supplychain.base.model.mall.ShopParamResp;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IOrderDetailContract {
    interface IOrderDetailView extends ILoadView {
        void showOrderDetail(@NotNull OrderResp response);

        void showActionSuccess(@NotNull String message);

        void showFinishSuccess(@NotNull String subBillNo);

        void showDispatchResult(boolean success, @NotNull String subBillNo);

        void showWriteOffSuccess(@NotNull String subBillNo);

        @NotNull
        String getSubBillNo();

        void showShopInfo(@NotNull ShopParamResp response);
    }

    interface IOrderDetailPresenter extends IPresenter<IOrderDetailView> {
        void printBill(@NotNull String subBillNo, long brandId);

        /**
         * The order itself is not an argument here, unlike printBill and dispatchOrder; the view's
         * getSubBillNo is what this contract offers for it, and the same holds for finishOrder,
         * prepareGoods and cancelOrder.
         */
        void writeOff(long userId);

        void finishOrder(long userId);

        /**
         * Ends preparing with the given product list.
         */
        void prepareGoods(@NotNull List<ProductInfo> productInfoList, long userId);

        /**
         * Cancels the order with the reason given.
         */
        void cancelOrder(long userId, long brandId, @NotNull String cancelReason);

        void dispatchOrder(@NotNull String orderNo);

        void loadShopParam();
    }
}
