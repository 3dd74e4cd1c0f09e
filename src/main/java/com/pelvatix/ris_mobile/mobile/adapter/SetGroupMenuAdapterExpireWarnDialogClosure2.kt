/*
 * Creates the adapter's expire-warning dialog on the hosting activity, wiring its continue action
 * to add the chosen detail to the adapter's selection.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.content.Context
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.util.toAppCompatActivity

class SetGroupMenuAdapterExpireWarnDialogClosure2(
    private val context: Context,
    private val adapter: SetGroupMenuAdapter
) : () -> ExpireWarnDialog {
    override fun invoke(): ExpireWarnDialog =
        ExpireWarnDialog(context.toAppCompatActivity(), onContinue = ExpireWarnContinue(adapter))
}
