/*
 * Casts the stored receiver to PosViewModel and passes any Failure to its handleFailure; receiver
 * must be a PosViewModel, or the cast throws ClassCastException.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * 清除所有优惠方案失败时交给 PosViewModel.handleFailure 处理
 */
internal class PosViewModelCancelAllClosure1x1(private val receiver: Any) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        (receiver as PosViewModel).handleFailure(failure)
    }
}
