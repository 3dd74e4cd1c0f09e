/*
 * Creates the BlacklistWarnDialog on demand. The stored context must be an Activity, or the cast
 * throws a ClassCastException.
 */
package com.pelvatix.ris_mobile.pos.good

import android.app.Activity
import android.content.Context
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog

internal class GoodViewBlacklistWarnDialogClosure2(private val context: Context) :
    () -> BlacklistWarnDialog {
    override fun invoke(): BlacklistWarnDialog {
        return BlacklistWarnDialog(context as Activity)
    }
}
