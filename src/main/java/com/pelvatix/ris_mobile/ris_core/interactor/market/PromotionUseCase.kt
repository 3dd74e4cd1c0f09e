/*
 * Fetches promotion activities through the online service and trims the list before returning it.
 * On success, the response's activity list is copied into a mutable list. Type 6 entries with
 * present goods and all type 7 entries are picked for checking. Each picked entry's goods are
 * looked up in the local goods store, and the entry is dropped from the copy when none of them can
 * be sold. The trimmed copy is then written back onto the same response object.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.service.market.params.PromotionActivityParams
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp

import kotlinx.coroutines.CoroutineScope

class PromotionUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<PromotionResp, PromotionActivityParams>(service, scope) {

    override suspend fun run(params: PromotionActivityParams): Either<Failure, PromotionResp> {
        // The map block runs only on a successful call; a Failure passes through untouched and no
        // local lookup happens.
        return service.onlineService.promotionActivity(params).map { resp ->
            val list =
                resp.optionalActivityExecList?.toMutableList()
            // Check promotions of type 6 that carry present goods and all promotions of type 7
            val filteredList = list?.filter {
                // For example, a type 6 entry with an empty presentGoodsList is not checked, while
                // every type 7 entry is, whatever its goods lists hold.
                if (it.preferentialType == 6) {
                    val ps = it.presentGoodsList
                    !ps.isNullOrEmpty()
                } else {
                    it.preferentialType == 7
                }
            }
            // Drop a promotion when none of its goods can be sold
            filteredList?.forEach { op ->
                val unitIds = if (op.preferentialType == 7) {
                    // Type 7 entries are judged by their exchange goods; every other picked entry,
                    // which can only be type 6, is judged by its present goods.
                    op.exchangeGoodsList?.map { eg -> eg.unitId }?.toTypedArray()
                } else {
                    op.presentGoodsList?.map { pg -> pg.unitId }?.toTypedArray()
                }
                // A null or empty id array gives a null sourceData, so the entry is removed below
                // without any database query.
                val sourceData = if (unitIds.isNullOrEmpty()) {
                    null
                } else {
                    // A null result from the query becomes an empty list, which also leads to
                    // removal.
                    service.localDataStore.goodSearchPosDao.queryGoodsByIds(unitIds)
                        ?.map { it.transformGoodModel() }
                        ?: emptyList()
                }?.also {
                    // dealData runs on the transformed goods before the canSale check, so canSale
                    // sees the goods after that call.
                    GoodsUtil.dealData(service, it)
                }
                if (sourceData.isNullOrEmpty()
                    || sourceData.filter { sd -> sd.canSale() }.isNullOrEmpty()
                ) {
                    // Removal targets the copied list while the loop walks filteredList, a
                    // separate list built by filter, so the loop is not disturbed; entries that
                    // fail the filter stay in the copy unchanged.
                    list?.remove(op)
                }
            }
            // A null activity list stays null, because every step above is null-guarded.
            resp.optionalActivityExecList = list
            resp
        }
    }
}
