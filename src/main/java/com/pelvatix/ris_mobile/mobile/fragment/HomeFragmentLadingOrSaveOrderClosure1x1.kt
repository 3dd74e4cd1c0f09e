/*
 * Callback for HomeFragment that ignores its String argument and clears the member data held in
 * the PosViewModel.
 */
package com.pelvatix.ris_mobile.mobile.fragment

internal class HomeFragmentLadingOrSaveOrderClosure1x1 internal constructor(private val fragment: HomeFragment): (String) -> Unit{
    override fun invoke(it: String) {
        fragment.posViewModel.clearMemberData()
    }
}
