/*
 * Used by orderVerify as its confirm callback: it closes the loading dialog and adds the verified
 * detail to the adapter's selected goods.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class VerifyGoodsExpireConfirm(
    private val adapter: SetGroupMenuAdapter,
    private val detail: OrderDetailModel
) : () -> Unit {
    override fun invoke() {
        adapter.loadingDialog.dismiss()
        adapter.addSelectedGood(detail)
    }
}
