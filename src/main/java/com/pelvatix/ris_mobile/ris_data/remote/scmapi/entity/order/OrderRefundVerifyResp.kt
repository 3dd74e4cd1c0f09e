/*
 * Refund verification result holding an authorisation flag and an accompanying message.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order

data class OrderRefundVerifyResp(
    val hasAuth: Boolean,
	val msg: String
)
