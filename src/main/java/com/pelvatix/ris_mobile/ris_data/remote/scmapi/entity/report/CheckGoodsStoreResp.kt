package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 *查询存货数量 resp
 */
data class CheckGoodsStoreResp(
    val groupID: Long,
    val houseID: Long,//仓库ID
    val fifoGoodsBalances: List<FifoGoods>?
)
