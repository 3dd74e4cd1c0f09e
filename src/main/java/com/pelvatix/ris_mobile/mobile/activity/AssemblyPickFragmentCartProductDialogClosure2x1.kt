/*
 * Clears the goods selection first and only then pops the fragment off the navigation back stack.
 */
package com.pelvatix.ris_mobile.mobile.activity

import androidx.navigation.fragment.findNavController

class AssemblyPickFragmentCartProductDialogClosure2x1(private val fragment: AssemblyPickFragment) : () -> Unit {
    override fun invoke() {
        fragment.goodViewModel.clearSelection()
        fragment.findNavController().popBackStack()
    }
}
