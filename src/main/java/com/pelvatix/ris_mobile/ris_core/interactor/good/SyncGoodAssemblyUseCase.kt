/*
 * Fetches goods records for the store's brand from the cloud SCM service within a time window,
 * saves them locally, and returns the window's end time. The run method reads the server clock,
 * sends the window as formatted date strings, then validates the response through checkSuccess and
 * checkData. Only on success does it rewrite each record and write to the DAO.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.onSuccess
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster
import kotlinx.coroutines.CoroutineScope

/**
 * 总部菜品信息与推荐搭配
 *
 * @param lastSyncTimestamp 上次同步时间戳，首次同步为0
 *
 * @return 菜品档案与推荐搭配更新时的时间戳
 */
class SyncGoodAssemblyUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Long, Long>(service, scope) {

    override suspend fun run(lastSyncTimestamp: Long): Either<Failure, Long> {
        // This is read before the request, so the endTime sent and the timestamp returned are the
        // same value.
        val syncTimeStamp = ServerTimeUtil.getCurrentTimeMillis()
        // A lastSyncTimestamp of 0 sends an empty startTime. A failure at any step skips the local
        // writes and is returned in place of the timestamp.
        return service.cloudService.scmService.syncGoodAssembly(
            mapOf(
                "shopBrandID" to service.basicData.store().brandID.toString(),
                "startTime" to if (lastSyncTimestamp == 0L) "" else lastSyncTimestamp.formatTimestamp(
                    "yyyy-MM-dd HH:mm:ss"
                ),
                "endTime" to syncTimeStamp.formatTimestamp("yyyy-MM-dd HH:mm:ss")
            )
        ).call(BaseResp<List<GoodMaster>>())
            .flatMap { it.checkSuccess() }
            .flatMap { it.checkData() }
            .onSuccess { goodMasters ->
                goodMasters.forEach {
                    // Every fetched record is overwritten with type 3 and an empty pluCode before
                    // it is stored.
                    it.type = 3
                    it.pluCode = ""
                }
                service.localDataStore.goodMasterDao.insertGoodMaster(goodMasters)
                // This runs after the insert, so the cleanup sees the rows just written.
                service.localDataStore.goodMasterDao.deleteUselessData()
            }
            .flatMap { Either.Right(syncTimeStamp) }
    }
}
