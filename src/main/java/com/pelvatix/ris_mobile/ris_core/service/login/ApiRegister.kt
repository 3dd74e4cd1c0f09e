/*
 * Registers the device with the cloud by checking a register code, binding the device to the
 * returned store, then saving and caching that store. Each step runs in an Either chain, so the
 * first Left (a failed call, an unsuccessful response, missing data or a rejected code) skips
 * every later step and is returned. The store is passed into params through setShopInfo before the
 * bind request is built from those params.
 */
package com.pelvatix.ris_mobile.ris_core.service.login

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.store.transformStore
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.login.params.RegisterParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.store.Store
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BindDeviceResp

fun CoreContext.buildCloudRegisterObservable(params: RegisterParams): Either<Failure, StoreModel> {
    return call(cloudService.shopCenterOrgService.registerCode(params.registerCode), BaseResp<Store>())
        .flatMap(BaseResp<Store>::checkSuccess)
        .flatMap(BaseResp<Store>::checkData)
        .flatMap {
            // The server reports a valid register code with checkResult "true"
            if ("true" == it.checkResult) {
                Either.Right(it)
            } else {
                // A rejected code becomes a BusinessFailure with a localized message and code
                // "001", so no device binding is tried.
                Either.Left(Failure.BusinessFailure(appContext.getString(R.string.s_register_code_invalid), "001"))
            }
        }
        .flatMap { store ->
            params.setShopInfo(store)
            call(cloudService.scmService.bindDevice(params.buildOnlineParams(this)), BaseResp<BindDeviceResp>())
                .flatMap(BaseResp<BindDeviceResp>::checkSuccess)
                .flatMap(BaseResp<BindDeviceResp>::checkData)
                .map {
                    // The auth and device codes are set before insertStore so that the saved row
                    // holds both of them.
                    store.authCode = params.registerCode
                    store.posCode = it.deviceCode
                    localDataStore.storeDao.insertStore(store)

                    // The converted model is cached in basicData, and a second transformStore
                    // result is what the caller gets.
                    basicData.store = store.transformStore()

                    store.transformStore()
                }
        }
}

fun CoreContext.buildLocalRegisterObservable(params: RegisterParams): Either<Failure, StoreModel> {
    // This always fails with NetworkConnection, and params is ignored.
    return Either.Left(Failure.NetworkConnection)
}
