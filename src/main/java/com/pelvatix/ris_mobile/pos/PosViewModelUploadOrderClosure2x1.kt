/*
 * A suspending step that calls the order upload use case for one request. If the order has
 * members, it then calls the member info upload use case. It runs the callback last.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transform
import com.pelvatix.ris_mobile.ris_core.service.order.params.UploadOrderParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberCardInfoReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderReq
import kotlinx.coroutines.CoroutineScope

class PosViewModelUploadOrderClosure2x1(
    private val viewModel: PosViewModel,
    private val req: OrderReq,
    private val orderModel: OrderModel,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The single request is wrapped in a list, and its result only reaches logging through
        // UploadOrderResultHandler.
        viewModel.uploadOrderUseCase(UploadOrderParams(listOf(req)), UploadOrderResultHandler(viewModel))
        // Only members with type 0 are sent. If there are two members and both have type 1, the
        // request is still made, with an empty list.
        if (orderModel.memberList.size > 0) {
            viewModel.memberInfoUploadUseCase(
                MemberCardInfoReq(
                    orderModel.memberList.filter { it.type == 0 }.map { it.transform() }
                ), MemberUploadResultHandler(viewModel)
            )
        }
        // This runs after both use case calls return, whatever their outcome, because their
        // handlers only log.
        callback()
    }
}
