/*
 * Holds the order to set up and whether to request a cloud call number.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

data class OrderInitParams(
    var orderModel: OrderModel,
    var isOpenOrderNumber: Boolean // 是否开启云叫餐
)
