package com.pelvatix.ris_mobile.mobile.fragment

/**
 * [CouponConsumeFragment]的辅助类,核销状态检测结束之后所做的操作
 */
internal class CouponConsumeFragmentCheckStatusClosure1x1(private val fragment: CouponConsumeFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // The dialog is dismissed before navigateAfterConsume runs.
            loadingDialog.dismiss()
            navigateAfterConsume()
        }
    }
}
