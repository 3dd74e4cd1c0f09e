/*
 * Fetches goods masters changed since a start time from the SCM service, stores them locally and
 * returns the time to use as the next start. The request carries the store's group and brand IDs
 * plus the start time. SyncGoodMasterResultMapper validates the response, and SyncGoodMasterStorer
 * writes it only on success. Passing 0 replaces the whole local table, and passing back a returned
 * time fetches only later changes.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.onSuccess
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster

import kotlinx.coroutines.CoroutineScope

/**
 * Use case for sync [GoodMaster]
 */
class SyncGoodMasterUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<Long, Long>(service, scope) {

    override suspend fun run(params: Long): Either<Failure, Long> {
        // Taken before the request is sent, so the returned time is never later than the request.
        val currentSyncTime = ServerTimeUtil.getCurrentTimeMillis()
        val result = service.cloudService
            .scmService
            .syncGoodMaster(
                mapOf(
                    "groupID" to service.basicData.store().groupID,
                    "shopBrandID" to service.basicData.store().brandID,
                    "startTime" to params
                )
            )
            .call(BaseResp<List<GoodMaster>>())
            .flatMap(SyncGoodMasterResultMapper)
        // The storer runs only for a Right, so a failed fetch leaves the local table untouched.
        result.onSuccess(SyncGoodMasterStorer(params, this))
        // A failed fetch returns its failure, so later syncs start from the previous time.
        return result.flatMap { Either.Right(currentSyncTime) }
    }


    /**
     * Every instance of this class compares equal, because only the class is checked; hashCode
     * hashes the class to match.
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
