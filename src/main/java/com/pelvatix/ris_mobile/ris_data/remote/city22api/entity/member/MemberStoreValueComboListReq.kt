/*
 * Holds the paging and filter values for requesting a list of stored-value combo sets; only
 * setName may be left out, defaulting to null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class MemberStoreValueComboListReq(
    val cardTypeIDs: String,
    val groupID: Long,
    val isActive: Int,
    val pageNo: Int,
    val pageSize: Int,
    val saveMoneySetType: Int,
    val setName: String? = null,
    val shopIDs: Long,
    val sourceType: Int
)
