/*
 * A no-argument callback whose only work is dismissing the settle fragment's loading dialog.
 */
package com.pelvatix.ris_mobile.mobile.fragment

internal class SettleFragmentDealRevokePromotionClosure7x1(
    private val fragment: SettleFragment
) : () -> Unit {

    override fun invoke() {
        fragment.loadingDialog.dismiss()
    }
}
