/*
 * Serves as a failure branch that reports each failure through the view model's handleFailure
 * method.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class GoodViewModelGetSubjectByGroupClosure1x1(
    private val viewModel: GoodViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
