/*
 * Adds a manually entered payment subject to an order and reports it as a promotion record. The
 * subject is looked up by code in the local DAO and turned into an order subject carrying the
 * entered amount, with the discount set to zero. The order subject is appended to
 * params.orderModel, so the order is changed in place. Pay numbers from a scan response are copied
 * onto it when that response is present. Its amount is then either spread through
 * AverageAmountUtil or added straight onto the order totals.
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
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

class ManualSubjectOrderUseCase(service: CoreService, scope: CoroutineScope) :
        CoreUseCase<ExecuteHistoryPromotion, SubjectTransOrderParams>(service, scope) {
    override suspend fun run(params: SubjectTransOrderParams): Either<Failure, ExecuteHistoryPromotion> {
        // An unknown code returns SubjectNotExistError before the order is touched.
        val subject = service.localDataStore.subjectDao.getSubject(params.subjectCode)?.transformSubject()
                ?: return Either.Left(Failure.SubjectNotExistError)

        val orderSubject = subject.createOrderSubject()
        // The += adds to whatever createOrderSubject left in the field, and reconciliatMoney is
        // then copied from that sum.
        orderSubject.paySubjectReceivedAmount += params.amountNum
        orderSubject.discountMoney = BigDecimal.ZERO
        orderSubject.reconciliatMoney = orderSubject.paySubjectReceivedAmount
        orderSubject.preferentialType = PreferentialType.TYPE_PROMOTION_PAY.value
        // The list holds this same object, so the pay fields set below still show up in the
        // order's subject list.
        params.orderModel.subjectList.add(orderSubject)

        if (params.scanPaymentResp != null) {
            orderSubject.payOrderNo = params.scanPaymentResp.payInfo.payOrderNo
            // An empty or null channel transaction number falls back to payOrderNo, so the field
            // is always filled from the scan response.
            orderSubject.paySuccessChannelTransNo = if (params.scanPaymentResp.payInfo.paySuccessChannelTransNo.isNullOrEmpty()) params.scanPaymentResp.payInfo.payOrderNo
            else params.scanPaymentResp.payInfo.paySuccessChannelTransNo
            orderSubject.orderPayKey = params.orderModel.orderPayKey
        }

        // Only subjects with isJoinReceived 0 go through AverageAmountUtil with the merged list.
        // Any other value raises both totals directly; for example, amountNum 10 on actualRecvAmt
        // 50 gives 60, and actualPayAmt goes up the same way.
        if (orderSubject.isJoinReceived == 0) {
            orderSubject.remarks = "1111"
            AverageAmountUtil.addOrderSubjectModel(service, params.orderModel, orderSubject,
                    AverageAmountUtil.mergeListIgnoreDiscount(params.orderModel))
        } else {
            params.orderModel.actualRecvAmt += params.amountNum
            params.orderModel.actualPayAmt += params.amountNum
        }

        // The first argument is orderPayKey, which this method sets only on the scan-response
        // path. preferentialAmount is the raw entered amount.
        val result = with(orderSubject) {
            ExecuteHistoryPromotion(orderPayKey,
                    paySubjectGroupCode,
                    paySubjectName,
                    preferentialType,
                    arrayListOf(),
                    preferentialAmount = params.amountNum,
                    code = paySubjectCode,
                    payID = payID)
        }
        return Either.Right(result)
    }
}
