/*
 * Checks a scanned or typed source code against one order line and, if it passes, sends a one-unit
 * copy of that line to the callback. The class is itself a (String, Int) -> Unit function, so it
 * can be passed wherever such a lambda is expected. The fragment supplies the cart and gift lists
 * for the duplicate check, plus the toast text and context.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal

internal class AddPriceSelectGoodsFragmentShowSourceCodeInputClosure(
    private val model: OrderDetailModel,
    private val fragment: AddPriceSelectGoodsFragment,
    private val callback: (OrderDetailModel) -> Unit
) : (String, Int) -> Unit {
    override fun invoke(inputCode: String, barCodeInputType: Int) {
        // The first 13 characters of the source code are the goods barcode
        val barcode13 = inputCode.substring(0, 13)
        if (model.barcode != barcode13) {
            ToastUtil.show(
                fragment.getString(R.string.promotion_goods_yet_exist),
                fragment.requireContext()
            )
            return
        }
        // A code already used by any cart item or gift line is rejected. A null gift list counts
        // as no match.
        if (fragment.posViewModel.flattenGoods()
                .find { it.sourceCode == inputCode } !== null || fragment.goodViewModel.giveDetailsData.value?.find { it.sourceCode == inputCode } !== null
        ) {
            ToastUtil.show(
                fragment.getString(R.string.source_goods_yet_exist),
                fragment.requireContext()
            )
            return
        }
        // Copies the line and then overwrites the copy's quantity to one, its source-specific
        // fields and its barcode, so the original model stays unchanged.
        val tempModel = model.copy()
        tempModel.goodsQty = BigDecimal.ONE
        tempModel.promotionNum = model.promotionNum
        tempModel.promotionPrice = model.promotionPrice
        tempModel.isPreferentialAdd = 1
        tempModel.barCodeInputType = barCodeInputType
        tempModel.sourceCode = inputCode
        tempModel.fifoID = inputCode.substring(23, 29)
        tempModel.barcode = barcode13
        callback(tempModel)
    }
}
