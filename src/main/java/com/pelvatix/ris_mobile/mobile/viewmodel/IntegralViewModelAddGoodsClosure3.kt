/*
 * Callback that receives a goods status and a blacklist and stores both on the captured gift,
 * together with a pending exchange quantity, before republishing the gift through the view model.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

class IntegralViewModelAddGoodsClosure3(
    private val gift: Gift,
    private val exchangeNum: Int,
    private val model: IntegralViewModel,
) : (Int, List<GoodsBlacklist>) -> Unit {
    override fun invoke(goodsStatus: Int, blacklist: List<GoodsBlacklist>) {
        updateGoodsStatus(goodsStatus, blacklist)
    }

    private fun updateGoodsStatus(goodsStatus: Int, blacklist: List<GoodsBlacklist>) {
        // Only tmpExchangeNum is written, so the gift's exchangeNum is not changed by this
        // callback.
        gift.tmpExchangeNum = exchangeNum
        gift.goodsStatus = goodsStatus
        gift.blacklist = blacklist
        model.giftChangeData.value = gift
    }
}
