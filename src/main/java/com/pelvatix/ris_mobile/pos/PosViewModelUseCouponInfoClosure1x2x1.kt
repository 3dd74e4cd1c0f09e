/*
 * Splits a coupon info result. A Failure goes to the view model through CouponFailureRelay, and a
 * String goes to the callback through CouponStringCallback. CouponFailureRelay never calls the
 * callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

class PosViewModelUseCouponInfoClosure1x2x1(
    private val viewModel: PosViewModel,
    private val callback: (String) -> Unit
) : (Either<out Failure, String>) -> Unit {
    override fun invoke(resp: Either<out Failure, String>) {
        resp.either(
            CouponFailureRelay(viewModel),
            CouponStringCallback(callback)
        )
    }
}
