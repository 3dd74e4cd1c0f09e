/*
 * Fetches the server time for a group from the SCM service.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import kotlinx.coroutines.CoroutineScope

class GetServerTimeUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<BaseResp<Long>, Long>(service, scope) {

    /**
     * Unlike other use cases, groupID comes from the caller rather than the store. No checkSuccess
     * is applied, so the raw BaseResp reaches the caller.
     */
    override suspend fun run(groupID: Long): Either<Failure, BaseResp<Long>> =
        call(
            service.cloudService.scmService.getServerTime(mapOf("groupID" to groupID)),
            BaseResp<Long>()
        )


}
