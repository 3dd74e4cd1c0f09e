/*
 * Pairs a page of GoodsStoreRecord rows with a totalSize count.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class GoodsStoreRecordResp(
    val dataSource:List<GoodsStoreRecord>,
    val totalSize:Int
)
