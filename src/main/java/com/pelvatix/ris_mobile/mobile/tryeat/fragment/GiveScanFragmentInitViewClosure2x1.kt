/*
 * Text-change callback for the barcode field that shows the clear icon only when the field's text
 * is not empty.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.text.Editable
import androidx.appcompat.widget.AppCompatImageView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show

class GiveScanFragmentInitViewClosure2x1(private val fragment: GiveScanFragment) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        // A null Editable becomes the string "null" in the template, so the icon is shown in that
        // case.
        if ("$editable".isEmpty()) {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).hide()
        } else {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).show()
        }
    }
}
