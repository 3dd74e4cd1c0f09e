/*
 * Strips two kinds of discount from an order: the goods-coupon subject and the whole-order
 * discount subject, each found by its SubjectType code. For each one present in the subject list,
 * deleteSubject deletes its database rows when the order has a number. It also removes matching
 * coupons from goods and from components of productType 9 goods, returns their discount to
 * remainFreeAmt, and lowers the subject's received amount, dropping the subject at zero. Goods
 * coupons are handled first, and clearing the order discount also unlocks the order.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

//移除订单中的商品券及全单优惠信息
class DeleteAllGoodsCouponUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<String, OrderModel>(service, scope) {

    private fun deleteSubject(orderItem: OrderModel, subjectCode: String) {
        //更新本地数据库
        if (orderItem.orderNO.isNotEmpty()) {
            service.localDataStore.orderSubjectDao.deleteOrderSubjects(
                orderItem.orderNO,
                subjectCode
            )
            service.localDataStore.orderGoodCouponDao.deleteGoodPromotion(
                orderItem.orderNO,
                subjectCode
            )
        }

        var removeGoodAmount = BigDecimal.ZERO

        for (goodItem in orderItem.goodList) {
            if (goodItem.goodsCouponList != null && goodItem.goodsCouponList!!.isNotEmpty()) {
                val iterator = goodItem.goodsCouponList.iterator()
                while (iterator.hasNext()) {
                    val couponItem = iterator.next()
                    if (couponItem.paySubjectCode == subjectCode) {
                        // Only coupons on top-level goods add to removeGoodAmount; component
                        // coupons removed below are not counted.
                        removeGoodAmount += couponItem.discountAmt
                        iterator.remove()
                    }
                }
            }

            //productType为9时，遍历其组成商品，移除其中匹配的券信息
            if (goodItem.productType != null && goodItem.productType == 9) {
                for (assemblyItem in goodItem.goodsAssemblyList) {
                    val assemblyCouponItem = assemblyItem.goodsCouponList.find {
                        it.paySubjectCode == subjectCode
                                && it.goodsID == assemblyItem.goodsID
                    }
                    assemblyCouponItem?.let {
                        assemblyItem.goodsCouponList.remove(it)
                    }
                }
            }
        }

        // For example, removing coupons of 5 and 3 raises remainFreeAmt by 8 and lowers the
        // subject's received amount by 8.
        orderItem.remainFreeAmt += removeGoodAmount

        val delSuOrderSubject =
            orderItem.subjectList.find { it.paySubjectCode == subjectCode }

        delSuOrderSubject?.let {
            it.paySubjectReceivedAmount -= removeGoodAmount
            // compareTo ignores scale, so 0.00 counts as zero where equals would not; any nonzero
            // remainder keeps the subject.
            if (it.paySubjectReceivedAmount.compareTo(BigDecimal.ZERO)==0){
                orderItem.subjectList.remove(it)
            }

        }
    }


    override suspend fun run(params: OrderModel): Either<Failure, String> {
        //首先删除订单中的商品券
        val delGoodOrderSubject =
            params.subjectList.find { it.paySubjectCode == SubjectType.ORDERGOOD.value }
        delGoodOrderSubject?.let {
            deleteSubject(params, SubjectType.ORDERGOOD.value)
        }


        //删除全单优惠
        val delCouponOrderSubject =
            params.subjectList.find { it.paySubjectCode == SubjectType.ORDERDISCOUNT.value }
        delCouponOrderSubject?.let {
            deleteSubject(params, SubjectType.ORDERDISCOUNT.value)
            params.orderLock = false
        }

        return Either.Right("success")
    }

}
