/*
 * Holds the fields sent to close a shop: who closed it, when, from which device, for which shop
 * and work date.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * state is 2 unless the caller passes another value, and isForceClose may be null.
 */
data class CloseShopReq(
    val accountID: String,
    val closeAccountID: String,
    val closeEmpName: String,
    val closeLoginName: String,
    val closeTime: Long,
    val closedeviceName: String,
    val groupID: Long,
    val isForceClose: Int?,
    val orgName: String,
    val shopID: Long,
    val state: Int = 2,
    val workDate: String
)
