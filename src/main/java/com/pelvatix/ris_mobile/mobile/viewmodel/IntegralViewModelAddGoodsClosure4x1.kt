/*
 * Callback that hands the captured gift to the view model's updateGift and only then runs the
 * completion callback.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

class IntegralViewModelAddGoodsClosure4x1(
    private val model: IntegralViewModel,
    private val gift: Gift,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        model.updateGift(gift)
        onDone()
    }
}
