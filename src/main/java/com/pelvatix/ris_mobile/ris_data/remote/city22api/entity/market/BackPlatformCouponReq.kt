/*
 * Carries group, shop, order, payment and refund identifiers plus the cancelling employee's code,
 * name and remark. No field has a default, so each must be given.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class BackPlatformCouponReq(
    val groupID: Long,
    val shopID: Long,
    val cancelEmpCode: String,
    val cancelEmpName: String,
    val cancelRemark: String,
    val orderKey: String,
    val paymentID: String,
    val upstreamRefundNo: String,
    val voucherWayType: String
)
