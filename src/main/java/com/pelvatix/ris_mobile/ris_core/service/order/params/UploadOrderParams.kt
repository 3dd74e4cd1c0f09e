/*
 * Carries a batch of orders with its upload settings and turns them into the request sent online.
 * The orders and the topic name go into a DataReq, which is then paired with the POS number.
 */
package com.pelvatix.ris_mobile.ris_core.service.order.params

import com.pelvatix.ris_mobile.ris_base.constants.Constant
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.DataReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.UploadOrderReq

/**
 * 整合上传参数
 */
class UploadOrderParams(
    var orders: List<OrderReq>,
    var isTimerUpload: Boolean = false,
    var topicName: String = Constant.risPos,
    var posNo: String = ""
) {
    fun buildOnlineParams(): UploadOrderReq {
        return UploadOrderReq(
            DataReq(
                orders,
                topicName
            ), posNo
        )
    }
}
