/*
 * Data class that wraps a list of Extra entries for an order.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

data class PlatformOrderExtra(
    val extra: List<Extra>
)
