/*
 * Callback that stores a received goods status and blacklist on the captured gift and republishes
 * the gift through the view model's giftChangeData.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

class IntegralViewModelAddGoodsClosure5(
    private val gift: Gift,
    private val model: IntegralViewModel,
) : (Int, List<GoodsBlacklist>) -> Unit {
    override fun invoke(goodsStatus: Int, blacklist: List<GoodsBlacklist>) {
        updateGoodsStatusSingle(goodsStatus, blacklist)
    }

    private fun updateGoodsStatusSingle(goodsStatus: Int, blacklist: List<GoodsBlacklist>) {
        // The pending quantity is always 1 here, whereas the closure that captures an exchange
        // count uses that count.
        gift.tmpExchangeNum = 1
        gift.goodsStatus = goodsStatus
        gift.blacklist = blacklist
        model.giftChangeData.value = gift
    }
}
