/*
 * Holds one page of shift change records, with paging counts and a separate Pager object.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover

data class QueryShiftChangeRecordResp(


    val page: Int,
    val pager: Pager,
    val rows: List<ShiftChangeRecord>,
    val size: Int,
    val total: Int,
    val totalPage: Int
)
