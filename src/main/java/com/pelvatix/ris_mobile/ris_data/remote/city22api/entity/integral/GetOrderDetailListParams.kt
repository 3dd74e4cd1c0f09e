/*
 * Pairs an integer type with a list of Gift entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral

data class GetOrderDetailListParams(
        val type: Int,
        val list: List<Gift>)
