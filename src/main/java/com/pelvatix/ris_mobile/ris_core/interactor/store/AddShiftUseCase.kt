/*
 * Records a locally opened store shift: run writes one StoreOpenShift row with the current user's
 * account ID, the store's real work date and params as its last field, then returns success.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.store

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShift
import kotlinx.coroutines.CoroutineScope

class AddShiftUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Any, Long>(service, scope) {
    override suspend fun run(params: Long): Either<Failure, Any> {
        // Only the local DAO is used here and no remote call is made, so this use case does not
        // depend on the network.
        service.localDataStore.storeOpenShiftDao.insertStoreShift(
            StoreOpenShift(
                0,
                service.basicData.user().accountID,
                service.basicData.store().realWorkDate(),
                params
            )
        )
        return Either.Right("success")
    }
}
