/*
 * Names a shop within a group by their IDs; a caller that leaves out source sends the string "1".
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class BusinessParaReq(
    val groupID: Long,
    val shopID: Long,
    val source: String = "1"
)
