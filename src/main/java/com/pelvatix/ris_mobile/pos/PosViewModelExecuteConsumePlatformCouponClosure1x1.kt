/*
 * Failure branch of platform coupon consumption. It passes the failure to the view model, toasts
 * its message when present, and then always runs callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

class PosViewModelExecuteConsumePlatformCouponClosure1x1(
        private val model: PosViewModel,
        private val callback: () -> Unit
)
    : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        model.handleFailure(it)
        it.message?.let {
            ToastUtil.show(it, App.context)
        }
        callback.invoke()
    }

}
