/*
 * Immutable value for one coupon food line, with money amounts held as BigDecimal rather than
 * floating point.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

data class CouponFoodInfo(
    val count: Int,
    val foodCode: String,
    val foodName: String,
    val foodState: Int,
    val foodUnit: String,
    val payTotal: BigDecimal,
    val price: BigDecimal,
    val sequenceID: String
)
