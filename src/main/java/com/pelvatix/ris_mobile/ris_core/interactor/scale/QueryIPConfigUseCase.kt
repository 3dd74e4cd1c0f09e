/*
 * Reads the stored scale IP configs from the local database and wraps them as a Right, so no
 * Failure is ever produced.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.scale

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfig
import kotlinx.coroutines.CoroutineScope

class QueryIPConfigUseCase(service: CoreService, scope: CoroutineScope):
    CoreUseCase<List<ScaleIPConfig>, Int>(service,scope) {

    /**
     * The dao's config property is read without type, so every type returns the same list. A null
     * read becomes an empty list.
     */
    override suspend fun run(type: Int): Either<Failure,List<ScaleIPConfig>> =
        Either.Right(service.localDataStore.scaleIPConfigDao.config?:emptyList())
}
