/*
 * Opens an order discount dialog, hosted by the fragment's activity, whenever this no-argument
 * callback runs.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.mobile.dialog.OrderDiscountDialog

class OrderPayFragmentExecuteOrderDiscountClosure1x2(private val fragment: OrderPayFragment) : ()->Unit {
    override fun invoke() {
        OrderDiscountDialog(
            fragment.requireActivity()
        ).show()
    }
}
