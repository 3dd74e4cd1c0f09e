/*
 * Cancels calculated discounts on an order by mutating the passed OrderModel and deleting matching
 * rows through the local data store. run first removes the member and member-discount subjects via
 * deleteSubject, unless vipPrice is false or hasManualDiscount finds a manual price change. It
 * then strips market subjects and their goods coupons, rolls back gift quantities from giftList,
 * clears giftList and resets the gift flag of goods not flagged 2. The gift rollback matches goods
 * with isGift 1, so it must run before giftList is cleared and before those flags are reset.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

/**
 * 取消核算优惠
 */
class DeleteMarketUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<String, DeleteMarketParams>(service, scope) {

    /**
     * 删除会员相关时
     * 不能删除已经手工改价的
     */
    private fun deleteMemberSubject(params: DeleteMarketParams) {
        // With a manual ORDERGOOD or ORDERDISCOUNT subject present, the member discounts are kept.
        if (!params.vipPrice || hasManualDiscount(params.orderModel))
            return

        // deleteSubject runs only when a subject with this code exists in memory, so stored rows
        // for an absent code are left alone.
        params.orderModel.subjectList.firstOrNull { it.paySubjectCode == SubjectType.ORDERMEMBER.value }
            ?.run {
                deleteSubject(params.orderModel, SubjectType.ORDERMEMBER.value)
            }
        params.orderModel.subjectList.firstOrNull { it.paySubjectCode == SubjectType.ORDERMEMBERDISCOUNT.value }
            ?.run {
                deleteSubject(params.orderModel, SubjectType.ORDERMEMBERDISCOUNT.value)
            }

    }

    /**
     * 删除会员价格
     */
    private fun deleteSubject(order: OrderModel, subjectId: String) {
        // Stored rows are deleted only when the order has an order number; an order with an empty
        // orderNO changes only in memory.
        if (order.orderNO.isNotEmpty()) {
            service.localDataStore.orderSubjectDao.deleteOrderSubjects(
                order.orderNO,
                subjectId
            )

            //删除商品优惠
            service.localDataStore.orderGoodCouponDao.deleteGoodPromotion(order.orderNO, subjectId)
        }

        for (item in order.goodList) {
            item.goodsCouponList?.let {
                if (it.isNotEmpty()) {
                    // An explicit iterator removes matching coupons during the loop without a
                    // ConcurrentModificationException; every coupon with this subject code is
                    // removed.
                    val iterator = item.goodsCouponList.iterator()
                    while (iterator.hasNext()) {
                        val v = iterator.next()
                        if (v.paySubjectCode == subjectId) {
                            iterator.remove()
                        }
                    }
                }
            }

            //删除组合类目优惠
            item.productType?.let {
                // For goods of productType 9, each assembly sub-goods loses only its first coupon
                // that matches both the subject code and its own goodsID.
                if (it == 9) {
                    item.goodsAssemblyList.forEach { subGoodItem ->
                        subGoodItem.goodsCouponList.find { coupon ->
                            coupon.paySubjectCode == subjectId && coupon.goodsID == subGoodItem.goodsID
                        }?.let {item ->
                            subGoodItem.goodsCouponList.remove(item)
                        }
                    }
                }
            }
        }

        // Only the first subject with this code is removed; further duplicates stay in
        // subjectList.
        order.subjectList.find {
            it.paySubjectCode == subjectId
        }?.let {
            order.subjectList.remove(it)
        }
    }

    /**
     * 查看是否有手工改价,如果有的话会员折扣不能删除
     */
    private fun hasManualDiscount(orderModel: OrderModel): Boolean {
        // True as soon as one manual goods or order discount subject exists.
        return orderModel.subjectList.any {
            it.paySubjectCode == SubjectType.ORDERGOOD.value
                || it.paySubjectCode == SubjectType.ORDERDISCOUNT.value
        }
    }

    /**
     * 删除宝藏活动
     */
    override suspend fun run(params: DeleteMarketParams): Either<Failure, String> {

        //会员价福利
        deleteMemberSubject(params)

        //宝藏活动
        if (!params.orderModel.subjectList.isNullOrEmpty()) {
            // An iterator allows matching subjects to be removed while scanning subjectList.
            val iterator = params.orderModel.subjectList.iterator()

            while (iterator.hasNext()) {
                val item = iterator.next()

                // The match is made on promotionID, not paySubjectCode; every subject whose
                // promotionID equals the ORDERMARKET value is removed.
                if (item.promotionID == SubjectType.ORDERMARKET.value) {
                    iterator.remove()

                    // The stored subject rows are deleted using the promotionID as the subject
                    // argument.
                    service.localDataStore.orderSubjectDao.deleteOrderSubjects(
                        params.orderModel.orderNO,
                        item.promotionID
                    )

                    //删除赠送记录
                    service.localDataStore.giveActivityDao.deleteGive(params.orderModel.orderNO)

                    if (!params.orderModel.goodList.isNullOrEmpty()) {

                        //删除商品优惠
                        params.orderModel.goodList.forEach { good ->
                            good.goodsCouponList?.let { gCoupon ->
                                if (gCoupon.isNotEmpty()) {
                                    // This inner iterator shadows the outer one and removes every
                                    // goods coupon that shares the removed subject's promotionID.
                                    val iterator = good.goodsCouponList.iterator()
                                    while (iterator.hasNext()) {
                                        val v = iterator.next()
                                        if (v.promotionID == item.promotionID) {
                                            iterator.remove()

                                            service.localDataStore.orderGoodCouponDao.deleteGoodPromotion(
                                                item.paySubjectCode
                                            )
                                        }
                                    }
                                }
                            }

                            //删除组合类目优惠
                            good.productType?.let {
                                // As in deleteSubject, each assembly sub-goods loses its first
                                // coupon matching this promotionID and its own goodsID.
                                if (it == 9) {
                                    good.goodsAssemblyList.forEach { subGoodItem ->
                                        subGoodItem.goodsCouponList.find { coupon ->
                                            coupon.promotionID == item.promotionID && coupon.goodsID == subGoodItem.goodsID
                                        }?.let { coupon ->
                                            subGoodItem.goodsCouponList.remove(coupon)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //删除赠品
        if (!params.orderModel.giftList.isNullOrEmpty()) {
            // Only giveType 1 records change goods. Each one targets the first goods whose goodsID
            // string equals giveTargetID and whose isGift is 1.
            params.orderModel.giftList.forEach { item ->
                if (item.giveType == 1) {
                    params.orderModel.goodList.find {
                        it.goodsID.toString() == item.giveTargetID && it.isGift == 1
                    }?.let { gift ->
                        gift.goodsQty = gift.goodsQty.subtract(item.giveCount)

                        // goodsPackage drops by giveCount truncated to Int. Example: qty 3 and
                        // giveCount 2 leave qty 1; a giveCount of 3 leaves 0 and removes the
                        // goods.
                        gift.goodsPackage -= item.giveCount.toInt()

                        // compareTo treats 0.00 as zero, whereas BigDecimal.equals would also
                        // compare scale.
                        if (gift.goodsQty.compareTo(BigDecimal.ZERO) == 0) {
                            params.orderModel.goodList.remove(gift)
                        }
                    }
                }
            }
        }
        // Every gift record is discarded, including those whose giveType is not 1.
        params.orderModel.giftList.clear()

        //手工赠送
        params.orderModel.goodList
            .filter { it.isGift != 2 }
            .forEach { it.isGift = 0 }

        // Success is returned unconditionally.
        return Either.Right("success")
    }

}
