package com.pelvatix.ris_mobile.mobile.dialog

/**
 * Clears the pay dialog's promotions and dismisses it, ignoring the string it receives.
 */
internal class BasePayDialogCancelActivityClosure(private val dialog: BasePayDialog) : (String) -> Unit {

    override fun invoke(input: String) {
        dialog.posViewModel.clearPromotions()
        dialog.dismiss()
    }

}
