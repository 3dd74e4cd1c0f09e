/*
 * Handles a successful business-parameter response during login. It applies the parameters first.
 * Then, only when the current store has openDaySummary set, it starts a shop-status query in the
 * view model's scope and passes the result to ShopOpenStatusHandler.
 */
package com.pelvatix.ris_mobile.login

import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.interactor.store.QueryShopStatusUseCase
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaResp
import com.pelvatix.ris_mobile.util.applyBusinessParams

class LoginOrderConfigHandler(private val viewModel: LoginViewModel) :
    (BusinessParaResp) -> Unit {
    override fun invoke(params: BusinessParaResp) {
        params.applyBusinessParams()
        if (App.service.basicData.store().openDaySummary) {
            App.service.create(::QueryShopStatusUseCase, viewModel.viewModelScope)("",
                ShopOpenStatusHandler(viewModel))
        }
    }
}
