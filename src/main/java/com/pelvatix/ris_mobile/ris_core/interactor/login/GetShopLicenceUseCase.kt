/*
 * Fetches the shop licences by delegating to the online service.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceResp
import kotlinx.coroutines.CoroutineScope

/**
 * 获取授权书
 */
class GetShopLicenceUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<List<ShopLicenceResp>, Any>(service, scope) {

    /**
     * The Any-typed params are passed through without checks, and the service's Either is returned
     * unchanged.
     */
    override suspend fun run(params: Any): Either<Failure, List<ShopLicenceResp>> {
        return service.onlineService.getShopLicence(params)
    }
}
