/*
 * Carries the filters and paging parameters for a POS payment summary report request.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 * Callers must pass every field except operatorID and pageSize, which default to an empty string
 * and 20.
 */
data class PosPaymentSummaryReq(
    val bdate: Long,
    val edate: Long,
    val groupID: Long,
    val operatorID: String = "",
    val deviceName: String,
    val pageNo: Int,
    val pageSize: Int = 20,
    val paySubjectCode: String,
    val shopID: Long
)
