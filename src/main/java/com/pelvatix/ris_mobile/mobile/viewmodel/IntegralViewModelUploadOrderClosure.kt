/*
 * Builds an upload request from an order and hands it, with the view model and the back callback,
 * to a follow-up block that runs on the main dispatcher. Pay entries, line details and coupon
 * promotions are each mapped from the order's lists using the current store's org ID and name.
 * They are then appended to the order-level request.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.createReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IntegralViewModelUploadOrderClosure(
    val order: OrderModel,
    val vm: IntegralViewModel,
    val back: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The passed order itself is mutated: its upload time becomes its creation time before any
        // request is built.
        order.uploadTime = order.createTime
        val tmpBillPayList = order.subjectList.map {
            it.createReq(
                App.service.basicData.store().orgID,
                App.service.basicData.store().orgName
            )
        }
        val tmpDetailInits = order.goodList.map { it ->
            val tmpInit = it.createReq(
                App.service.basicData.store().orgID,
                App.service.basicData.store().orgName
            )
            val tmpAssemblyList = it.goodsAssemblyList
            // Assembly parts are converted only when the list is non-null and non-empty; otherwise
            // the detail keeps whatever goodsAssemblyList its own createReq produced.
            if (!tmpAssemblyList.isNullOrEmpty()) {
                tmpInit.goodsAssemblyList = tmpAssemblyList.map {
                    it.createReq(
                        App.service.basicData.store().orgID,
                        App.service.basicData.store().orgName
                    )
                }.toMutableList()
            }
            tmpInit
        }
        // Per good, coupons of its assembly parts come first, then the good's own coupons, all
        // flattened in goods order; one good with two parts holding one coupon each plus one own
        // coupon yields three entries.
        val tmpBillDetailPromotionList = order.goodList.map { it ->
            val tmpGiftCoupons = it.goodsAssemblyList?.takeIf { it.isNotEmpty() }?.map {
                it.goodsCouponList.map {
                    it.createReq(
                        App.service.basicData.store().orgID,
                        App.service.basicData.store().orgName
                    )
                }
            }?.flatten() ?: listOf()
            tmpGiftCoupons + it.goodsCouponList.map {
                it.createReq(
                    App.service.basicData.store().orgID,
                    App.service.basicData.store().orgName
                )
            }
        }.flatten()

        val req = order.createReq(
            App.service.basicData.store().orgID,
            App.service.basicData.store().orgName
        ).apply {
            billDetailPromotionList.addAll(tmpBillDetailPromotionList)
            billPayList.addAll(tmpBillPayList)
            detailInits.addAll(tmpDetailInits)
        }
        // Only this step runs on the main dispatcher; the mapping above runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main, IntegralViewModelUploadOrderClosure1x1(vm, req, back, order))
    }
}
