/*
 * Clears the fragment's goodViewModel selection, then pops its navigation back stack, when
 * invoked.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.navigation.fragment.findNavController

class SetMealFragmentCartProductDialogClosure2x1(
    private val fragment: SetMealFragment
) : () -> Unit {

    override fun invoke() {

        val viewModel = fragment.goodViewModel

        viewModel.clearSelection()

        fragment.findNavController().popBackStack()
    }
}
