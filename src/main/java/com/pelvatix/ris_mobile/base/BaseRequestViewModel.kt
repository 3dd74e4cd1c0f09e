/*
 * Base view model that exposes request failures as read-only LiveData, along with a loading flag
 * that the RequestStatus contract returns.
 */
package com.pelvatix.ris_mobile.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.RequestStatus

abstract class BaseRequestViewModel : ViewModel(), RequestStatus {

    private val failureData = MutableLiveData<Failure>()

    val failure: LiveData<Failure> = failureData

    protected fun postFailure(failure: Failure) {
        // Uses setValue, so it must be called on the main thread.
        failureData.value = failure
    }

    /**
     * Passes a failure of a use case on to the observers of failure.
     */
    fun handleFailure(failure: Failure) {
        postFailure(failure)
    }

    private val loadingData = MutableLiveData<Boolean>()

    /**
     * Returns the mutable holder itself, so callers set the loading flag directly.
     */
    override fun getLoadingState(): MutableLiveData<Boolean> {
        return loadingData
    }

}
