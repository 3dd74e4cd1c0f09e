/*
 * Runs with a member consume response. It stamps the card's type name on the response. When the
 * response carries a transaction ID, it requests points for this order through
 * memberGiveIntegralUseCase. The request uses the store's group and shop IDs, the card ID and
 * number, the current order number and the order's consumptionPointAmount. The result goes to
 * PosViewModelGiveIntegralClosure1x1. Without a transaction ID, onComplete is called straight
 * away.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGiveIntegralReq

// 给积分请求（成功回调）
internal class PosViewModelGiveIntegralClosure(
    private val cardInfo: CardInfoResult,
    private val viewModel: PosViewModel,
    private val order: OrderModel,
    private val onComplete: () -> Unit
) : (MemberConsumeResp) -> Unit {
    override fun invoke(resp: MemberConsumeResp) {
        resp.cardTypeName = cardInfo.cardTypeName

        // The points request needs the consume transaction ID, so a null ID skips it entirely.
        if (resp.transID != null) {
            viewModel.memberGiveIntegralUseCase(
                MemberGiveIntegralReq(
                    groupID = App.service.basicData.store().groupID,
                    shopID = App.service.basicData.store().shopID,
                    // 消费返回的交易ID
                    transID = resp.transID ?: "",
                    cardID = cardInfo.cardID,
                    cardNO = cardInfo.cardNO,
                    posOrderNo = viewModel.currentOrder.orderNO,
                    consumptionAmount = order.consumptionPointAmount,
                    consumptionPointAmount = order.consumptionPointAmount
                ),
                PosViewModelGiveIntegralClosure1x1(onComplete, resp, viewModel)
            )
        } else {
            onComplete()
        }
    }
}
