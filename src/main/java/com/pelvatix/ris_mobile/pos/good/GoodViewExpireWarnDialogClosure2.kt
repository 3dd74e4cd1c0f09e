/*
 * Creates the expiry warning dialog on demand. When the user chooses to continue, the goods the
 * dialog hands back is added to the POS view model.
 */
package com.pelvatix.ris_mobile.pos.good

import android.app.Activity
import android.content.Context
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog

internal class GoodViewExpireWarnDialogClosure2(private val context: Context, private val view: GoodView) :
    () -> ExpireWarnDialog {
    override fun invoke(): ExpireWarnDialog {
        return ExpireWarnDialog(context as Activity, onContinue = {
            view.posViewModel.addGoods(it)
        })
    }
}
