/*
 * Retrofit declarations for bill payment, payable amounts, pre-payments, payment-result queries
 * and bank lists, each returning an RxJava Observable. Most calls take a BaseReq<String, Object>
 * body. getPayableAmount and both prePayment calls take a PaymentReq instead, and
 * addBillPayRecorderV3 takes a MultiPayReq. Paths start with a slash, so Retrofit resolves them
 * from the host root.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.bean.pay.BankDetail;
import com.pelvatix.supplychain.base.bean.pay.MallPayWay;
import com.pelvatix.supplychain.base.bean.pay.MultiPayReq;
import com.pelvatix.supplychain.base.bean.pay.PayAmountData;
import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;
import com.pelvatix.supplychain.base.bean.pay.PaymentInfoRes;
import com.pelvatix.supplychain.base.bean.pay.PaymentReq;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * payPurchaseBill and queryPaymentByPaymentInfo return PaymentInfoRes directly rather than inside
 * a BaseResp, so callers get no BaseResp wrapper for them. queryMaxUsedMoney yields its result as
 * a String. The V2 and V3 bank-list calls share request and response types and differ only in
 * path, as do prePayment and prePaymentV3, so picking one over the other changes only the endpoint
 * called.
 */
public interface PayAPIService {

    /**
     * 提交原料对账单付款信息
     */
    @POST("/purchaseBill/payPurchaseBill")
    Observable<PaymentInfoRes> payPurchaseBill(@NonNull
                                                       @Body BaseReq<String, Object> req);

    /**
     * 添加账单付款记录
     */
    @POST("/bill/billPay/v3/addBillPayRecorder")
    Observable<BaseResp<PayAmountData>> addBillPayRecorderV3(@NonNull
                                            @Body MultiPayReq req);


    /**
     * 获取账单最多抵扣
     */
    @POST("/stocks/payment/queryMaxUsedMoney")
    Observable<BaseResp<String>> queryMaxUsedMoney(@NonNull
                                                                @Body BaseReq<String, Object> req);

    /**
     * 收银查询支付结果
     */
    @POST("/stocks/payment/v2/orderQuery")
    Observable<BaseResp<PayQueryRespV2>> queryOrderV2(@NonNull
                                                                @Body BaseReq<String, Object> req);

    /**
     * 获取支付方式
     */
    @POST("/purchaseBill/getShopMallPayWays")
    Observable<BaseResp<MallPayWay>> getShopMallPayWays(@NonNull
                                                                @Body BaseReq<String, Object> req);

    /**
     * 查询单据代对账金额
     */
    @POST("/stocks/payment/queryPaymentByPaymentInfo")
    Observable<PaymentInfoRes> queryPaymentByPaymentInfo(@NonNull
                                                                              @Body BaseReq<String, Object> req);

    /**
     * 查询银行列表
     */
    @POST("/shopinfo/v2/queryBankList")
    Observable<BaseResp<BaseData<BankDetail>>> queryBankListV2(@NonNull
                                                               @Body BaseReq<String, Object> req);
    /**
     * 查询银行列表
     */
    @POST("/shopinfo/v3/queryBankList")
    Observable<BaseResp<BaseData<BankDetail>>> queryBankListV3(@NonNull
                                                               @Body BaseReq<String, Object> req);

    /**
     * 查询付款金额
     */
    @POST("/shopsettle/v2/getPayableAmount")
    Observable<BaseResp<PayAmountData>> getPayableAmount(@NonNull
                                                        @Body PaymentReq req);

    /**
     * 订单预付款请求
     */
    @POST("/stocks/payment/prePayment-V2")
    Observable<BaseResp<PaymentRes>> prePayment(@NonNull
                                                                @Body PaymentReq req);

    /**
     * 订单预付款请求
     */
    @POST("/stocks/payment/v3/prePayment")
    Observable<BaseResp<PaymentRes>> prePaymentV3(@NonNull
                                                      @Body PaymentReq req);
}
