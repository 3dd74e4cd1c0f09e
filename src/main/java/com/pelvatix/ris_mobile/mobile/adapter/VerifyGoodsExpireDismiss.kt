/*
 * Used as orderVerify's dismiss callback; it only closes the loading dialog.
 */
package com.pelvatix.ris_mobile.mobile.adapter

class VerifyGoodsExpireDismiss(
    private val adapter: SetGroupMenuAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.loadingDialog.dismiss()
    }
}
