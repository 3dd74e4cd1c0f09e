/*
 * Handles a failed payment-status check: it runs the optional onFailed hook first, then shows the
 * failure's message as a toast.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

class CheckPayResultDialogCheckStatusClosure2(
    private val onFailed: (() -> Unit)?,
    private val dialog: CheckPayResultDialog
) : Function1<Failure?, Unit> {
    override fun invoke(failure: Failure?) {
        onFailed?.invoke()
        val message = failure?.message
        // A null failure or a null message skips the toast, but onFailed still runs.
        if (message != null) {
            ToastUtil.show(message, dialog.context)
        }
    }
}
