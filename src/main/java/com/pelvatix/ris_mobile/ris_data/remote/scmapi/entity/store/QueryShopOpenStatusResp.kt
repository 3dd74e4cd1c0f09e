/*
 * Holds a shop's open and close status from the remote API, pairing who opened the shop with who
 * closed it.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * The close fields are nullable, while the opening login, time, device, org and shop fields are
 * not.
 */
data class QueryShopOpenStatusResp(
    val accountID: String?,
    val closeAccountID: String?,
    val closeEmpName: String?,
    val closeLoginName: String?,
    val closeTime: Long?,
    val closedeviceName: String?,
    val empName: String?,
    val groupID: Int?,
    val id: Int?,
    val loginName: String,
    val openTime: Long,
    val opendeviceName: String,
    val orgName: String,
    val shopID: Int,
    val state: Int?,
    val workDate: String?
)
