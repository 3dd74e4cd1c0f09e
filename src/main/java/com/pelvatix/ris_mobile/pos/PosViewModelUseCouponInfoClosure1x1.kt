/*
 * Ends a failed coupon info use by handling the failure in the view model and then letting the
 * caller continue.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * 使用券信息失败时：交给 handleFailure 处理后执行回调
 */
class PosViewModelUseCouponInfoClosure1x1(
    private val viewModel: PosViewModel,
    private val callback: () -> Unit
) : (com.pelvatix.ris_mobile.ris_base.exception.Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
        // It runs after handleFailure, so the caller continues with any state that handleFailure
        // has already changed.
        callback()
    }
}
