/*
 * Shows the dialog's iv_no_clear button only while the edited text is non-empty and hides it for
 * null or empty text; the view is looked up by ID on each change.
 */
package com.pelvatix.ris_mobile.member.dialog

import android.text.Editable
import androidx.appcompat.widget.AppCompatImageView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show

internal class CardTicketQueryDialogSetListenerClosure10x1(
    private val dialog: CardTicketQueryDialog
) : (Editable?) -> Unit {

    override fun invoke(editable: Editable?) {
        if (editable.isNullOrEmpty()) dialog.findViewById<AppCompatImageView>(R.id.iv_no_clear).hide()
        else dialog.findViewById<AppCompatImageView>(R.id.iv_no_clear).show()
    }
}
