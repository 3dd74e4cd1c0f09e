/*
 * Records a full payment of an order's goods under one payment subject, then sets the order's
 * paid, received and total amounts to that same goods sum. run looks the subject up by code in the
 * service's basic data, or builds one from the current store's fields when none matches. It turns
 * the subject into an order subject line with createOrderSubject and changes params.orderModel in
 * place. The caller should read the updated order; the shown code only ever returns
 * Right("success").
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

class TryEatGiveSubjectUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<String, SubjectTryEatGiveParam>(service, scope) {

    override suspend fun run(params: SubjectTryEatGiveParam): Either<Failure, String> {
        var subjectModel = service.basicData.subjects.find { it.subjectCode == params.subjectCode }

        // No configured subject for this code: build a fallback one in the "other" group
        if (subjectModel == null) {
            // Group and shop fields come from the current store, so the order subject belongs to
            // the store doing the sale.
            subjectModel = SubjectModel(
                groupID = service.basicData.store().groupID,
                groupName = service.basicData.store().groupName,
                shopID = service.basicData.store().shopID,
                shopName = service.basicData.store().shopName,
                subjectCategoryCode = SubjectGroup.otherway.value,
                subjectCode = params.subjectCode,
                subjectName = "试吃赠送",
                subjectGroupName = "其他",
                isActive = 1,
                sortIndex = 0
            )
        }

        val orderSubjectModel: OrderSubjectModel = subjectModel.createOrderSubject()

        // Sums goodsPayAmt over every good, starting from zero, so an empty goodList gives 0; for
        // example, goods at 12.50 and 7.50 give 20.00.
        orderSubjectModel.paySubjectReceivedAmount = params.orderModel.goodList
            .map { it.goodsPayAmt }
            .fold(BigDecimal.ZERO) { operation, next -> operation.add(next) }


        orderSubjectModel.discountMoney = BigDecimal.ZERO

        // With no discount, the reconciled amount equals the full received amount.
        orderSubjectModel.reconciliatMoney = orderSubjectModel.paySubjectReceivedAmount


        val orderModel: OrderModel = params.orderModel
        // Appends without checking, so running this twice on one order adds a second subject line.
        orderModel.subjectList.add(orderSubjectModel)

        // Repeats the sum from above, so all three order amounts match the subject's received
        // amount.
        val totalPriceAmount = params.orderModel.goodList
            .map { it.goodsPayAmt }
            .fold(BigDecimal.ZERO) { operation, next ->
                operation.add(next)
            }

        orderModel.actualPayAmt = totalPriceAmount
        orderModel.actualRecvAmt = totalPriceAmount
        orderModel.orderTotalAmt = totalPriceAmount

        return Either.Right("success")

    }


}
