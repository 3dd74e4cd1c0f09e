/*
 * Holds one voucher type as a string ID and a name.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class VoucherType(
    val voucherTypeID: String,
    val voucherTypeName: String
)
