/*
 * Navigates from the bottom pay dialog to the member pay screen and closes it, but only while the
 * dialog is still added.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R

internal class BottomPayDialogInitViewClosure3x1x1(private val dialog: BottomPayDialog) : () -> Unit {
    override fun invoke() {
        if (dialog.isAdded) {
            dialog.findNavController().navigate(R.id.action_bottomPayDialog_to_memberPayFragment)
            dialog.dismiss()
        }
    }
}
