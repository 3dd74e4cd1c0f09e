/*
 * Success branch of the goods-info query that passes the list of order details to the wrapped
 * callback as it is, with no filtering or transformation.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class QueryGoodsInfoSuccessCallback(
        private val callback: (List<OrderDetailModel>) -> Unit
) : (List<OrderDetailModel>) -> Unit
{
    override fun invoke(details: List<OrderDetailModel>) {
        callback(details)
    }
}
