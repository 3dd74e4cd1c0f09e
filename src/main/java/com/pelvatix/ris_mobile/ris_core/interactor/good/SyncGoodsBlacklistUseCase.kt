/*
 * Refreshes the in-memory goods blacklist from the local database and then from the scm service
 * for the store's group. The stored rows seed the list first. A successful response then replaces
 * the list with its active entries and is written back through insertGoods, followed by
 * deleteUselessData.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import kotlinx.coroutines.CoroutineScope

class SyncGoodsBlacklistUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<String, Long>(service, scope) {

    override suspend fun run(param: Long): Either<Failure, String> {
        // When the DAO returns null, the in-memory list is left unchanged. Stored rows are copied
        // without the status filter that is applied to remote data.
        service.localDataStore.goodsBlacklistDao.allGoods?.let {
            service.basicData.goodsBlacklist.run {
                clear()
                addAll(it)
            }
        }

        return service.cloudService.scmService
            .syncGoodsBlacklist(
                hashMapOf("groupID" to service.basicData.store().groupID)
            )
            .call(BaseResp<List<GoodsBlacklist>>())
            .flatMap { it.checkSuccess() }
            .flatMap { it.checkData() }
            .map { resp ->
                service.basicData.goodsBlacklist.run {
                    // Only entries with status 1 stay in memory, while insertGoods below receives
                    // every returned entry, including inactive ones.
                    clear()
                    addAll(resp.filter { it.status == 1 })
                }
                service.localDataStore.goodsBlacklistDao.insertGoods(resp)
                // This runs after insertGoods, so it also sees the rows just written.
                service.localDataStore.goodsBlacklistDao.deleteUselessData()
            }
            .run { Either.Right("success") }
    }

}
