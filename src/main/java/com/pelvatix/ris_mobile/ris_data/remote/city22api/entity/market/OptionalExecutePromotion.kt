/*
 * Holds one optional promotion. Only name must be given, since every other field defaults to an
 * empty, zero, -1 or null value, and code, payID and isSelect are var so they can change after
 * construction.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * As a data class, equals and hashCode cover the mutable code, payID and isSelect, so changing
 * them alters equality for instances kept in sets or used as map keys.
 */
data class OptionalExecutePromotion(
    val id: String = "",
    val ruleEngineId: String = "",
    val name: String,
    //MARK: - 活动类型
    val preferentialType: Int = -1,
    val preferentialAmount: BigDecimal = BigDecimal.ZERO,
    val promotionNum: BigDecimal = BigDecimal.ZERO,
    val couponList: List<PromotionCoupon>? = null,
    val upgradeGoodsList: List<PromotionGoods>? = null,
    val presentGoodsList: List<PromotionGoods>? = null,
    val goodsList: List<PromotionGoods>? = null,
    val exchangeGoodsList: List<PromotionGoods>? = null,
    // 当前活动使用次数
    val useCount: Int = 0,
    // 可选活动码
    var code: String = "",
    // 可选活动对应的PayID
    var payID: Long = 0,
    /**
     * 活动类型
     */
    val promotionType: Int? = null,
    //MARK: - 选中
    var isSelect: Boolean = false,
    /**
     * 活动操作类型
     */
    val moreOperationType: Int = 0,
)
