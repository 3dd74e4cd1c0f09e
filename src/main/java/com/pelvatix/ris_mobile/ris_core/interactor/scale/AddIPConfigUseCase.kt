/*
 * Replaces the stored scale IP configs of one type with the given list, then returns the configs
 * read back from the dao.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.scale

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfig
import kotlinx.coroutines.CoroutineScope

class AddIPConfigUseCase(service: CoreService, scope: CoroutineScope):
    CoreUseCase<List<ScaleIPConfig>, IPConfigParams>(service,scope) {

    override suspend fun run(params: IPConfigParams): Either<Failure,List<ScaleIPConfig>> {
        // The delete must run first so the insert replaces this type's rows instead of adding to
        // them. Unlike the hotkey case, insertConfig is called even for an empty list.
        service.localDataStore.scaleIPConfigDao.deleteConfig(params.type)
        service.localDataStore.scaleIPConfigDao.insertConfig(params.ipConfigs)
        // A null config read becomes an empty list, so the result is always Right.
        return Either.Right(service.localDataStore.scaleIPConfigDao.config?:emptyList())
    }
}
