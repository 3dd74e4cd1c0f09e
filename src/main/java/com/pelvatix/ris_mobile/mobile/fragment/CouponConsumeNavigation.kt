/*
 * Packages the navigation from the settle screen to the coupon consume screen as a no-argument
 * function object, so other code can pass it along as a callback.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R

internal class CouponConsumeNavigation(
    private val fragment: SettleFragment
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController()
            .navigate(R.id.action_settleFragment_to_couponConsumeFragment)
    }
}
