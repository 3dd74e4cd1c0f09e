/*
 * Text-change callback that saves the edited text as the fragment's keyword and shows the clear
 * icon only while that text is non-empty.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.text.Editable
import androidx.appcompat.widget.AppCompatImageView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show

internal class TryEatSearchFragmentInitViewClosure4x1(
    private val fragment: TryEatSearchFragment
): (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        fragment.keyword = editable.toString()
        // A null editable turns into the text "null" via toString, so the icon is shown for it.
        if(editable.toString().isEmpty()){
            fragment.requireView()
                .findViewById<AppCompatImageView>(R.id.iv_clear)
                .hide()
        }else{
            fragment.requireView()
                .findViewById<AppCompatImageView>(R.id.iv_clear)
                .show()
        }
    }

}
