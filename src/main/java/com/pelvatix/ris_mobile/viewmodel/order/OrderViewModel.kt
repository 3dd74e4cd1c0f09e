/*
 * Fetches orders for a given status through a use case bound to viewModelScope, handing the list
 * to the caller's callback or sending any failure to the inherited handleFailure.
 */
package com.pelvatix.ris_mobile.viewmodel.order

import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.interactor.order.QueryOrderDetailsUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

class OrderViewModel : BaseRequestViewModel() {
    private val queryOrderDetailsUseCase: QueryOrderDetailsUseCase = App.service.create(::QueryOrderDetailsUseCase, viewModelScope)


    fun queryOrderDetail(status: OrderStatus, onSuccess: (List<OrderModel>) -> Unit) {
        queryOrderDetailsUseCase(status.value) {
            // A failure never reaches onSuccess, so callers only ever receive a successful list.
            it.fold(::handleFailure, onSuccess)
        }
    }


}
