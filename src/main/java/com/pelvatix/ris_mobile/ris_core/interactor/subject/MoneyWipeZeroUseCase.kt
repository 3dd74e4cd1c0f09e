/*
 * Wipes the small remainder off an order's unpaid total once and records it as a discount subject.
 * The call is refused if the order already has a non-zero wipeZeroAmt, or if the organisation's
 * ERASURE_RULE does not allow params.subjectGroup. Otherwise WipeZeroUtils works out the amount
 * from the ERASURE_METHOD parameter and the result is stored on the order. A wipe-zero order
 * subject is then appended and spread with AverageAmountUtil. Every refusal returns the same
 * BusinessFailure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.util.MathUtil
import com.pelvatix.ris_mobile.util.WipeZeroUtils

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

class MoneyWipeZeroUseCase(service: CoreService, scope: CoroutineScope) :
        CoreUseCase<ExecuteHistoryPromotion, MoneyWipeZeroParams>(service, scope) {
    override suspend fun run(params: MoneyWipeZeroParams): Either<Failure, ExecuteHistoryPromotion> {

        // 是否已经抹零过
        if (params.orderModel.wipeZeroAmt.compareTo(BigDecimal.ZERO) != 0) {
            return Either.Left(Failure.BusinessFailure("无需抹零", "998"))
        }

        // The rule allows the wipe when the value is exactly "1" or contains subjectGroup as a
        // substring. A missing key is treated as the text "null", which never equals "1".
        if ("1" != (service.basicData.orgParams[OrgParamsType.ERASURE_RULE.value] ?: "null")
                && !(service.basicData.orgParams[OrgParamsType.ERASURE_RULE.value] ?: "null").contains(params.subjectGroup)) {
            return Either.Left(Failure.BusinessFailure("无需抹零", "998"))
        }

        // This value must be numeric text whenever the wipe is applied, because toInt() is called
        // on it below.
        val erasureMethod = service.basicData.orgParams[OrgParamsType.ERASURE_METHOD.value] ?: "null"

        val wipeZeroAmt = WipeZeroUtils.calculate(params.orderModel.orderUnpaidTotalAmt, erasureMethod)
        // The wipe amount is added to the unpaid total. For example, if calculate returns -0.37 on
        // 10.37, totalAmt is 10.00 and the wipe goes ahead. On an unpaid total of 0.37 the same
        // result gives 0, which is refused.
        val totalAmt = params.orderModel.orderUnpaidTotalAmt.plus(wipeZeroAmt)
        if (totalAmt > BigDecimal.ZERO && wipeZeroAmt.compareTo(BigDecimal.ZERO) != 0) {

            params.orderModel.wipeZeroAmt = wipeZeroAmt
            params.orderModel.moneyWipeZeroType = erasureMethod.toInt()

            // If basic data has no WIPEZERO subject, one is built from the current store's group
            // and shop with isJoinReceived 0.
            var subjectModel = service.basicData.subjects.find {
                it.subjectCode == SubjectType.WIPEZERO.value
            }

            subjectModel = subjectModel ?: SubjectModel(
                    groupID = service.basicData.store().groupID,
                    groupName = service.basicData.store().groupName,
                    shopID = service.basicData.store().shopID,
                    shopName = service.basicData.store().shopName,
                    subjectCategoryCode = SubjectGroup.billDiscount.value,
                    subjectCode = SubjectType.WIPEZERO.value,
                    subjectName = "抹零分摊",
                    subjectGroupName = "账单优惠",
                    isJoinReceived = 0,
                    isBilling = 0
            )

            val orderSubject = subjectModel.createOrderSubject()
            orderSubject.remarks = "0000"
            // Each wipe gets its payID from MathUtil.getRandomPayID.
            orderSubject.payID = MathUtil.getRandomPayID()
            // The received amount is the opposite sign of wipeZeroAmt, so -0.37 is booked as 0.37.
            orderSubject.paySubjectReceivedAmount = params.orderModel.wipeZeroAmt.negate()
            params.orderModel.subjectList.add(orderSubject)
            // The subject is appended before AverageAmountUtil runs, in the same order used for
            // manual subjects with isJoinReceived 0.
            AverageAmountUtil.addOrderSubjectModel(service, params.orderModel, orderSubject,
                    AverageAmountUtil.mergeListIgnoreDiscount(params.orderModel))

            val result = with(orderSubject) {
                // The record uses paySubjectCode as its first argument and always reports
                // TYPE_PROMOTION_COUPON, whatever the subject's own type.
                ExecuteHistoryPromotion(paySubjectCode,
                        paySubjectGroupCode,
                        paySubjectName,
                        PreferentialType.TYPE_PROMOTION_COUPON.value,
                        arrayListOf(),
                        preferentialAmount = params.orderModel.wipeZeroAmt.negate(),
                        code = paySubjectCode,
                        payID = payID)
            }
            return Either.Right(result)
        } else {
            // This branch is also reached when calculate returns zero or the rounded total is not
            // positive. In that case the order is left unchanged.
            return Either.Left(Failure.BusinessFailure("无需抹零", "998"))
        }
    }

}
