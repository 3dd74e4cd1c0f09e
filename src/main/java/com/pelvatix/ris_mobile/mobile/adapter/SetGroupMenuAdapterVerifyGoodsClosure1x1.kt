/*
 * Dismisses the adapter's loading dialog, then adds the captured detail to its selected goods.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class SetGroupMenuAdapterVerifyGoodsClosure1x1(
    private val adapter: SetGroupMenuAdapter,
    private val detail: OrderDetailModel
) : () -> Unit {
    override fun invoke() {
        adapter.loadingDialog.dismiss()
        adapter.addSelectedGood(detail)
    }
}
