/*
 * Failure callback for the activity query; the view model's handleFailure runs first, then the
 * caller's onFailure receives the same Failure.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * 查询活动失败处理器 - 实现 Function1<Failure, Unit>
 * 先交给 handleFailure，再调用外部回调
 */
internal class IntegralViewModelQueryActivityClosure1x1(
    private val viewModel: IntegralViewModel,
    private val onFailure: (Failure) -> Unit
) : Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
        onFailure(failure)
    }
}
