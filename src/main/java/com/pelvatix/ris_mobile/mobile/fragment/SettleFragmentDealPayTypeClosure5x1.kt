/*
 * Handles the voucher pay type. It asks the view model to check the voucher subject category and
 * passes CouponConsumeNavigation as the action to run. The Boolean argument is not used.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup

internal class SettleFragmentDealPayTypeClosure5x1(
    private val fragment: SettleFragment
) : (Boolean) -> Unit {

    override fun invoke(b: Boolean) {
        val posViewModel = fragment.posViewModel
        posViewModel.checkSubjectCategory(SubjectGroup.voucher.value, CouponConsumeNavigation(fragment))
    }
}
