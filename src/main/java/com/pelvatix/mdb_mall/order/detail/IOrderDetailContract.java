package com.pelvatix.mdb_mall.order.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.mall.OrderResp;
import com.pelvatix.supplychain.base.model.mall.ProductInfo;
import com.pelvatix.supplychain.base.model.mall.ShopParamResp;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for order detail, covering item edits, remark, printing and shop info.
 */
public interface IOrderDetailContract {
    interface IOrderDetailView extends ILoadView {
        void showOrderDetail(@NotNull OrderResp response);

        void showOrderTime(@NotNull String message);

        void showOrderPhone(@NotNull String message);

        void showPayStatus(boolean onLine, @NotNull String message);

        void showOrderRemark(@NotNull String message);

        @NotNull
        String getOrderRemarkTitle();

        void showShopInfo(@NotNull ShopParamResp response);
    }

    interface IOrderDetailPresenter extends IPresenter<IOrderDetailView> {
        /**
         * Items are identified by a string here but by a long ID in deleteOrderItem, so the two
         * IDs are not interchangeable.
         */
        void changeProductCount(@NotNull String orderItemsID, long itemCount);

        void deleteOrderItem(long subOrderDetailID);

        void getOrderDetail(long orderID);

        /**
         * Submits the full product list against baseID.
         */
        void submitProductList(@NotNull List<ProductInfo> productInfoList, long baseID);

        /**
         * Needs both baseID and orderID to update the remark.
         */
        void updateOrderRemark(long baseID, long orderID, @NotNull String remark);

        void printOrderDetail(@NotNull String orderNo);

        void refreshOrderDetail();
    }
}
