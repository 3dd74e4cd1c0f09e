/*
 * Checks the app version by delegating to the online service. Nothing is validated or mapped here.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionParams
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionResp
import kotlinx.coroutines.CoroutineScope

class CheckVersionUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<CheckVersionResp, CheckVersionParams>(service, scope) {

    /**
     * The Either from checkAppVersion, success or failure, is returned unchanged, so its error
     * mapping belongs to the online service.
     */
    override  suspend fun run(params: CheckVersionParams): Either<Failure, CheckVersionResp> {
        return service.onlineService.checkAppVersion(params)
    }


}
