/*
 * Forwards a platform coupon subject failure to handleFailure; no toast or callback follows.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class PosViewModelExecutePlatformCouponSubjectClosure1x1(private val model: PosViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        model.handleFailure(failure)
    }
}
