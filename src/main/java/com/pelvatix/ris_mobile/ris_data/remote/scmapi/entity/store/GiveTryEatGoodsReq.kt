/*
 * Request scoped to an org and group; billType starts at 0 and goodsID may be null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class GiveTryEatGoodsReq(
    val groupID: Long,
    val orgID: Long,
    var billType: Int = 0,
    val goodsID: Int? = null,
)
