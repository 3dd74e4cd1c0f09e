/*
 * Text-change callback for the barcode input: it hides the clear button when the text is empty and
 * shows it otherwise. The button is looked up by id in the fragment's view on every call.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.text.Editable

import androidx.appcompat.widget.AppCompatImageView

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show

/** 条码输入变化时切换清除按钮显示 */
internal class TryEatScanFragmentInitViewClosure2x1(private val fragment: TryEatScanFragment) : (Editable?) -> Unit {

    override fun invoke(s: Editable?) {
        // requireView throws if the fragment has no view, so this callback must only run while its
        // view exists.
        if (s.toString().isEmpty()) {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).hide()
        } else {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).show()
        }
    }
}
