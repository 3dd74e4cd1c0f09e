/*
 * Handles the response of a voucher consumption call. A result code of "000" invokes the view
 * model's coupon subject with the order, voucher code, card info, both discount amounts and pay
 * batch number, and hands the outcome to ConsumeCouponResultHandler. Any other code shows the
 * server message as a toast and runs failureCallback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumeCouponSubjectParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponResp
import com.pelvatix.ris_mobile.util.ToastUtil

/**
 * 代金券消费回调
 * */
class PosViewModelExecuteConsumeCouponAndSubjectClosure1x2(
        private val model: PosViewModel,
        private val voucherCode: String,
        private val payBatchNo: String,
        private val failureCallback: () -> Unit,
        private val callback: (consumeCouponResp: ConsumeCouponResp) -> Unit)
    : (ConsumeCouponResp) -> Unit {
    override fun invoke(consumeCouponResp: ConsumeCouponResp) {
        //总优惠金额
        val totalDiscountAmount = consumeCouponResp.totalDiscountAmount
        //优惠券抵扣金额
        val useCouponAmount = consumeCouponResp.voucherFaceValueAmount
        // Only the exact code "000" counts as success.
        if (consumeCouponResp.result.code == "000") {
            //发布事件
            model.consumeCouponSubject().invoke(
                    ConsumeCouponSubjectParams(model.currentOrder, voucherCode,
                            model.cardInfo.value, totalDiscountAmount, useCouponAmount, payBatchNo),
                    ConsumeCouponResultHandler(model, callback, consumeCouponResp))
        } else {
            // On this path callback is never invoked; only failureCallback runs.
            ToastUtil.show(consumeCouponResp.result.message, App.context)
            failureCallback.invoke()
        }
    }
}
