/*
 * Immutable discount record: a pay subject code and name, with a BigDecimal discount and an Int
 * total.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

import java.math.BigDecimal

data class DiscountDetail(
    val discountAmount: BigDecimal,
    val paySubjectCode: String,
    val paySubjectName: String,
    val totalAmount: Int
)
