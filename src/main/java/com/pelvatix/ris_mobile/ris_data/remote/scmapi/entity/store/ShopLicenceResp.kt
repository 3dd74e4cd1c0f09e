/*
 * Holds one shop licence record; every field, ids and times included, is a non-null String that
 * callers must parse themselves.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class ShopLicenceResp(
    val action: String,
    val actionTime: String,
    val authCode: String,
    val beginDay: String,
    val createBy: String,
    val createTime: String,
    val groupID: String,
    val id: String,
    val shopID: String,
    val updateBy: String,
    val userIDs: String,
    val validityDay: String
)
