/*
 * Text-change callback that refreshes the clear icon, then reruns the goods search, both with the
 * current text.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.text.Editable

internal class HomeSearchFragmentInitViewClosure3x1(
    private val fragment: HomeSearchFragment
) : Function1<Editable?, Unit> {
    override fun invoke(editable: Editable?) {
        fragment.refreshClearIcon(editable.toString())
        fragment.searchGood(editable.toString())
    }
}
