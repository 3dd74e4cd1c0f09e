/*
 * Pairs a list of OrderReq entries with a topic name.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

data class DataReq(
    val billInitList: List<OrderReq>,
    val topicName: String
)
