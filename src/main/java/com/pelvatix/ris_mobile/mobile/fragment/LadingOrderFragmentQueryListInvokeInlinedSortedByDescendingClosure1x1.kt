/*
 * Compares orders by createTime in reverse order, so sorting with it puts the newest order first.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

class LadingOrderFragmentQueryListInvokeInlinedSortedByDescendingClosure1x1 : Comparator<OrderModel> {
    override fun compare(first: OrderModel, second: OrderModel): Int {
        // Swapped arguments give descending order.
        return compareValues(second.createTime, first.createTime)
    }
}
