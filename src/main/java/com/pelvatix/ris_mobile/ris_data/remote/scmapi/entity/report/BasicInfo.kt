/*
 * Holds read-only date and shop strings, plus mutable print dates, sub-bill type and dateType.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class BasicInfo(
    val bdate: String,
    val edate: String,
    val shopID: String,
    val shopName: String,
    var subBillType: String,
    var printBDate: String,
    var printEDate: String,
    var dateType: Int,
)
