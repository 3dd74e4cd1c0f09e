/*
 * Holds a card's number and its balances; each field defaults to zero or empty.
 */
package com.pelvatix.supplychain.base.model.mall

data class Member(
    val cardID: Long = 0L,
    val cardNO: String = "",
    val giveBalance: Double = 0.0,
    val moneyBalance: Double = 0.0,
    val pointBalance: Double = 0.0
) {
}
