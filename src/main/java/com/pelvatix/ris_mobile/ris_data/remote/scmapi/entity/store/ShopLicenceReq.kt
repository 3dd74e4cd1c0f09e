/*
 * Pairs group and shop IDs with a comma-separated authCodes string that defaults to three codes.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class ShopLicenceReq(
    val groupID: Long,
    val shopID: Long,
    val authCodes: String = "RIS_ORG_AUTH_COUNT,HLL_DIANZIFAPIAO,HLL_CRM_License"
)
