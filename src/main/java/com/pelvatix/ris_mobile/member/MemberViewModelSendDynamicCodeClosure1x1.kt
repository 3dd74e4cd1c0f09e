/*
 * Each Failure goes to the stored view model's handleFailure, so that view model stays reachable
 * for as long as this object is held.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure

// Bound reference to MemberViewModel.handleFailure
internal class MemberViewModelSendDynamicCodeClosure1x1(
    private val viewModel: MemberViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
