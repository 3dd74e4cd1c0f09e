/*
 * Holds two petty cash use cases, one for saving and one for querying. Each is built by
 * App.service.create from a constructor reference plus this view model's viewModelScope.
 */
package com.pelvatix.ris_mobile.pos.pettycash

import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_core.interactor.pettycash.QueryPettyCashUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.pettycash.SavePettyCashUseCase

class PettyCashViewModel : BaseRequestViewModel() {

    /**
     * Property initializers run when the view model is constructed. viewModelScope is cancelled
     * when the view model is cleared.
     */
    private val savePettyCashUseCase =
        App.service
            .create(::SavePettyCashUseCase, viewModelScope)

    private val queryPettyCashUseCase =
        App.service
            .create(::QueryPettyCashUseCase, viewModelScope)
}
