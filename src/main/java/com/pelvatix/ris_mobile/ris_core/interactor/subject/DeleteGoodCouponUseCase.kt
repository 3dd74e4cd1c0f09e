/*
 * Reverses coupon discounts on an order. It strips good, member, give-goods and assembly coupons
 * from the order detail and totals the stripped amounts per code. It then takes those totals back
 * off the matching payment subjects in the order model. All changes happen in place on the models
 * inside DeleteGoodCouponParams. When the detail has no coupons nothing changes.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.subject.params.DeleteGoodCouponParams
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

@Suppress("UNCHECKED_CAST")
class DeleteGoodCouponUseCase constructor(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<String, Any>(service, scope) {

    /**
     * Generic entry point; params must be a DeleteGoodCouponParams or the cast throws
     * ClassCastException.
     */
    override suspend fun run(params: Any): Either<Failure, String> {
        return this.run(params as DeleteGoodCouponParams)
    }

    suspend fun run(params: DeleteGoodCouponParams): Either<Failure, String> {
        //删除所有实收含有优惠券的减免支付方式
        if (!params.orderDetailModel.goodsCouponList.isNullOrEmpty()) {
            var goodTotalAmount = BigDecimal.ZERO
            var memberTotalAmount = BigDecimal.ZERO
            var giveTotalAmount = BigDecimal.ZERO
            // An explicit iterator lets coupons be removed while walking the list. Assembly
            // coupons are dropped without being totalled; the amount taken off the assembly
            // subject comes from the assembly lines below instead. Example: coupons ORDERGOOD 5,
            // ORDERGOOD 3 and ORDERMEMBER 2 leave goodTotalAmount at 8 and memberTotalAmount at 2.
            params.orderDetailModel.goodsCouponList.iterator()
                .run { while (hasNext()) next().let {
                    if (it.paySubjectCode == SubjectType.ORDERGOOD.value) {
                        //商品优惠
                        goodTotalAmount = goodTotalAmount.add(it.discountAmt)
                        remove() }
                    if(it.paySubjectCode == SubjectType.ORDERMEMBER.value){
                        //会员优惠
                        memberTotalAmount = memberTotalAmount.add(it.discountAmt)
                        remove()
                    }
                    if(it.paySubjectCode == SubjectType.GIVEGOODS.value){
                        giveTotalAmount = giveTotalAmount.add(it.discountAmt)
                        remove()
                    }
                    if (it.paySubjectCode == SubjectType.ORDERASSEMBLY.value) {
                        //组合商品优惠
                        remove()
                }
                } }
            if (params.orderDetailModel.productType == 9){// 9为组合商品
                // Per assembly line, only the first good, member or give-goods coupon carrying
                // that line's own goodsID is removed; further matches stay.
                params.orderDetailModel.goodsAssemblyList.forEach{assembly ->
                    val temp = assembly.goodsCouponList.firstOrNull{coupons ->
                        (coupons.paySubjectCode == SubjectType.ORDERGOOD.value ||
                                coupons.paySubjectCode == SubjectType.ORDERMEMBER.value || coupons.paySubjectCode == SubjectType.GIVEGOODS.value) &&
                                coupons.goodsID == assembly.goodsID
                    }
                    assembly.goodsCouponList.remove(temp)
                }
                
                
                // Sums discountAmt over the coupons still left on the assembly lines whose
                // isJoinReceived is 0, and takes that sum off the first ORDERASSEMBLY subject.
                var total = BigDecimal.ZERO
                params.orderDetailModel.goodsAssemblyList
                    .flatMap{assembly -> assembly.goodsCouponList.filter { it.isJoinReceived == 0 }}
                    .map{assembly -> assembly.discountAmt}
                    .forEach{
                        total = total.add(it)
                    }
                // compareTo is used rather than equals because BigDecimal equals also compares
                // scale, so 0.00 would not match ZERO.
                if(total.compareTo(BigDecimal.ZERO) != 0){
                    val temp = 
                        params.orderModel.subjectList.firstOrNull { it.paySubjectCode == SubjectType.ORDERASSEMBLY.value
                    }
                    temp?.let {
                        temp.paySubjectReceivedAmount = temp.paySubjectReceivedAmount.subtract(total)
                        // A subject landing exactly on zero is removed; one that goes negative is
                        // kept.
                        if (temp.paySubjectReceivedAmount.compareTo(BigDecimal.ZERO) == 0) {
                            params.orderModel.subjectList.remove(temp)
                        }
                    }
                }
            }
            // Only the good discount is added back to remainFreeAmt and resets discountNum.
            // Example: with goodTotalAmount 8, an ORDERGOOD subject at 10 drops to 2 and stays,
            // while one at 8 reaches 0 and is removed.
            if (goodTotalAmount.compareTo(BigDecimal.ZERO) != 0) {
                //商品优惠
                params.orderModel.remainFreeAmt = params.orderModel.remainFreeAmt.add(goodTotalAmount)
                params.orderDetailModel.discountNum = BigDecimal.ZERO
                val temp =
                    params.orderModel.subjectList.firstOrNull { it.paySubjectCode == SubjectType.ORDERGOOD.value }
                // Only the first subject with this code is reduced; if none exists the total is
                // dropped without error.
                temp?.let {
                    temp.paySubjectReceivedAmount =
                        temp.paySubjectReceivedAmount.subtract(goodTotalAmount)
                    if (temp.paySubjectReceivedAmount.compareTo(BigDecimal.ZERO) == 0) {
                        params.orderModel.subjectList.remove(temp)
                    }
                }
            }
            if(memberTotalAmount.compareTo(BigDecimal.ZERO) != 0){
                //会员优惠
                val temp = 
                    params.orderModel.subjectList.firstOrNull { it.paySubjectCode == SubjectType.ORDERMEMBER.value }
                temp?.let { 
                    temp.paySubjectReceivedAmount = temp.paySubjectReceivedAmount.subtract(memberTotalAmount)
                    if (temp.paySubjectReceivedAmount.compareTo(BigDecimal.ZERO) == 0){
                        params.orderModel.subjectList.remove(temp)
                    }
                }
            }
            if (giveTotalAmount.compareTo(BigDecimal.ZERO) != 0){
                val temp = 
                    params.orderModel.subjectList.firstOrNull { it.paySubjectCode == SubjectType.GIVEGOODS.value }
                temp?.let { 
                    temp.paySubjectReceivedAmount = temp.paySubjectReceivedAmount.subtract(giveTotalAmount)
                    if (temp.paySubjectReceivedAmount.compareTo(BigDecimal.ZERO) == 0){
                        params.orderModel.subjectList.remove(temp)
                    }
                }

            }
        }
        // No path returns Left; the result lives in the mutated params models.
        return Either.Right("success")
    }
}
