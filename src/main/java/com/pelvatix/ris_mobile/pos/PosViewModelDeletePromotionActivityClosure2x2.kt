/*
 * Success path for cancelling a promotion. It first logs the order's receivable and paid amounts.
 * Then, depending on resetOrder, it either fully unwinds the order's payment and promotion state
 * or removes just the one promotion from the executed history. onSuccess is called last in both
 * cases.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import java.math.BigDecimal

/**
 * 取消营销活动成功回调
 *
 * @param viewModel 收银视图模型
 * @param resetOrder 是否需要清除订单支付信息
 * @param promotion 被移除的活动信息
 * @param onSuccess 移除成功回调
 */
class PosViewModelDeletePromotionActivityClosure2x2(
    private val viewModel: PosViewModel,
    private val resetOrder: Boolean,
    private val promotion: ExecuteHistoryPromotion?,
    private val onSuccess: (msg: String) -> Unit
) : (String) -> Unit {

    override fun invoke(msg: String) {
        // The amounts are logged before any reset, so the log records the values as they stood
        // when the cancellation returned, not the zeroes set below.
        ElkLog.log(
            OperationLog(
                "marketActivity",
                "\u53d6\u6d88\u8425\u9500\u6d3b\u52a8\u6210\u529f\uff0c\u5e94\u6536\u91d1\u989d\uff1a${viewModel.currentOrder().actualRecvAmt}, \u5b9e\u4ed8\u91d1\u989d:${viewModel.currentOrder().actualPayAmt}",
                viewModel.orderInfo().orderNO,
                Cost.tmpCost.take()
            )
        )
        // With resetOrder, the paying, part-payment and lock flags are switched off. The promotion
        // response and the wipe-zero amount and type are cleared, and both received and paid
        // amounts are set to zero.
        if (resetOrder) {
            viewModel.currentOrder().isPaying = false
            viewModel.currentOrder().isPartPayment = false
            viewModel.currentOrder().orderLock = false
            viewModel.currentOrder().promotionResp = null
            viewModel.currentOrder().wipeZeroAmt = BigDecimal.ZERO
            viewModel.currentOrder().moneyWipeZeroType = 0

            viewModel.currentOrder().actualRecvAmt = BigDecimal.ZERO
            viewModel.currentOrder().actualPayAmt = BigDecimal.ZERO
            //恢复之前的菜品数据
            if (viewModel.currentOrder().oldGoodList.isNotEmpty()) {
                // The current goods are replaced by the saved copy, and that copy is then emptied,
                // so a later reset keeps the goods as they are instead of restoring again. When no
                // copy was saved, the current goods stay.
                viewModel.currentOrder().goodList.clear()
                viewModel.currentOrder().goodList.addAll(viewModel.currentOrder().oldGoodList)
                viewModel.currentOrder().oldGoodList.clear()
            }
            // 重置营销执行列表
            val executePromotions = mutableListOf<ExecuteHistoryPromotion>()
            // The executed promotions are rebuilt as a new list copied from promotionList, or as
            // an empty list when that has no value. Optional promotions are cleared after this.
            viewModel.promotionList.value?.let { executePromotions.addAll(it) }

            viewModel.mutableExecutePromotions.value = executePromotions
            viewModel.mutableOptionalPromotions.value = null
            viewModel.mutableOrderChanged.value = UpdateOrderEvent(viewModel.currentOrder())
            viewModel.verifySourceCodes()
        } else {
            // Without reset, the given promotion is removed in place from the list held by
            // executeHistoryPromotions. No order event is posted and the amounts are left
            // untouched.
            viewModel.executeHistoryPromotions.value?.remove(promotion)
        }
        // Runs after either branch has finished changing state, so the caller sees the updated
        // order.
        onSuccess(msg)

    }
}
