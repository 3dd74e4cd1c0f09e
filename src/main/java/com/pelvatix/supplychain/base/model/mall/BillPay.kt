/*
 * Holds one bill payment; only price can be reassigned after construction.
 */
package com.pelvatix.supplychain.base.model.mall

data class BillPay(
    var price: Double,
    val relationPayOrderID: Long,
    val type: Int,
    val sign: Int
)
