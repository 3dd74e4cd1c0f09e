/*
 * Wraps a mutable list of PayOrderReq entries under the payOrderList field.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

data class DataReq(
    val payOrderList: MutableList<PayOrderReq>
)
