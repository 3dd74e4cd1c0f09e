/*
 * Base for use cases that talk to CoreService: it sets the optional status's loading flag to true
 * in onStart and to false in onStop.
 */
package com.pelvatix.ris_mobile.ris_core.interactor

import com.pelvatix.ris_mobile.ris_base.extension.RequestStatus
import com.pelvatix.ris_mobile.ris_base.interactor.UseCase
import com.pelvatix.ris_mobile.ris_core.CoreService

import kotlinx.coroutines.CoroutineScope

abstract class CoreUseCase<T : Any, in Params>(
    val service: CoreService,
    scope: CoroutineScope
) : UseCase<T, Params>(scope) {

    /**
     * While this is null, no loading state is set, so assign it before the use case runs if the
     * flag should follow the request.
     */
    var status: RequestStatus? = null

    override fun onStart() {
        this.status?.loadingState?.value = true
    }

    override fun onStop() {
        this.status?.loadingState?.value = false
    }
}
