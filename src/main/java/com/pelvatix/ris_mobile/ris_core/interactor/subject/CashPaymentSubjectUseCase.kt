/*
 * Records a cash-style payment on an order. It looks up the subject definition by code in the
 * local database, turns it into an order subject, appends it to the order's subject list and fills
 * in its amounts. It then returns a promotion-history entry that mirrors the new subject. If the
 * code is unknown, the order is left untouched and SubjectNotExistError is returned.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.model.subject.transformSubject
import com.pelvatix.ris_mobile.ris_core.service.subject.params.SubjectTransOrderParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

import java.math.BigDecimal
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

class CashPaymentSubjectUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<ExecuteHistoryPromotion, SubjectTransOrderParams>(service, scope) {

    override suspend fun run(params: SubjectTransOrderParams): Either<Failure, ExecuteHistoryPromotion> {
        val subject = service.localDataStore.subjectDao.getSubject(params.subjectCode)
        // getSubject can yield null for an unknown code, and the let keeps the transform from
        // running on a null value.
        val subjectModel = subject?.let { it.transformSubject() }

        return if (subjectModel == null) {
            Either.Left(Failure.SubjectNotExistError)
        } else {
            val subjectItem = subjectModel.createOrderSubject()

            // The subject is added to the list before its fields are set; apply mutates the same
            // object, so the list entry ends up with the final amounts.
            params.orderModel.subjectList.add(subjectItem)

            subjectItem.apply {
                //实际收款（全款）
                paySubjectReceivedAmount = params.amountNum
                // The debit total adds change on top of the received amount: paying 100 with 20
                // change gives paySubjectReceivedAmount 100 and debitAmountGiftTotal 120.
                debitAmountGiftTotal = params.amountNum + params.changeAmt
                discountMoney = BigDecimal.ZERO
                // Reconciliation money follows the received amount, so it also excludes change.
                reconciliatMoney = paySubjectReceivedAmount

                preferentialType = PreferentialType.TYPE_PROMOTION_PAY.value
            }

            // The result mirrors the new subject for promotion history; preferentialAmount excludes
            // change and goods starts empty.
            val temp = ExecuteHistoryPromotion(
                id = subjectItem.orderPayKey,
                ruleEngineId = subjectItem.paySubjectGroupCode,
                name = subjectItem.paySubjectGroupName,
                preferentialType = subjectItem.preferentialType,
                goods = ArrayList(),
                code = subjectItem.paySubjectCode,
                payID = subjectItem.payID,
                preferentialAmount = params.amountNum
            )
            Either.Right(temp)
        }

    }
}
