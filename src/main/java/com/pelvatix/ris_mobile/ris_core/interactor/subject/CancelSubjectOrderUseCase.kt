/*
 * Removes one payment subject from an in-memory order. It strips that subject's coupon entries
 * from every good, and from the components of goods whose productType is 9. It then drops the
 * subject from the order's subject list. The order model is changed in place, and the removed
 * subject's isJoinReceived value is the result.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel

import kotlinx.coroutines.CoroutineScope

class CancelSubjectOrderUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<Int, CancelSubjectOrderUseCase.CancelSubjectOrderParams>(service, scope) {

    class CancelSubjectOrderParams(val orderModel: OrderModel, val subject: OrderSubjectModel)

    override suspend fun run(params: CancelSubjectOrderParams): Either<Failure, Int> {
        val subjectItem = params.subject
        for (goodItem in params.orderModel.goodList) {
            //首先移除商品中该科目对应的券信息
            val iterator = goodItem.goodsCouponList.iterator()
            while (iterator.hasNext()) {
                val couponItem = iterator.next()

                // A coupon belongs to this subject only when both paySubjectCode and payID match,
                // so another payment under the same subject code keeps its coupons.
                if (couponItem.paySubjectCode == params.subject.paySubjectCode && couponItem.payID == params.subject.payID) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that removing from the list mid-loop would raise.
                    iterator.remove()
                }
            }
            //productType为9时，遍历其组成商品，移除其中匹配的券信息
            if (goodItem.productType != null && goodItem.productType == 9) {
                for (paymentItem in goodItem.goodsAssemblyList) {
                    // For each component, only the first coupon that matches subject code, payID
                    // and that component's goodsID is removed.
                    val assemblyPaymentItem = paymentItem.goodsCouponList.find {
                        it.paySubjectCode == params.subject.paySubjectCode && it.goodsID == paymentItem.goodsID && it.payID == params.subject.payID
                    }
                    assemblyPaymentItem?.let {
                        paymentItem.goodsCouponList.remove(it)
                    }
                }
            }
        }

        params.orderModel.subjectList.remove(subjectItem)

        return Either.Right(subjectItem.isJoinReceived)
    }

}
