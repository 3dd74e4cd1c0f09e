/*
 * Builds an OpenFunctionHintDialog with argument 4. Its OK action logs the close, reports code 2
 * and dismisses the payment-result dialog.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.content.Context

class CheckPayResultDialogOpenFunctionHintDialogClosure2(private val context: Context, private val dialog: CheckPayResultDialog) : Function0<OpenFunctionHintDialog> {
    override fun invoke(): OpenFunctionHintDialog {
        return OpenFunctionHintDialog(context, 4, onOk = OpenFunctionHintCancelAction(dialog))
    }


}
