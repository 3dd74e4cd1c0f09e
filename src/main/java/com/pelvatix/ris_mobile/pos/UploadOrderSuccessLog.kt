/*
 * Records a successful order upload as an uploadOrder operation log entry keyed by the current
 * order number, without reading the response content.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

class UploadOrderSuccessLog(
    private val viewModel: PosViewModel
) : (com.pelvatix.ris_mobile.ris_data.base.BaseResp<*>) -> Unit {
    override fun invoke(resp: BaseResp<*>) {
        ElkLog.log(
            OperationLog(
                "uploadOrder",
                "订单上传成功",
                viewModel.currentOrder.orderNO,
                Cost.tmpCost.take()
            )
        )
    }
}
