/*
 * Holds the list of order lines chosen for a return and sends the return, refund, return-reason
 * and refund-permission requests through use cases created with viewModelScope. The list lives in
 * mutableItems. addProduct and removeProduct edit it in place and then post it again, so observers
 * of items see each change. Each request method takes callbacks, and failures pass through the
 * inherited handleFailure before any caller callback runs.
 */
package com.pelvatix.ris_mobile.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_core.enums.user.UserAuthorityCode
import com.pelvatix.ris_mobile.ris_core.interactor.query.NewRefundUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.query.OrderBackReasonUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.query.OrderBackUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.query.RefundVerifyAuthUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderBackParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderBackResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonResp
import com.pelvatix.ris_mobile.util.ToastUtil

class OrderBackViewModel : BaseRequestViewModel() {

    /**
     * Starts with no value, so the first edit falls back to a new empty list.
     */
    private var mutableItems: MutableLiveData<MutableList<OrderDetailModel>> = MutableLiveData()
    val items: LiveData<MutableList<OrderDetailModel>> = mutableItems


    private val orderBackUseCase: OrderBackUseCase = App.service.create(::OrderBackUseCase, viewModelScope)
    private val newRefundUseCase: NewRefundUseCase = App.service.create(::NewRefundUseCase, viewModelScope)
    private val orderBackReasonUseCase: OrderBackReasonUseCase = App.service.create(::OrderBackReasonUseCase, viewModelScope)

    fun addProduct(orderDetailModel: OrderDetailModel) {
        // Duplicates are found with contains, so the equality of OrderDetailModel decides what
        // counts as the same product.
        val currentList: MutableList<OrderDetailModel> = mutableItems.value ?: mutableListOf()
        if (!currentList.contains(orderDetailModel)) {
            // Product type 9 is the main item of a combination product
            if (orderDetailModel.productType == 9) {
                ToastUtil.show("组合商品主品不能无单退", App.context)
            } else {
                // New products go in at index 0, so the latest addition comes first in the list.
                currentList.add(0, orderDetailModel)
            }
        } else ToastUtil.show("该商品已存在", App.context)
        // The list is posted even when nothing was added, so observers also get a refresh after a
        // rejected or duplicate product.
        this.mutableItems.postValue(currentList)
    }

    fun removeProduct(orderDetailModel: OrderDetailModel) {
        val currentList: MutableList<OrderDetailModel> = mutableItems.value ?: mutableListOf()
        // Removing a product that is not in the list leaves the list unchanged, but the list is
        // still posted.
        currentList.remove(orderDetailModel)
        mutableItems.postValue(currentList)
    }

    /**
     * On failure, handleFailure runs before the caller's onFailure. On success, only onSuccess is
     * called.
     */
    fun orderBack(params: OrderBackParams, onSuccess: (OrderBackResp) -> Unit, onFailure: (Failure) -> Unit) {
        orderBackUseCase(params) { either ->
            either.fold({
                handleFailure(it)
                onFailure(it)
            }, { onSuccess(it) })
        }
    }

    /**
     * Follows the same flow as orderBack but uses the new-refund use case, with the same parameter
     * and response types.
     */
    fun newRefund(params: OrderBackParams, onSuccess: (OrderBackResp) -> Unit, onFailure: (Failure) -> Unit) {
        newRefundUseCase(params) { either ->
            either.fold({
                handleFailure(it)
                onFailure(it)
            }, { onSuccess(it) })
        }
    }

    /**
     * There is no failure callback here. Failures go only to handleFailure, so the caller gets no
     * signal on error.
     */
    fun getOrderBackReason(params: OrderBackReasonReq, onSuccess: (List<OrderBackReasonResp>) -> Unit) {
        orderBackReasonUseCase(params) { either ->
            either.fold(::handleFailure) { onSuccess(it) }
        }
    }

    /**
     * Built on first use, which is the first refundAuthority call unless other code reads this
     * property earlier.
     */
    val refundVerifyAuthUseCase: RefundVerifyAuthUseCase by lazy {
        App.service.create(::RefundVerifyAuthUseCase, viewModelScope)
    }

    fun refundAuthority(account: String, password: String, onSuccess: () -> Unit) {
        // Every value in the map is a string. The store's IDs are turned into text, and the right
        // being checked is the order query return right.
        val params = mapOf(
            "employeeCode" to account,
            "loginPWD" to password,
            "rightCode" to UserAuthorityCode.ORDER_QUERY_RETURN.value,
            "entryCode" to "ris.risCashRegister",
            "groupLoginName" to App.service.basicData.user().groupAccount,
            "shopID" to App.service.basicData.store().shopID.toString(),
            "groupID" to App.service.basicData.store().groupID.toString(),
            "orgID" to App.service.basicData.store().orgID.toString()
        )
        // onSuccess is handed to the closure object that receives the result of this check.
        refundVerifyAuthUseCase(params, OrderBackViewModelRefundAuthorityClosure(onSuccess))
    }
}
