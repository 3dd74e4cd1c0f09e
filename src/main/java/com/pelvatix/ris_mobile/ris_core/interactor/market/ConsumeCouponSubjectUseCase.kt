/*
 * Records a third-party cash coupon as a payment subject on an order, locally and without a remote
 * call. run builds a single-use PromotionCoupon and an ExecuteHistoryPromotion keyed by the coupon
 * code. It then derives an OrderSubjectModel from the configured subject whose code matches
 * params.subjectCode or, when none matches, builds one from the store's details in the voucher
 * group. Amounts are filled in, the subject is appended to params.orderModel.subjectList, and the
 * promotion is returned carrying the subject's payID.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.CouponType
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumeCouponSubjectParams
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCoupon
import com.pelvatix.ris_mobile.ris_data.util.MathUtil

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

class ConsumeCouponSubjectUseCase(
        service: CoreService,
        scope: CoroutineScope
) : CoreUseCase<ExecuteHistoryPromotion, ConsumeCouponSubjectParams>(service, scope) {

    override suspend fun run(params: ConsumeCouponSubjectParams): Either<Failure, ExecuteHistoryPromotion> {
        // Missing amounts default to zero, so the subtraction below never sees null; with neither
        // amount set, received and reconciled money are both zero.
        val couponValueAmt = params.couponValueAmt ?: BigDecimal.ZERO
        val couponDiscountAmt = params.couponDiscountAmt ?: BigDecimal.ZERO

        // Only the two listed subject codes get their own display names; every other code,
        // including unknown ones, falls back to the third name.
        val couponName = when (params.subjectCode) {
            SubjectType.SAPQUAN.value -> "SAP券"
            SubjectType.MIYAQUAN.value -> "米雅券"
            else -> "企迈券"
        }
        // The coupon code doubles as the coupon password, and the counts are fixed at one, so each
        // call stands for exactly one coupon.
        val promotionCoupon = PromotionCoupon(ruleEngineId = SubjectGroup.voucher.value, useCount = 1, isAvailable = 0, remainCount = 1,
                couponPWD = params.couponCode, couponValue = couponValueAmt,
                couponName = couponName, couponType = CouponType.TYPE_CASH.value)
        val promotion = ExecuteHistoryPromotion(ruleEngineId = SubjectGroup.voucher.value, id = params.couponCode,
                name = promotionCoupon.couponName, goods = arrayListOf(), coupon = listOf(promotionCoupon), useCount = promotionCoupon.useCount,
                preferentialAmount = couponValueAmt, code = params.subjectCode,
                preferentialType = PreferentialType.TYPE_PROMOTION_PAY.value)

        // Reuse the configured subject when present, otherwise build a platform coupon subject
        var orderSubject = service.basicData.subjects.firstOrNull { it.subjectCode == params.subjectCode }?.run { createOrderSubject() }
        // A matched configured subject keeps its own code and name but is stamped with this order,
        // a fresh pay ID, the member card (empty strings when there is no card info) and the
        // coupon data; ruleEngineId copies the subject's own paySubjectCode.
        orderSubject?.apply {
            orderNo = params.orderModel.orderNO
            payID = MathUtil.getRandomPayID()
            memberCardID = params.cardInfo?.cardID ?: ""
            memberCardNO = params.cardInfo?.cardNO ?: ""
            promotionName = couponName
            ruleEngineId = paySubjectCode
            preferentialType = promotion.preferentialType
            useCount = promotion.useCount
            giftItemNoLst = promotionCoupon.couponPWD
            paySubjectReceivedAmount = couponValueAmt
        }
        if (orderSubject == null) {
            orderSubject = OrderSubjectModel(
                    shopID = service.basicData.store().shopID,
                    shopName = service.basicData.store().shopName,
                    groupID = service.basicData.store().groupID,
                    groupName = service.basicData.store().groupName,
                    orderNo = params.orderModel.orderNO,
                    payID = MathUtil.getRandomPayID(),
                    paySubjectKey = params.subjectCode,
                    paySubjectName = promotion.name,
                    paySubjectCode = params.subjectCode,
                    paySubjectReceivedAmount = couponValueAmt,
                    memberCardID = params.cardInfo?.cardID ?: "",
                    memberCardNO = params.cardInfo?.cardNO ?: "",
                    paySubjectGroupCode = SubjectGroup.voucher.value,
                    paySubjectGroupName = "平台券",
                    promotionName = couponName,
                    ruleEngineId = params.subjectCode,
                    preferentialType = promotion.preferentialType,
                    useCount = promotion.useCount,
                    giftItemNoLst = promotionCoupon.couponPWD,
                    isJoinReceived = 0
            )
        }
        // These assignments run on both paths, so a reused subject and a newly built one end with
        // the same flag and money fields.
        orderSubject.isJoinReceived = 1
        orderSubject.debitAmountGiftTotal = couponValueAmt
        orderSubject.discountMoney = couponDiscountAmt
        // Reconciled money is the face value minus the discount, e.g. a value of 50 and a discount
        // of 12 give 38; a discount larger than the value gives a negative result.
        orderSubject.reconciliatMoney = couponValueAmt.subtract(couponDiscountAmt)
        orderSubject.preferentialType = promotion.preferentialType

        // This changes the caller's order: calling run twice appends two subjects with different
        // pay IDs.
        params.orderModel.subjectList.add(orderSubject)
        // payID is read only after the subject is finalised; on both paths it comes from
        // MathUtil.getRandomPayID.
        promotion.payID = orderSubject.payID

        if (orderSubject.isJoinReceived == 0) {
            AverageAmountUtil.addOrderSubjectModel(service, params.orderModel, orderSubject,
                    params.orderModel.goodList.map { AverageAmountUtil.SubjectGoods(it.goodsID, it.goodsSalePrice) })
        }

        // Every path ends here, so this use case never returns a Left.
        return Either.Right(promotion)
    }
}
