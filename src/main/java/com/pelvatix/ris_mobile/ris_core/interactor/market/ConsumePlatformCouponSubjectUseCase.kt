/*
 * Records a third-party platform voucher that has already been redeemed as a payment subject on a
 * local order, and returns a matching promotion record; it makes no network call. The voucher kind
 * (Meituan, Kuaishou or Douyin) is chosen from voucherWayType and fixes the display name and
 * subject code. A PromotionCoupon and ExecuteHistoryPromotion are built first, and their values
 * feed the subject model. The model is copied from a basic-data subject when one matches, or else
 * built from the store's data. Amounts are then set, the model is appended to
 * params.orderModel.subjectList, and the promotion takes the model's payID so both share one ID.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.PlatformCouponType
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponSubjectParams
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCoupon
import com.pelvatix.ris_mobile.ris_data.util.MathUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 用途: 电子券付款
 */
class ConsumePlatformCouponSubjectUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<ExecuteHistoryPromotion, ConsumePlatformCouponSubjectParams>(service, scope) {

    override suspend fun run(params: ConsumePlatformCouponSubjectParams): Either<Failure, ExecuteHistoryPromotion> {
        // Any value other than the Meituan or Kuaishou type, including an unknown one, is treated
        // as Douyin, here and in the subject code below.
        val name = when (params.voucherWayType) {
            PlatformCouponType.TYPE_MEITUAN_COUPON.value -> "美团券"
            PlatformCouponType.TYPE_KUAISHOU_COUPON.value -> "快手券"
            else -> "抖音券"
        }

        val subjectCode = when (params.voucherWayType) {
            PlatformCouponType.TYPE_MEITUAN_COUPON.value -> SubjectType.MEITUANQUAN
            PlatformCouponType.TYPE_KUAISHOU_COUPON.value -> SubjectType.KUAISHOUQUAN
            else -> SubjectType.DOUYINQUAN
        }.value

        // Prefers the third-party code of the first consumed voucher. A null list or null entry
        // falls back to couponCode through the elvis operator. An empty list makes get(0) throw,
        // and the catch falls back to couponCode as well.
        val voucherCode = try {
            params.consumePlatformCouponResp.voucherConsumLst?.get(0)?.thirdCouponCode ?: params.couponCode
        } catch (e: Throwable) {
            params.couponCode
        }

        // One voucher is always recorded as a single use with a single remaining count.
        val coupon = PromotionCoupon(
            remainCount = 1,
            ruleEngineId = params.voucherWayType,
            useCount = 1,
            couponPWD = params.couponCode,
            couponName = name,
            couponType = params.voucherData.voucher.giftType,
            couponValue = params.voucherData.voucher.giftValue,
            isAvailable = 0
        )

        // The id is the voucher code found above. The payID set here is replaced with the model's
        // payID before the promotion is returned.
        val promotion = ExecuteHistoryPromotion(
            id = voucherCode,
            ruleEngineId = SubjectGroup.voucher.value,
            name = coupon.couponName,
            preferentialType = PreferentialType.TYPE_PROMOTION_PAY.value,
            goods = mutableListOf(),
            coupon = listOf(coupon),
            preferentialAmount = params.voucherData.promotionAmount,
            useCount = coupon.useCount,
            code = subjectCode,
            payID = MathUtil.getRandomPayID()
        )
        // Reuses the configured subject with the same code when basic data has one, so that
        // subject's own settings carry into the order entry.
        var model = service.basicData.subjects.find {
            it.subjectCode == subjectCode
        }?.let {
            it.createOrderSubject()
        }

        // Only the order-specific fields are overwritten on the copied subject; its other fields
        // keep their basic-data values.
        model?.let {
            it.orderNo = params.orderModel.orderNO
            it.promotionName = name
            it.ruleEngineId = params.voucherWayType
            it.preferentialType = promotion.preferentialType
            it.useCount = promotion.useCount
            it.giftItemNoLst = voucherCode
            it.paySubjectReceivedAmount = params.voucherData.promotionAmount
            it.orderPayKey = params.consumePlatformCouponResp.orderKey
            it.paymentID = params.consumePlatformCouponResp.paymentID
            it.payOrderNo = params.consumePlatformCouponResp.orderKey
            it.payID = MathUtil.getRandomPayID()
            it.memberCardID = params.cardInfo?.cardID ?: ""
            it.memberCardNO = params.cardInfo?.cardNO ?: ""
        }

        // 基础数据中没有对应科目时直接创建
        if (model == null) {
            // Fallback entry when basic data has no subject for this code: group and shop come
            // from the current store, and the subject name is the generic platform-voucher label.
            val groupID = service.basicData.store().groupID
            val groupName = service.basicData.store().groupName
            val shopID = service.basicData.store().shopID
            val shopName = service.basicData.store().shopName
            model = OrderSubjectModel(
                groupID = groupID,
                groupName = groupName,
                shopID = shopID,
                shopName = shopName,
                orderNo = params.orderModel.orderNO,
                paySubjectCode = subjectCode,
                promotionID = promotion.name,
                giftItemNoLst = voucherCode,
                paySubjectKey = subjectCode,
                promotionName = name,
                paySubjectGroupCode = SubjectGroup.voucher.value,
                paySubjectName = "平台券",
                paySubjectReceivedAmount = params.voucherData.promotionAmount,//支付金额
                paymentID = params.consumePlatformCouponResp.paymentID,
                memberCardID = params.cardInfo?.cardID ?: "",
                memberCardNO = params.cardInfo?.cardNO ?: "",
                ruleEngineId = params.voucherWayType,
                preferentialType = promotion.preferentialType,
                useCount = promotion.useCount,
                isJoinReceived = 1,
                payOrderNo = params.consumePlatformCouponResp.orderKey,
                orderPayKey = params.consumePlatformCouponResp.orderKey,
                payID = MathUtil.getRandomPayID()
            )
        }
        // Set for both paths, so a copied subject also ends up with isJoinReceived equal to 1.
        model.isJoinReceived = 1
        // Gift types 10 and 120 take giftValue as the debit total; every other type takes
        // voucherPrice. For example, giftType 10 with giftValue 30 and voucherPrice 25 gives 30.
        model.debitAmountGiftTotal = if (params.voucherData.voucher.giftType != 10 && params.voucherData.voucher.giftType != 120)
            params.voucherData.voucher.voucherPrice else params.voucherData.voucher.giftValue

        // 对账金额不超过券面价
        model.reconciliatMoney = if (params.voucherData.promotionAmount > params.voucherData.voucher.voucherPrice) {
            params.voucherData.voucher.voucherPrice
        } else {
            params.voucherData.promotionAmount
        }
        //抵扣金额-对账金额
        model.discountMoney = params.voucherData.promotionAmount - model.reconciliatMoney
        model.preferentialType = promotion.preferentialType

        // This changes the caller's order in place. Running this twice with the same params adds
        // two entries.
        params.orderModel.subjectList.add(model)
        // Gives the promotion and the subject entry the same payID so the two records can be
        // matched.
        promotion.payID = model.payID

        if (model.isJoinReceived == 0) {
            val goodList = params.orderModel.goodList.map { item -> AverageAmountUtil.SubjectGoods(item.goodsID, item.goodsSalePrice) }
            AverageAmountUtil.addOrderSubjectModel(service, params.orderModel, model, goodList)
        }
        // There is no failure path, so the result is always Right.
        return Either.Right(promotion)
    }

}
