/*
 * Failure callback for consuming a coupon. It lets the view model handle the failure, shows the
 * message as a toast when there is one, and then calls onFinished, whether or not a message was
 * present.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

class PosViewModelExecuteConsumeCouponAndSubjectClosure1x1(
        private val viewModel: PosViewModel,
        private val onFinished:() -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
        failure.message?.let {
            ToastUtil.show(it, App.context)
        }
        onFinished()
    }
}
