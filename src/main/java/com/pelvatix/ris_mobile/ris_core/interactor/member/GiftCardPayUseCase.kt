/*
 * Sends a member-card consume request and, on success, records the payment locally and writes it
 * into the given order. It first resolves the payment subject from basic data, then calls the
 * remote service and checks both the response status and its data. A success stores a pay record,
 * then updates or adds the order's member entry, appends a payment subject and raises the order's
 * received and paid totals. Either way the outcome is reported through an ExecuteHistoryPromotion.
 * The order passed in is changed in place, so callers see these changes after the call.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.member.transformRecord
import com.pelvatix.ris_mobile.ris_core.model.order.transformMem
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

class GiftCardPayUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<ExecuteHistoryPromotion, GiftCardPayPara>(service, scope) {

    override suspend fun run(para: GiftCardPayPara): Either<Failure, ExecuteHistoryPromotion> {
        // If no configured subject has this type's code, it returns Left before any request, so
        // the order is left untouched.
        val model = service.basicData.subjects.firstOrNull { it.subjectCode == para.subjectType.value }
            ?: return Either.Left(Failure.SubjectNotExistError)

        // Left if the call fails, the response is not successful, or its data is missing;
        // checkData runs only after checkSuccess passes.
        val result = call(
            service.cloudService.city22Service.memberConsume(hashMapOf("data" to para.req)),
            BaseResp()
        ).flatMap { it.checkSuccess().flatMap { it.checkData() } }

        // Identifiers start empty and are filled only on success; the list starts empty.
        val promotion = ExecuteHistoryPromotion(
            "", "", "",
            PreferentialType.TYPE_PROMOTION_PAY.value,
            ArrayList()
        )

        // The promotion is returned in both cases; a failed request is reported through its fields
        result.fold({
            // The failure's message and code are copied so the caller can show them without an
            // Either.
            promotion.failureMessage = it.message
            promotion.failureCode = it.code
            promotion.requestResult = false
            it
        }) {

            promotion.requestResult = true

            // The pay record is stored before the order changes, tagged with the order number,
            // store and user.
            val record = it.transformRecord(
                para.order.orderNO,
                service.basicData.store(),
                service.basicData.user()
            )
            service.localDataStore.orderMemberPayRecordDao.insertOrderMemberPayRecord(
                record
            )

            // Member type is 1 for GIFTCARD and 2 otherwise; for example VIRTUALGIFTCARD matches
            // only existing entries of type 2 with the same card number.
            val existingMember = para.order.memberList.firstOrNull { item ->
                item.cardNO == it.cardNO && item.type == if (para.subjectType.value == SubjectType.GIFTCARD.value) 1 else 2
            }
            // An existing entry gets the returned balances and amounts, each converted through its
            // string form into a BigDecimal. Otherwise a new entry is built from the record.
            existingMember?.run {

                consumptionAmount = BigDecimal(it.consumptionAmount.toString())
                transAfterGiveBalance = BigDecimal(it.transAfterGiveBalance.toString())
                transAfterMoneyBalance = BigDecimal(it.transAfterMoneyBalance.toString())
                transAfterPointBalance = BigDecimal(it.transAfterPointBalance.toString())
                deductionPointMoneyAmount = BigDecimal(it.deductionPointMoneyAmount.toString())
                deductionMoneyAmount = BigDecimal(it.deductionMoneyAmount.toString())
                giveBalancePay = BigDecimal(it.giveBalancePay.toString())
                returnPointAmount = BigDecimal(it.returnPointAmount.toString())
                reducePoint = BigDecimal(it.reducePoint.toString())

            } ?: para.order.memberList.add(
                    record.transformMem(if (para.subjectType.value == SubjectType.GIFTCARD.value) 1 else 2)
            )

            val orderSubject = model.createOrderSubject().apply {

                memberCardID = it.cardID
                orderPayKey = it.cardNO
                // Virtual gift card numbers carry a "-" suffix that is not part of the card number
                memberCardNO = if (para.subjectType.value == SubjectType.VIRTUALGIFTCARD.value && it.cardNO.split("-").isNotEmpty()) {
                    // For example "123-4" gives "123".
                    it.cardNO.split("-")[0]
                } else it.cardNO

                // A missing transaction id becomes an empty string.
                payOrderNo = it.transID ?: ""
                paySubjectReceivedAmount = BigDecimal(it.actualPayAmt.toString())

                discountMoney = BigDecimal(it.giveBalancePay.toString())
                reconciliatMoney = BigDecimal(it.deductionMoneyAmount.toString())

                preferentialType = PreferentialType.TYPE_PROMOTION_PAY.value

            }
            para.order.subjectList.add(orderSubject)

            // Received and paid totals both grow by the card's actual pay amount, for example 100
            // plus 30 gives 130.
            para.order.actualRecvAmt = para.order.actualRecvAmt.add(BigDecimal(it.actualPayAmt.toString()))

            para.order.actualPayAmt = para.order.actualPayAmt.add(BigDecimal(it.actualPayAmt.toString()))

            promotion.id = it.transID ?: ""
            promotion.ruleEngineId = SubjectGroup.otherway.value
            promotion.code = orderSubject.paySubjectCode
            promotion.name = orderSubject.paySubjectName
            promotion.preferentialType = orderSubject.preferentialType
            promotion.preferentialAmount = BigDecimal(it.actualPayAmt.toString())

            promotion.payID = orderSubject.payID

            // Only a subject whose isJoinReceived is 0 is passed to AverageAmountUtil, together
            // with the order's list merged without discounts.
            if (orderSubject.isJoinReceived == 0) {
                AverageAmountUtil.addOrderSubjectModel(service, para.order, orderSubject, AverageAmountUtil.mergeListIgnoreDiscount(para.order))
            }

            it
        }

        // Right is returned even after a failed request; success or failure is read from
        // requestResult.
        return Either.Right(promotion)
    }
}
