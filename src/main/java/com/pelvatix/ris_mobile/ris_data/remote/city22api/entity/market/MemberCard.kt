/*
 * Holds a member card's identifiers, balance, discount and customer details as plain data.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class MemberCard(
    val cardId: String,
    val cardTypeId: String?,
    val isVipPrice: Int,
    val cardLevelId: String,
    val cardNo: String,
    val balance: Double,
    val discount: Double,
    val activeShopId: String?,
    val memberSystemId: Long? = null,
    val customerId: String?,
    val customerSex: String?,
    val customerName: String
)
