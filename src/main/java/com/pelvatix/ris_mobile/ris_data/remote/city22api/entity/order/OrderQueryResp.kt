/*
 * One page of order query results: a total count and this page's records.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

data class OrderQueryResp(
    val total: Int,
    val records: List<Records>
)
