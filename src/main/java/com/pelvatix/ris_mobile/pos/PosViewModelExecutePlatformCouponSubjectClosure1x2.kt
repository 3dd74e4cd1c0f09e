/*
 * On a successful platform coupon subject, this adds the voucher's promotion amount to both the
 * order's actual received and actual paid totals. It then reloads card info if the order is fully
 * paid, or records the executed promotion otherwise, and finally runs callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponSubjectParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

class PosViewModelExecutePlatformCouponSubjectClosure1x2(
        private val model: PosViewModel,
        private val params: ConsumePlatformCouponSubjectParams,
        private val callback: () -> Unit)
    : (ExecuteHistoryPromotion) -> Unit {
    override fun invoke(it: ExecuteHistoryPromotion) {
        model.currentOrder.apply {
            val promotionAmount = params.voucherData.promotionAmount
            //更新实收
            actualRecvAmt = (actualRecvAmt.add(promotionAmount))

            //更新实付
            actualPayAmt = actualPayAmt.add(promotionAmount)

            // isFullyPaid is checked only after both totals have been raised.
            if (model.isFullyPaid()) {
                model.reloadCardInfo()
            } else {
                //记录已执行促销
                model.recordExecutedPromotion(it)
            }
        }
        callback.invoke()
    }
}
