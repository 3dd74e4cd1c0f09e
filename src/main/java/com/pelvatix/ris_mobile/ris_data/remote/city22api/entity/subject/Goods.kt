/*
 * Holds one goods line: id, name, unit, and a quantity and three prices stored as Doubles, so
 * fractions fit.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

data class Goods(
    var goods_id: String,
    var goods_name: String,
    var original_price: Double,
    var price: Double,
    var quantity: Double,
    var real_price: Double,
    var unit: String
)
