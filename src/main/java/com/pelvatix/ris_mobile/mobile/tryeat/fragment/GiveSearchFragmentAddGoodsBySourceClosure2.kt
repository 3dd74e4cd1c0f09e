/*
 * Handles the goods found for a scanned source code: it logs how many goods matched, checks that
 * the scanned barcode belongs to the captured order detail, and turns the first match into a
 * one-unit cart entry that carries the source code, fifoId, barcode and input type. The entry is
 * added only when the fragment's canAddGood accepts it. An empty result, or an exception thrown
 * along the way, ends in a toast instead.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal

internal class GiveSearchFragmentAddGoodsBySourceClosure2(
    private val sourceCode: String,
    private val barcode: String,
    private val orderDetail: OrderDetailModel,
    private val fragment: GiveSearchFragment,
    private val fifoId: String,
    private val barCodeInputType: Int
) : (List<GoodModel>) -> Unit {
    override fun invoke(searchGoodsList: List<GoodModel>) {
        // The log is written before any check, so scans rejected below still leave a record with
        // their match count.
        ElkLog.log(
            OperationLog(
                "give",
                "溯源码:$sourceCode,商品条码：$barcode,匹配到${searchGoodsList.size}条商品"
            )
        )
        // The barcode check runs before the empty-result check, so a barcode missing from the
        // detail's barcodeList gets the mismatch toast even when no goods matched.
        if (!orderDetail.barcodeList.contains(barcode)) {
            ToastUtil.show("商品与溯源码不匹配", fragment.requireContext())
            return
        }
        if (searchGoodsList.isNotEmpty()) {
            try {
                // The first matching good is added with a quantity of one
                val good = searchGoodsList[0].goodTransform().also {
                    it.goodsQty = BigDecimal.ONE
                    it.sourceCode = sourceCode
                    it.fifoID = fifoId
                    it.barcode = barcode
                    it.barCodeInputType = barCodeInputType
                }
                if (fragment.canAddGood(good)) fragment.addGood(good)
            } catch (e: Exception) {
                // Exceptions from goodTransform, canAddGood or addGood are toasted only when they
                // carry a message; the stack trace is printed either way.
                e.message?.let {
                    ToastUtil.show(it, fragment.requireContext())
                }
                e.printStackTrace()
            }
        } else {
            ToastUtil.show("该商品不存在", fragment.requireActivity())
        }
    }
}
