/*
 * Reports the gift through the callback with status -1 without touching any of its fields.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

internal class IntegralViewModelVerifyGoodsClosure4x2(
    val callback: (Int, Gift) -> Unit,
    private val gift: Gift
) : (() -> Unit) {
    override fun invoke() {
        callback(-1, gift)
    }

}
