/*
 * On an order detail, runs giftVerify on the gift with tmpExchangeNum as a BigDecimal, passing a
 * callback that copies tmpExchangeNum into exchangeNum and saves the gift through updateGift.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.mobile.viewmodel.IntegralViewModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift
import java.math.BigDecimal

internal class IntegralFragmentInitDataClosure1x2x1(
    private val model: IntegralViewModel,
    private val gift: Gift
) : (OrderDetailModel) -> Unit {
  override fun invoke(it: OrderDetailModel) {
    model.giftVerify(gift, BigDecimal.valueOf(gift.tmpExchangeNum.toLong()), {
      gift.exchangeNum = gift.tmpExchangeNum
      model.updateGift(gift)
    })
  }
}
