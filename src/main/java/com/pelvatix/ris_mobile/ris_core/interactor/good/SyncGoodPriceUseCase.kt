/*
 * Fetches one page of goods prices, saves its rows to the local price table and returns the same
 * request object updated for the next call. Callers repeat while isLoadNext is true, with page
 * advanced and endTime fixed from the first page.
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
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncGoodsPriceResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq

import kotlinx.coroutines.CoroutineScope

class SyncGoodPriceUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<SyncBasicDataReq, SyncBasicDataReq>(service, scope) {

    override suspend fun run(params: SyncBasicDataReq): Either<Failure, SyncBasicDataReq> {
        val endTime = ServerTimeUtil.getCurrentTimeMillis()
        params.apply {
            startTime?.let {
                if (it == 0L) {
                    // For a startTime of 0, realendTime is set to the current server time minus
                    // 86,400,000 ms, which is one day.
                    realendTime = ServerTimeUtil.getCurrentTimeMillis() - 24 * 60 * 60 * 1000
                }
            }
        }

        return service.cloudService.scmService
            .syncGoodPriceByPage(params)
            .call(BaseResp<SyncGoodsPriceResp>())
            .flatMap { it.checkSuccess() }
            .flatMap { it.data?.let { data -> Either.Right(data) } ?: Either.Left(Failure.NotDataError) }
            .map {
                params.apply {
                    startTime?.let { startTime ->
                        if (startTime == 0L && (page ?: 1) == 1) {
                            service.localDataStore.goodPriceDao.deleteAll()
                        }
                    }
                    page?.let { page ->
                        if (page == 1) {
                            // Stores the time read before the request, and only on page 1, so
                            // later pages keep that first value.
                            endTime.run { params.endTime = endTime }
                        }
                    }
                }

                val list = it.rows
                service.localDataStore.goodPriceDao.insertGoodPrice(list)

                // Example: size 100 with 100 rows returned advances page 1 to 2, while 40 rows
                // ends paging. A null page stays null.
                params.isLoadNext = (list.isNotEmpty() && list.size >= params.size)
                if (params.isLoadNext) {
                    params.page = params.page?.run { this.plus(1) }
                }
                params
            }
    }
}
