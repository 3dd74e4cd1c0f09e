/*
 * Handles the result of a goods search for a scanned trace code. It logs the match count, then
 * stops on an empty result or an unsaleable first match with a toast and a scan-lock release.
 * Otherwise it builds an order detail of quantity one that carries the trace code, FIFO id,
 * barcode and scan mode, and passes it to fragment.goodsVerify.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.ToastUtil

import java.math.BigDecimal

/** 溯源码查询商品回调处理 */
internal class TryEatScanFragmentAddGoodsBySourceClosure2(
    private val sourceCode: String,               // 溯源码
    private val barcode: String,                  // 商品条码
    private val fragment: TryEatScanFragment,     // 主 Fragment 引用
    private val fifoId: String                    // FIFO ID
) : (List<GoodModel>) -> Unit {

    override fun invoke(searchGoodsList: List<GoodModel>) {
        ElkLog.log(OperationLog(
            "eat", "溯源码:${sourceCode},商品条码：${barcode},匹配到${searchGoodsList.size}条商品"
        ))
        if (searchGoodsList.isEmpty()) {
            fragment.releaseScanLock()
            ToastUtil.showToast("该商品不存在", fragment.requireActivity())
            return
        }
        // Only the first match is used, and any further matches are ignored.
        val good = searchGoodsList[0]
        if (!good.canSale()) {
            ToastUtil.showToast("当前商品无售价，不能加入购物车", fragment.requireContext())
            fragment.releaseScanLock()
            return
        }
        // The labelled this is needed because inside apply the detail's own sourceCode, fifoID and
        // barcode shadow this class's fields.
        val detail = good.goodTransform().apply {
            goodsQty = BigDecimal.ONE
            sourceCode = this@TryEatScanFragmentAddGoodsBySourceClosure2.sourceCode
            fifoID = this@TryEatScanFragmentAddGoodsBySourceClosure2.fifoId
            barcode = this@TryEatScanFragmentAddGoodsBySourceClosure2.barcode
            barCodeInputType = fragment.scanMode
        }
        // The lock is not released on this path; the verify callbacks in this package call
        // releaseScanLock.
        fragment.goodsVerify(detail)
    }
}
