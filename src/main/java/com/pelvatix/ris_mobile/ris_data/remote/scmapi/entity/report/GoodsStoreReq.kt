package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 *
 * @param productKey 搜索条件
 * 优选门店-菜品库
 */
data class GoodsStoreReq(
    val cShopID: Long,
    val brandID: Long,
    val groupID: Long,
    var productKey: String = "",
    var pageNo: Int,
    val pageSize: Int = 20
)
