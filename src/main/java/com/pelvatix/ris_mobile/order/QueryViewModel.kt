/*
 * Backs an order query screen by listing orders, loading one order's detail, fetching selectable
 * reasons and saving a remark for an order. Each request goes through a use case created with
 * viewModelScope, and its result is split into failure and success by fold before reaching
 * callbacks. setOrderModel stores the chosen order in orderModel, and updateOrderRemark later
 * reads its order number from there. Selected reasons live in a plain list that toggleRemark
 * changes and clearRemarks empties.
 */
package com.pelvatix.ris_mobile.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_core.interactor.order.UpdateOrderRemarkUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.query.OrderBackReasonUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.query.OrderQueryDetailCase
import com.pelvatix.ris_mobile.ris_core.interactor.query.OrderQueryUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderListBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryDetailParams
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.UpdateOrderRemarkReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonResp

class QueryViewModel : BaseRequestViewModel() {

    private val mutableOrderModel = MutableLiveData<OrderModel>()
    val orderModel: LiveData<OrderModel> = mutableOrderModel
    private val mutableOrderDetail = MutableLiveData<OrderDetailModel>()
    private val mutableOrderDetailBase = MutableLiveData<OrderDetailBaseModel>()
    val orderDetailBase: LiveData<OrderDetailBaseModel> = mutableOrderDetailBase
    val orderDetail: LiveData<OrderDetailModel> = mutableOrderDetail
    private val mutableRemarkUpdated = MutableLiveData<Boolean>()

    val remarkUpdated: LiveData<Boolean> = mutableRemarkUpdated

    fun setOrderModel(orderModel: OrderModel) {
        this.mutableOrderModel.value = orderModel
    }

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val orderBackReasonUseCase: OrderBackReasonUseCase =
        App.service.create(::OrderBackReasonUseCase, viewModelScope)

    /**
     * A plain list rather than LiveData, so changing it notifies no observers. The contains checks
     * in toggleRemark keep an item from being added twice.
     */
    internal val selectedBackReasons = mutableListOf<OrderBackReasonResp>()

    fun getOrderQueryDetail(
        params: OrderQueryDetailParams,
        onSuccess: (OrderDetailBaseModel) -> Unit,
        onFailure: (Failure) -> Unit,
    ) {
        // Failures go straight to the caller's onFailure without passing through handleFailure,
        // unlike getOrderQueryList.
        orderQueryDetailCase.invoke(params) { it.fold(onFailure, onSuccess) }
    }

    fun getOrderQueryList(
        params: OrderQueryParams,
        onSuccess: (OrderListBaseModel) -> Unit,
        onFailure: (Failure) -> Unit,
    ) {
        // A failure is first given to handleFailure and then to the caller's onFailure, so both
        // the shared handling and the screen's own reaction run.
        orderQueryUseCase.invoke(params) {
            it.fold({
                handleFailure(it)
                onFailure(it)
            }, onSuccess)
        }
    }

    private val orderQueryUseCase: OrderQueryUseCase =
        App.service.create(::OrderQueryUseCase, viewModelScope)

    private val orderQueryDetailCase: OrderQueryDetailCase =
        App.service.create(::OrderQueryDetailCase, viewModelScope)

    fun toggleRemark(item: OrderBackReasonResp, selected: Boolean) {
        if (selectedBackReasons.contains(item) && selected) {
            selectedBackReasons.remove(item)
        }
        if (!selectedBackReasons.contains(item) && !selected) {
            selectedBackReasons.add(item)
        }
    }

    private val updateOrderRemarkUseCase: UpdateOrderRemarkUseCase =
        App.service.create(::UpdateOrderRemarkUseCase, viewModelScope)

    /**
     * subBillNo comes from orderModel, so it is null unless setOrderModel ran first. On failure only
     * handleFailure runs and onSuccess is never called.
     */
    fun updateOrderRemark(remark: String, onSuccess: () -> Unit) {
        // Group and shop IDs are read from the store data on every call, so the request uses
        // whatever store is current at that moment rather than a cached value.
        updateOrderRemarkUseCase.invoke(
            UpdateOrderRemarkReq(
                cGroupID = App.service.basicData.store().groupID,
                cShopID = App.service.basicData.store().orgID,
                groupRemark = remark,
                subBillNo = orderModel.value?.orderNO
            )
        ) { it.fold(::handleFailure) { onSuccess() } }
    }

    /**
     * Only success reaches the caller; a failure goes to handleFailure alone, so onSuccess may
     * never be called. Group and brand IDs are read from the store data on each call.
     */
    fun getRemarkList(onSuccess: (List<OrderBackReasonResp>) -> Unit) {
        orderBackReasonUseCase.invoke(OrderBackReasonReq(
            groupID = App.service.basicData.store().groupID,
            type = 4,
            shopBrandID = App.service.basicData.store().brandID,
    )) { it.fold(::handleFailure, onSuccess) }
    }

    fun clearRemarks() {
        this.selectedBackReasons.clear()
    }

    /**
     * Returns the same list instance, not a copy, so changes made by the caller alter the
     * selection. A later clearRemarks also empties the list the caller holds.
     */
    fun getSelectedRemarks() = this.selectedBackReasons

}
