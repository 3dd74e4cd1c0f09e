/*
 * Groups several operations for a screen: deleting an order, reading a cached org parameter,
 * tracking a selected date, and loading group parameters. Each use case runs in viewModelScope,
 * and fold splits its result between the inherited handleFailure and a success path. The date
 * lives in a private MutableLiveData that is exposed read-only. queryGroupPara returns nothing and
 * writes its outcome into the shared Config object instead.
 */
package com.pelvatix.ris_mobile.viewmodel.param

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.interactor.order.DeleteOrderByDayUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.query.OrderBackReasonUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.OpenShopUseCase
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonReq
import com.pelvatix.ris_mobile.util.Config
import java.util.Date

class OrgParamViewModel : BaseRequestViewModel() {
    private val deleteOrderByDayUseCase: DeleteOrderByDayUseCase =
        App.service.create(::DeleteOrderByDayUseCase, viewModelScope)
    /**
     * Unlike the other use cases, this one is built only on first access.
     */
    val queryGroupParaUseCase: OrderBackReasonUseCase by lazy { App.service.create(::OrderBackReasonUseCase, viewModelScope) }
    private val openShopUseCase: OpenShopUseCase = App.service.create(::OpenShopUseCase, viewModelScope)
    private val mutableSelectedDate = MutableLiveData<Date>()
    internal val selectedDate: LiveData<Date> = mutableSelectedDate
    fun deleteOrder(orderId: Int, onSuccess: (String) -> Unit) {
        deleteOrderByDayUseCase(orderId) {
            it.fold(::handleFailure, onSuccess)
        }
    }

    fun queryOrgParam(params: String, onSuccess: (String) -> Unit) {
        try {
            // A missing key gives null, so the callback receives "no_exist". A value that is not a
            // String fails the cast and is caught below.
            val value = App.service.basicData.orgParams[params] as String?
            onSuccess(value ?: "no_exist")
        } catch (e: Exception) {
            // Any exception, including the failed cast, is reported to the caller as "0".
            onSuccess("0")
        }
    }

    fun getSelectedDate(): LiveData<Date> {
        return selectedDate
    }


    /**
     * Assigning value updates observers at once, so this must run on the main thread.
     */
    fun updateSelectedDate() {
        mutableSelectedDate.value = Date()
    }

    //查询组合参数
    fun queryGroupPara() {
        queryGroupParaUseCase(
            OrderBackReasonReq(
                App.service.basicData.store().groupID,
                7,
                null
            )
        ) {
            // If the response is empty or has no matching entry,
            // Config.isExecuteCombinationDiscount keeps its previous value.
            it.fold(::handleFailure){orderResp->
                if(orderResp.isNotEmpty()){
                    val combinationSonType  = orderResp.firstOrNull {
                        it.paramName == OrgParamsType.COMBINATION_SON_TYPE.value
                    }
                    combinationSonType?.run {
                        // Only an exact "1" enables the flag. For example, "0" or "true" sets it
                        // to false.
                        Config.isExecuteCombinationDiscount = paramValue== "1"
                    }
                }

            }
        }
    }


}
