/*
 * Runs as a suspend block in a coroutine scope: it sends one sub-order through the model's sync
 * upload use case, logs success or failure against the order number, then notifies the caller. The
 * request wraps the sub-order in a single-element list together with Constant.risPos and the
 * store's POS code, and the sub-bill number is passed alongside it.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.constants.Constant
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.interactor.order.SyncUploadOrderParams
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.DataReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.UploadOrderReq
import kotlinx.coroutines.CoroutineScope

// Uploads the order and writes the outcome to the operation log
internal class IntegralViewModelUploadOrderClosure1x1(
    private val model: IntegralViewModel,
    private val subReq: OrderReq,
    private val callback: () -> Unit,
    private val orderModel: OrderModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.syncUploadOrderUseCase.invoke(SyncUploadOrderParams(UploadOrderReq(DataReq(listOf(subReq), Constant.risPos), App.service.basicData.store().posCode), subReq.subBillNo)) { either ->
            either.fold(
                { ElkLog.log(OperationLog("uploadIntegralOrder", "订单上传失败，${it.message}", orderModel.orderNO, Cost.tmpCost.take())) },
                { ElkLog.log(OperationLog("uploadIntegralOrder", "订单上传成功", orderModel.orderNO, Cost.tmpCost.take())) }
            )
        }
        // Called once the use case call returns, on either outcome and with no result passed, so
        // the caller cannot tell success from failure through it.
        callback()
    }
}
