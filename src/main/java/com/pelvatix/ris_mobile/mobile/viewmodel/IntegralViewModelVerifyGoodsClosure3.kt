/*
 * Copies the chosen count, the given status and the blacklist onto the gift, then publishes
 * updateTmp, which may be a different object than gift, as the view model's giftChangeData value.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

internal class IntegralViewModelVerifyGoodsClosure3(
    val gift: Gift,
    private val num: Int,
    private val vm: IntegralViewModel,
    private val updateTmp: Gift
) : ((Int, List<GoodsBlacklist>) -> Unit) {
    override fun invoke(status: Int, list: List<GoodsBlacklist>) {
        gift.tmpExchangeNum = num
        gift.goodsStatus = status
        gift.blacklist = list
        vm.giftChangeData.value = updateTmp
    }
}
