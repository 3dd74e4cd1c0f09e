/*
 * Creates a loading dialog on the given context whenever the adapter asks for one.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.content.Context
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog

class SetGroupMenuAdapterLoadingDialogClosure2(
    private val context: Context
) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog = LoadingDialog(context)
}
