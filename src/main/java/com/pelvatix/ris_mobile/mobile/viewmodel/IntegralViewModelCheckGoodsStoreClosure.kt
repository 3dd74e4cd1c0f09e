/*
 * Decides whether a requested amount may be added after a stock lookup. A failed lookup, or a
 * response without FIFO balances, shows a toast and calls onFailed. Otherwise the remaining stock
 * is compared with the amount already selected for the same item plus the new amount, scaled by
 * the conversion rate. onDone runs only when enough stock remains; otherwise a message shows the
 * remaining stock and onFailed runs.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal

class IntegralViewModelCheckGoodsStoreClosure(
    private val onFailed: () -> Unit,
    private val model: IntegralViewModel,
    private val amount: BigDecimal,
    private val orderDetail: OrderDetailModel,
    private val onDone: () -> Unit,
) : (Either<Failure, CheckGoodsStoreResp>) -> Unit {
    override fun invoke(result: Either<Failure, CheckGoodsStoreResp>) {
        handleResult(result)
    }

    /** Either 结果分发 */
    private fun handleResult(result: Either<Failure, CheckGoodsStoreResp>) {
        result.fold(
            {
                ToastUtil.showToast("查询商品库存失败", App.context)
                onFailed()
            },
            { resp ->
                // 根据库存余额与已兑换数量决定是否继续
                val fifoBalances = resp.fifoGoodsBalances
                if (fifoBalances.isNullOrEmpty()) {
                    ToastUtil.showMessage("商品暂无库存信息", App.context)
                    onFailed()
                    return@fold Unit
                }
                // Only the first FIFO balance entry is checked, and any later entries are ignored.
                val stock = fifoBalances[0].remainNumber.toDouble()
                // reduceOrNull yields null when no selected gift matches, so the sum falls back to
                // BigDecimal.ZERO.
                val hasExchanged = model.getSelectedGifts()
                    .filter {
                        // With source tracing on, selected gifts match by product and by fifoID;
                        // otherwise giftID is matched against the order line's goodsID.
                        if (orderDetail.traceSourceSwitch == 1) {
                            it.productID == orderDetail.productID && it.fifoID == orderDetail.fifoID
                        } else {
                            it.giftID == orderDetail.goodsID
                        }
                    }
                    .map { it.exchangeNum.toBigDecimal() }
                    .reduceOrNull { acc, value -> acc.add(value) }
                    ?: BigDecimal.ZERO
                // Example: 2 already selected plus an amount of 3 at convertRate 0.5 needs at
                // least 2.5 in stock, so stock 2 fails and stock 3 passes.
                val newTotal = hasExchanged.add(amount)
                // Stock of zero or less always fails, even when the needed quantity is also zero.
                if (stock > 0 &&
                    stock >= newTotal.multiply(orderDetail.convertRate).toDouble()
                ) {
                    onDone()
                } else {
                    // Weighed goods show fractional stock; other goods show it truncated, so 2.7
                    // shows as 2.
                    val stockShow: Number = if (orderDetail.isWeigh == 1) stock else stock.toInt()
                    if (orderDetail.traceSourceSwitch == 1) {
                        ToastUtil.showMessage(
                            "【${orderDetail.productName}】该批次库存剩余${stockShow},不允许售卖",
                            App.context,
                        )
                    } else {
                        ToastUtil.showMessage(
                            "【${orderDetail.productName}】库存剩余${stockShow},不允许售卖",
                            App.context,
                        )
                    }
                    onFailed()
                }
            },
        )
    }
}
