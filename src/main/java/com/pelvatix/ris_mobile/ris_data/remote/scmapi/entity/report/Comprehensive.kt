/*
 * Holds one comprehensive sales report result as a plain value object with no logic of its own.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

import java.math.BigDecimal

/**
 * Every amount is a BigDecimal except totalNumber, which is text and must be parsed before any
 * arithmetic.
 */
data class Comprehensive(
    val amountPaid: BigDecimal,
    val orderDiscountAmount: BigDecimal,
    val refundTotalAmount: BigDecimal,
    val totalAmount: BigDecimal,
    val totalNumber: String,
    val unitPrice: BigDecimal,
    val wipeZeroAmt: BigDecimal
)
