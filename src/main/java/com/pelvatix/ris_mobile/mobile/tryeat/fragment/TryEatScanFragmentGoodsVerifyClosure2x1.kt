/*
 * Verifies the bound order detail through goodViewModel.goodsVerify, with barcodePattern as the
 * quantity, and routes the three outcomes. On success it adds the detail and releases the lock.
 * verifyFailed shows the expiry dialog with the returned quantity. scmStockNotEnough only releases
 * the lock.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

import java.math.BigDecimal

/** 商品校验确认回调 */
internal class TryEatScanFragmentGoodsVerifyClosure2x1(
    private val fragment: TryEatScanFragment,
    private val orderDetail: OrderDetailModel,
    private val barcodePattern: BigDecimal
) : (OrderDetailModel) -> Unit {
    /**
     * On the verifyFailed branch the lock stays held while the dialog is open, and the expiry
     * dialog callbacks release it.
     */
    override fun invoke(it: OrderDetailModel) {
        // 调用校验
        fragment.goodViewModel.goodsVerify(
            goods = orderDetail,
            qty = barcodePattern,
            onSuccess = {
                fragment.prepareAndAdd(orderDetail)   // 添加到列表
                fragment.releaseScanLock()
            },
            verifyFailed = { qty ->
                fragment.expireWarnDialog.showWithDetail(qty, orderDetail)
            },
            scmStockNotEnough = {
                fragment.releaseScanLock()
            })
    }

}
