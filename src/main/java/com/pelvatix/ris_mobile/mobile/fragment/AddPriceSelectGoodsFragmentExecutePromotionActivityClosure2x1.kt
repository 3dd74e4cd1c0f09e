/*
 * Closes the loading dialog first, then leaves the screen through the fragment's back handling.
 */
package com.pelvatix.ris_mobile.mobile.fragment

internal class AddPriceSelectGoodsFragmentExecutePromotionActivityClosure2x1(
    private val fragment: AddPriceSelectGoodsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.getLoadingDialog().dismiss()
        fragment.onBackPressed()
    }
}
