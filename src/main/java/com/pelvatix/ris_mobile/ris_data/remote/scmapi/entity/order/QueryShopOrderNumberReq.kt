/*
 * Request naming a group, a shop and an order date held as a Long.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order

data class QueryShopOrderNumberReq(
    val groupID: Long,
	val orderDate: Long,
	val shopID: Long
)
