/*
 * Serves petty cash requests for a screen. Both use cases come from App.service and are bound to
 * viewModelScope, so their work ends when this view model is cleared. queryLatestPettyCash starts
 * the query and routes its Either result to the caller's callbacks.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_core.interactor.pettycash.QueryPettyCashUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.pettycash.SavePettyCashUseCase
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCash

class PettyCashViewModel : BaseRequestViewModel() {
    private val savePettyCashUseCase: SavePettyCashUseCase = App.service.create(
        ::SavePettyCashUseCase,
        viewModelScope
    )
    private val queryPettyCashUseCase: QueryPettyCashUseCase = App.service.create(
        ::QueryPettyCashUseCase,
        viewModelScope
    )

    fun queryLatestPettyCash(onSuccess: (PettyCash) -> Unit, onFailure: (Failure) -> Unit) {
        // The query takes no real parameter, so a fresh Any() is passed.
        // QueryLatestPettyCashOnResult decides which callback runs.
        queryPettyCashUseCase(Any(), QueryLatestPettyCashOnResult(onFailure, onSuccess))
    }
}
