/*
 * Failure branch for the promotion-activity call. It shows the failure message as a toast when
 * there is one, writes a marketActivity operation log against the current order number, and then
 * runs the callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.util.ToastUtil

internal class PosViewModelGetPromotionActivityClosure1x1(
    private val model: PosViewModel,
    private val callback: () -> Unit
) :
    (Failure) -> Unit {
    override fun invoke(f: Failure) {
        // A null message skips the toast but is still logged; the string template renders it as
        // the text null.
        f.message?.let { ToastUtil.show(it, App.context) }
        ElkLog.log(
            OperationLog(
                "marketActivity",
                "营销接口调用失败:${f.message}",
                model.currentOrder().orderNO,
                Cost.tmpCost.take()
            )
        )
        // Runs after logging, whether or not a toast was shown, so the caller continues on failure
        // too.
        callback()
    }
}
