/*
 * Stores one petty-cash entry through the local DAO and returns a fixed success message. There is
 * no Left branch, so the result does not reflect what the insert did.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.pettycash

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCash
import kotlinx.coroutines.CoroutineScope

class SavePettyCashUseCase  (
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<String, PettyCash>(service, scope) {

    override suspend fun run(cash:PettyCash):Either<Failure,String>{

        service.localDataStore.pettyCashDao.insert(cash)
       // QueryPettyCashUseCase reads back the latest entry saved this way.
       return Either.Right("success")

    }

}
