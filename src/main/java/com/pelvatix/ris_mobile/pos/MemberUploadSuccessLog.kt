/*
 * Records a successful member consumption upload as an uploadMemberInfo operation log entry with
 * the current order number, without reading the response body.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

class MemberUploadSuccessLog(
    private val viewModel: PosViewModel
) : (com.pelvatix.ris_mobile.ris_data.base.BaseResp<*>) -> Unit {
    override fun invoke(resp: BaseResp<*>) {
        // It uses the same operation name as the failure log, so both outcomes of one upload share
        // a key.
        ElkLog.log(
            OperationLog(
                "uploadMemberInfo",
                "会员消费信息上传成功",
                viewModel.currentOrder.orderNO,
                Cost.tmpCost.take()
            )
        )
    }
}
