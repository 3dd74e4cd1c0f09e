/*
 * Checks a store-inventory response against a requested quantity of one order line. Null or empty
 * balances show a notice and call onDone. Otherwise only the first balance's remainNumber is
 * compared with the request in stock units. A shortage calls onShortage before a toast naming the
 * product and remainder, and enough stock calls onDone.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal
import timber.log.Timber

internal class CheckGoodsStoreSuccessHandler(
    private val requested: BigDecimal,
    private val detail: OrderDetailModel,
    private val onDone: () -> Unit,
    private val onShortage: () -> Unit
) : (CheckGoodsStoreResp) -> Any {
    override fun invoke(it: CheckGoodsStoreResp): Any {
        Timber.e("查询商品库存成功($it)")
        val balances = it.fifoGoodsBalances
        // no stock information: let the sale go on
        if (balances.isNullOrEmpty()) {
            ToastUtil.showError("商品暂无库存信息", App.context)
            onDone()
            return Unit
        }
        val inventory = balances[0].remainNumber.toDouble()
        // Weighed goods (isWeigh == 1) show the remainder with decimals, and others truncate it,
        // so 3.7 shows as 3.
        val realInventory: Number = if (detail.isWeigh == 1)
            inventory
        else
            inventory.toInt()
        // requested amount is compared in stock units (amount times convert rate)
        return when {
            // With 2 requested and a convertRate of 6, 12 units are needed, so a remainder of 10
            // is a shortage, as is any remainder at or below 0.
            inventory <= 0 || (inventory < requested.multiply(detail.convertRate).toDouble()) -> {
                onShortage()
                // traceSourceSwitch == 1 selects a different message wording; the shortage outcome
                // is the same either way.
                if (detail.traceSourceSwitch == 1) {
                    ToastUtil.showError("【${detail.productName}】该批次库存剩余$realInventory,不允许售卖", App.context)
                } else {
                    ToastUtil.showError("【${detail.productName}】库存剩余$realInventory,不允许售卖", App.context)
                }
            }
            else -> {
                onDone()
                Unit
            }
        }
    }
}
