/*
 * Asks the city22 service which gifts a member earns for an order, and records them on that order.
 * run builds the request from the current store's identifiers, the member card and the order with
 * its goods lines. Once the reply passes checkSuccess and checkData, each returned gift is
 * appended to the order's giftList. The order passed in is therefore changed as a side effect,
 * while the Either itself is returned unchanged.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.subject.GiveModel
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberGiftReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberGiftResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.Member
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGiftGoods
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.OrderInfo
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

class GetMemberGiftUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<GetMemberGiftResp, GetMemberGiftPara>(service, scope) {


    /**
     * Quantities and amounts are converted to Double for the request. Every goods line sends
     * unitId 0 and receivableAmount 0.0, and totalCount keeps only the whole part of
     * goodsTotalQty.
     */
    override suspend fun run(para:GetMemberGiftPara): Either<Failure, GetMemberGiftResp> {
        val brandID = service.basicData.store().brandID
        val groupID = service.basicData.store().groupID
        val shopId = service.basicData.store().shopID
        val shopName = service.basicData.store().shopName
        val shopPath = service.basicData.store().shopPath

        //会员信息
        val memberInfo = para.card.run {
            // Only the card's identifiers and the customer's ID, mobile and name go into the
            // request.
            Member(cardID = cardID,
                    cardLevelID = cardLevelID,
                    cardNo = cardNO,
                    cardTypeID = cardTypeID,
                    customerID = customerID,
                    customerMobile = customerMobile,
                    customerName = customerName)
        }
        //订单商品信息
        val goodsInfo = para.order.goodList.map{ MemberGiftGoods(categoryId = it.categoryID,
                categoryPath = it.categoryPath,
                unitId = 0L,
                count = it.goodsQty.toDouble(),
                price = it.goodsSalePrice.toDouble(),
                paidInAmount = it.goodsPayAmt.toDouble(),
                receivableAmount = 0.0,
                totalAmount = it.getGoodsTotalAmt().toDouble(),
                vipPrice = it.memberPrice.toDouble(),
                goodsId = it.goodsID)}


        //订单信息
        val orderInfo = para.order.run { OrderInfo(
                goodsList = goodsInfo,
                orderDate = workdate,
                orderKey = orderNO,
                paidInAmount = actualPayAmt.toDouble(),
                receivableAmount = actualRecvAmt.toDouble(),
                totalAmount = orderTotalAmt.toDouble(),
                totalCount = goodsTotalQty.toInt()
        )}

        //会员送礼
        val reqMemberGift = GetMemberGiftReq(brandID = brandID,groupID = groupID,
                member = memberInfo,orderInfo = orderInfo,
                shopID = shopId,shopName = shopName,
                shopPath = shopPath)

        // The gift reply counts as success only if checkSuccess and then checkData both succeed,
        // and any Left ends the chain.
        val reps: Either<Failure, GetMemberGiftResp> = call(service.cloudService.city22Service.getMemberGift(hashMapOf("data" to reqMemberGift)),BaseResp()).flatMap {  resp ->  resp.checkSuccess().flatMap { it.checkData() } }
        // On failure nothing changes, and a null giftList is skipped. Otherwise each gift becomes
        // one GiveModel with giveType 2 and count 1, using the gift name as target and promotion
        // name and giftPwd as the coupon code. A second run on the same order appends the gifts
        // again.
        reps.fold({}, { it.giftList?.let { para.order.giftList.addAll(it.map{model ->  GiveModel(orderNo = para.order.orderNO,
                    giveType = 2,
                    giveTargetID = model.giftItemID,
                    giveTargetName = model.giftName,
                    promotionName = model.giftName,
                    giveCount =  BigDecimal("1"),
                    couponCode = model.giftPwd)}) } ?: Unit })
        // Callers get the same Failure or response whether or not gifts were added.
        return reps
    }
}
