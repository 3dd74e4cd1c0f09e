/*
 * Immutable row describing one product in one shop, with its group, brand, category, spec and
 * unit.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 * inventoryAmt and inventoryNum are Strings, so they need parsing before any arithmetic.
 */
data class GoodsStore(
    val cGroupID: Long,
    val cGroupName: String,
    val cShopCode: String,
    val cShopID: Long,
    val cShopName: String,
    val inventoryAmt: String,
    val inventoryNum: String,
    val productBrandID: String,
    val productBrandName: String,
    val productCode: String,
    val productID: Long,
    val productName: String,
    val shopProductCategoryName: String,
    val specContent: String,
    val standardUnit: String
)
