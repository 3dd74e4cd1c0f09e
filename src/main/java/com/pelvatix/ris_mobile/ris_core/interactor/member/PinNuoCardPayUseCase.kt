/*
 * Charges a card through the remote pinnuoCardPay call and, when it succeeds, records the payment
 * on the order passed in. The card subject is looked up first; if it is missing, the method
 * returns Left and no network call is made. Otherwise the method returns Right with an
 * ExecuteHistoryPromotion whose requestResult tells whether the call succeeded, and any error code
 * and message are stored on that object rather than returned as Left. On success para.order is
 * changed in place: a member record is updated or added, a subject is appended, and the received
 * and paid totals grow by the paid amount.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.member.transformRecord
import com.pelvatix.ris_mobile.ris_core.model.order.transformMem
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import kotlinx.coroutines.CoroutineScope

class PinNuoCardPayUseCase constructor(service: CoreService,
                                       scope: CoroutineScope) : CoreUseCase<ExecuteHistoryPromotion, PinNuoCardPayPara>(service, scope) {
    override  suspend fun run(para: PinNuoCardPayPara): Either<Failure, ExecuteHistoryPromotion> {
        // This lookup runs before the request is sent.
        val subjectModel = service.basicData.subjects.firstOrNull { it.subjectCode == SubjectType.PINGNUOCARD.value } ?: return Either.Left(Failure.SubjectNotExistError)
        // The result starts with empty strings and an empty list, and the fold below fills it in
        // for whichever outcome occurs.
        return ExecuteHistoryPromotion("", "", "", PreferentialType.TYPE_PROMOTION_PAY.value.toInt(), arrayListOf()).let { executeHistoryPromotion ->
            call(service.cloudService.city22Service.pinnuoCardPay(hashMapOf("data" to para.req)), BaseResp())
                    .flatMap { it.checkSuccess().flatMap { it.data?.let { data -> Either.Right(data) } ?: Either.Left(Failure.NotDataError) } }.apply {
                        // A transport error, a response that fails checkSuccess, or a successful
                        // response with null data (mapped to NotDataError) all reach the first
                        // branch. The fold's return value is discarded, so both branches work only
                        // by setting fields.
                        fold({
                            executeHistoryPromotion.failureMessage = it.message
                            executeHistoryPromotion.failureCode = it.code
                            executeHistoryPromotion.requestResult = false
                            it
                        }) {
                            executeHistoryPromotion.requestResult = true
                            val order = para.order
                            // The response becomes a member record that carries the requested card
                            // number. If the order already has a type-3 member with that card,
                            // that entry's balance and amounts are overwritten from the response;
                            // otherwise the record is converted with transformMem(3) and appended.
                            it.transformRecord(order.orderNO, service.basicData.store(), service.basicData.user()).apply {
                                cardNO = para.req.cardnumber
                                order.memberList.find { it.cardNO == para.req.cardnumber && it.type == 3 }?.apply {
                                    transAfterMoneyBalance = it.balance.toBigDecimal()
                                    deductionMoneyAmount = it.pay.toBigDecimal()
                                    consumptionAmount = it.pay.toBigDecimal()
                                } ?: para.order.memberList.add(this.transformMem(3))
                            }
                            // subjectModel cannot be null here, because a failed lookup above has
                            // already returned.
                            subjectModel!!.createOrderSubject().let { orderSubject ->
                                orderSubject.payOrderNo = it.payOrderNo
                                orderSubject.paySubjectReceivedAmount = it.pay.toBigDecimal()
                                // If pay is 100 and zhj is 80, discountMoney is 20 and
                                // reconciliatMoney is 80.
                                orderSubject.discountMoney = (it.pay - it.zhj).toBigDecimal()
                                orderSubject.reconciliatMoney = it.zhj.toBigDecimal()
                                orderSubject.preferentialType = PreferentialType.TYPE_PROMOTION_PAY.value
                                order.subjectList.add(orderSubject)
                                // Both totals grow by the full pay, not by zhj.
                                order.actualRecvAmt = order.actualRecvAmt.add(it.pay.toBigDecimal())
                                order.actualPayAmt = order.actualPayAmt.add(it.pay.toBigDecimal())
                                // The history entry copies its identifiers from the new order
                                // subject, and its id comes from the payment order number.
                                executeHistoryPromotion.id = it.payOrderNo
                                executeHistoryPromotion.ruleEngineId = orderSubject.paySubjectGroupCode
                                executeHistoryPromotion.code = orderSubject.paySubjectCode
                                executeHistoryPromotion.name = orderSubject.paySubjectName
                                executeHistoryPromotion.preferentialType = orderSubject.preferentialType
                                executeHistoryPromotion.preferentialAmount = it.pay.toBigDecimal()
                                executeHistoryPromotion.payID = orderSubject.payID
                                // Only subjects whose isJoinReceived is 0 are passed to
                                // AverageAmountUtil, together with the order's list merged without
                                // discounts.
                                if (orderSubject?.isJoinReceived == 0) {
                                    AverageAmountUtil.addOrderSubjectModel(service, order, orderSubject, AverageAmountUtil.mergeListIgnoreDiscount(order))
                                }
                            }

                            it
                        }
                    }
            // This object is returned and wrapped in Right on both success and failure.
            executeHistoryPromotion
        }.let { Either.Right(it) }
    }
}
