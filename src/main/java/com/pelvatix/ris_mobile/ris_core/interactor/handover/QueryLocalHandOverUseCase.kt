/*
 * Reads the latest shift change record from the local handover DAO, with no network call.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.handover

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOver

import kotlinx.coroutines.CoroutineScope

class QueryLocalHandOverUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<HandOver, Long>(service, scope) {


    /**
     * The Long parameter goes straight to queryLatestShiftChange. A null result becomes
     * Failure.NotDataError instead of a nullable value.
     */
    override suspend fun run(params: Long) : Either<Failure,HandOver>{
        return service.localDataStore.handOverDao.queryLatestShiftChange(params)?.run {
            Either.Right(this)
        }?:Either.Left(Failure.NotDataError)
    }
}
