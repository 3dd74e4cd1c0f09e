/*
 * Data class that wraps a list of TakeOutOrderDetail entries for a refund.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

data class PlatformRefundDetail(
    val detail: List<TakeOutOrderDetail>
)
