/*
 * Holds a cancel status with order, payment and refund identifiers. As a plain class rather than a
 * data class, it gets no generated equals or copy.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

class BackPlatformCouponResp(
    val cancelStatus: Int,
    val orderKey: String,
    val paymentID: String,
    val upstreamRefundNo: String
)
