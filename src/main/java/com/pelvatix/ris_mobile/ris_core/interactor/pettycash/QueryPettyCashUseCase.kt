/*
 * Loads the latest petty-cash entry from local storage and wraps it for the use-case pipeline,
 * turning a missing row into a NotDataError failure rather than a null result. The params argument
 * is ignored.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.pettycash

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCash
import kotlinx.coroutines.CoroutineScope

class QueryPettyCashUseCase  (
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<PettyCash, Any>(service, scope) {

    override suspend fun run(params: Any): Either<Failure, PettyCash> {

           val pettyCash =  service.localDataStore.pettyCashDao.queryLatestPettyCash()

           // Null means the DAO returned no entry, which callers receive as a Left.
           if(pettyCash==null){

               return Either.Left(Failure.NotDataError)

           }else{
               return  Either.Right(pettyCash)
           }

    }



}
