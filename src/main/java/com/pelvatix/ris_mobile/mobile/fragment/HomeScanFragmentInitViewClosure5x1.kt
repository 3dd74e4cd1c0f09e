/*
 * Text-change callback that hides the barcode clear icon when the input is empty and shows it
 * otherwise.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.text.Editable
import androidx.appcompat.widget.AppCompatImageView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show

class HomeScanFragmentInitViewClosure5x1(private val fragment: HomeScanFragment) :(Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        // A null editable becomes the string "null", which is not empty, so null input shows the
        // icon.
        if (editable.toString().isEmpty()) {
            // requireView is used on each call and throws if the fragment has no view.
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).hide()
        } else {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).show()
        }
    }
}
