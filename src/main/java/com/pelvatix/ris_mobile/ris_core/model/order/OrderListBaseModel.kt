/*
 * Pairs a total count with a list of order models, both defaulting empty.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

data class OrderListBaseModel(
    var total: Int = 0,
    var orderList: List<OrderModel> = arrayListOf()
)
