/*
 * Callback with no arguments that closes the fragment's loading dialog when invoked.
 */
package com.pelvatix.ris_mobile.mobile.fragment

// 关闭加载弹窗
internal class MemberPayFragmentExecutePromotionActivityClosure2x1(private val fragment: MemberPayFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.loadingDialog.dismiss()
    }
}
