/*
 * One page of stored-value combo results: paging counts plus the list of MemberStoreValueComboItem
 * entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class MemberStoreValueComboResp(
    val pageNo: Int,
    val pageSize: Int,
    val pageCount: Int,
    val totalSize: Int,
    val payCrmSaveMoneySetList: List<MemberStoreValueComboItem>
)
