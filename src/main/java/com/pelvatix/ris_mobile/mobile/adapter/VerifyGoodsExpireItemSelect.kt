/*
 * Used by orderVerify as its expiry callback: it closes the loading dialog, then opens the
 * expire-warning dialog with the code and detail.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class VerifyGoodsExpireItemSelect(
    private val adapter: SetGroupMenuAdapter,
    private val detail: OrderDetailModel
) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        adapter.loadingDialog.dismiss()
        adapter.expireWarnDialog.showWithDetail(code, detail)
    }
}
