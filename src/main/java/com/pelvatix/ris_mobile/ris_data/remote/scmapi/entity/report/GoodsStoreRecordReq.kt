/*
 * Request for one page of inventory records; pageNo has no default, text filters default to empty,
 * and pageSize defaults to 20.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class GoodsStoreRecordReq(
    val cShopID:Long,
    var bdate:Long,
    var edate:Long,
    val brandID: Long,
    val groupID:Long,
    var productKey:String="",//商品名称
    var voucherTypeID:String="",//单据类型
    var shopProductCategoryID: String="",
    var pageNo:Int,
    val pageSize:Int=20,
)
