/*
 * Reads one named SCM organisation parameter for the current store's group. The lookup uses
 * groupID from basicData plus the caller's paramName.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp
import kotlinx.coroutines.CoroutineScope

class GetSCMParamsUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<OrgParamsResp, String>(service, scope) {

    override suspend fun run(paramName: String): Either<Failure, OrgParamsResp> {
        // The empty BaseResp passed to call is the fallback response type for the request.
        return call(service.cloudService.scmService.getSCMOrgParams(
            mapOf(
                "groupID" to service.basicData.store().groupID.toString(),
                "paramName" to paramName
            )
        ), BaseResp<OrgParamsResp>()).flatMap {
            // Two checks follow a successful call. checkSuccess must give a Right, and then a null
            // data payload is turned into NotDataError, so a Right here always carries an
            // OrgParamsResp.
            it.checkSuccess().flatMap {
                it.data?.let{
                    Either.Right(it)
                } ?: Either.Left(Failure.NotDataError)
            }
        }
    }

}
