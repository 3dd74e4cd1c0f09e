/*
 * Acts as a one-argument function, so an activity response can be chained straight into the
 * model's goods query.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityResp

internal class IntegralViewModelQueryActivityClosure1x2(private val model: IntegralViewModel, private val callback: (IntegralActivityResp) -> Unit) : Function1<IntegralActivityResp, Unit> {
    override fun invoke(params: IntegralActivityResp) = handleActivity(params)
    fun handleActivity(result: IntegralActivityResp) {
        // The callback is not called here; it is wrapped in a further closure and handed on with
        // the response.
        model.integralGoodsUseCase.invoke(result, IntegralViewModelQueryActivityClosure1x2x1(callback))
    }
}
