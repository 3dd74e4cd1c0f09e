/*
 * Syncs set groups and their member goods changed since the given start time into local tables,
 * filtered by the store's group and brand IDs. On success it returns the server time read before
 * the request, and failures pass through unchanged.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncGoodSetGroupResp

import kotlinx.coroutines.CoroutineScope

class SyncGoodSetGroupUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Long, Long>(service, scope) {

    override suspend fun run(params: Long): Either<Failure, Long> {
        // Taken before the request, so it is never later than the moment the data was asked for.
        val syncTime = ServerTimeUtil.getCurrentTimeMillis()
        val result = service.cloudService.scmService
            .syncGoodSetGroup(
                mapOf(
                    "groupID" to service.basicData.store().groupID,
                    "shopBrandID" to service.basicData.store().brandID,
                    "startTime" to params
                )
            )
            .call(BaseResp<SyncGoodSetGroupResp>())
            .flatMap { it.checkSuccess() }
            .flatMap { it.data?.let { data -> Either.Right(data) } ?: Either.Left(Failure.NotDataError) }
            .map {
                // A start time of 0 is a full sync, so set group and set master rows are cleared
                // before the new data goes in.
                if (params == 0L) {
                    service.localDataStore.goodSetGroupDao.deleteAll()
                    service.localDataStore.goodMasterDao.deleteSetMaster()
                }
                // Combinations go to the set group table and sonList to the goods master table,
                // and each table then runs its DAO's deleteUselessData over the merged rows.
                service.localDataStore.goodSetGroupDao.insertSetGroup(it.combinations)
                service.localDataStore.goodSetGroupDao.deleteUselessData()
                service.localDataStore.goodMasterDao.insertGoodMaster(it.sonList)
                service.localDataStore.goodMasterDao.deleteUselessData()
            }
        // Failures are passed on; the time is returned only when the sync succeeded.
        return result.map { syncTime }
    }
}
