/*
 * Handles the goods list returned by a lookup for a scanned source code and barcode. It logs how
 * many goods matched. When nothing matched, or the first match has no sale price, it shows a toast
 * and releases the scan lock. Otherwise it turns the first match into an order detail and passes
 * it to the fragment's give check.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal

/**
 * 根据溯源码搜索商品后的回调
 */
class GiveScanFragmentAddGoodsBySourceClosure2(
    private val sourceCode: String,
    private val barcode: String,
    private val fragment: GiveScanFragment,
    private val fifoId: String
) :
    (List<GoodModel>) -> Unit {

    override fun invoke(searchGoodsList: List<GoodModel>) {
        ElkLog.log(
            OperationLog(
                "give",
                "溯源码:$sourceCode,商品条码：$barcode,匹配到${searchGoodsList.size}条商品"
            )
        )

        //未找到商品
        if (searchGoodsList.isEmpty()) {
            // Every early exit unlocks scanning so that the next scan is accepted.
            fragment.scheduleUnlock()
            ToastUtil.show("该商品不存在", fragment.requireActivity())
            return
        }
        if (!searchGoodsList[0].canSale()) {
            ToastUtil.show(
                "当前商品无售价，不能加入购物车",
                fragment.requireContext()
            )
            fragment.scheduleUnlock()
            return
        }
        // Only the first match is used, even when several goods match, and its quantity is always
        // set to one.
        val orderDetailModel = (searchGoodsList[0]).goodTransform()
        orderDetailModel.goodsQty = BigDecimal.ONE
        orderDetailModel.sourceCode = sourceCode
        orderDetailModel.fifoID = fifoId
        orderDetailModel.barcode = barcode
        orderDetailModel.barCodeInputType = fragment.unitCount
        fragment.checkAndAddGive(orderDetailModel)
    }
}
