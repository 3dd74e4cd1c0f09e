/*
 * Registers this device's app version with the SCM service. The request is sent through call with
 * an empty BaseResp, and any Right result is then run through checkSuccess.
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
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.AddPosVersionReq
import kotlinx.coroutines.CoroutineScope

class AddPosVersionUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<BaseResp<Any>, AddPosVersionReq>(service, scope) {

    /**
     * Only deviceName and version are taken from the caller's req. The group, brand, shop and
     * device code fields are rebuilt from basicData's current store, and deviceType is fixed at
     * "4".
     */
    override suspend fun run(req: AddPosVersionReq): Either<Failure, BaseResp<Any>> =
        call(
            service.cloudService.scmService.addPosVersion(
                AddPosVersionReq(
                    groupID = service.basicData.store().groupID.toString(),
                    brandID = service.basicData.store().brandID.toString(),
                    shopName = service.basicData.store().shopName,
                    shopID = service.basicData.store().shopID.toString(),
                    shopCode = service.basicData.store().orgCode,
                    deviceType = "4",
                    deviceCode = service.basicData.store().posCode,
                    deviceName = req.deviceName,
                    version = req.version
                )
            ), BaseResp()
        ).flatMap {
            // flatMap reaches this only on a Right. The Either returned by checkSuccess becomes
            // the use case's result.
            it.checkSuccess()
        }

}
