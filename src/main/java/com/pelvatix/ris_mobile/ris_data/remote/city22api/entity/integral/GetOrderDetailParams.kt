/*
 * Same shape as GetOrderDetailListParams: an integer type plus Gift list.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral

data class GetOrderDetailParams(
        val type: Int,
        val list: List<Gift>)
