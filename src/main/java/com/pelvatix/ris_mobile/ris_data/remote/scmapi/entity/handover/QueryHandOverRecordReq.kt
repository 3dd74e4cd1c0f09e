/*
 * Holds the inputs for a handover record query: a time range, group and shop IDs, person and
 * device fields, and paging.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover

/**
 * When size is omitted it defaults to 15.
 */
data class QueryHandOverRecordReq(

    val deviceCode: String?,
    val endTime: Long,
    val groupID: Long,
    val offgoPersion: String?,
    val offgoPersionID: String?,
    val oncomePersion: String?,
    val oncomePersionID: String?,
    val page: Int,
    val shopID: Long,
    val size: Int = 15,
    val startTime: Long
)
