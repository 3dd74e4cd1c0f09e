/*
 * Handles the manual record pay type. While the fragment is attached, it shows a manual record
 * dialog and moves to pay success when that dialog is dismissed. The Boolean argument is ignored,
 * and nothing happens while the fragment is detached.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.mobile.dialog.ManualRecordDialog

internal class SettleFragmentDealPayTypeClosure6x1(
    private val fragment: SettleFragment
) : (Boolean) -> Unit {

    override fun invoke(b: Boolean) {
        if (fragment.isAdded) {
            val dialog = ManualRecordDialog(fragment.requireContext())
            dialog.show()
            dialog.setOnDismissListener {
                fragment.navigateToPaySuccess()
            }
        }
    }
}
