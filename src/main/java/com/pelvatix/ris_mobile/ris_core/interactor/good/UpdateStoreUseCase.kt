/*
 * Converts the store from basic data, stamps the given posCode on it, and saves it through
 * storeDao. It returns the fixed string "success" whenever the insert does not throw.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.store.transformStore
import kotlinx.coroutines.CoroutineScope

class UpdateStoreUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<String, String>(
        service,
        scope
    ) {

    override suspend fun run(posCode: String): Either<Failure, String> {
        val store = service.basicData.store().transformStore()
        store.posCode = posCode
        service.localDataStore.storeDao.insertStore(store)
        return Either.Right("success")
    }
}
