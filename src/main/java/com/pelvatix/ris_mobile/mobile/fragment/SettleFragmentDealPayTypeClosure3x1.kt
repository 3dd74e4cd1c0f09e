/*
 * Handles the membership card pay type. It asks the view model to check the membership card
 * subject category and passes MemberCardAction as the action to run. The Boolean argument is not
 * used.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup

internal class SettleFragmentDealPayTypeClosure3x1(
    private val fragment: SettleFragment
) : (Boolean) -> Unit {

    override fun invoke(b: Boolean) {
        val posViewModel = fragment.posViewModel
        posViewModel.checkSubjectCategory(SubjectGroup.membershipCard.value, MemberCardAction(fragment))
    }
}
