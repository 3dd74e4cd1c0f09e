/*
 * Failure callback for loading all goods that hands every Failure to the view model's
 * handleFailure and adds no handling of its own.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * getAllGoods 失败处理器 - 转交 handleFailure
 */
internal class IntegralViewModelGetAllGoodsClosure1x1(
    private val viewModel: IntegralViewModel
) : Function1<Failure, Unit> {

    override fun invoke(failure: Failure) {
        forwardFailure(failure)
    }

    private fun forwardFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
