/*
 * Handles a successful platform coupon consumption. It builds one
 * ConsumePlatformCouponSubjectParams from the current order, the stored request params, the
 * response and the card info, then branches on the response's orderStatus. Status 2 runs the view
 * model's platform coupon subject with failureCallback wrapped as its completion callback; any
 * other status passes the params to subjectCallback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponSubjectParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumePlatformCouponResp

class PosViewModelExecuteConsumePlatformCouponClosure1x2(private val model: PosViewModel,
                                           private val params: ConsumePlatformCouponParams,
                                           private val subjectCallback: (ConsumePlatformCouponSubjectParams) -> Unit,
                                           private val failureCallback: () -> Unit)
    : (ConsumePlatformCouponResp) -> Unit {
    override fun invoke(consumePlatformCouponResp: ConsumePlatformCouponResp) {
        with(ConsumePlatformCouponSubjectParams(model.currentOrder, params.voucherCode,
                params.voucherWayType, params.voucherInfo, params.payBatchNo, consumePlatformCouponResp,
                model.cardInfo.value)) {
            when(consumePlatformCouponResp.orderStatus) {
                // Here failureCallback, not subjectCallback, becomes the callback of the subject
                // step.
                2 -> {
                    model.executePlatformCouponSubject(this, ConsumePlatformCouponCallback(failureCallback))
                }
                else -> {
                    subjectCallback.invoke(this)
                }
            }
        }
    }
}
