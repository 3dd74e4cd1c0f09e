/*
 * Converts promotion-engine entities into history, member-card and required-promotion models. Each
 * function is an independent extension that copies fields and substitutes defaults for some nulls.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

fun ExecuteHistoryPromotion.transHistory(): PreferentialActivityHistory {
    // A null or empty coupon list stays null; otherwise each coupon is converted and copied into a
    // new ArrayList.
    return PreferentialActivityHistory(
        id, preferentialType, useCount,
        coupon?.takeIf { it.isNotEmpty() }?.map { it.transHistory() }?.let { arrayListOf(*it.toTypedArray()) }
    )
}

fun PromotionCoupon.transHistory(): PromotionCouponHistory {
    // Missing ids become empty strings, so the history never holds null ids.
    return PromotionCouponHistory(couponId ?: "", couponTemplateId ?: "")
}

/**
 * isVipPrice is always 1, the source cardTypeID goes to cardTypeId, and discount takes the
 * discount rate.
 */
fun CardInfoResult.transMemberCard(): MemberCard {
    // A null cardLevelID or customerName becomes an empty string.
    return MemberCard(
        cardId = cardID,
        cardTypeId = cardTypeID,
        isVipPrice = 1,
        cardLevelId = cardLevelID ?: "",
        cardNo = cardNO,
        balance = cardBalance,
        discount = cardDiscountParam.discountRate,
        activeShopId = createShopID,
        customerId = customerID,
        customerSex = customerSex,
        customerName = customerName ?: ""
    )
}

fun ExecuteHistoryPromotion.transRequiredPromotion() : RequiredActivePromotion {
    // Goods are kept for type 6 only when some item has isPreferentialAdd equal to 1, and always
    // for type 7. For example, type 6 with no such item yields null goods.
    val goodsList = if (this.preferentialType == 6 && this.goods?.any { it.isPreferentialAdd == 1 } == true) {
        this.goods
    } else if (this.preferentialType == 7) {
        this.goods
    } else {
        null
    }

    return RequiredActivePromotion(
        id = this.id,
        ruleEngineId = this.ruleEngineId,
        name = this.name,
        preferentialType = this.preferentialType,
        goods = goodsList,
        coupon = this.coupon,
        preferentialAmount = this.preferentialAmount,
        useCount = this.useCount,
        code = this.code,
        activityId = this.activityId,
        promotionType = this.promotionType
    )
}
