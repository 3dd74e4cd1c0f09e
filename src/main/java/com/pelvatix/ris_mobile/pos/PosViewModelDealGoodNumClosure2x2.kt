/*
 * Success handler after an item's quantity changes. It puts orderDetail into the current order's
 * goods list, then looks for an order-assembly coupon on the item that matches one of the order's
 * pay subjects. On a match it records an ExecuteHistoryPromotion in mutablePromotionList. It
 * finally publishes the detail and an order update, then returns the message unchanged.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformGoods
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import java.math.BigDecimal

internal class PosViewModelDealGoodNumClosure2x2(private val viewModel: PosViewModel, private val orderDetail: OrderDetailModel) : (String) -> Any {
  override fun invoke(message: String): Any {
    val order = viewModel.currentOrder()
    // Items that are not weighed, or not weighType 1, reuse their existing line. The line's coupon
    // amount goes back to remainFreeAmt and its discount is cleared.
    if (orderDetail.isWeigh != 1 || orderDetail.weighType != 1) {
      order.goodList.find {
        it == orderDetail
      }?.let {
        // Example: remainFreeAmt 5 plus goodsCouponAmt 2 gives 7.
        order.remainFreeAmt =
          order.remainFreeAmt.add(it.goodsCouponAmt)
        it.discountNum = 0.toBigDecimal()
      }
      // The item is added at the front only if absent, so it never appears twice.
      if (!order.goodList.contains(orderDetail)) {
        order.goodList.add(0, orderDetail)
      }
    }else{
      // Weighed items of weighType 1 are always inserted at the front, even when an equal line
      // exists.
      order.goodList.add(0, orderDetail)
    }
    val orderGoodCoupon = orderDetail.goodsCouponList.find {
      it.paySubjectCode == SubjectType.ORDERASSEMBLY.value && it.goodsID == orderDetail.goodsID
    }
    val subject = order.subjectList.find {
      orderGoodCoupon?.payID == it.payID && it.paySubjectCode == SubjectType.ORDERASSEMBLY.value
    }
    if (subject != null) {
      val ruleList =
        mutableListOf(orderDetail.transformGoods(subject.paySubjectReceivedAmount))
      val history = ExecuteHistoryPromotion(
        subject.orderPayKey, subject.paySubjectGroupCode, subject.paySubjectName,
        PreferentialType.TYPE_PROMOTION_COUPON.value,
        goods = ruleList,
        preferentialAmount = subject.paySubjectReceivedAmount,
        code = subject.paySubjectCode, payID = subject.payID
      )
      val promotionList = viewModel.mutablePromotionList.value ?: mutableListOf()
      // compareTo ignores scale, so 0.00 counts as zero and is not recorded.
      if (history.preferentialAmount.compareTo(BigDecimal.ZERO) != 0) {
        promotionList.add(history)
      }
      viewModel.mutablePromotionList.value = promotionList
    }
    viewModel.mutableOrderDetail.value = orderDetail
    viewModel.mutableOrderChanged.value = UpdateOrderEvent(viewModel.currentOrder())

    return message
  }
}
