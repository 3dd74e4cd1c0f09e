/*
 * Carries one order gift as mutable fields with defaults, so mappers can fill in just the values
 * they know.
 */
package com.pelvatix.ris_mobile.ris_core.model.subject

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.CouponInfo
import java.math.BigDecimal

/**
 * giveTargetID defaults to "0" so a later toLong still parses; each instance gets its own empty
 * couponInfo list.
 */
data class GiveModel(
    var orderNo: String = "",
    var groupID: Long = 0,
    var groupName: String = "",
    var shopID: Long = 0,
    var shopName: String = "",
    var giveType: Int = 0,
    var giveCount: BigDecimal = BigDecimal.ZERO,               //赠送数量
    var giveTargetID: String = "0",
    var giveTargetName: String? = "",
    var promotionID: Long = 0,
    var promotionName: String = "",
    var couponCode: String = "",
    var validityStartTime: Long = 0,
    var validityEndTime: Long = 0,
    var tradeNo: String = "",
    var createTime: Long = 0,
    var createBy: String = "",
    var action: Int = 0,
    var actionTime: Long = 0,
    var actionBy: String = "",
    var couponInfo: MutableList<CouponInfo> = ArrayList()
)
