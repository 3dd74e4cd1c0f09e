/*
 * Binds this device to the current store online and keeps the device code that comes back. The
 * request is built from the register params, and the response must pass checkSuccess and then
 * checkData. Only after both checks pass is the store record updated with the code. A failure at
 * any step is returned as Left and leaves the local store data untouched.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.store.transformStore
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.login.params.RegisterParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BindDeviceResp
import kotlinx.coroutines.CoroutineScope

class BindDeviceUseCase(
        service: CoreService, scope: CoroutineScope
) : CoreUseCase<StoreModel, RegisterParams>(service, scope) {

    override suspend fun run(params: RegisterParams): Either<Failure, StoreModel> {
        return call(service.cloudService.scmService.bindDevice(params.buildOnlineParams(service)),
                BaseResp()).flatMap { baseResp: BaseResp<BindDeviceResp> ->
            baseResp.checkSuccess().flatMap {
                it.checkData()
            }
        }.map {
            val model = service.basicData.store().transformStore()
            model.posCode = it.deviceCode
            // The updated store is written to the local database before the in-memory basic data
            // is replaced, so both hold the same posCode when the model is returned.
            service.localDataStore.storeDao.insertStore(model)
            service.basicData.store = model.transformStore()
            model.transformStore()
        }

    }
}
