/*
 * Hides iv_clear when the edited text is null or empty or queryMode is 3, and shows it otherwise;
 * for example, typing one character in mode 1 shows it and deleting it hides it again.
 */
package com.pelvatix.ris_mobile.member.dialog

import android.text.Editable
import androidx.appcompat.widget.AppCompatImageView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show

internal class CardTicketQueryDialogSetListenerClosure9x1(
    private val dialog: CardTicketQueryDialog
) : (Editable?) -> Unit {

    override fun invoke(editable: Editable?) {
        // query mode 3 never shows the clear button
        if (editable.isNullOrEmpty() || dialog.queryMode == 3) dialog.findViewById<AppCompatImageView>(R.id.iv_clear).hide()
        else dialog.findViewById<AppCompatImageView>(R.id.iv_clear).show()
    }
}
