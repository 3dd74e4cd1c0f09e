/*
 * Loads organization parameters into basicData.orgParams, from the cloud or from the local store.
 * The cloud path first seeds the map from cached rows and requests params for the current store's
 * group and org. It passes the reply through success and data checks, then persists only the
 * stock-judging records and overlays them on the map. The local path rebuilds the map from cached
 * rows alone and wraps those rows in a response that is always Right.
 */
package com.pelvatix.ris_mobile.ris_core.service.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.transformParams

fun CoreContext.buildCloudGetOrgParamsObservable(): Either<Failure, OrgParamsResp> {
    // A null cached list yields an empty map, and cached keys that the cloud reply lacks keep
    // their stored values.
    basicData.orgParams =
        (localDataStore.storeParamsDao.allParams?.associate { it.paramName to it.paramValues } as MutableMap<String, String>?)
            ?: mutableMapOf()
    return cloudService.shopCenterOrgService.getOrgParams(
        mapOf(
            "groupID" to basicData.store().groupID,
            "orgID" to basicData.store().orgID
        )
    ).call(BaseResp())
        .flatMap { it.checkSuccess() }
        .flatMap { it.checkData() }
        .map {
            // Only the stock-judging params are cached locally
            val selectParams = it.records
                .filter { it.paramName == OrgParamsType.IS_JUDGE_STOCK.value || it.paramName == OrgParamsType.IS_NOT_JUDGE_STOCK.value }
                .map { record -> record.transformParams() }
            localDataStore.storeParamsDao.insertUserAuthorityList(selectParams)
            selectParams.forEach { params -> basicData.orgParams[params.paramName] = params.paramValues }
            // The full response is returned, unfiltered records included.
            it
        }
}

fun CoreContext.buildLocalGetOrgParamsObservable(): Either<Failure, OrgParamsResp> {
    // No cached rows gives an empty map and an empty response.
    val allParams = localDataStore.storeParamsDao.allParams ?: listOf()
    basicData.orgParams = allParams.associate { param -> param.paramName to param.paramValues } as MutableMap<String, String>
    return Either.Right(
        OrgParamsResp(
            allParams.map { param -> param.transformParams() }
        )
    )
}
