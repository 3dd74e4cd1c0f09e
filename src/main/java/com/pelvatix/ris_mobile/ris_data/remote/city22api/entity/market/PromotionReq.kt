/*
 * Bundles an order with member cards, required activities and coupon settings into one promotion
 * request.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * Only groupID can be reassigned, and verifyCoupon has no default, so callers must pass it, even
 * if null.
 */
data class PromotionReq(
    var groupID:Long,
    ///取值为数字
    val executeSource:Int,
    val executeType:Int,
    val order:PromotionOrder,
    val memberCardList:List<MemberCard>,
    val requiredActiveList: List<RequiredActivePromotion>,
    val isAutoExecVoucher:Boolean = false,///是否自动消耗券
    val verifyCoupon: ManualConsumeCoupon?,
)
