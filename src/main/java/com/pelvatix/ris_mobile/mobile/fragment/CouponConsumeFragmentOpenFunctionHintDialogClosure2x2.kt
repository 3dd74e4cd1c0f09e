/*
 * Runs when the user chooses to continue in the hint dialog. It logs that the order amount is
 * below the coupon purchase amount, then asks posViewModel to consume the platform coupon, passing
 * three callbacks.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

/**
 * [CouponConsumeFragment]的辅助类,提示弹窗中选择继续核销平台优惠券
 */
internal class CouponConsumeFragmentOpenFunctionHintDialogClosure2x2(private val fragment: CouponConsumeFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            ElkLog.log(
                OperationLog(
                    "settle",
                    "订单金额小于券购买金额，弹窗提示是否继续核销",
                    posViewModel.getCurrentOrder().orderNO,
                    Cost.tmpCost.take()
                )
            )
            // The first callback stores the returned subject param on the fragment and starts the
            // 10-second polling timer. The second dismisses the dialog and calls
            // navigateAfterConsume. The third calls unlockScan and dismisses the dialog.
            posViewModel.executeConsumePlatformCoupon(consumePlatformCouponParams,
                { consumeSubjectParam ->
                    consumePlatformCouponSubjectParams = consumeSubjectParam
                    circleCheckTimer.start()
                },
                {
                    loadingDialog.dismiss()
                    navigateAfterConsume()
                },
                {
                    unlockScan()
                    loadingDialog.dismiss()
                })
        }
    }
}
