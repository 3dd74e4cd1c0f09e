/*
 * Request fields carrying only a group ID and an organization ID.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class QueryShopConfigReq(
    val groupID:Long,
    val orgID:Long
)
