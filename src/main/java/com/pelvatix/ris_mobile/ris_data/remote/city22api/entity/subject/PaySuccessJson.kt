/*
 * Carries a payment-success result: a nullable pay type, a BigDecimal total and a list of
 * TransInfo entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

import java.math.BigDecimal

data class PaySuccessJson(
    val payTypeFlag: Int?,
    val payTypeName: String?,
    val total_amount: BigDecimal,
    val transInfoList: List<TransInfo>
)
