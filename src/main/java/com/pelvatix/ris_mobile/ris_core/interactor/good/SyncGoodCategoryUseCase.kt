/*
 * Fetches goods categories changed since a start time from the SCM service, stores them locally
 * and returns the time to use as the next start. run reads the server clock and sends the request.
 * SyncGoodCategoryResultMapper then validates the response, and SyncGoodCategoryStorer writes the
 * list only on success. A start time of 0 makes the storer replace the whole table; the returned
 * time, if passed back as params, makes the next call incremental.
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
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategory

import kotlinx.coroutines.CoroutineScope

/**
 * Use case for sync [GoodCategory]
 */
class SyncGoodCategoryUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Long, Long>(service, scope) {

    override suspend fun run(params: Long): Either<Failure, Long> {

        // Read before the request goes out, so the returned start time is never later than the
        // request.
        val currentSyncTime = ServerTimeUtil.getCurrentTimeMillis()

        val result = service.cloudService
            .scmService
            .syncGoodCategory(
                mapOf(
                    "groupID" to service.basicData.store().groupID,
                    "categorySource" to 2L,
                    "startTime" to params,
                    "shopBrandID" to service.basicData.store().brandID
                )
            )
            .call(BaseResp<List<GoodCategory>>())
            .flatMap(SyncGoodCategoryResultMapper)
        // onSuccess runs the storer only for a Right; the storer reaches the DAO through this use
        // case's service.
        result.onSuccess(SyncGoodCategoryStorer(params, this))

        // Returns the failure when the request or a check failed, so a failed sync keeps the
        // previous start time.
        return result.flatMap { Either.Right(currentSyncTime) }
    }


    /**
     * Every instance of this class compares equal, because only the class is checked; hashCode
     * hashes the class to stay consistent with that.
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
