/*
 * Polls whether CouponConsumeFragment's platform coupon has been consumed. Every second for up to
 * 10 seconds it logs the attempt number and calls checkStatus. If it is still running when time
 * runs out, it warns of the timeout, dismisses the loading dialog and leaves the page.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.os.CountDownTimer
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.util.ToastUtil

/**
 * [CouponConsumeFragment]的辅助类,以1秒为时间间隔循环检测平台优惠券是否核销成功
 */
class CouponConsumeFragmentCircleCheckTimerClosure2x1 internal constructor(private val fragment: CouponConsumeFragment) : CountDownTimer(10000, 1000) {

    override fun onFinish() {
        with(fragment) {
            ToastUtil.showWarning("券核销检查超时", requireContext())
            loadingDialog.dismiss()
            findNavController().popBackStack()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        with(fragment) {
            // The attempt number is 10 minus the whole seconds left. For example, with 8,990 ms
            // left, 8990/1000 = 8, so it is logged as check 2.
            ElkLog.log(
                OperationLog(
                    "scanPayment",
                    "券核销中，第${10L - millisUntilFinished / 1000}次自动检查券核销状态",
                    posViewModel.getCurrentOrder().orderNO,
                    Cost.tmpCost.take()
                )
            )
            checkStatus()
        }
    }
}
