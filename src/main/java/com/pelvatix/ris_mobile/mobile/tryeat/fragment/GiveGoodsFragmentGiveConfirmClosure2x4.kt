/*
 * Uploads the current order as a GIVE-type order through the fragment's view model, handing over a
 * follow-up closure bound to the same fragment.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType

class GiveGoodsFragmentGiveConfirmClosure2x4(private val fragment: GiveGoodsFragment) : () -> Unit {
    override fun invoke() {
        fragment.giveEatViewModel.uploadGiveOrTryEatOrder(SubjectType.GIVE.value, GiveGoodsFragmentGiveConfirmClosure2x4x1(fragment))
    }
}
