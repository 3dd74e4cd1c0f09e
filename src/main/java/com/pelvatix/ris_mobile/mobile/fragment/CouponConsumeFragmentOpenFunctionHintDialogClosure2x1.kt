/*
 * Callback for the hint dialog. It calls unlockScan and then dismisses the loading dialog, and
 * does nothing else.
 */
package com.pelvatix.ris_mobile.mobile.fragment

/**
 * [CouponConsumeFragment]的辅助类,提示弹窗的回调,解除扫码锁定并关闭加载框
 */
internal class CouponConsumeFragmentOpenFunctionHintDialogClosure2x1(private val fragment: CouponConsumeFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            unlockScan()
            loadingDialog.dismiss()
        }
    }
}
