/*
 * Opens a goods discount dialog, hosted by the fragment's activity, each time this callback runs.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.mobile.dialog.GoodDiscountDialog

class OrderPayFragmentInitViewClosure2x2x3x1(private val fragment: OrderPayFragment) : ()->Unit {
    override fun invoke() {
        GoodDiscountDialog(
            fragment.requireActivity()
        ).show()
    }
}
