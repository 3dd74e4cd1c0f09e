/*
 * Immutable request fields for account, employee, device, organization, shop and work date, with
 * state defaulting to 1.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class OpenShopReq(
    val accountID:String,
    val empName:String,
    val groupID:Long,
    val loginName:String,
    val openTime:Long,
    val opendeviceName:String,
    val orgName:String,
    val shopID:Long,
    val state: Int = 1,
    val workDate:String
)
