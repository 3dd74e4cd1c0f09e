/*
 * Carries voucher types alongside a totalSize count kept separately from the list's own size.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class VoucherTypeResp(
    val dataSource: List<VoucherType>,
    val totalSize: Int
)
