/*
 * Holds one day's open and close details for a shop, with a list of RecordInfo entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * Unlike CloseShopReq, groupID and shopID are Int here and workDate is Long, so values need
 * converting to move between the two. openTime is typed Any.
 */
data class DaySummaryResp(
    val accountID: String,
    val closeAccountID: String,
    val closeEmpName: String,
    val closeLoginName: String,
    val closeTime: Long,
    val closedeviceName: String,
    val empName: String,
    val groupID: Int,
    val id: Int,
    val loginName: String,
    val openTime: Any,
    val opendeviceName: String,
    val orgName: String,
    val shopID: Int,
    val state: Long,
    val workDate: Long,
    val record: List<RecordInfo>
)
