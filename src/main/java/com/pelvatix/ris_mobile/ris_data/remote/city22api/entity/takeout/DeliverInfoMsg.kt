/*
 * Immutable record of customer and shipper phone numbers, the shipper name, and an integer status
 * code with its message.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.takeout

data class DeliverInfoMsg(
    val customerPhone: String,
    val shipperName: String,
    val shipperPhone: String,
    val statusCode: Int,
    val statusMsg: String
)
