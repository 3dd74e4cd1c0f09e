package com.pelvatix.supplychain.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.bean.pay.BankDetail;
import com.pelvatix.supplychain.base.bean.pay.MallPayWay;
import com.pelvatix.supplychain.base.bean.pay.MultiPayReq;
import com.pelvatix.supplychain.base.bean.pay.PayAmountData;
import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;
import com.pelvatix.supplychain.base.bean.pay.PaymentInfoRes;
import com.pelvatix.supplychain.base.bean.pay.PaymentReq;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.Observable;

/**
 * 支付接口
 */
public interface IPayService extends IProvider {

    /**
     * 获取getShopMallPayWays
     *
     */
    Observable<MallPayWay> getShopMallPayWays(String shopId);

    /**
     * 多种付款方式支付
     */
    Observable<PayAmountData> addBillPayRecorderV3(MultiPayReq multiPayReq);

    /**
     * 线上支付方式
     *
     * @param groupID        集团ID
     * @param isGroupPaymend 是否查询集团账户:false.否   true.是
     * @param isThirdPay     是否查询第三方支付: false.否  true.是
     */
    Observable<BaseData<BankDetail>> getOnLinePayWay(Long groupID, boolean isGroupPaymend, boolean isThirdPay);

    /**
     * 根据帐单Id查找支付信息集合
     *
     * @param paymentInfoId
     * @param isFinance 是否表端
     */
    Observable<PaymentInfoRes> payPurchaseBill(String paymentInfoId, String isFinance);
    /**
     * 查询付款单的付款信息
     *
     * @param paymentId     支付单ID
     * @param paymentFlag   1 普通支付 2 对接自己支付网关支付 3 通用对接支付网关支付
     */
    Observable<PaymentInfoRes> queryPaymentByPaymentInfo(String paymentId, String paymentFlag);

    /**
     * 新支付网关支付前获取支付方式下拉
     *
     * 商城收银-获取支付付款单数据
     * 账单-进入支付弹框
     * 付款单-进入支付弹框
     * 线下收款
     * 新建付款-》进入支付弹框
     * 总账-》预付款收款
     *
     * @param body
     * @return
     */
    Observable<PaymentRes> prePaymentV3(PaymentReq body);

    /**
     * 支付网关支付前获取支付方式下拉
     * 商城收银-获取支付付款单数据
     * 账单-进入支付弹框
     * 付款单-进入支付弹框
     * 线下收款
     * 新建付款-》进入支付弹框
     * 总账-》预付款收款
     *
     * @param body
     * @return
     */
    Observable<PaymentRes> prePayment(PaymentReq body);

    /**
     * 新建付单
     *
     * @return
     */
    Observable<Object> addPayment();

    /**
     * Takes the same PaymentReq as prePayment and returns the payable amount.
     */
    Observable<PayAmountData> getPayableAmount(PaymentReq body);

    /**
     * Takes no arguments; the maximum usable amount is emitted as a String.
     */
    Observable<String> getMaxUsedMoney();
    /**
     * 新支付网关-支付结果查询
     *
     * @param query
     * @return
     */
    Observable<PayQueryRespV2> orderQueryV2(String query);
}
