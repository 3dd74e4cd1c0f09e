/*
 * Registers with a code by delegating entirely to the online service's registerCode, returning its
 * Either with a StoreModel on success.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.service.login.params.RegisterParams
import kotlinx.coroutines.CoroutineScope

class RegisterUseCase(service:CoreService,scope:CoroutineScope):CoreUseCase<StoreModel,RegisterParams>(service,scope){
    override suspend fun run(params: RegisterParams): Either<Failure, StoreModel> {
        // Params pass through untouched, so failure mapping is entirely registerCode's.
        return service.onlineService.registerCode(params)
    }
}
