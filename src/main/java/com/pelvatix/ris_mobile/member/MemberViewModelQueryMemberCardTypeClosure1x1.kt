/*
 * Forwards each failure from a card-type query straight to the view model's handleFailure.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class MemberViewModelQueryMemberCardTypeClosure1x1(
    private val viewModel: MemberViewModel
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
