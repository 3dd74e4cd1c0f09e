package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * Every field has a default, so an item can be built empty. promotionID, promotionName,
 * productType, isJoinReceived and relationPromoID may be null, unlike the others.
 */
data class PromotionItem (
    var detailID: Long = 0L,                    // 活动明细ID
    var discountAmount: Double = 0.0,           // 活动优惠金额
    // 支付方式 paySubjectCode, paySubjectName
    var paySubjectCode : String = "",    // 支付方式编码
    var paySubjectName : String ="",     // 支付方式名称
    var productName : String ="",            // 菜品名称
    var productNum : Double = 0.0,              // 菜品量 默认0
    var productSpecID : Long = 0L,             // 菜品规格ID 默认0
    var promotionID : String? = "0",            // 活动id 默认0
    var promotionName : String? = "",    // 活动的名称
    var productType : Int? = 6,                        // 活动类型 默认6
    var isJoinReceived : Int? = 0,                       // 是否分摊优惠 默认0
    var relationPromoID : Long? = 0L,       // 关联活动id
    var payID : Long = 0L                                // 支付方式
)
