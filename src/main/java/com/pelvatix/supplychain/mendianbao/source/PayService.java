/*
 * Offers payment operations as RxJava Observables for callers that look the service up as
 * IPayService. Most methods build a request, either passed in or made with BaseReq.newBuilder,
 * call a PayAPIService created fresh from HttpConfig.getHost(), apply the shared ApiScheduler
 * transformer, reject failed replies with Precondition.checkSuccess, and unwrap the payload with
 * Precondition.getData. Two methods emit the checked response itself, and addPayment uses the
 * separate NewApiServiceProvider client instead of PayAPIService.
 */
package com.pelvatix.supplychain.mendianbao.source;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.bean.pay.BankDetail;
import com.pelvatix.supplychain.base.bean.pay.MallPayWay;
import com.pelvatix.supplychain.base.bean.pay.MultiPayReq;
import com.pelvatix.supplychain.base.bean.pay.PayAmountData;
import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;
import com.pelvatix.supplychain.base.bean.pay.PaymentInfoRes;
import com.pelvatix.supplychain.base.bean.pay.PaymentReq;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.provider.IPayService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.PayAPIService;

import io.reactivex.Observable;

/**
 * ARouter registers this provider under the route "/app/pay" so it can be found by path.
 */
@Route(path="/app/pay")
public class PayService implements IPayService {
    /**
     * The host is read through HttpConfig.getHost() each time a client is built, so a host change
     * affects the next call made through this service.
     */
    private PayAPIService createApi() {
        return RetrofitFactory.newInstance(HttpConfig.getHost()).create(PayAPIService.class);
    }

    @Override
    public Observable<PayAmountData> addBillPayRecorderV3(MultiPayReq params) {
        // The scheduler is composed before the maps, so checkSuccess and getData run on whatever
        // thread that transformer sets, and a failed reply ends the stream as an error before
        // unwrapping.
        return createApi()
                .addBillPayRecorderV3(params)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<Object> addPayment() {
        // The request is empty, with no fields added. It goes through NewApiServiceProvider's
        // service rather than this class's createApi client.
        BaseReq<String, Object> req = BaseReq.newBuilder().create();
        return NewApiServiceProvider.getNewApiService()
                .addPayment(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<String> getMaxUsedMoney() {
        BaseReq<String, Object> req = BaseReq.newBuilder().create();
        // This also sends an empty request. The unwrapped data is typed as a String amount.
        return createApi()
                .queryMaxUsedMoney(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<BaseData<BankDetail>> getOnLinePayWay(Long orderId, boolean isOpenKPay, boolean isPreOrder) {
        // The order ID is sent under the key "distributionID".
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("distributionID", orderId)
                .create();
        // Only the combination isOpenKPay true and isPreOrder false picks queryBankListV2. (true,
        // false) gives V2, while (true, true) and (false, either) both give V3. Both endpoints
        // return the same response type, so the shared chain below applies to either.
        Observable<BaseResp<BaseData<BankDetail>>> observable = isOpenKPay && !isPreOrder
                ? createApi().queryBankListV2(req)
                : createApi().queryBankListV3(req);
        return observable
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<PayAmountData> getPayableAmount(PaymentReq params) {
        return createApi()
                .getPayableAmount(params)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<MallPayWay> getShopMallPayWays(String supplyId) {
        // The group comes from UserConfig at call time. "isFromPc" is sent as the string "0", not
        // a number, and the supplier ID argument is sent as "shopMallSupplierID".
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("shopMallSupplierID", supplyId)
                .put("isFromPc", "0")
                .create();
        return createApi()
                .getShopMallPayWays(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public Observable<PayQueryRespV2> orderQueryV2(String payOrderNo) {
        // Looks up a payment order by its payOrderNo within the current user's group, taken from
        // UserConfig.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("payOrderNo", payOrderNo)
                .create();
        return createApi()
                .queryOrderV2(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<PaymentInfoRes> payPurchaseBill(String payRefundKey, String purchaseBillID) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("purchaseBillID", purchaseBillID)
                .put("payRefundKey", payRefundKey)
                .create();
        // PaymentInfoRes is itself the response, so the stream emits it once checked, with no
        // getData step.
        return createApi()
                .payPurchaseBill(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess);
    }

    @Override
    public Observable<PaymentRes> prePayment(PaymentReq params) {
        // prePayment and prePaymentV3 take the same PaymentReq and return the same PaymentRes.
        // They differ only in the endpoint called.
        return createApi()
                .prePayment(params)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<PaymentRes> prePaymentV3(PaymentReq req) {
        return createApi()
                .prePaymentV3(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<PaymentInfoRes> queryPaymentByPaymentInfo(String payRefundKey, String paymentID) {
        // Unlike payPurchaseBill, this request also carries the current groupID from UserConfig
        // along with the payment ID and refund key.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("paymentID", paymentID)
                .put("payRefundKey", payRefundKey)
                .create();
        // PaymentInfoRes is itself the response, so the stream emits it once checked, with no
        // getData step.
        return createApi()
                .queryPaymentByPaymentInfo(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess);
    }
}
