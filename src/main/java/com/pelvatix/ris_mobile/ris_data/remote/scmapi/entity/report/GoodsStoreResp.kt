package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 *
 * @param dataSource 数据列表
 * @param totalSize 总条数
 */
data class GoodsStoreResp(val dataSource: List<GoodsStore>, val totalSize: Int)
