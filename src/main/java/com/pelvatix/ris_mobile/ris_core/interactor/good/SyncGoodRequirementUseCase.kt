/*
 * Syncs goods note data changed since the given start time into the local note table. On success
 * it returns the server time read before the request, for use as the next start time. A start time
 * of 0 replaces the whole table.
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
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncGoodsNotesResp

import kotlinx.coroutines.CoroutineScope

class SyncGoodRequirementUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Long, Long>(service, scope) {
    override suspend fun run(params: Long): Either<Failure, Long> {
        // Read before the request, so the returned time is not later than the moment the request
        // starts.
        val syncTime = ServerTimeUtil.getCurrentTimeMillis()
        val result = service.cloudService.scmService
            .syncGoodRequirement(
                mapOf("startTime" to params, "shopBrandID" to service.basicData.store().brandID)
            )
            .call(BaseResp<SyncGoodsNotesResp>())
            .flatMap { it.checkSuccess() }
            .flatMap { it.data?.let { data -> Either.Right(data) } ?: Either.Left(Failure.NotDataError) }
            .map {
                if (params == 0L) {
                    service.localDataStore.goodNoteDao.deleteAll()
                }
                // Rows from notesPOList are flagged with isNotesGroup 1 before insert, while
                // detailPOList rows are inserted as received.
                it.notesPOList.forEach {
                    it.isNotesGroup = 1
                }
                service.localDataStore.goodNoteDao.insertGoodNote(it.detailPOList)
                service.localDataStore.goodNoteDao.insertGoodNote(it.notesPOList)
                // Runs after both inserts, so it sees the merged table.
                service.localDataStore.goodNoteDao.deleteUselessData()
            }

        // A failed request or data check is passed on, so the caller keeps the old start time.
        return result.map { syncTime }
    }

    /**
     * Any two instances compare equal, whatever their service or scope, and hashCode depends only
     * on the class to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
