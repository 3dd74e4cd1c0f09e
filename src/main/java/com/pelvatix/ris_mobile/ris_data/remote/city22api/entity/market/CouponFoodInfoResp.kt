/*
 * Repeats the CouponFoodInfo fields and adds BigDecimal reducePrice and payPrice, plus a nullable
 * discountAmount string that defaults to null when omitted.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

data class CouponFoodInfoResp(
    val count: Int,
    val foodCode: String,
    val foodName: String,
    val foodState: Int,
    val foodUnit: String,
    val payTotal: BigDecimal,
    val price: BigDecimal,
    val reducePrice: BigDecimal,
    val payPrice: BigDecimal,
    val discountAmount: String? = null,
    val sequenceID: String,
)
