/*
 * Reverses the promotions recorded in an order's activity history by editing the order model in
 * place and deleting the matching stored rows. For each history entry, run removes every checkout
 * subject with the same payID, strips that subject's coupons from goods and from assembly
 * components, and lowers the received and paid amounts for one subject code. Promotions of type 6
 * or 7 then give back the gift goods they added. Finally, given items from the order's gift list
 * are removed and the gift list is cleared.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

/**
 * The String result is only ever "success"; the params carry the order to edit and the promotion
 * history to undo.
 */
class DeletePromotionUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<String, DeletePromotionParams>(service, scope) {
    /**
     * 有人工优惠时，不删除会员活动科目
     */
    private fun deleteMemberSubject(params: DeletePromotionParams) {
        if (!hasManualDiscount(params.orderModel)) {
            if (params.orderModel.subjectList.find { it.paySubjectCode == SubjectType.ORDERMEMBER.value } != null) deleteSubject(params.orderModel, SubjectType.ORDERMEMBER.value)
            if (params.orderModel.subjectList.find { it.paySubjectCode == SubjectType.ORDERMEMBERDISCOUNT.value } != null) deleteSubject(params.orderModel, SubjectType.ORDERMEMBERDISCOUNT.value)
        }
    }

    private fun deleteSubject(model: OrderModel, code: String) {
        if (model.orderNO.isNotEmpty()) {
            service.localDataStore.orderSubjectDao.deleteOrderSubjects(model.orderNO, code)
            service.localDataStore.orderGoodCouponDao.deleteGoodPromotion(model.orderNO, code)
        }
        model.goodList.forEach {
            if (it.goodsCouponList.isNotEmpty()) {
                val couponIte = it.goodsCouponList.iterator()
                while (couponIte.hasNext())
                    if (couponIte.next().paySubjectCode == code)
                        couponIte.remove()
            }
            if (it.productType == 9) {
                it.goodsAssemblyList.forEach { assembly ->
                    val tempCoupon = assembly.goodsCouponList.find { coupon -> coupon.paySubjectCode == code && coupon.goodsID == assembly.goodsID }
                    if (tempCoupon != null)
                        assembly.goodsCouponList.remove(tempCoupon)
                }
            }
        }
        val subject = model.subjectList.find { it.paySubjectCode == code }
        if (subject != null)
            model.subjectList.remove(subject)
    }

    /**
     * 判断是否有人工优惠
     */
    private fun hasManualDiscount(model: OrderModel): Boolean {
        return model.subjectList.find { it.paySubjectCode == SubjectType.ORDERGOOD.value || it.paySubjectCode == SubjectType.ORDERDISCOUNT.value } != null
    }

    /**
     * No branch returns a Left, so callers always get Right("success"). All changes are made
     * directly on params.orderModel.
     */
    override suspend fun run(params: DeletePromotionParams): Either<Failure, String> {
        if (params.activeHistoryList.isNotEmpty()) {
            params.activeHistoryList.forEach { promotion ->
                //删除与活动payID对应的结账科目及其关联的商品优惠
                if (params.orderModel.subjectList.isNotEmpty()) {
                    // Removal goes through the iterator so subjects can be dropped while the list
                    // is being walked; removing from the list inside a for-each would throw
                    // ConcurrentModificationException.
                    val subIte = params.orderModel.subjectList.iterator()
                    while (subIte.hasNext()) {
                        val subject = subIte.next()
                        // Matching is by payID alone, so every subject that shares the promotion's
                        // payID is removed, whatever its code.
                        if (subject.payID == promotion.payID) {
                            subIte.remove()
                            if (subject.paySubjectCode == SubjectType.HUALALAQUAN.value) {
                                // Both amounts are reduced by the promotion's preferential amount
                                // and floored at zero: 5 minus 8 gives -3, which becomes 0.
                                params.orderModel.actualRecvAmt =
                                    (params.orderModel.actualRecvAmt.subtract(promotion.preferentialAmount)).run {
                                        if (this < BigDecimal.ZERO) {
                                            BigDecimal.ZERO
                                        } else this
                                    }
                                params.orderModel.actualPayAmt =
                                    (params.orderModel.actualPayAmt.subtract(promotion.preferentialAmount)).run {
                                        if (this < BigDecimal.ZERO) {
                                            BigDecimal.ZERO
                                        } else this
                                    }
                            }
                            // The stored subject rows are deleted by order number and payID, even
                            // when no goods are affected.
                            service.localDataStore.orderSubjectDao.deleteOrderSubjects(params.orderModel.orderNO, subject.payID)
                            if (params.orderModel.goodList.isNotEmpty()) {
                                params.orderModel.goodList.forEach { good ->
                                    if (good.goodsCouponList.isNotEmpty()) {
                                        val goodCoupIte = good.goodsCouponList.iterator()
                                        while (goodCoupIte.hasNext()) {
                                            val goodCoupon = goodCoupIte.next()
                                            // A coupon must match both the subject code and the
                                            // payID. A coupon with the same code from another
                                            // payment stays.
                                            if (goodCoupon.paySubjectCode == subject.paySubjectCode && goodCoupon.payID == subject.payID) {
                                                goodCoupIte.remove()
                                                // This runs once for each matching coupon, and the
                                                // stored coupon delete is keyed by payID only.
                                                service.localDataStore.orderGoodCouponDao.deleteGoodPromotion(subject.payID)
                                            }
                                        }
                                    }
                                    // Goods of product type 9 hold assembly components with their
                                    // own coupon lists. Only the first coupon per component that
                                    // matches code, payID and the component's own goodsID is
                                    // removed.
                                    if (good.productType == 9) {
                                        good.goodsAssemblyList.forEach { assembly ->
                                            val tempCoupon = assembly.goodsCouponList.find { coupon -> coupon.paySubjectCode == subject.paySubjectCode && coupon.goodsID == assembly.goodsID && coupon.payID == subject.payID }
                                            if (tempCoupon != null)
                                                assembly.goodsCouponList.remove(tempCoupon)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Type 6 gives back goods flagged isGift 2 and type 7 gives back goods flagged
                // isGift 1. Any other type changes only subjects and coupons.
                if (promotion.preferentialType == 6) {
                    if (promotion.goods.isNotEmpty()) {
                        promotion.goods.forEach {
                            // find picks only the first order good with that goodsID and flag, so
                            // one line absorbs the whole count.
                            val tempGood = params.orderModel.goodList.find { good -> good.goodsID == it.unitId && good.isGift == 2 }
                            tempGood?.run {
                                this.goodsQty = this.goodsQty.subtract(it.count)
                                // goodsPackage drops by the integer part of count, so 1.5 lowers
                                // it by 1 while goodsQty drops by 1.5.
                                this.goodsPackage -= it.count.toInt()
                                // compareTo is used instead of equals, because BigDecimal.equals
                                // treats 0 and 0.00 as different. A good whose quantity is 3 and
                                // count is 3 is removed; with count 1 it stays at 2.
                                if (this.goodsQty.compareTo(BigDecimal.ZERO) == 0)
                                    params.orderModel.goodList.remove(this)
                            }
                        }
                    }
                } else if (promotion.preferentialType == 7) {
                    if (promotion.goods.isNotEmpty()) {
                        promotion.goods.forEach {
                            val tempGood = params.orderModel.goodList.find { good -> good.goodsID == it.unitId && good.isGift == 1 }
                            tempGood?.run {
                                this.goodsQty = this.goodsQty.subtract(it.count)
                                this.goodsPackage -= it.count.toInt()
                                if (this.goodsQty.compareTo(BigDecimal.ZERO) == 0)
                                    params.orderModel.goodList.remove(this)
                            }
                        }
                    }
                }
            }
        }
        if (params.orderModel.giftList.isNotEmpty())
            params.orderModel.giftList.forEach {
                // Only giveType 1 entries are reversed. The target is found by comparing the
                // good's goodsID as a string with giveTargetID, among goods flagged isGift 1.
                if (it.giveType == 1) {
                    val tempGood = params.orderModel.goodList.find { good -> good.goodsID.toString() == it.giveTargetID && good.isGift == 1 }
                    tempGood?.run {
                        this.goodsQty = this.goodsQty.subtract(it.giveCount)
                        this.goodsPackage -= it.giveCount.toInt()
                        if (this.goodsQty.compareTo(BigDecimal.ZERO) == 0)
                            params.orderModel.goodList.remove(this)
                    }
                }
            }
        // The gift list is cleared for every entry, reversed or not, so a second run finds nothing
        // to subtract.
        params.orderModel.giftList.clear()
        return Either.Right("success")
    }
}
