/*
 * Forwards any Failure unchanged to the view model's handleFailure and adds no handling of its
 * own.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class PosViewModelDeleteOrderClosure1x1(private val viewModel: PosViewModel) : (Failure) -> Unit{

    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
