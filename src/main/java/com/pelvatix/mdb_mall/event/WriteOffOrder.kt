/*
 * Event payload that OrderActivity posts on the EventBus with a subBillNo.
 */
package com.pelvatix.mdb_mall.event

data class WriteOffOrder(
    val subBillNo: String
)
