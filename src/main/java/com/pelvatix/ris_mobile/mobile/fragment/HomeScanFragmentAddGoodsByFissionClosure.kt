/*
 * Handles the goods matched for a barcode-scale code. When exactly one saleable weighed good is
 * found, it turns the encoded weight into a quantity, may replace the sale price with a unit price
 * derived from the encoded total, and adds the good. The weight arrives through a shared
 * AtomicReference, which is overwritten with the converted quantity.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicReference

internal class HomeScanFragmentAddGoodsByFissionClosure(
    private val scanCode: String,
    private val goodsBarcode: String,
    private val fragment: HomeScanFragment,
    private val ref: AtomicReference<Double?>,
    private val totalAmount: Double,
    private val mode: Int,
) : (List<GoodModel>) -> Unit {

    override fun invoke(it: List<GoodModel>) {
        val logData = "条码秤条码：$scanCode,商品条码：$goodsBarcode,匹配到${it.size}条商品"
        ElkLog.log(OperationLog("operate", logData))

        if (it.isNotEmpty()) {
            // 仅匹配到唯一商品时处理
            if (it.size == 1) {
                if (it[0].canSale() == false) {
                    ToastUtil.show("当前商品无售价，不能加入购物车", fragment.requireContext())
                    fragment.postScanUnlock()
                    return
                }
                val model = (it[0]).goodTransform()

                if (model.isWeigh == 1) {
                    model.barcode = scanCode
                    // 数量按称重单位折算
                    ref.set(ref.get()!! / model.weighUnitper)
                    if (ref.get() != 0.0) {
                        val price =
                            BigDecimal((totalAmount / ref.get()!!).toString())
                                .setScale(3, RoundingMode.FLOOR)

                        // mode为1时总用条码单价，为2时仅在低于售价时使用
                        if (mode == 1 || mode == 2 && price < model.goodsSalePrice) {
                            model.goodsSalePrice = price
                        }
                    }
                    model.goodsQty = ref.get()!!.toBigDecimal()
                    fragment.posViewModel.addGood(model)
                }
            }
        } else {
            ToastUtil.show("无此商品", fragment.requireContext())
        }
        // This call is also reached for zero, several or non-weighed matches, so every path
        // releases the scan lock.
        fragment.postScanUnlock()
    }
}
