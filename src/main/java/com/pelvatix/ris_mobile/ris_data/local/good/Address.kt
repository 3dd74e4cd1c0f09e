/*
 * Holds one product's ID together with its address, which may be null.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

/**
 * Plain data class with no Room annotations, unlike the entities beside it.
 */
data class Address(
    val productID: Long,  //商品id
    val address: String?, //商品地址
)
