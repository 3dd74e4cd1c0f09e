/*
 * Callback that adds the fragment's currentDetail, read at call time, to the view model.
 */
package com.pelvatix.ris_mobile.mobile.fragment

class HomeScanFragmentInitViewClosure1x6x1(private val fragment: HomeScanFragment) : () -> Unit {
    override fun invoke() {
        fragment.posViewModel.addGoods(fragment.currentDetail)
    }
}
