/*
 * Callback that ignores its string argument and calls the fragment's navigateToPaySuccess.
 */
package com.pelvatix.ris_mobile.mobile.fragment

// 支付成功后的跳转
internal class MemberPayFragmentOncePaymentClosure1x1x1(private val fragment: MemberPayFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.navigateToPaySuccess()
    }
}
