package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * 上传订单信息
 *
 */
data class UploadOrderReq(
    val data: DataReq,
    val posNo: String
)
