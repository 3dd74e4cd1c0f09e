package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 *查询存货数量 req
 */
data class CheckGoodsStoreReq(
    val brandID: Long,
    val groupID: Long,
    val houseID: Long,//仓库ID
    val fifoDTOList: List<FifoDTO>
)
