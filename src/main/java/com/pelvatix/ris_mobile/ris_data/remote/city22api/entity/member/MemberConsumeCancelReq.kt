/*
 * Bundles group, shop and transaction IDs; transWay stays mutable after construction.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class MemberConsumeCancelReq(
    val groupID: Long,
    val shopID: Long,
    val transID: String,
    var transWay: Boolean =false,
    val transType:String="90"
)
