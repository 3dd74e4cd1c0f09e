/*
 * Rebuilds the upload request for an order that is already settled and uploaded, once a scan
 * payment has reported success. run first resolves a pay subject code, then loads the order, its
 * pay subjects, coupons, details, gifts and payouts from the local DAOs. It rewrites the first
 * repair-type pay subject, and every repair-type coupon, with that resolved subject. The pay
 * subject also gets subsidy and reconciliation amounts taken from the payment result. The new
 * request and the rewritten subject and coupon lists are stored on the same params object, which
 * is returned as Right; every failed lookup or a non-SUCCESS status gives a Left.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.createReq
import com.pelvatix.ris_mobile.ris_core.model.order.noteTransform
import com.pelvatix.ris_mobile.ris_core.model.order.returnCoupon
import com.pelvatix.ris_mobile.ris_core.model.order.returnOrderSubject
import com.pelvatix.ris_mobile.ris_core.model.order.transformCoupon
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderDetail
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderSubject
import com.pelvatix.ris_mobile.ris_core.model.subject.createReq
import com.pelvatix.ris_mobile.ris_core.service.order.params.RepairOrderParams
import com.pelvatix.ris_mobile.ris_core.util.AssembleDataUtil
import com.pelvatix.ris_mobile.ris_core.util.AveragePayAmtUtil
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

class RepairOrderPayUseCase(service: CoreService, scope: CoroutineScope)
    : CoreUseCase<RepairOrderParams, RepairOrderParams>(service, scope) {

    override suspend fun run(params: RepairOrderParams): Either<Failure, RepairOrderParams> {
        // A non-null paySuccessType takes priority: it is matched against paySubjectKey and that
        // subject's code is used. Only when it is null is payWayType used as given.
        val payWayType = if (params.scanPayInfo.paySuccessType == null) {
            params.scanPayInfo.payWayType
        } else {
            service.basicData.subjects.firstOrNull {
                it.paySubjectKey == params.scanPayInfo.paySuccessType
            }?.subjectCode
        }
        // Null here means either payWayType was null or no subject in basic data had the matching
        // key.
        if (payWayType == null) {
            return Either.Left(Failure.SubjectNotExistError)
        }
        params.scanPayInfo.apply {
            // scanRepairSubject is only used through contains on paySubjectCode, so it decides
            // which subjects and coupons count as repair entries.
            val scanRepairSubject = RepairOrderPayUseCaseKt.getScanRepairSubject()
            // Only the exact string "SUCCESS" proceeds; any other status, including null, falls
            // through to NotDataError at the end.
            if (payStatus == "SUCCESS") {
                //查询订单
                val orderStatus = OrderStatus.SETTLED.value
                val orderUploadStatus = UploadStatus.UPLOADED.value
                // The lookup is limited to settled, uploaded orders, so an order in any other
                // state yields NotDataError.
                val orderBO = service.localDataStore.orderDao.queryOrderByOrderNo(
                    orderKey,
                    orderStatus,
                    orderUploadStatus
                ) ?: return Either.Left(Failure.NotDataError)
                // A second lookup by code: a payWayType that matches no subject code ends here
                // with NotDataError, not SubjectNotExistError.
                val payWaySubjectModel = service.basicData.subjects.firstOrNull {
                    it.subjectCode == payWayType
                } ?: return Either.Left(Failure.NotDataError)
                //查询订单所有支付方式
                val orderSubjectBO = service.localDataStore.orderSubjectDao
                        .getOrderSubject(orderBO.orderNO)
                        ?.map { it.transformOrderSubject() } ?: listOf()
                // Both this and the later firstOrNull use the same predicate on the same list, so
                // they pick the same object, and the averaging call receives the already rewritten
                // subject.
                val repairSubjectBO = orderSubjectBO.firstOrNull {
                    scanRepairSubject.contains(it.paySubjectCode)
                } ?: return Either.Left(Failure.SubjectNotExistError)
                //查询订单所有优惠券
                val orderGoodCouponBO = service.localDataStore.orderGoodCouponDao
                        .getOrderGoodCoupon(orderBO.orderNO)
                        ?.map { it.transformCoupon() } ?: listOf()
                // Every coupon on a repair subject is rewritten. This runs before the
                // filter and before the per-detail grouping, so both carry the new subject.
                orderGoodCouponBO.filter {
                    scanRepairSubject.contains(it.paySubjectCode)
                }.forEach {
                    it.paySubjectCode = payWaySubjectModel.subjectCode
                    it.paySubjectName = payWaySubjectModel.subjectName
                    it.promotionID = payWaySubjectModel.subjectCode
                    it.promotionName = payWaySubjectModel.subjectName
                }
                // Keeps coupons with isJoinReceived 1, or 0 with a nonzero discount; compareTo
                // treats 0.00 as zero. Example: isJoinReceived 0 and discountAmt 0.00 is dropped,
                // and any other isJoinReceived value is dropped too.
                val realOrderGoodCouponBO = orderGoodCouponBO.filter {
                    it.isJoinReceived == 1 ||
                            (it.isJoinReceived == 0 && it.discountAmt.compareTo(BigDecimal.ZERO) != 0)
                }
                // Promotion requests use the filtered coupons, while params.orderCouponList below
                // is built from the full list.
                val billDetailPromotion = realOrderGoodCouponBO.map {
                    it.createReq(service.basicData.store().orgID, service.basicData.store().orgName)
                }
                val orderDetail  = service.localDataStore.orderDetailDao
                    .getOrderDetail(orderBO.orderNO)
                    ?.map {
                        val orderDetailBO = it.transformOrderDetail()
                        // Each detail gets its own currentTimeMillis reading, so timestamps may
                        // differ slightly across details.
                        orderDetailBO.goodTimeStamp = System.currentTimeMillis()
                        // The full coupon list is grouped by detailID and looked up by this
                        // detail's id; a detail without coupons gets an empty mutable list. The
                        // grouping is rebuilt for every detail.
                        orderDetailBO.goodsCouponList = orderGoodCouponBO.groupBy { item ->
                            item.detailID
                        }[it.id]?.toMutableList() ?: mutableListOf()
                        orderDetailBO
                    }?.let { AssembleDataUtil.assemblyData(it.toMutableList()) }
                //修改支付方式跟优惠信息
                payWaySubjectModel.let { model ->
                    orderSubjectBO.firstOrNull {
                        scanRepairSubject.contains(it.paySubjectCode)
                    }?.let {
                        it.paySubjectGroupName = "扫码支付"
                        it.paySubjectCode = model.subjectCode
                        it.paySubjectGroupCode = model.subjectCategoryCode
                        it.paySubjectGroupKey = model.subjectCategoryKey
                        it.paySubjectKey = model.subjectKey
                        it.paySubjectName = model.subjectName
                        it.promotionID = model.subjectCode
                        it.promotionName = model.subjectName
                        // payTypeFlag 3 reads the entries typed "08" and "07" for the two
                        // subsidies; any other flag reads "03" and "02". A missing entry counts as
                        // 0.0.
                        it.platformSubsidy =
                            if (params.scanPayInfo.paySuccessObj.payTypeFlag == 3) {
                                params.scanPayInfo.paySuccessObj.transInfoList
                                    .firstOrNull { data -> data.type == "08"}?.value ?: 0.0
                            } else {
                                params.scanPayInfo.paySuccessObj.transInfoList
                                    .firstOrNull { data -> data.type == "03"}?.value ?: 0.0
                            }
                        it.commercialSubsidy =
                            if (params.scanPayInfo.paySuccessObj.payTypeFlag == 3) {
                                params.scanPayInfo.paySuccessObj.transInfoList
                                    .firstOrNull { data -> data.type == "07"}?.value ?: 0.0
                            } else {
                                params.scanPayInfo.paySuccessObj.transInfoList
                                    .firstOrNull { data -> data.type == "02"}?.value ?: 0.0
                            }
                        // Converting through toString gives BigDecimal the double's short decimal
                        // form, so 0.1 becomes 0.1 instead of its long binary expansion.
                        it.discountMoney = BigDecimal(it.commercialSubsidy.toString())
                        // The sum is taken in Double before conversion. Example: flag 3 with "06"
                        // = 10.0 and "08" = 2.5 gives 12.5; missing entries add 0.0.
                        it.reconciliatMoney =
                            if (params.scanPayInfo.paySuccessObj.payTypeFlag == 3) {
                                BigDecimal((
                                        (params.scanPayInfo.paySuccessObj.transInfoList
                                            .firstOrNull { data -> data.type == "06"}?.value ?: 0.0)
                                                +
                                        (params.scanPayInfo.paySuccessObj.transInfoList
                                            .firstOrNull { data -> data.type == "08"}?.value ?: 0.0)
                                        ).toString()
                                )
                            } else {
                                BigDecimal((
                                        (params.scanPayInfo.paySuccessObj.transInfoList
                                            .firstOrNull { data -> data.type == "01"}?.value ?: 0.0)
                                                +
                                        (params.scanPayInfo.paySuccessObj.transInfoList
                                            .firstOrNull { data -> data.type == "03"}?.value ?: 0.0)
                                        ).toString()
                                )
                            }
                    }
                }

                // Only the repair subject is passed as subjectList. This runs after the rewrite
                // and before billPayList is built, so the requests below see any changes it makes
                // to the shared objects.
                AveragePayAmtUtil.averagePayAmt(OrderModel(
                    goodList = orderDetail ?: mutableListOf(),
                    subjectList = mutableListOf(repairSubjectBO)
                ), service)
                val billPayList = orderSubjectBO.map {
                    it.createReq(service.basicData.store().orgID, service.basicData.store().orgName)
                }
                // Only give types 2, 3 and 7 are sent; a null DAO result stays null and is skipped
                // when the request is filled.
                val orderGiveList =
                    service.localDataStore.giveActivityDao
                        .queryGive(orderBO.orderNO)
                        ?.filter {
                                  (
                                          it.giveType == 2 ||
                                          it.giveType == 3 ||
                                          it.giveType == 7
                                  )
                        }
                        ?.map {
                            it.createReq()
                        }
                // A null revenue result likewise stays null, and nothing is added to
                // orderPayoutList.
                val orderPayoutList =
                    service.localDataStore.revenueExpenditureDao
                        .queryRevenue(orderBO.orderNO)
                        ?.map {
                            it.createReq()
                        }
                val detailInits = orderDetail?.map {
                    it.createReq(service.basicData.store().orgID, service.basicData.store().orgName).apply {
                        // Nested assembly requests are built only for details that have assembly
                        // items; the others keep whatever the request already holds.
                        if (it.goodsAssemblyList.isNullOrEmpty().not())
                            goodsAssemblyList = it.goodsAssemblyList?.map {
                                it.createReq(service.basicData.store().orgID, service.basicData.store().orgName)
                            }?.toMutableList() ?: arrayListOf()

                        if (it.goodNoteSelectList.isNotEmpty())
                            // Each selected note indexes goodNoteAllList by groupIndex and then
                            // detailList by noteIndex; an index out of range throws instead of
                            // returning a Failure.
                            orderDetailProductNotes = it.goodNoteSelectList.map { selectData ->
                                selectData.noteTransform(
                                    it.goodNoteAllList[selectData.groupIndex],
                                    it.goodNoteAllList[selectData.groupIndex].detailList[selectData.noteIndex]
                                )
                            }.toMutableList()

                        orderNotes = it.orderNotes
                        // productNoteAmount is converted to Double for the request.
                        productNoteAmount = it.productNoteAmount.toDouble()
                    }
                } ?: listOf()

                // The request's own lists are appended to, not replaced, so entries set by
                // orderBO.createReq stay in front.
                val orderReq = orderBO.createReq(service.basicData.store().orgID, service.basicData.store().orgName).apply {
                    detailInits.forEach {item -> this.detailInits.add(item) }
                    billPayList.forEach { item -> this.billPayList.add(item) }
                    billDetailPromotionList.addAll(billDetailPromotion)
                    orderGiveList?.forEach { item -> this.orderGiveList.add(item) }
                    orderPayoutList?.forEach { item -> this.orderPayoutList.add(item) }
                }
                // params is changed in place and returned, so callers holding the same params
                // object see the new request and lists.
                params.orderReq = orderReq
                params.orderSubjectList = orderSubjectBO.map {
                    it.returnOrderSubject()
                }
                params.orderCouponList = orderGoodCouponBO.map {
                    it.returnCoupon()
                }
                return Either.Right(params)
            }

            // Reached for every status other than "SUCCESS"; nothing is read or changed in that
            // case.
            return Either.Left(Failure.NotDataError)
        }
    }
}
