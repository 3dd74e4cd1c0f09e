/*
 * Reports result code 3 to the dialog's listener and then dismisses the dialog; the id is ignored.
 */
package com.pelvatix.ris_mobile.mobile.dialog

class CheckPayResultDialogInitViewClosure5x1x1x1(private val dialog: CheckPayResultDialog): Function1<String, Unit> {

    override fun invoke(id: String) {
        dialog.listener.invoke(3)
        dialog.dismissDialog()
    }
}
