package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.takeout

import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrderDetail

/**
 * @description 退单信息
 */
data class ReturnInfoMsg(val applyRefundAmount: Double,
                         val beforeRefund: Boolean,
                         val partRefund: Boolean,
                         val refundReason: String,
                         val returnProductList: List<TakeOutOrderDetail>,
                         val takeoutPackagingAmount: Double)
