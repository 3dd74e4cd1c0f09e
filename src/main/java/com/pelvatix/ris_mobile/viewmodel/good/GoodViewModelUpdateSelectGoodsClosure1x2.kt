/*
 * Success handler for updating selected goods. It stores the returned list in the view model's
 * orderDetails and then passes the same list to the callback.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class GoodViewModelUpdateSelectGoodsClosure1x2
(
    private val goodViewModel: GoodViewModel,
    private val callback: (List<OrderDetailModel>) -> Unit
)
    : (List<OrderDetailModel>) -> Unit
{
    override fun invoke(details: List<OrderDetailModel>) {
        goodViewModel.orderDetails.value = details
        callback(details)
    }
}
