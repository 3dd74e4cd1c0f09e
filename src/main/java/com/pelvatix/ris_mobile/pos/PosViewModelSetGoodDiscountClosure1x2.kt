/*
 * Applies a goods discount once the promotion call returns. It moves the discounted item, with its
 * new discount type and number, to the front of the goods list. It then refreshes the
 * executed-promotion list by payID, publishes order and item changes, and lowers the remaining
 * free amount. The promotion is returned unchanged in every case.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import java.math.BigDecimal

internal class PosViewModelSetGoodDiscountClosure1x2(
    private val index: Int,
    private val order: OrderModel,
    private val good: OrderDetailModel,
    private val discountType: Int,
    private val discountNum: BigDecimal,
    private val viewModel: PosViewModel,
    private val discountAmt: BigDecimal,
) : (ExecuteHistoryPromotion) -> ExecuteHistoryPromotion {
    override fun invoke(promotion: ExecuteHistoryPromotion): ExecuteHistoryPromotion {
        // With a negative index, no state is touched and only the promotion is returned.
        if (index >= 0) {
            // The entry at index is removed and good goes to position 0, so index must be within
            // bounds. For example, if good is c in [a,b,c], index 2 gives [c,a,b].
            order.goodList.removeAt(index)
            good.goodsDiscountType = discountType
            good.discountNum = discountNum
            order.goodList.add(0, good)
            // 更新用户当前执行的营销活动
            val updatedList = viewModel.mutableExecutePromotions.value ?: mutableListOf()
            // Only the first entry with the same payID is removed. The new promotion is added back
            // only when requestResult is true, so a failed request just drops the old entry.
            val existingPromotion = updatedList.firstOrNull {
                it.payID == promotion.payID
            }
            existingPromotion?.let {
                updatedList.remove(it)
            }
            if (promotion.requestResult == true) {
                updatedList.add(promotion)
            }
            viewModel.mutableExecutePromotions.value = updatedList

            // 发送订单变动消息
            viewModel.mutableOrderChanged.value = UpdateOrderEvent(viewModel.currentOrder)
            viewModel.mutableOrderDetail.value = good
            // remainFreeAmt drops by discountAmt on every call with a valid index; for example,
            // 100 minus 15 leaves 85.
            viewModel.orderModel.remainFreeAmt =
                viewModel.orderModel.remainFreeAmt.subtract(discountAmt)
        }
        return promotion
    }
}
