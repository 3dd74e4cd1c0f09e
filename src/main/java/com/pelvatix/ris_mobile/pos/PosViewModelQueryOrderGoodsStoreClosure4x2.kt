/*
 * Checks a stock query response against the order's goods. Without balance data, it shows a toast
 * and treats the result as success. Otherwise it matches each order line to a balance by product
 * and batch and sums the quantity already in the order. Lines whose converted total exceeds the
 * remaining stock are flagged and described. hasInventory is written on each matched line before
 * onShortage or onSuccess runs.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp
import com.pelvatix.ris_mobile.util.ToastUtil
import timber.log.Timber
import java.math.BigDecimal

internal class PosViewModelQueryOrderGoodsStoreClosure4x2(
    private val goods: List<OrderDetailModel>,
    private val onSuccess: (CheckGoodsStoreResp) -> Unit,
    private val onShortage: (List<String>) -> Unit,
    private val viewModel: PosViewModel
) : (CheckGoodsStoreResp) -> Unit {
    override fun invoke(it: CheckGoodsStoreResp) {
        Timber.e("查询商品库存成功($it)")
        // Null or empty balances skip every check, so no line's hasInventory changes.
        if (it.fifoGoodsBalances.isNullOrEmpty()) {
            ToastUtil.show("商品暂无库存信息", App.context)
            onSuccess(it)
        } else {
            val shortageMessage = mutableListOf<String>()
            goods.forEach { good ->
                val fifoID = good.fifoID ?: ""
                val changedData =
                    it.fifoGoodsBalances?.firstOrNull { item ->
                        good.productID == item.goodsID && fifoID == item.batchNumber
                    }

                // A line with no matching balance is skipped and keeps its previous hasInventory.
                changedData?.let {
                    // Total quantity of this item already in the order
                    val availableGoodsQty =
                        viewModel.flattenGoods()
                            .filter { localGoods ->
                                if (good.traceSourceSwitch == 1) {
                                    good.productID == localGoods.productID
                                            && good.fifoID == localGoods.fifoID
                                } else {
                                    good.goodsID == localGoods.goodsID
                                }
                            }
                            .map { localGoods -> localGoods.goodsQty }
                            .fold(BigDecimal.ZERO) { acc, next -> acc.add(next) }

                    // A shortage is flagged when remainNumber is not positive or is below the
                    // summed quantity times convertRate. For example, 3 in the order at
                    // convertRate 2 needs 6, so a remainNumber of 5 flags the line.
                    if (!(changedData.remainNumber.toDouble() > 0
                                && changedData.remainNumber.toDouble() >= availableGoodsQty.multiply(
                            good.convertRate
                        ).toDouble())
                    ) {
                        good.hasInventory = 0
                        shortageMessage.add(
                            StringBuilder().apply {
                                if (good.traceSourceSwitch == 1) {
                                    append("【")
                                        .append(good.productName)
                                        .append("】")
                                        .append(good.fifoID)
                                        .append("批次库存剩余")
                                } else {
                                    append("【")
                                        .append(good.productName)
                                        .append("】库存剩余")
                                }.append(changedData.remainNumber.toDouble().toInt())
                                    .append(good.saleUnit)
                                    .append("，不允许售卖")
                            }.toString()
                        )
                    } else
                        good.hasInventory = 1
                }
            }
            // If there is any shortage, all messages go to onShortage and onSuccess is not called.
            if (shortageMessage.isNotEmpty()) {
                onShortage(shortageMessage)
            } else
                onSuccess(it)
        }
    }

}
