/*
 * Fetches the licence list for the current shop from the cloud, and has a local variant that
 * always fails. The request reads the group and shop IDs from basicData.store(), so it depends on
 * that store being set.
 */
package com.pelvatix.ris_mobile.ris_core.service.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceResp

/**
 * params is unused. The result is Right only when the response reports success and carries data,
 * and otherwise it is the first failing check's Left.
 */
fun CoreContext.buildCloudLicenceObservable(params: Any): Either<Failure, List<ShopLicenceResp>> {
    return call(
        cloudService.scmService.getShopLicence(
            ShopLicenceReq(basicData.store().groupID, basicData.store().shopID)),
        BaseResp<List<ShopLicenceResp>>()
    ).flatMap(BaseResp<List<ShopLicenceResp>>::checkSuccess)
            .flatMap(BaseResp<List<ShopLicenceResp>>::checkData)
}

/**
 * This always returns NetworkConnection.
 */
fun CoreContext.buildLocalLicenceObservable(params: Any): Either<Failure, List<ShopLicenceResp>> {
    return Either.Left(Failure.NetworkConnection)
}
