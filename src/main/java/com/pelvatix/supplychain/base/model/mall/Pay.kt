/*
 * Describes one payment: subject code and name, member card number and id, and price; every field
 * has a non-null default.
 */
package com.pelvatix.supplychain.base.model.mall

data class Pay(
        val isJoinReceived: Int = 0,
        val memberCardNO:String = "",
        val memberCardID:String="",
        val paySubjectCode: String = "",
        val paySubjectName: String = "",
        val price: Double = 0.0
)
