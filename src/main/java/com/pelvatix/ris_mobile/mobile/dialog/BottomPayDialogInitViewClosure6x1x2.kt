/*
 * Passes a code string to the bottom pay dialog's virtual card query.
 */
package com.pelvatix.ris_mobile.mobile.dialog

internal class BottomPayDialogInitViewClosure6x1x2(private val dialog: BottomPayDialog) : (String) -> Unit {
    override fun invoke(code: String) {
        dialog.queryVirtualCard(code)
    }
}
