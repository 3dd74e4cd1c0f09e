/*
 * Request payload of group, shop, transaction and card identifiers with two BigDecimal amounts.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

import java.math.BigDecimal

/**
 * posOrderNo and both amounts are var, so they can be reassigned after construction.
 */
data class MemberGiveIntegralReq(
    val groupID: Long,
    val shopID: Long,
    val transID: String,
    val cardID: String,
    val cardNO: String,
    var posOrderNo: String,
    var consumptionAmount: BigDecimal,
    var consumptionPointAmount: BigDecimal
)
