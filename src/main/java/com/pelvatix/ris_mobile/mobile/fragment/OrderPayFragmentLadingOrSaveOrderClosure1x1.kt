/*
 * On a String result, clears member data in the POS view model, then pops the navigation back
 * stack.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.navigation.fragment.findNavController

class OrderPayFragmentLadingOrSaveOrderClosure1x1(private val fragment :OrderPayFragment) : (String)->Unit {
    override fun invoke(it: String) {
        fragment.posViewModel.clearMemberData()
        fragment.findNavController().popBackStack()
    }
}
