/*
 * Groups a sub-bill type with its ratio, unit price and amount paid.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

import java.math.BigDecimal

data class SubBillTypeInfo(
    val amountPaid: BigDecimal,
    val ratio: String,
    val subBillType: String,
    val unitPrice: BigDecimal
)
