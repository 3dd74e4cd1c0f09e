/*
 * Resets the gift's exchange count to 1, then reports the gift through the callback with status 0.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

// 商品数量
internal class IntegralViewModelVerifyGoodsClosure4x1(
    val gift: Gift,
    val callback: (Int, Gift) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        gift.tmpExchangeNum = 1
        callback(0, gift)
    }
}
