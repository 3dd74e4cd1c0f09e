/*
 * Pairs stock detail lines with the group, organisation, order number and token that scope them;
 * billType is 0 unless set.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class CheckGoodsStockReq(
    val billType: Int = 0,
    val groupID: Long,
    val orgID: Long,
    val orderNo: String,
    val token: String,
    val stockDetailList: List<StockDetailParam>
)
