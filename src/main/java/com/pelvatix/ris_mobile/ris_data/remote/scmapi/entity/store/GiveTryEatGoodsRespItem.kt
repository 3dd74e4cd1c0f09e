/*
 * Describes one goods entry in the try-eat response, with its codes, product name, sale unit and
 * shelf days.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * remainingQty and totalQty are Double, so they can hold fractional amounts; date stays a plain
 * String.
 */
data class GiveTryEatGoodsRespItem(
    val barcode: String,
    val date: String,
    val goodsID: Long,
    val groupID: Long,
    val orgID: Long,
    val pluCode: String,
    val productCode: String,
    val productID: Long,
    val productName: String,
    val remainingQty: Double,
    val saleUnit: String,
    val shelfDays: Long,
    val totalQty: Double,
    val traceSourceSwitch: Int
)
