/*
 * Finishes a successful give by closing the loader, leaving the screen and publishing a new
 * subject id.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import androidx.navigation.fragment.findNavController

internal class GiveGoodsFragmentGiveConfirmClosure2x4x1(private val fragment: GiveGoodsFragment) : () -> Unit {

    override fun invoke() {
        fragment.loadingDialog.dismiss()
        fragment.findNavController().popBackStack()
        // A fresh timestamp changes the value on each call.
        fragment.goodViewModel.getSelectedSubjectId().value = System.currentTimeMillis()
    }

}
