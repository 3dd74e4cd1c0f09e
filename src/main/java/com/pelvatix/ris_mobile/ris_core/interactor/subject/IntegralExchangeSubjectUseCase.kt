/*
 * Adds an integral-exchange payment subject to an order and describes it as an
 * ExecuteHistoryPromotion. The subject code is looked up in the local subject table and turned
 * into an order subject. That subject is appended to the order's subject list and then filled with
 * the amount and integral. The returned record copies its key, group, type, pay ID and code, with
 * preferentialAmount set to the exchanged amount.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.model.subject.transformSubject
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

class IntegralExchangeSubjectUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<ExecuteHistoryPromotion, Any>(service, scope) {
    override suspend fun run(params: Any): Either<Failure, ExecuteHistoryPromotion> {
        return this.run(params as IntegralExchangeSubjectParams)
    }

    suspend fun run(params: IntegralExchangeSubjectParams): Either<Failure, ExecuteHistoryPromotion> {
        val result  = service.localDataStore.subjectDao.getSubject(params.subjectCode)?.transformSubject()
        // An unknown subject code fails with SubjectNotExistError before the order is touched.
        result?: return Either.Left(Failure.SubjectNotExistError)

        val orderSubjectModel = result.createOrderSubject()
        orderSubjectModel.promotionID = params.activity.itemID

        // The subject is added before its amounts are set; the list holds this same object, so the
        // later assignments show up in the order.
        params.orderModel.subjectList.add(orderSubjectModel)
        orderSubjectModel.paySubjectReceivedAmount = orderSubjectModel.paySubjectReceivedAmount.add(params.amountNum)
        // toInt drops any fractional part of the integral, so 12.7 adds 12.
        orderSubjectModel.integral += params.integral.toInt()
        orderSubjectModel.discountMoney = BigDecimal.ZERO
        orderSubjectModel.reconciliatMoney = orderSubjectModel.paySubjectReceivedAmount

        val exHistoryPromotion = ExecuteHistoryPromotion(
            id = orderSubjectModel.orderPayKey,
            ruleEngineId = orderSubjectModel.paySubjectGroupCode,
            name = orderSubjectModel.paySubjectGroupName,
            preferentialType = orderSubjectModel.preferentialType,
            goods = mutableListOf(),
            preferentialAmount = params.amountNum,
            payID = orderSubjectModel.payID,
            code = orderSubjectModel.paySubjectCode
        )
        return Either.Right(exHistoryPromotion)
    }

}
