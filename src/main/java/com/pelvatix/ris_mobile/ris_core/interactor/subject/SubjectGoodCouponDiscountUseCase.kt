/*
 * Sets, replaces or removes the ORDERGOOD coupon discount on one order detail line. Any earlier
 * ORDERGOOD coupon for the line's goods is undone first: its amount is subtracted from the
 * subject, and it is dropped from the line and, for product type 9, from each assembly part. A
 * zero amount ends the call there, and the subject is dropped once its total is zero. Otherwise
 * the subject is found or created from basic data, a new coupon is added to the line and counted
 * in the subject, and the discount is spread over the assembly parts. Every successful path
 * returns an ExecuteHistoryPromotion built from the subject.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.subject.createGoodCoupon
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.service.subject.params.SubjectTransGoodParams
import com.pelvatix.ris_mobile.ris_core.util.AverageAssemblyUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

class SubjectGoodCouponDiscountUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<ExecuteHistoryPromotion, SubjectTransGoodParams>(service, scope) {

    override suspend fun run(params: SubjectTransGoodParams): Either<Failure, ExecuteHistoryPromotion> {

        // Only the first ORDERGOOD subject in the order is used, and it is shared by every goods
        // line's coupon.
        var orderSubject =
            params.orderModel.subjectList.find { it.paySubjectCode == SubjectType.ORDERGOOD.value }

        val oldGoodCoupon = params.orderDetailModel.goodsCouponList.find {
            it.paySubjectCode == SubjectType.ORDERGOOD.value &&
                    it.goodsID == params.orderDetailModel.goodsID
        }

        // The old coupon is undone only when both the coupon and the subject are present.
        if (oldGoodCoupon != null && orderSubject != null) {
            // With a subject total of 30 and an old coupon of 10, the total becomes 20 before any
            // new coupon is counted.
            orderSubject.paySubjectReceivedAmount =
                (orderSubject.paySubjectReceivedAmount - oldGoodCoupon.discountAmt)
            params.orderDetailModel.goodsCouponList.remove(oldGoodCoupon)

            // Product type 9: also drop the old coupon from each assembly part
            if (params.orderDetailModel.productType == 9) {

                params.orderDetailModel.goodsAssemblyList.forEach { assembly ->
                    val oldAssemblyGoodCoupon = assembly.goodsCouponList.find {
                        it.paySubjectCode == SubjectType.ORDERGOOD.value &&
                                it.goodsID == assembly.goodsID
                    }

                    if (oldAssemblyGoodCoupon != null) {
                        assembly.goodsCouponList.remove(oldAssemblyGoodCoupon)
                    }
                }

            }


            // A zero amount means the coupon is only being removed: the subject leaves the order
            // once no other goods line still holds an amount on it.
            if (params.amountNum.compareTo(BigDecimal.ZERO) == 0) {
                // A total of 20 left by other lines keeps the subject, while 0 removes it from the
                // order.
                if (orderSubject.paySubjectReceivedAmount.compareTo(BigDecimal.ZERO) == 0) {
                    params.orderModel.subjectList.remove(orderSubject)
                }
                // This removal result uses orderPayKey as its id, while the apply result below
                // uses paySubjectCode. Its preferentialAmount is the zero that was passed in.
                return Either.Right(
                    ExecuteHistoryPromotion(
                        id = orderSubject.orderPayKey,
                        ruleEngineId = orderSubject.paySubjectGroupCode,
                        name = orderSubject.paySubjectName,
                        preferentialType = PreferentialType.TYPE_PROMOTION_COUPON.value,
                        goods = arrayListOf(),
                        payID = orderSubject.payID,
                        code = orderSubject.paySubjectCode,
                        preferentialAmount = params.amountNum
                    )
                )

            }

        }

        // Reached when the order had no ORDERGOOD subject, or when a nonzero amount replaces an
        // old coupon.
        if (orderSubject == null) {

            // If the subject is missing from basic data, the call fails with nothing changed,
            // because no old coupon could have been undone without an existing subject.
            val orderGoodSubject = service.basicData.subjects.find { it.subjectCode == SubjectType.ORDERGOOD.value }
                ?: return Either.Left(Failure.SubjectNotExistError)
            orderSubject = orderGoodSubject.createOrderSubject()
            params.orderModel.subjectList.add(orderSubject)
        }

        // The coupon carries the line's quantity, goods ID and product name alongside the
        // requested amount.
        val newCoupon = orderSubject.createGoodCoupon(
            amount = params.amountNum,
            num = params.orderDetailModel.goodsQty,
            productID = params.orderDetailModel.goodsID,
            productName = params.orderDetailModel.productName
        )

        params.orderDetailModel.goodsCouponList.add(newCoupon)
        // The subject grows by the coupon's discountAmt rather than by amountNum directly: a total
        // of 20 plus a 15 coupon becomes 35.
        orderSubject.paySubjectReceivedAmount =
            (orderSubject.paySubjectReceivedAmount + newCoupon.discountAmt)
        // Runs only after the coupon is on the line and counted in the subject, so the spread sees
        // the final coupon.
        AverageAssemblyUtil.averageDiscountAssembly(params.orderDetailModel, newCoupon)

        return Either.Right(
            ExecuteHistoryPromotion(
                id = orderSubject.paySubjectCode,
                ruleEngineId = orderSubject.paySubjectGroupCode,
                name = orderSubject.paySubjectName,
                preferentialType = PreferentialType.TYPE_PROMOTION_COUPON.value,
                goods = arrayListOf(),
                payID = orderSubject.payID,
                code = orderSubject.paySubjectCode,
                preferentialAmount = params.amountNum
            )
        )
    }

}
