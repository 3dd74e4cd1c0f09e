/*
 * Shows the loading dialog and asks the view model to verify the captured detail and its quantity,
 * passing one callback each for adding it, warning about expiry, or dismissing.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class SetGroupMenuAdapterVerifyGoodsClosure2x1(
    private val adapter: SetGroupMenuAdapter,
    private val detail: OrderDetailModel
) : (OrderDetailModel) -> Unit {
    override fun invoke(current: OrderDetailModel) {
        adapter.loadingDialog.showLoading()
        adapter.posViewModel.orderVerify(
            detail,
            adapter.calculateGoodsQty(detail),
            VerifyGoodsExpireConfirm(adapter, detail),
            VerifyGoodsExpireItemSelect(adapter, detail),
            VerifyGoodsExpireDismiss(adapter)
        )
    }
}
