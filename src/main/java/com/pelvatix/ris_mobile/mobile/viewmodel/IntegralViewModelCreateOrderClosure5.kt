package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

/**
 * 创建订单促销结果处理器
 */
internal class IntegralViewModelCreateOrderClosure5(
    private val orderModel: OrderModel,
    private val viewModel: IntegralViewModel,
    private val onResult: (OrderModel) -> Unit
) : Function1<Either<Failure, ExecuteHistoryPromotion>, Unit> {

    override fun invoke(either: Either<Failure, ExecuteHistoryPromotion>) {
        handlePromotionResult(either)
    }

    /**
     * On failure NoOpFailureHandler runs and no order is submitted; on success
     * ApplyPromotionHandler updates amounts and submits, passing onResult through.
     */
    private fun handlePromotionResult(result: Either<Failure, ExecuteHistoryPromotion>) {
        result.fold(NoOpFailureHandler, ApplyPromotionHandler(orderModel, viewModel, onResult))
    }
}
