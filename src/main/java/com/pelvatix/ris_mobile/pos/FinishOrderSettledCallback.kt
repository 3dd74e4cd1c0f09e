/*
 * Runs once an order is settled. It marks the current order SETTLED, clears the promotion list,
 * publishes an order-changed event, and then clears the pay subject and member data.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent

class FinishOrderSettledCallback(private val model: PosViewModel) : () -> Unit {
    override fun invoke() {
        //更新状态
        model.currentOrder.apply {
            orderStatus = OrderStatus.SETTLED
        }
        model.mutablePromotionList.value = null
        //发布修改订单事件
        model.mutableOrderChanged.value = UpdateOrderEvent(model.currentOrder)
        //清空收款方式
        model.selectPaySubject(null)

        model.clearMemberData()
    }
}
