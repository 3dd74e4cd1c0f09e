/*
 * Request fields pairing a group ID with a MAC address that may be null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class QueryRegisterCodeReq(
    val groupID:Long,
    val macAddress: String?
)
