package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * 更新订单备注
 *
 */
data class UpdateOrderRemarkReq(
    val cGroupID: Long, //集团号
    val cShopID: Long, //	集团美sop 门店ID
    val groupRemark: String, //修改后备注内容
    val subBillNo: String?, //子单号
)
