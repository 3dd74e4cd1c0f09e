/*
 * Handles the search result for a scanned barcode paired with a trace code. It logs how many goods
 * matched, then adds one only if the barcode belongs to the captured order detail and the list is
 * non-empty. Only the first match is used, turned into a one-unit detail.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal

internal class TryEatSearchFragmentAddGoodsBySourceClosure2(
    private val sourceCode: String,
    private val barcode: String,
    private val model: OrderDetailModel,
    private val fragment: TryEatSearchFragment,
    private val fifoId: String,
    private val barCodeInputType: Int
): (List<GoodModel>) -> Unit {
    override fun invoke(searchGoodsList: List<GoodModel>) {
        ElkLog.log(
            OperationLog(
                "operate",
                "溯源码:${sourceCode},商品条码：${barcode}," +
                    "匹配到${searchGoodsList.size}条商品"
            )
        )
        // Checks the barcode against the captured detail's barcode list; a barcode outside it gets
        // only the mismatch toast below.
        if (model.barcodeList.contains(barcode)) {
            if (searchGoodsList.isNotEmpty()) {
                try {
                    (searchGoodsList[0]).goodTransform().apply {
                        goodsQty = BigDecimal.ONE
                        // The labelled this is needed because the apply receiver has properties
                        // with the same names, which would otherwise shadow the closure's fields.
                        this.sourceCode = this@TryEatSearchFragmentAddGoodsBySourceClosure2.sourceCode
                        this.fifoID = this@TryEatSearchFragmentAddGoodsBySourceClosure2.fifoId
                        this.barcode = this@TryEatSearchFragmentAddGoodsBySourceClosure2.barcode
                        barCodeInputType = this@TryEatSearchFragmentAddGoodsBySourceClosure2.barCodeInputType
                        // The fragment decides whether this detail may be added; when it refuses,
                        // nothing happens here.
                        if (fragment.canAddGood(this)) {
                            fragment.addGood(this)
                        }
                    }
                } catch (e: Exception) {
                    e.message?.let {
                        ToastUtil.show(
                            it,
                            fragment.requireContext()
                        )
                    }
                    e.printStackTrace()
                }
            } else {
                ToastUtil.show("该商品不存在", fragment.requireActivity())
            }
        } else {
            ToastUtil.show("商品与溯源码不匹配", fragment.requireContext())
        }
    }

}
