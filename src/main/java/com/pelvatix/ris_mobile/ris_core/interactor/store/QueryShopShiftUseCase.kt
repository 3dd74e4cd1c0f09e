/*
 * Reads the open-shift record from the local database, not the network, keyed by the logged-in
 * account and the store's real work date.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.store

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShift
import kotlinx.coroutines.CoroutineScope

class QueryShopShiftUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<StoreOpenShift, Any>(service, scope) {
    override suspend fun run(params: Any): Either<Failure, StoreOpenShift> {
        val data = service.localDataStore.storeOpenShiftDao.getStoreShift(
            service.basicData.user().accountID,
            service.basicData.store().realWorkDate())
        // A missing row becomes Left(Failure.NotDataError), so callers get a failure instead of a
        // null shift.
        return data?.let { Either.Right(data) }?:Either.Left(Failure.NotDataError)
    }
}
