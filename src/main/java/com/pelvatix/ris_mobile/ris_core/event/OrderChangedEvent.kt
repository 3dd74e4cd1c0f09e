/*
 * Sealed base of order-change events, each carrying one OrderModel.
 */
package com.pelvatix.ris_mobile.ris_core.event

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

sealed class OrderChangedEvent(open val order: OrderModel)
