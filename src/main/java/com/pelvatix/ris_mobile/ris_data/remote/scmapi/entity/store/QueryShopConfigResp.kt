/*
 * Response fields holding group and organization IDs, an organization code and shouBeiShopNo.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class QueryShopConfigResp(
    val groupID:Long,
    val orgID:Long,
    val orgCode:String,
    val shouBeiShopNo:String
)
