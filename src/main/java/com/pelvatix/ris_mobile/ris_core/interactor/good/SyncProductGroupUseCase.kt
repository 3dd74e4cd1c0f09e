/*
 * Builds the shop's goods category view by fetching product groups from the scm service and
 * matching them against goods stored locally. Once the response passes the success and data
 * checks, the stored goods are converted, deduplicated, passed to GoodsUtil.dealData and collected
 * into all. Each non-empty category, in sortIndex order, then claims its goods by goodsID. The
 * three lists declared at the top are filled as side effects of the first map and read by the
 * second, so that order must hold.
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
import com.pelvatix.ris_mobile.ris_core.model.good.GetGoodCategoryResp
import com.pelvatix.ris_mobile.ris_core.model.good.GoodCategoryModel
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transAll
import com.pelvatix.ris_mobile.ris_core.model.good.transDisplay
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncProductGroupResp
import kotlinx.coroutines.CoroutineScope

class SyncProductGroupUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<GetGoodCategoryResp, Any>(service, scope) {

    override suspend fun run(param: Any): Either<Failure, GetGoodCategoryResp> {
        // These lists are filled only when the request succeeds. On a failure, the Left passes
        // through both map steps untouched.
        val all = arrayListOf<GoodModel>()
        val display = arrayListOf<GoodCategoryModel>()
        val allGroup = arrayListOf<GoodCategoryModel>()

        // The request is scoped to the store's shop, org and brand IDs, and businessModule and
        // gtype are sent as fixed Long values.
        return service.cloudService.scmService
            .syncProductGroup(
                hashMapOf(
                    "shopID" to service.basicData.store().shopID,
                    "orgID" to service.basicData.store().orgID,
                    "shopBrandID" to service.basicData.store().brandID,
                    "businessModule" to 2L,
                    "gtype" to 1L
                )
            )
            .call(BaseResp<List<SyncProductGroupResp>>())
            .flatMap { it.checkSuccess() }
            .flatMap { it.checkData() }
            .map {
                // distinct relies on GoodModel equality. A null DAO result leaves all empty, so no
                // category gets any goods.
                service.localDataStore.goodSearchPosDao.allGoods?.map { good -> good.transformGoodModel() }
                    ?.distinct()
                    ?.let {
                        GoodsUtil.dealData(service, it)
                        all.addAll(it)
                    }

                // Categories with a null or empty productBOList are dropped before sorting and
                // never reach display or allGroup.
                val products = it.filter { category ->
                    !category.productBOList.isNullOrEmpty()
                }
                    .sortedBy { category -> category.sortIndex }

                // Each category's goods follow the order of all, not of productBOList. Goods
                // listed in productBOList but not stored locally are skipped.
                products.map { data ->
                    val goods = arrayListOf<GoodModel>()

                    // Matching is by goodsID. The same GoodModel instance is mutated and shared,
                    // so a good in several categories keeps the sortIndex and isDisplay of the last
                    // category that contains it.
                    data.productBOList?.associate { good ->
                        good.goodsID to good
                    }?.let { map ->
                        all.forEach { good -> map[good.goodsID]?.run {
                            good.sortIndex = sortIndex
                            good.isDisplay = isActive
                            goods.add(good)
                        } }
                    }

                    // A category is shown only if it is active and at least one of its goods has
                    // isDisplay 1. For example, an active category whose goods all have isDisplay 0 is
                    // left out.
                    if (data.isActive == 1) {
                        if (goods.any { good -> good.isDisplay == 1 }) {
                            display.add(transDisplay(data, goods))
                        }
                    }

                    // Every non-empty category is added here, active or not, even when none of its
                    // goods were found locally.
                    allGroup.add(transAll(data, goods))

                    // The next step discards the mapped list; only the additions to display and
                    // allGroup carry forward.
                    return@map data
                }
            }.map {
                // A failed request stays a failure, so the goods already listed are kept.
                GetGoodCategoryResp(
                    category = display,
                    goods = all,
                    productCategory = allGroup
                )
            }
    }

}
