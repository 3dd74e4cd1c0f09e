/*
 * Gathers settled local orders that still need uploading, rebuilds each one as an upload request
 * with its item lines, payments, payouts, discounts and gift records, and sends them one at a
 * time. run selects the candidate orders, loads every related table with the same list of order
 * numbers, converts each row into a request object, and then attaches those objects to the
 * matching OrderReq by order number. uploadForEach then posts each request on its own and marks
 * that order uploaded locally only when the response passes checkSuccess. A first run selects
 * orders in the NOTUPLOAD state; later runs select orders in the UPLOADING state and also pass a
 * time cutoff.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.constants.Constant
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.order.createReq
import com.pelvatix.ris_mobile.ris_core.model.order.noteTransform
import com.pelvatix.ris_mobile.ris_core.model.order.transformCoupon
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderDetail
import com.pelvatix.ris_mobile.ris_core.model.subject.createReq
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.AssembleDataUtil
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.DataReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.GiveActivityReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderDetailReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderGoodCouponReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderPayoutReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderSubjectReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.UploadOrderReq

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * The Boolean input is the firstRun flag that run receives, and the String result is returned once
 * requests have been built and handed to uploadForEach.
 */
class QueryNoUploadOrderUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<String, Boolean>(service, scope) {

    /**
     * 分批补传
     */
    private fun uploadForEach(list: List<OrderReq>) {
        // Each order is sent in its own request, and the try/catch only logs an exception, so one
        // failing order does not stop the rest of the loop.
        list.forEach {
            try {
                // DataReq wraps a one-element list together with Constant.risPos, and the store's
                // posCode is sent beside it. flatMap with checkSuccess lets a response that
                // arrived but did not pass its check go to the failure branch as well.
                call(
                    service.cloudService.city22Service.timerUploadOrder(
                        UploadOrderReq(
                            DataReq(listOf(it), Constant.risPos),
                            service.basicData.store().posCode
                        )
                    ),
                    BaseResp()
                )
                    .flatMap { resp -> resp.checkSuccess() }
                    .fold({ failure ->
                    Timber.e("订单补传失败:${it.subBillNo}--${failure.message}")
                }, { _ ->
                    Timber.d("订单补传成功:${it.subBillNo}")
                    // Only a successful upload updates the status, keyed by subBillNo and stamped
                    // with ServerTimeUtil's time. A failed order keeps whatever upload status it
                    // already had.
                    service.localDataStore.orderDao.updateOrderUploadStatus(
                        listOf(it.subBillNo),
                        UploadStatus.UPLOADED.value.toInt(),
                        ServerTimeUtil.getCurrentTimeMillis()
                    )
                })
            } catch (e: Exception) {
                Timber.d("订单分批补传异常:${e.message}")
            }
        }
    }


    override suspend fun run(firstRun: Boolean): Either<Failure, String> {
        val orderReqList = arrayListOf<OrderReq>()
        // On later runs the cutoff is the device clock minus 120 seconds; for example, a clock
        // reading of 1,000,000 ms passes 880,000.
        val notUploadList = if (firstRun) {
            service.localDataStore.orderDao.queryNotUploadOrder(
                OrderStatus.SETTLED.value.toInt(),
                UploadStatus.NOTUPLOAD.value.toInt()
            )
        } else {
            service.localDataStore.orderDao.queryNotUploadOrder(
                OrderStatus.SETTLED.value.toInt(),
                UploadStatus.UPLOADING.value.toInt(),
                System.currentTimeMillis() - 120 * 1000
            )
        }
        // A null or empty selection ends the run with NotDataError, and nothing is sent.
        if (notUploadList.isNullOrEmpty()) {
            return Either.Left(Failure.NotDataError)
        }
        val orderNoList = notUploadList.map {
            it.orderNO
        }
        //商品优惠券集合
        var couponList = service.localDataStore.orderGoodCouponDao.getOrderGoodCoupon(orderNoList)
        // A null coupon result is replaced with an empty list so that the groupBy below always has
        // a list to read.
        if (couponList == null) couponList = arrayListOf()
        //商品信息
        val detailList = service.localDataStore.orderDetailDao.getOrderDetail(orderNoList)
        val orderDetailReqList = arrayListOf<OrderDetailReq>()
        detailList?.let { list ->
            val orderDetailModelList = list.map {
                // Each detail row gets the current time as goodTimeStamp. Its coupons are the rows
                // whose detailID equals the row's id, and a detail with no matching coupon gets an
                // empty list.
                return@map it.transformOrderDetail().apply {
                    goodTimeStamp = System.currentTimeMillis()
                    goodsCouponList = couponList.groupBy { coupon ->
                        return@groupBy coupon.detailID
                    }[it.id]?.map { detail->
                        return@map detail.transformCoupon()
                    }?.toMutableList() ?: arrayListOf()
                }
            }
            // If assemblyData returns null, no detail requests are built, and every order is then
            // sent without detailInits.
            AssembleDataUtil.assemblyData(orderDetailModelList.toMutableList())?.forEach {
                val orderDetailReq = it.createReq(
                    service.basicData.store().orgID,
                    service.basicData.store().orgName
                )
                if (!it.goodsAssemblyList.isNullOrEmpty()) {
                    orderDetailReq.goodsAssemblyList = it.goodsAssemblyList.map { o ->
                        o.createReq(
                            service.basicData.store().orgID,
                            service.basicData.store().orgName
                        )
                    }.toMutableList()
                }
                // Each selected note is looked up by its groupIndex in goodNoteAllList and then by
                // its noteIndex in that group's detailList.
                if (it.goodNoteSelectList.isNotEmpty()) {
                    orderDetailReq.orderDetailProductNotes = it.goodNoteSelectList.map { select ->
                        return@map select.noteTransform(
                            it.goodNoteAllList[select.groupIndex],
                            it.goodNoteAllList[select.groupIndex].detailList[select.noteIndex]
                        )
                    }.toMutableList()
                }
                orderDetailReq.orderNotes = it.orderNotes
                orderDetailReq.productNoteAmount = it.productNoteAmount.toDouble()
                orderDetailReqList.add(orderDetailReq)
            }
        }
        val orderSubjectList = service.localDataStore.orderSubjectDao.getOrderSubject(orderNoList)
        val orderSubjectReqList = arrayListOf<OrderSubjectReq>()
        orderSubjectList?.forEach {
            orderSubjectReqList.add(
                it.createReq(
                    service.basicData.store().orgID,
                    service.basicData.store().orgName
                )
            )
        }
        // This reads the same coupon query a second time. Only rows with isJoinReceived 1, or with
        // isJoinReceived 0 and a non-zero discountAmt, become bill promotions, so a row with 0 and
        // 0.0 is dropped.
        val payFavoriteList =
            service.localDataStore.orderGoodCouponDao.getOrderGoodCoupon(orderNoList)
        val payFavoriteReqList = arrayListOf<OrderGoodCouponReq>()
        payFavoriteList?.filter {
            it.isJoinReceived == 1 || (it.isJoinReceived == 0 && it.discountAmt != 0.0)
        }?.forEach {
            payFavoriteReqList.add(
                it.createReq(
                    service.basicData.store().orgID,
                    service.basicData.store().orgName
                )
            )
        }

        val giveActivityList = service.localDataStore.giveActivityDao.queryGive(orderNoList)
        val giveActivityReqList = arrayListOf<GiveActivityReq>()
        // Only gift records with giveType 2, 3 or 7 are sent.
        giveActivityList?.filter {
            it.giveType == 2
              || it.giveType == 3
              || it.giveType == 7
        }?.forEach {
            giveActivityReqList.add(it.createReq())
        }
        val payOutReqList = arrayListOf<OrderPayoutReq>()

        //收支明细
        val revenueExpenditureDetails =
            service.localDataStore.revenueExpenditureDao.queryRevenue(orderNoList)

        //有收支明细走此
        revenueExpenditureDetails.let {
            // A null revenue result leaves payOutReqList empty.
            it?.forEach {
                payOutReqList.add(it.createReq())
            }
        }

        // Detail requests are matched on orderNO, while subject, payout, promotion and gift
        // requests are matched by comparing their subBillNo with the order's orderNO. Every list
        // is filtered again for each order, so n orders and m rows cost n×m comparisons.
        notUploadList.forEach {
            val orderReq = it.createReq(
                service.basicData.store().orgID,
                service.basicData.store().orgName
            ).apply {
                detailInits.addAll(orderDetailReqList.filter { detailReq ->
                    detailReq.orderNO == it.orderNO
                })
                billPayList.addAll(orderSubjectReqList.filter { subjectReq ->
                    subjectReq.subBillNo == it.orderNO
                })
                orderPayoutList.addAll(payOutReqList.filter { payoutReq ->
                    payoutReq.subBillNo == it.orderNO
                })
                billDetailPromotionList.addAll(payFavoriteReqList.filter { favoriteReq ->
                    favoriteReq.subBillNo == it.orderNO
                })
                orderGiveList.addAll(giveActivityReqList.filter { activityReq ->
                    activityReq.subBillNo == it.orderNO
                })
            }
            orderReqList.add(orderReq)
        }
        // The success string is returned after uploadForEach finishes, whatever number of the
        // individual uploads failed.
        return if (orderReqList.isEmpty()) {
            Either.Left(Failure.NotDataError)
        } else {
            uploadForEach(orderReqList)
            Either.Right("操作成功")
        }
    }


}
