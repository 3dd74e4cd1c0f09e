/*
 * Forwards any Failure unchanged to the view model's handleFailure, serving as the failure branch
 * of a discount-amount change.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class PosViewModelChangeOrderDiscountAmtClosure1x1(
    private val viewModel: PosViewModel,
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
