/*
 * Passes each Failure it receives to the given PosViewModel's handleFailure and adds no handling
 * of its own.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class CouponFailureRelay(
    private val viewModel: PosViewModel
) : (com.pelvatix.ris_mobile.ris_base.exception.Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
