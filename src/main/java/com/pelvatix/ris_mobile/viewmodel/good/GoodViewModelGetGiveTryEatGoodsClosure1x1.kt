/*
 * Failure branch for give/try-eat goods: drops the failure and just calls onDone.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class GoodViewModelGetGiveTryEatGoodsClosure1x1(private val onDone: () -> Unit) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        onDone()
    }
}
