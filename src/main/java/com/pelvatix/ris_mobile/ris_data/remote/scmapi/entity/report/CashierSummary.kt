/*
 * Immutable row pairing group, shop and operator IDs and names with Double countPaid, countQTY and
 * disAmount values.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class CashierSummary(
    val cGroupID: Long,
    val cGroupName: String,
    val cShopCode: String,
    val cShopID: Long,
    val cShopName: String,
    val countPaid: Double,
    val countQTY: Double,
    val disAmount: Double,
    val num: Int,
    val operatorID: String,
    val operatorName: String,
    val subBillDate: String,
)
