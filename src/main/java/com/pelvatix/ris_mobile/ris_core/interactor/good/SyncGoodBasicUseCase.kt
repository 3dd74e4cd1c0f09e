/*
 * Pulls product basic data from the SCM cloud service and stores it in the local goods, attribute
 * and barcode tables. A request startTime of exactly 0 selects a paged full sync; null or any
 * other value selects an incremental sync. The caller's request object is changed and returned,
 * with endTime, id and isLoadNext telling it where to resume and whether to ask for another page.
 * Each network step is chained through Either, so a Left from a call or check skips the map and
 * flatMap steps that follow it.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.Date

/**
 *  商品基础数据同步
 */
class SyncGoodBasicUseCase(service: CoreService, scope: CoroutineScope) :
        CoreUseCase<SyncBasicDataReq, SyncBasicDataReq>(service, scope) {

    /**
     * Returns Right holding the same req after the local writes, or the first Left met on the
     * chain.
     */
    override suspend fun run(req: SyncBasicDataReq): Either<Failure, SyncBasicDataReq> {

        // Read once before any request, so both branches record the same moment as endTime.
        val startTime = ServerTimeUtil.getCurrentTimeMillis()

        //开始时间为0时走商品分页全量同步，否则走增量同步
        if (req.startTime == null || req.startTime != 0L) {
            // The incremental request's upper bound uses the same server-based start time.
            req.endTime = startTime

            //增量同步商品基础数据
            return call(service.cloudService.scmService.syncIncreaseGoodBasic(req), BaseResp())
                    .flatMap(SyncGoodBasicUseCaseRunClosure5)
                    .map {
                        Timber.d("共更新${it.goods.size}条商品数据")
                        //依次同步属性、条码和商品
                        service.localDataStore.goodAttributeDao.insertGoodAttribute(it.attributes)
                        service.localDataStore.goodBarcodeDao.insertGoodBarcode(it.barcodes)
                        // Runs right after the barcode insert, so the cleanup sees the rows just
                        // written; the goods table gets the same treatment below.
                        service.localDataStore.goodBarcodeDao.deleteUselessData()
                        service.localDataStore.goodPosDao.insertGoodPos(it.goods)
                        service.localDataStore.goodPosDao.deleteUselessData()
                        // Sets endTime to the server-based start time again, so the caller gets a
                        // resume point only after every write succeeded.
                        req.endTime = startTime
                        // Hands back the caller's own instance, not a copy, now carrying the
                        // updated endTime.
                        req
                    }
        }
        // Captured before the request, because the map step below overwrites req.id, after which
        // req.id no longer marks the first page.
        val isFirstPage = req.id == null
        // 1.拉取所有商品数据
        return call(service.cloudService.scmService.syncGoodBasic(req), BaseResp())
                .flatMap { it.checkSuccessAndData() }
                .map { pullAllGoods ->
                    if (req.id == null) {
                        // Goods are wiped only on this first page, before its insert, so later
                        // pages add to the table instead of replacing it.
                        req.endTime = startTime//第一页数据拉取成功后更新结束时间(只有第一次请求才允许更新）
                        // 第一页时清空旧的商品数据
                        service.localDataStore.goodPosDao.deleteAll()
                    }
                    Timber.d("共更新${pullAllGoods.size}条商品数据")
                    //更新/插入数据
                    service.localDataStore.goodPosDao.insertGoodPos(pullAllGoods)
                    // With req.size 50, a page of 50 items sets isLoadNext to true; a page of 30
                    // or an empty page sets it to false and ends the paging.
                    req.isLoadNext = pullAllGoods.isNotEmpty() && pullAllGoods.size >= req.size
                    if (pullAllGoods.isNotEmpty()) {
                        // An empty page leaves req.id unchanged; otherwise the next request
                        // carries the id of this page's first item.
                        req.id = pullAllGoods.first().id
                    }
                }
                .flatMap {
                    // This runs only for the first page, when id was null before the request.
                    if (isFirstPage) {
                        // 2.拉取商品属性，结果不影响本次同步的返回
                        call(service.cloudService.scmService.syncGoodBasicAttr(SyncBasicDataReq(service.basicData.store().groupID, service.basicData.store().shopID, service.basicData.store().brandID)), BaseResp())
                                .flatMap { it.checkSuccessAndData() }
                                .map { pullAllAttr ->
                                    service.localDataStore.goodAttributeDao.deleteAll()
                                    service.localDataStore.goodAttributeDao.insertGoodAttribute(pullAllAttr)
                                }
                                .flatMap {
                                    // 3.拉取商品条码
                                    call(service.cloudService.scmService.syncGoodBasicBarcode(SyncBasicDataReq(service.basicData.store().groupID, service.basicData.store().shopID, service.basicData.store().brandID)), BaseResp())
                                            .flatMap { it.checkSuccessAndData() }
                                            .map { pullAllBarcode ->
                                                service.localDataStore.goodBarcodeDao.deleteAll()
                                                service.localDataStore.goodBarcodeDao.insertGoodBarcode(pullAllBarcode)
                                                service.localDataStore.goodBarcodeDao.deleteUselessData()
                                            }
                                }
                    }
                    // The Either from the attribute and barcode chain is not used, so the full
                    // sync returns Right(req) whether or not those pulls succeeded.
                    Either.Right(req)
                }
    }

}
