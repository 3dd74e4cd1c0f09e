/*
 * One product line of a price adjustment, with its identifiers, unit type and sale, member and
 * purchase prices.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

data class AdjustDetails(
 val goodsID: Long,
 val productName: String,
 val productCode: String,
 val unitType: Int,
 val salePrice: Double,
 val memberPrice: Double,
 val purchasePrice: Double,
 val productID: Long
)
