/*
 * When consumption ends, calls unlockScan so scanning is allowed again, then dismisses the
 * fragment's loading dialog.
 */
package com.pelvatix.ris_mobile.mobile.fragment

/**
 * [CouponConsumeFragment]的辅助类,核销结束后解除扫码锁定并关闭加载框
 */
internal class CouponConsumeFragmentConsumeCouponClosure9x1(private val fragment: CouponConsumeFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            unlockScan()
            loadingDialog.dismiss()
        }
    }
}
