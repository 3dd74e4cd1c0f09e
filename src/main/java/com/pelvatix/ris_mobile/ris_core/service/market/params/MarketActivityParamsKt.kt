/*
 * Merges the order's goods into one market SKU per goods ID before promotion calculation. It keeps
 * only discountable items that are not product type 7 and not gift type 2. It sums quantity and
 * pay amount for each goods ID, then copies those totals onto the first line of that ID.
 */
@file:JvmName("MarketActivityParamsKt")

package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformMarket
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.SkuInfo
import java.math.BigDecimal

fun mergeList(orderModel: OrderModel): List<SkuInfo> {
    return orderModel.goodList
        // 过滤条件
        .filter {
            (it.productType != 7)
                    && it.isDiscount == 1 &&
                    it.isGift != 2
        }
        // 分组
        .groupBy {
            it.goodsID
        }
        // 求和
        .map {
            // Each group becomes a (total quantity, total pay amount) pair; for example, goods A
            // with qty 1, amt 5 and qty 2, amt 10 becomes (3, 15).
            it.value.map { s ->
                s.goodsQty
            }.fold(BigDecimal.ZERO) { sum, num -> sum.add(num) } to  it.value.map { s ->
                s.goodsPayAmt
            }.fold(BigDecimal.ZERO) { sum, num -> sum.add(num) }
        }.zip(
            orderModel.goodList
                .filter {
                    it.productType != 7 && it.isDiscount == 1 && it.isGift != 2
                }
                .groupBy {
                    it.goodsID
                }
                .map {
                    it.value[0]
                }
        ) { amt, model ->
            model.copy().apply {
                goodsQty = amt.first
                goodsPayAmt = amt.second
            }
        }.map {
            it.transformMarket()
        }

}
