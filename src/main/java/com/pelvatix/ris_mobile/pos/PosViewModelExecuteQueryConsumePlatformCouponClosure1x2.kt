/*
 * Handles the platform coupon query response. A zero promotion amount shows an error toast and
 * runs onZeroAmount. Otherwise it builds ConsumePlatformCouponParams from the voucher code, way
 * type, voucher data, pre-consume number and current order. If the voucher's promotion amount is
 * below its price, the params go to paramsCallback; otherwise the view model consumes the coupon
 * directly.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponSubjectParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryPlatformCouponResp
import com.pelvatix.ris_mobile.util.ToastUtil

import java.math.BigDecimal

/**
 * 查询券详情服务回调
 * */
class PosViewModelExecuteQueryConsumePlatformCouponClosure1x2(
        private val voucherCode: String,
        private val voucherWayType: String,
        private val model: PosViewModel,
        private val paramsCallback: (params: ConsumePlatformCouponParams) -> Unit,
        private val subjectCallback: (subjectParams: ConsumePlatformCouponSubjectParams) -> Unit,
        private val onFailure: () -> Unit,
        private val onZeroAmount: () -> Unit)
    : (QueryPlatformCouponResp) -> Unit {
    override fun invoke(queryPlatformCouponResp: QueryPlatformCouponResp) {
        val preConsumeNo = queryPlatformCouponResp.preConsumeNo
        queryPlatformCouponResp.voucherData.apply {
            // compareTo is used so that a zero of any scale, such as 0.00, counts as zero;
            // BigDecimal equals would treat 0.00 and 0 as different.
            if (promotionAmount.compareTo(BigDecimal.ZERO) != 0) {
                val params = ConsumePlatformCouponParams(voucherCode, voucherWayType,
                        this, preConsumeNo, model.currentOrder)
                //开启促销
                if (this.voucher.promotionAmount < voucher.voucherPrice) {
                    paramsCallback.invoke(params)
                } else {
                    model.executeConsumePlatformCoupon(params, subjectCallback, onFailure, onZeroAmount)
                }
            } else {
                ToastUtil.show("优惠券优惠金额有误", App.context)
                onZeroAmount.invoke()
            }
        }
    }
}
