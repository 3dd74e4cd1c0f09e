/*
 * Handles a successful promotion result. It adds the promotion's preferential amount onto the
 * order's pay and receive totals and copies member card details from the view model when they are
 * loaded. It then averages payment amounts and submits the order, passing onResult on to the
 * submit callback.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.util.AveragePayAmtUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

/**
 * 应用促销的处理器 - 处理促销结果并继续下单流程
 */
internal class ApplyPromotionHandler(
    private val orderModel: OrderModel,
    private val viewModel: IntegralViewModel,
    private val onResult: (OrderModel) -> Unit
) : Function1<ExecuteHistoryPromotion, Unit> {

    override fun invoke(promotion: ExecuteHistoryPromotion) {
        applyPromotion(promotion)
    }

    private fun applyPromotion(promotion: ExecuteHistoryPromotion) {
        // Both totals grow by the same amount; for example, an actualPayAmt of 90 with a
        // preferentialAmount of 10 becomes 100.
        val existingActualPay = orderModel.actualPayAmt.add(promotion.preferentialAmount)
        orderModel.actualPayAmt = existingActualPay

        val actualRec = orderModel.actualRecvAmt.add(promotion.preferentialAmount)
        orderModel.actualRecvAmt = actualRec

        val detail = viewModel.cardInfoData.value
        // When no card info is loaded, the member fields keep their previous values.
        if (detail != null) {
            orderModel.memberName = detail.customerName
            orderModel.memberMobile = detail.customerMobile
            orderModel.cardNo = detail.cardNO
            orderModel.customerID = detail.customerID
            orderModel.memberUserID = detail.userID
        }
        // This runs after the amounts and member fields are set, so averaging and the submitted
        // order both see the updated values.
        AveragePayAmtUtil.averagePayAmt(orderModel, App.service)
        viewModel.submitOrderUseCase.invoke(orderModel, IntegralViewModelCreateOrderClosure5x2x2(viewModel, onResult, orderModel))
    }
}
