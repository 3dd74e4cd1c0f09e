package com.pelvatix.supplychain.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.model.mall.OrderBackParams;
import com.pelvatix.supplychain.base.model.mall.OrderBackResp;
import com.pelvatix.supplychain.base.model.mall.OrderResp;
import com.pelvatix.supplychain.base.model.mall.OrderTakeLocationResp;
import com.pelvatix.supplychain.base.model.mall.OrderTakeResp;
import com.pelvatix.supplychain.base.model.mall.ProductInfo;
import com.pelvatix.supplychain.base.model.mall.ShopParamResp;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * ARouter provider for mall order and after-sales actions; IDs are long in some methods and String
 * in others, so callers must match each signature.
 */
public interface IMallService extends IProvider {

    /**
     * 商城订单：商城接单
     *
     * @param orgId
     * @param shopId
     * @param orderId
     */
    @NotNull
    Observable<OrderTakeResp> orderTake(long orgId, long shopId, @NotNull String orderId);

    /**
     * 商城订单：商城取消接单
     *
     * @param params
     */
    @NotNull
    Observable<OrderBackResp> orderBack(@NotNull OrderBackParams params);

    /**
     * 商城订单：商城拒绝退单
     *
     * @param orgId
     */
    @NotNull
    Observable<Object> refundReject(long orgId,
                                    @NotNull String shopId,
                                    @NotNull String operations,
                                    @NotNull String orderId,
                                    long rejectReson,
                                    @NotNull String rejectResonText);

    /**
     * 商城订单：商城同意退单
     *
     * @param orgId
     * @param shopId
     * @param orderId
     * @param reason
     * @param reasonText
     * @param eventFlag
     * @param operations
     * @param supplyReservation
     * @param refundType
     * @param needAllGoods
     * @param operatorId
     */
    @NotNull
    Observable<Object> refundVerify(int eventFlag,
                                    long orgId,
                                    @NotNull String shopId,
                                    @NotNull String operations,
                                    @NotNull String orderId,
                                    @NotNull String reason,
                                    int refundType,
                                    @NotNull String reasonText,
                                    long operatorId,
                                    int needAllGoods,
                                    double supplyReservation,
                                    @NotNull String rejectResonText);

    /**
     * 商城订单：部分退单
     *
     * @param orgId
     * @param shopId
     * @param operations
     * @param orderId
     * @param detailClass
     * @param reason
     * @param reasonText
     */
    @NotNull
    Observable<Object> refundPart(long orgId,
                                  @NotNull String shopId,
                                  @NotNull String operations,
                                  @NotNull String orderId,
                                  @NotNull String detailClass,
                                  long reason,
                                  @NotNull String reasonText);

    /**
     * 商城订单：取消全部商品
     *
     * @param orgId
     * @param shopId
     * @param operations
     * @param orderId
     * @param reason
     * @param reasonText
     */
    @NotNull
    Observable<Object> refundAll(long orgId,
                                 @NotNull String shopId,
                                 @NotNull String operations,
                                 @NotNull String orderId,
                                 long reason,
                                 @NotNull String reasonText);

    /**
     * 商城订单：订单配货
     *
     * @param orgId
     * @param shopId
     * @param outerOrderID
     * @param orderId
     * @param goodsDataList
     */
    @NotNull
    Observable<Object> prepareGoods(long orgId,
                                    long shopId,
                                    long orderId,
                                    @NotNull String outerOrderID,
                                    @NotNull List<ProductInfo> goodsDataList);

    /**
     * 商城订单：订单核销
     *
     * @param orgId
     * @param shopId
     * @param operations
     * @param orgOrderId
     */
    @NotNull
    Observable<Object> writeOff(long orgId, long shopId, long orgOrderId, @NotNull String operations);

    /**
     * 商城订单：订单完成
     *
     * @param orgId
     * @param shopId
     * @param operations
     * @param orgOrderId
     */
    @NotNull
    Observable<Object> finishOrder(long orgId, long shopId, long orgOrderId, @NotNull String operations);

    /**
     * 商城订单：取消接单和已接单都是调用该接口
     *
     * @param orgId
     * @param shopId
     * @param operations
     * @param orgOrderId
     * @param reason
     * @param reasonText
     */
    @NotNull
    Observable<Object> cancelOrder(long orgId,
                                   long shopId,
                                   long orgOrderId,
                                   long reason,
                                   @NotNull String reasonText,
                                   @NotNull String operations);

    /**
     * 商城订单：打印小票，商城订单/好返利订单
     *
     * @param orgId
     * @param shopId
     * @param outerOrderId
     * @param reprintFlag
     */
    @NotNull
    Observable<Object> printBill(long orgId, long shopId, @NotNull String outerOrderId, long reprintFlag);

    /**
     * 商城订单：商城订单列表
     *
     * @param groupID
     * @param shopID
     * @param orderStatus
     * @param operations
     * @param isPrint
     * @param orderSource
     * @param isTimeout
     * @param pageIndex
     * @param pageSize
     */
    @NotNull
    Observable<List<OrderResp>> getMallOrderList(int groupID,
                                                 int shopID,
                                                 long orderStatus,
                                                 long isPrint,
                                                 @NotNull String operations,
                                                 @NotNull String orderSource,
                                                 int isTimeout,
                                                 int pageIndex, int pageSize);

    /**
     * 商城订单：商城订单详情
     *
     * @param orgId
     * @param shopId
     * @param orgOrderId
     */
    @NotNull
    Observable<OrderResp> getMallOrderResp(long orgId, long shopId, @NotNull String orgOrderId);

    /**
     * 售后管理：售后订单列表
     *
     * @param orgId
     * @param shopId
     * @param operations
     * @param orderSource
     * @param isTimeout
     * @param pageIndex
     * @param pageSize
     */
    @NotNull
    Observable<List<OrderResp>> getAfterSalesList(int pageIndex,
                                                  int pageSize,
                                                  long orgId,
                                                  long shopId,
                                                  @NotNull String operations,
                                                  int isTimeout,
                                                  @NotNull String orderSource);

    /**
     * 售后管理：售后订单详情
     *
     * @param orgId
     * @param shopId
     * @param orgOrderId
     */
    @NotNull
    Observable<OrderResp> getAfterSalesResp(long orgId, long shopId, @NotNull String orgOrderId);

    /**
     * 商城订单：获取营业时间段
     *
     * @param orgId
     * @param shopId
     */
    @NotNull
    Observable<ShopParamResp> getShopParam(long orgId, long shopId);

    /**
     * 好返利订单：好返利已接单 且 获取接货地址
     *
     * @param orgId
     * @param shopId
     * @param orgOrderId
     */
    @NotNull
    Observable<OrderTakeLocationResp> getTakeOrderLocation(long orgId,
                                                           long shopId,
                                                           @NotNull String orgOrderId);


}
