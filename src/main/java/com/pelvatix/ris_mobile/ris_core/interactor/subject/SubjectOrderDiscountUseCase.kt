/*
 * Applies or replaces a whole-order discount subject on an order, changing the order model in
 * params in place. run first strips any existing order-discount subject from the order's subject
 * list. It also strips the matching coupon entries from each good and, for product type 9, from
 * its assembly items. A zero amount stops there and returns a record of the removed subject.
 * Otherwise it looks up the order-discount subject in basic data, builds a new order subject
 * carrying the amount, appends it and has AverageAmountUtil spread it over the order, returning an
 * ExecuteHistoryPromotion that describes it.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.service.subject.params.SubjectTransOrderParams
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

class SubjectOrderDiscountUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<ExecuteHistoryPromotion, SubjectTransOrderParams>(
        service,
        scope
    ) {
    /**
     * Returns Left only when basic data has no order-discount subject; every other path returns
     * Right.
     */
    override suspend fun run(params: SubjectTransOrderParams): Either<Failure, ExecuteHistoryPromotion> {
        params.orderModel.subjectList
            .find {
                it.paySubjectCode == SubjectType.ORDERDISCOUNT.value
            }
            ?.let { orderSubjectModel ->
                params.orderModel.subjectList.remove(orderSubjectModel)
                params.orderModel.goodList.forEach { good ->
                    good.goodsCouponList.removeAll { it.paySubjectCode == SubjectType.ORDERDISCOUNT.value }
                    //套餐
                    good.productType?.let {
                        // For type 9 goods, each assembly item loses at most one coupon: the first
                        // one with the order-discount code whose goodsID equals the assembly's own
                        // goodsID.
                        if (it == 9) {
                            good.goodsAssemblyList.forEach { assembly ->
                                assembly.goodsCouponList.find {
                                    it.paySubjectCode == SubjectType.ORDERDISCOUNT.value
                                            && it.goodsID == assembly.goodsID
                                }?.let {
                                    assembly.goodsCouponList.remove(it)
                                }
                            }
                        }
                    }
                }
                // An amount of zero means cancel: the old subject is already gone, so a removal
                // record is returned and no new subject is added.
                if (params.amountNum.compareTo(BigDecimal.ZERO) == 0) {
                    params.orderModel.subjectList.remove(orderSubjectModel)
                    // The returned preferentialAmount is the zero amount passed in, and id carries
                    // the subject code.
                    return Either.Right(
                        ExecuteHistoryPromotion(
                            payID = orderSubjectModel.payID,
                            id = orderSubjectModel.paySubjectCode,
                            code = orderSubjectModel.paySubjectCode,
                            ruleEngineId = orderSubjectModel.paySubjectGroupCode,
                            preferentialType = PreferentialType.TYPE_PROMOTION_COUPON.value,
                            preferentialAmount = params.amountNum,
                            name = orderSubjectModel.paySubjectName,
                            goods = mutableListOf()
                        )
                    )
                }

            }

        // Reached when no earlier discount existed or the amount is non-zero; if the subject
        // definition is missing, the call fails after any earlier discount has already been
        // removed from the order.
        val subjectCode = service.basicData.subjects.find {
            it.subjectCode == SubjectType.ORDERDISCOUNT.value
        } ?: return Either.Left(Failure.SubjectNotExistError)

        val subjectModel = subjectCode.createOrderSubject()
        subjectModel.remarks = "2222"
        // The amount is added to whatever the new subject starts with, so a subject starting at 0
        // with an amount of 15.00 ends at 15.00.
        subjectModel.paySubjectReceivedAmount = subjectModel.paySubjectReceivedAmount.add(params.amountNum)
        params.orderModel.subjectList.add(subjectModel)

        // The subject is added to the list before this call, which gets the order, the new subject
        // and a merged list built from the same order.
        AverageAmountUtil.addOrderSubjectModel(
            service,
            params.orderModel,
            subjectModel,
            AverageAmountUtil.mergeList(params.orderModel)
        )


        // Unlike the cancel record above, id here is the subject's orderPayKey rather than its
        // subject code.
        return Either.Right(
            ExecuteHistoryPromotion(
                payID = subjectModel.payID,
                id = subjectModel.orderPayKey,
                code = subjectModel.paySubjectCode,
                ruleEngineId = subjectModel.paySubjectGroupCode,
                preferentialType = PreferentialType.TYPE_PROMOTION_COUPON.value,
                preferentialAmount = params.amountNum,
                name = subjectModel.paySubjectName,
                goods = mutableListOf()
            )
        )
    }
}
