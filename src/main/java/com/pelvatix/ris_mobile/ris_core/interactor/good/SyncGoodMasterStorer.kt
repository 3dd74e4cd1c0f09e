/*
 * Writes a fetched goods-master list into the local master table once a sync has succeeded.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster

internal class SyncGoodMasterStorer(
    private val params: Long,
    private val useCase: SyncGoodMasterUseCase
) : (List<GoodMaster>) -> Unit {

    override fun invoke(masters: List<GoodMaster>) {
        // A start time of 0 means a full sync, so every master row is deleted before the insert.
        if (params == 0L) {
            useCase.service.localDataStore.goodMasterDao.deleteAllMaster()
        }
        useCase.service.localDataStore.goodMasterDao.insertGoodMaster(masters)
        useCase.service.localDataStore.goodMasterDao.deleteUselessData()
    }

}
