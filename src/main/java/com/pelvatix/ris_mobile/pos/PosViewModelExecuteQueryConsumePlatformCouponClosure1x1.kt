/*
 * Failure branch of the platform coupon query. It forwards the failure to handleFailure, shows its
 * message as a toast if non-null, then runs callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

class PosViewModelExecuteQueryConsumePlatformCouponClosure1x1(private val model: PosViewModel, private val callback: () -> Unit)
    : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        model.handleFailure(it)
        it.message?.let {
            ToastUtil.show(it, App.context)
        }
        callback.invoke()
    }
}
