/*
 * Order-change event for a newly arrived order, carrying its model.
 */
package com.pelvatix.ris_mobile.ris_core.event

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

data class NewOrderEvent(override val order: OrderModel): OrderChangedEvent(order)
