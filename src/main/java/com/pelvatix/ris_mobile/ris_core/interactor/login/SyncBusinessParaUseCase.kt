/*
 * Synchronizes tenant business parameters. It first seeds service.basicData.orgParams from locally
 * stored params, then fetches the remote list for the current store's groupID and shopID. On
 * remote success, only rows whose keys are OrgParamsType values are stored locally and replace
 * orgParams, while the full response is returned. On failure, the local rows are repackaged as a
 * BusinessParaResp so callers still receive data.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.store.StoreParams
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.Row
import kotlinx.coroutines.CoroutineScope

class SyncBusinessParaUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<BusinessParaResp, Any>(service, scope) {

    override suspend fun run(params: Any): Either<Failure, BusinessParaResp> {
        // 定义本地数据源获取的数据
        val localData = service.localDataStore.storeParamsDao.getAllParams()
        // 定义初始赋值的租户业务参数组
        service.basicData.orgParams =
            localData?.associate { it.paramName to it.paramValues } as MutableMap<String, String>?
                ?: mutableMapOf()
        // 获取云端数据的租户业务参数
        var results = call(
            service.cloudService.scmService.getBusinessPara(
                BusinessParaReq(
                    service.basicData.store().groupID,
                    service.basicData.store().shopID
                )
            ),
            BaseResp()
        ).flatMap { resp ->
            resp.checkSuccess().flatMap { businessPara ->
                businessPara.data?.let {
                    Either.Right(it)
                } ?: Either.Left(Failure.NotDataError)
            }
        }
        // When the remote result is Left and localData is null, the original Left is returned.
        // Otherwise it becomes a Right built from the stored rows, so two stored params produce a
        // response with two Rows.
        if (results.isLeft) {
            // 没有同步到数据的情况下，拿本地数据组装同步的数据格式
            if (localData != null) {
                results = Either.Right(
                    BusinessParaResp(
                        localData.map {
                            Row(
                                paramKey = it.paramName,
                                paramValue = it.paramValues
                            )
                        }
                    )
                )
            }
        } else if (results.isRight) {
            results.map { businessPara ->
                val risParamKeys = OrgParamsType.values().toList().map { it.value }
                businessPara.rows.filter {
                    // 过滤出Ris使用的参数数组
                    risParamKeys.contains(it.paramKey)
                }.map {
                    // 将过滤好的数组转成合适的数据模型
                    StoreParams(it.paramKey, it.paramValue)
                }.also {
                    // 将数组存入到数据源中
                    service.localDataStore.storeParamsDao.insertUserAuthorityList(it)
                    // orgParams is replaced rather than merged, so seeded keys missing from the
                    // filtered remote rows are dropped, and duplicate keys keep the last row's
                    // value.
                    service.basicData.orgParams = it.associate {
                        it.paramName to it.paramValues
                    } as MutableMap<String, String>
                }
                // 返回最新的租户业务参数
                return@map businessPara
            }
        }
        // 同步失败时返回原来的数据
        return results
    }
}
