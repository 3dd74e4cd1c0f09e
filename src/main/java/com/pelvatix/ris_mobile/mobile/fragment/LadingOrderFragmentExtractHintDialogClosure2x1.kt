/*
 * Removes goods from the fragment's current order that match each incoming detail, then redraws
 * the order. Trace-source details (traceSourceSwitch == 1) are matched first by sourceCode, and
 * all other details afterwards by goodsID. An order entry matches if it has that code or ID itself
 * or if any item in its goodsAssemblyList does, so a whole assembled entry goes when one of its
 * parts matches.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class LadingOrderFragmentExtractHintDialogClosure2x1(
    private val fragment: LadingOrderFragment
) : (List<OrderDetailModel>) -> Unit {
    override fun invoke(list: List<OrderDetailModel>) {
        // 如果存在活动溯源商品，那么需要首先将购物车中的主商品全部删除
        val traceGoodsList = list.filter { it.traceSourceSwitch == 1 }
        traceGoodsList.forEach { traceGoodsModel ->
            //关联的商品需要删除
            val findGoods = fragment.currentOrder.goodList.find { model ->
                model.sourceCode == traceGoodsModel.sourceCode ||
                    model.goodsAssemblyList.find {
                        it.sourceCode == traceGoodsModel.sourceCode
                    } != null
            } ?: return@forEach
            fragment.currentOrder.goodList.remove(findGoods)
        }

        // 之后将其他商品也全部剔除
        val otherGoodsList = list.filter { it.traceSourceSwitch != 1 }
        otherGoodsList.forEach { goodsModel ->
            //关联的商品需要删除
            val findGoods = fragment.currentOrder.goodList.find { model ->
                model.goodsID == goodsModel.goodsID ||
                    model.goodsAssemblyList.find {
                        it.goodsID == goodsModel.goodsID
                    } != null
            } ?: return@forEach
            fragment.currentOrder.goodList.remove(findGoods)
        }

        // Redraws once, after both removal passes have changed goodList.
        fragment.refreshOrderView(fragment.currentOrder)
    }
}
