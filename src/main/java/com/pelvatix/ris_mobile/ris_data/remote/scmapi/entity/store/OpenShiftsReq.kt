/*
 * Immutable request fields for device, group, shop and work date, with state defaulting to 0.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class OpenShiftsReq(
    val deviceCode:String,
    val groupID:Long,
    val offgoPersion:String,
    val offgoPersionID:String,
    val shopID:Long,
    val state: Int = 0,
    val workDate:String
)
