/*
 * Sets the gift's exchange count to 1 and records the given status and blacklist on it, then
 * publishes that same gift as the view model's giftChangeData value.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

internal class IntegralViewModelVerifyGoodsClosure5(
    val gift: Gift,
    private val vm: IntegralViewModel
) : ((Int, List<GoodsBlacklist>) -> Unit) {
    override fun invoke(status: Int, list: List<GoodsBlacklist>) {
        gift.tmpExchangeNum = 1
        gift.goodsStatus = status
        gift.blacklist = list
        vm.giftChangeData.value = gift
    }
}
