package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.UploadOrderReq

/**
 * 上传订单
 */
data class SyncUploadOrderParams(
    var req: UploadOrderReq, //上传的订单数据
    val orderNO:String = ""
)
