/*
 * Holds a detail line's refund and amount fields; every field has a default, so it can be built
 * with no arguments.
 */
package com.pelvatix.supplychain.base.model.mall

/**
 * goodsAssemblyList nests more DetailInit items and is the only reassignable field.
 */
data class DetailInit(
    val refundAmount: Double = 0.0,
    val refundBillStatus: Int = 0,
    val refundNum: Double = 0.0,
    val refundPrice: Double = 0.0,
    val refundUnit: String = "",
    val relationDetailID: Long = 0L,
    val subBillDate: String? = "",
    val userID: Long = 0L,
    val orderDiscountAmount: Double = 0.0,
    val subtotalAmount: Double = 0.0,
    val barCode: String? = "",
    val isWeigh: Int = 0,
    val productName: String = "",
    val isGift: Int = 0,
    var goodsAssemblyList: List<DetailInit> = arrayListOf()
) {
}
