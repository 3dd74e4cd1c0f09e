/*
 * Callback that copies the chosen exchange quantity onto the original gift, passes the separate
 * updated gift to the view model, then runs the completion callback.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

class IntegralViewModelAddGoodsClosure2x1(
    private val gift: Gift,
    private val exchangeNum: Int,
    private val model: IntegralViewModel,
    private val updatedGift: Gift,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        gift.exchangeNum = exchangeNum
        model.updateGift(updatedGift)
        onDone()
    }
}
