/*
 * Immutable holder of card, customer, group and creating-shop identifiers, all as strings, with a
 * page header and an integer userID.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class AddMemberCardResp(
    val cardID: String,
    val cardLevelID: String,
    val cardNO: String,
    val cardTypeID: String,
    val createShopID: String,
    val createShopName: String,
    val customerID: String,
    val groupID: String,
    val pageHeader: PageHeader,
    val userID: Int
)
