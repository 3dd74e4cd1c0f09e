/*
 * Handles a successful lookup of orders awaiting repair upload by logging the list as JSON, then
 * rechecking each order's payment and triggering the repair upload for those reported paid. The
 * checks are issued from the IO dispatcher inside the view model's scope, and failed checks are
 * dropped silently.
 */
package com.pelvatix.ris_mobile.pos

import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.service.order.params.RepairOrderParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubject
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.CheckPaymentResultReq
import com.pelvatix.ris_mobile.util.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PosViewModelQueryPayRepairOrderClosure1x2(private val model: PosViewModel) :
    (List<OrderSubject>) -> Job {
    override fun invoke(repairOrderList: List<OrderSubject>): Job {
        ElkLog.log(
            OperationLog("repairUploadOrder", "查询手动补录订单成功" + repairOrderList.toJson(), "", Cost.tmpCost.take())
        )
        return model.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Re-check each order's payment; orders paid successfully are uploaded on the main thread.
                for (order in repairOrderList) {
                    // The store org ID is read again for each order, and an empty list still
                    // launches the coroutine but sends no request.
                    val params = CheckPaymentResultReq(order.orderNo,
                        order.orderPayKey,
                        App.service.basicData.store().orgID.toString())
                    model.checkPaymentResult().invoke(params) { result ->
                        result.fold({ }, { scanPaymentResp ->
                            model.viewModelScope.launch {
                                withContext(Dispatchers.Main) {
                                    // Only the exact status SUCCESS counts as paid, and any other
                                    // status leaves the order alone.
                                    if (scanPaymentResp.payInfo.payStatus == "SUCCESS") {
                                        model.repairOrderOverUpload(RepairOrderParams(scanPaymentResp.payInfo))
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
