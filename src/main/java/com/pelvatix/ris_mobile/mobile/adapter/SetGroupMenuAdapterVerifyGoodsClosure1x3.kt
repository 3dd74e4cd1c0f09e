/*
 * Dismisses the adapter's loading dialog and does nothing else.
 */
package com.pelvatix.ris_mobile.mobile.adapter

class SetGroupMenuAdapterVerifyGoodsClosure1x3(
    private val adapter: SetGroupMenuAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.loadingDialog.dismiss()
    }
}
