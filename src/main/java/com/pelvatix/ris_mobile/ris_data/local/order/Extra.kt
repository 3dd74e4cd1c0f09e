/*
 * Immutable value holding one extra action's id, name, type, description, quantity and three
 * Double amounts.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

/**
 * As a data class, equals, hashCode and copy() cover all eight constructor fields.
 */
data class Extra(
    val action_description: String,
    val action_id: String,
    val action_name: String,
    val action_type: String,
    val platform_charge: Double,
    val quantity: Int,
    val reduce_fee: Double,
    val shop_charge: Double
)
