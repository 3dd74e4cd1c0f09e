/*
 * Discards the String result and passes the order detail captured at construction to the view
 * model's addGoodDetail.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * changeGoodNum 成功后重新添加菜品明细的回调。
 */
internal class PosViewModelChangeGoodNumClosure1x2(
    private val viewModel: PosViewModel,
    private val orderDetail: OrderDetailModel,
) : (String) -> Unit {

    override fun invoke(result: String) {
        viewModel.addGoodDetail(orderDetail)
    }
}
