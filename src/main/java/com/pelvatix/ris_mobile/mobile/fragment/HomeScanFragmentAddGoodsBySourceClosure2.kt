/*
 * Handles the goods lookup for a scanned source code. It logs how many goods matched, then stops
 * if there is no match or the first match has no sale price. Otherwise it builds a one-unit line
 * from the first match and passes it to checkOrderBlacklist with two follow-up callbacks.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import java.math.BigDecimal

class HomeScanFragmentAddGoodsBySourceClosure2(
    private val sourceCode: String,
    private val barcode: String,
    private val fragment: HomeScanFragment,
    private val fifoId: String
) : (List<GoodModel>) -> Unit {
    override fun invoke(searchGoodsList: List<GoodModel>) {
        ElkLog.log(
            OperationLog(
                "operate",
                "溯源码:$sourceCode,商品条码：$barcode,匹配到${searchGoodsList.size}条商品"
            )
        )
        // Each early exit calls postScanUnlock before returning, so scanning is not left blocked.
        if (searchGoodsList.isEmpty()) {
            fragment.postScanUnlock()
            ToastUtil.show("该商品不存在", fragment.requireActivity())
            return
        }
        // Only the first match is used, and any other matches are ignored.
        val goodBeanModel = searchGoodsList[0].goodTransform().apply {
            if (!canSale()) {
                ToastUtil.show("当前商品无售价，不能加入购物车", fragment.requireContext())
                fragment.postScanUnlock()
                // Because apply is inline, this return leaves invoke itself, so nothing reaches
                // the blacklist check.
                return
            }
            // The line starts at quantity one and carries the scanned source code, fifo id,
            // barcode and the fragment's current scan mode.
            goodsQty = BigDecimal.ONE
            this.sourceCode = this@HomeScanFragmentAddGoodsBySourceClosure2.sourceCode
            this.fifoID = this@HomeScanFragmentAddGoodsBySourceClosure2.fifoId
            this.barcode = this@HomeScanFragmentAddGoodsBySourceClosure2.barcode
            barCodeInputType = fragment.scanMode
        }
        with(goodBeanModel) {
            this.checkOrderBlacklist(HomeScanFragmentAddGoodsBySourceClosure2x1(fragment, this),
                HomeScanFragmentAddGoodsBySourceClosure2x2(fragment, this))
        }
    }
}
