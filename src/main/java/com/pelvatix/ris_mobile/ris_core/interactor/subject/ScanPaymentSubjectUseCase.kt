/*
 * Turns a scan-payment response into an order subject, adds it to the order's subject list in
 * place, and returns the pay subject code it settled on. That code is payWayType, unless
 * paySuccessType is set, in which case the basic-data subject whose paySubjectKey equals it
 * supplies the code. The new subject takes the pay order numbers, the order's pay key, its
 * tmpPayAmount and any card info. Its subsidy and reconciliation amounts are sums over
 * transInfoList entries, and payTypeFlag decides which type codes are summed.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import kotlinx.coroutines.CoroutineScope

class ScanPaymentSubjectUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<String, ScanPaymentSubjectParam>(service, scope) {

    override suspend fun run(param: ScanPaymentSubjectParam): Either<Failure, String> {

        // This default is kept whenever paySuccessType is null.
        var newPaySubjectCode = param.scanPaymentResp.payInfo.payWayType

        if (param.scanPaymentResp.payInfo.paySuccessType != null) {

            // Falls back to param.subjectCode both when no subject has a matching paySubjectKey
            // and when the match has a null subjectCode.
            newPaySubjectCode = service.basicData.subjects
                .find { param.scanPaymentResp.payInfo.paySuccessType == it.paySubjectKey }?.subjectCode
                ?: param.subjectCode
        }

        // The order is still untouched if this lookup fails, because nothing has been added to
        // subjectList yet.
        val paySubjectModel = service.basicData.subjects.find { it.subjectCode == newPaySubjectCode }
            ?: return Either.Left(Failure.SubjectNotExistError)


        val orderSubject = paySubjectModel.createOrderSubject().apply {
            this.payOrderNo = param.scanPaymentResp.payInfo.payOrderNo
            // A null or empty channel transaction number is replaced by the pay order number, so
            // the field is always filled from the response.
            this.paySuccessChannelTransNo =
                if (param.scanPaymentResp.payInfo.paySuccessChannelTransNo.isNullOrEmpty()) param.scanPaymentResp.payInfo.payOrderNo else param.scanPaymentResp.payInfo.paySuccessChannelTransNo
            this.orderPayKey = param.orderModel.orderPayKey
            this.preferentialType = PreferentialType.TYPE_PROMOTION_PAY.value
            // Adds tmpPayAmount onto whatever amount createOrderSubject gave the new subject,
            // instead of overwriting it.
            this.paySubjectReceivedAmount =
                this.paySubjectReceivedAmount.add(param.orderModel.tmpPayAmount)
            // With no card info, both card fields become empty strings rather than null.
            this.memberCardID = param.cardInfo?.cardID ?: ""
            this.memberCardNO = param.cardInfo?.cardNO ?: ""
        }

        // The subsidy fields are set below, after this add. The list holds this same object, so
        // those later assignments still show up on the order.
        param.orderModel.subjectList.add(orderSubject)

        val discountMoney: Double
        val preferentialMoney: Double

        // Both branches fill the same four fields and differ only in the type codes they sum:
        // 08/07/06 when payTypeFlag is 3, and 03/02/01 otherwise.
        if (param.scanPaymentResp.payInfo.paySuccessObj.payTypeFlag == 3) {

            preferentialMoney = param.scanPaymentResp.payInfo.paySuccessObj.transInfoList
                .filter { it.type == "08" }
                .sumOf { it.value }
            discountMoney = param.scanPaymentResp.payInfo.paySuccessObj.transInfoList
                .filter { it.type == "07" }
                .sumOf { it.value }
            val explicitDiscountMoney = param.scanPaymentResp.payInfo.paySuccessObj.transInfoList
                .filter { it.type == "06" }
                .sumOf { it.value }

            orderSubject.platformSubsidy = preferentialMoney
            orderSubject.commercialSubsidy = discountMoney
            orderSubject.discountMoney = discountMoney.toBigDecimal()
            // Entries of type 08 worth 2.0 and 1.0 plus a type 06 entry of 0.5 give
            // preferentialMoney 3.0 and reconciliatMoney 3.5. The discount sum is left out of this
            // total.
            orderSubject.reconciliatMoney =
                (preferentialMoney + explicitDiscountMoney).toBigDecimal()

        } else {

            preferentialMoney = param.scanPaymentResp.payInfo.paySuccessObj.transInfoList
                .filter { it.type == "03" }
                .sumOf { it.value }
            discountMoney = param.scanPaymentResp.payInfo.paySuccessObj.transInfoList
                .filter { it.type == "02" }
                .sumOf { it.value }
            val explicitDiscountMoney = param.scanPaymentResp.payInfo.paySuccessObj.transInfoList
                .filter { it.type == "01" }
                .sumOf { it.value }

            orderSubject.platformSubsidy = preferentialMoney
            orderSubject.commercialSubsidy = discountMoney
            orderSubject.discountMoney = discountMoney.toBigDecimal()
            orderSubject.reconciliatMoney =
                (preferentialMoney + explicitDiscountMoney).toBigDecimal()

        }

        // Returns the code that was actually used, which can be param.subjectCode rather than
        // anything from the response.
        return Either.Right(newPaySubjectCode)
    }
}
