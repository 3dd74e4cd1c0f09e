/*
 * Writes a fetched category list into the local category table once a sync has succeeded.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategory

import timber.log.Timber

internal class SyncGoodCategoryStorer(
    private val params: Long,
    private val useCase: SyncGoodCategoryUseCase
) : (List<GoodCategory>) -> Unit {

    override fun invoke(categories: List<GoodCategory>) {
        Timber.d(categories.size.toString())
        // A start time of 0 means a full sync, so the table is cleared first; clearing after the
        // insert would wipe the new rows.
        if (params == 0L) {
            useCase.service.localDataStore.goodCategoryDao.deleteAll()
        }
        useCase.service.localDataStore.goodCategoryDao.insertGoodCategory(categories)
        useCase.service.localDataStore.goodCategoryDao.deleteUselessData()
    }

}
