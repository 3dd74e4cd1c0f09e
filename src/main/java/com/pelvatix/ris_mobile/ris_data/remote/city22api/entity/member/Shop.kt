/*
 * Holds one shop's three numeric IDs and its name.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class Shop(
    val id: Int,
    val orgID: Int,
    val shopID: Int,
    val shopName: String
)
