/*
 * Fetches organisation parameters from either the online or the offline service, chosen by the
 * Boolean parameter.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp
import kotlinx.coroutines.CoroutineScope

/**
 * 获取机构参数
 */
class GetOrgParamsUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<OrgParamsResp, Boolean>(service, scope) {
    /**
     * true reads from onlineService and false from offlineService. Either way the service's Either
     * is returned unchanged.
     */
    override suspend fun run(online: Boolean): Either<Failure, OrgParamsResp> {
        return if (online) {
            service.onlineService.orgParams
        } else {
            service.offlineService.orgParams
        }
    }
}
