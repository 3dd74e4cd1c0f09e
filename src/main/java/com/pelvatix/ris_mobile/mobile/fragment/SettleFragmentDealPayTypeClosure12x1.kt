/*
 * Shows a card dialog over the settle screen and moves on to pay success when that dialog is
 * dismissed, however it was closed.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.mobile.dialog.PingNuoCardDialog

internal class SettleFragmentDealPayTypeClosure12x1(
    private val fragment: SettleFragment
) : () -> Unit {

    override fun invoke() {
        PingNuoCardDialog(fragment.requireActivity()).apply {
            show()
            setOnDismissListener {
                fragment.navigateToPaySuccess()
            }
        }
    }
}
