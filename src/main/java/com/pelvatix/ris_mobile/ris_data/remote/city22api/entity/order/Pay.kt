/*
 * Holds one payment entry of an order as immutable values, with equality and copying generated by
 * Kotlin's data class.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

data class Pay(
    val isJoinReceived: Int,
    val memberCardNO: String,
    val memberCardID: String,
    val paySubjectCode: String,
    val paySubjectName: String,
    val promotionName: String,
    val price: Double
)
