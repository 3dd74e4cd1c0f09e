/*
 * Supplies a new OrderSearchAdapter each time it is invoked, as a no-argument factory.
 */
package com.pelvatix.ris_mobile.search

import com.pelvatix.ris_mobile.search.adapter.OrderSearchAdapter

internal object OrderSearchActivityOrderSearchAdapterClosure2 : Function0<OrderSearchAdapter> {
    override fun invoke(): OrderSearchAdapter {
        return OrderSearchAdapter()
    }
}
