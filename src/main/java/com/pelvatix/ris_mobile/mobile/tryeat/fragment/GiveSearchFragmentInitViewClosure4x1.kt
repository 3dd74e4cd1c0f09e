/*
 * A text-change callback for the search box: each edit is passed to the fragment's
 * onSearchTextChanged, and then the clear icon is hidden or shown depending on whether the text is
 * empty.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.text.Editable
import androidx.appcompat.widget.AppCompatImageView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show

internal class GiveSearchFragmentInitViewClosure4x1(
    private val fragment: GiveSearchFragment
) : (Editable?) -> Unit {
    override fun invoke(it: Editable?) {
        fragment.onSearchTextChanged(it.toString())
        // The clear button is only shown while there is search text
        if (it.toString().isEmpty()) {
            // The icon is looked up through requireView on every change, so this needs the
            // fragment's view to still exist.
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_clear).hide()
        } else {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_clear).show()
        }
    }
}
