/*
 * Spreads each order-level payment across the order's goods, storing one coupon record per good
 * and payment in each good's coupon list. Both public overloads take the payments in ascending
 * amount order. For each payment they split its amount by each good's share of the summed
 * goodsPayAmt, round to two places, and give the last good whatever remains so the pieces add up
 * exactly. The last payment's discountAmt is not split proportionally: each good gets its
 * goodsPayAmt minus the received-joined coupon amounts already on it, so the earlier payments must
 * be written first. The OrderModel overload also splits discount and reconciliation money and
 * pushes each new record down to package components through the private helper.
 */
package com.pelvatix.ris_mobile.ris_core.util

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderGoodCouponModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayInfo

import java.math.BigDecimal

/**
 * Holds no state; every method changes the passed models in place and returns nothing.
 */
object AveragePayAmtUtil {

    /**
     * 平摊套餐商品的支付金额
     *
     * @param model 套餐商品对象
     * @param subject 当前支付方式
     */
    private fun averageAssemblyPayAmt(model: OrderDetailModel, subject: OrderGoodCouponModel) {
        // Only goods with productType 9 are split over their components; for any other type the
        // coupon stays on the parent good alone.
        if (model.productType != 9) return

        /**
         * 总支付金额
         */
        val totalPaid = model.goodsAssemblyList.map { it.goodsPayAmt }.fold(BigDecimal.ZERO) { sum, i -> sum.add(i) }.toDouble()
        /**
         * 优惠方式累计金额
         */
        var sumDiscountAmt: BigDecimal = BigDecimal.ZERO
        // Running totals of the rounded shares handed out so far, so the last component can take
        // the exact remainder.
        var sumDiscountMoney: BigDecimal = BigDecimal.ZERO
        var sumReconciliatMoney: BigDecimal = BigDecimal.ZERO

        // Each component gets a copy of the parent's payment record, keeping its identity fields
        // but carrying the component's goods fields and its own share of the three amounts.
        model.goodsAssemblyList.forEachIndexed { i, it ->
            val assemblyDiscount = OrderGoodCouponModel(
                groupID = subject.groupID,
                groupName = subject.groupName,
                shopID = subject.shopID,
                shopName = subject.shopName,
                orderNo = subject.orderNo,
                goodsID = it.goodsID,
                productName = it.productName,
                goodsQty = it.goodsQty,
                paySubjectCode = subject.paySubjectCode,
                paySubjectName = subject.paySubjectName,
                promotionID = subject.promotionID,
                promotionName = subject.promotionName,
                payID = subject.payID,
                isIncludeScore = subject.isIncludeScore,
                isBilling = subject.isBilling,
                recordType = 1
            )
            var discountAmt: BigDecimal
            var discountMoney: BigDecimal
            var reconciliatMoney: BigDecimal
            // A component's weight is its goodsPayAmt over the component total. When that total is
            // zero every weight is zero, so all but the last component get 0.00 and the last gets
            // the whole amount.
            val percent = try {
                if (totalPaid == 0.toDouble()) 0.toDouble() else it.goodsPayAmt.toDouble() / totalPaid
            } catch (err: Exception) {
                0.toDouble()
            }
            // The last component absorbs rounding. Example: discountAmt 10.00 over components
            // paying 1, 1 and 1 gives 3.33 and 3.33, then 10.00 − 6.66 = 3.34 for the last.
            if (i == model.goodsAssemblyList.lastIndex) {
                discountAmt = subject.discountAmt.subtract(sumDiscountAmt)
                discountMoney = subject.discountMoney.subtract(sumDiscountMoney)
                reconciliatMoney = subject.reconciliatMoney.subtract(sumReconciliatMoney)
            } else {
                discountAmt = (percent * subject.discountAmt.toDouble()).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                sumDiscountAmt = sumDiscountAmt.add(discountAmt)
                discountMoney = (percent * subject.discountMoney.toDouble()).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                sumDiscountMoney = sumDiscountMoney.add(discountMoney)
                reconciliatMoney = (percent * subject.reconciliatMoney.toDouble()).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                sumReconciliatMoney = sumReconciliatMoney.add(reconciliatMoney)
            }
            assemblyDiscount.discountAmt = discountAmt
            assemblyDiscount.discountMoney = discountMoney
            assemblyDiscount.reconciliatMoney = reconciliatMoney

            // A record with the same paySubjectCode and payID is replaced rather than duplicated,
            // so running the split again overwrites earlier results.
            val exists = it.goodsCouponList.firstOrNull { item ->
                item.paySubjectCode == subject.paySubjectCode && item.payID == subject.payID
            }
            if (exists != null) {
                it.goodsCouponList.remove(exists)
            }
            it.goodsCouponList.add(assemblyDiscount)
        }
    }

    /**
     * 平摊订单支付方式的金额
     *
     * @param orderDetailBaseModel RIS订单对象
     * @param service 业务逻辑
     */
    fun averagePayAmt(orderDetailBaseModel: OrderDetailBaseModel, service: CoreService) {
        // Only payments whose isJoinReceived is 1 are split, and sorting puts the largest payment
        // last. A missing payInfo gives an empty list and nothing changes.
        val subjects = orderDetailBaseModel.payInfo?.filter {
            it.isJoinReceived == 1
        }?.sortedBy { it.paymentAmount } ?: mutableListOf<PayInfo>()

        /**
         * 订单支付金额
         */
        val allPaid = orderDetailBaseModel.orderDetailList.map { it.goodsPayAmt }.fold(BigDecimal.ZERO) { sum, i -> sum.add(i) }.toDouble()

        subjects.forEachIndexed { i, it ->
            var sumAmt: BigDecimal = BigDecimal.ZERO

            // Store identity comes from the service's basic data. The payment's account name fills
            // both the subject and promotion names, and its code doubles as the promotion ID.
            orderDetailBaseModel.orderDetailList.forEachIndexed { ii, item ->
                val detailDiscount = OrderGoodCouponModel(
                    groupID = service.basicData.store().groupID,
                    groupName = service.basicData.store().groupName,
                    shopID = service.basicData.store().shopID,
                    shopName = service.basicData.store().shopName,
                    goodsID = item.goodsID,
                    productName = item.productName,
                    goodsQty = item.goodsQty,
                    paySubjectCode = it.paySubjectCode,
                    paySubjectName = it.paymentAccountName,
                    promotionName = it.paymentAccountName,
                    promotionID = it.paySubjectCode,
                    payID = it.id,
                    recordType = 1
                )
                val amount: BigDecimal
                // For the last payment, each good gets what it still owes: its goodsPayAmt minus
                // the discountAmt of every coupon already on it whose isJoinReceived is 1.
                if (i == subjects.lastIndex) {
                    amount = item.goodsPayAmt.subtract(item.goodsCouponList.filter { coupon -> coupon.isJoinReceived == 1 }.map { coupon -> coupon.discountAmt }.fold(BigDecimal.ZERO) { sum, discount ->
                        sum.add(discount)
                    })
                } else {
                    // Earlier payments are split proportionally, with the last good taking
                    // paymentAmount minus the rounded shares before it. Example: goods paying 30
                    // and 70 and a payment of 10.01 give 3.00 and 7.01.
                    if (ii != orderDetailBaseModel.orderDetailList.lastIndex) {
                        val percent = try {
                            if (allPaid == 0.toDouble()) 0.toDouble() else item.goodsPayAmt.toDouble() / allPaid
                        } catch (err: Exception) {
                            0.toDouble()
                        }
                        amount = (percent * it.paymentAmount.toDouble()).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                        sumAmt = sumAmt.add(amount)
                    } else {
                        amount = it.paymentAmount.toDouble().toBigDecimal().subtract(sumAmt)
                    }
                }
                // Only discountAmt is set here; discountMoney and reconciliatMoney keep what the
                // constructor gives them.
                detailDiscount.discountAmt = amount

                /**
                 * 移除重复的支付方式
                 */
                val exists = item.goodsCouponList.firstOrNull { coupon ->
                    coupon.paySubjectCode == detailDiscount.paySubjectCode && coupon.payID == detailDiscount.payID
                }

                // Same replacement rule as for components: each good holds one record per
                // paySubjectCode and payID.
                if (exists != null) {
                    item.goodsCouponList.remove(exists)
                }
                item.goodsCouponList.add(detailDiscount)
            }
        }
    }

    /**
     * 平摊订单支付方式的优惠分摊金额
     *
     * @param orderModel 订单对象
     * @param service 业务逻辑
     */
    fun averagePayAmt(orderModel: OrderModel, service: CoreService) {
        // Payments of the HUALALAQUAN subject type are left out, along with those not joined to
        // the received amount. The rest are ordered so the largest received amount comes last.
        val subjects = orderModel.subjectList.filter {
            it.isJoinReceived == 1 && it.paySubjectCode != SubjectType.HUALALAQUAN.value
        }.sortedBy { it.paySubjectReceivedAmount }

        /**
         * 总支付金额
         */
        val allPaid = orderModel.goodList.map { it.goodsPayAmt }.fold(BigDecimal.ZERO) { sum, i -> sum.add(i) }.toDouble()

        /**
         * 参与分摊的商品
         */
        val goodList = orderModel.goodList.filter { it.goodsPayAmt > BigDecimal.ZERO }.sortedBy { it.goodsPayAmt }

        // Goods paying zero or less get no record, though the weights still divide by the pay
        // total of the full goods list. Goods run in ascending order, so the largest-paying good
        // absorbs the rounding.
        subjects.forEachIndexed { i, it ->
            var sumDiscountMoney: BigDecimal = BigDecimal.ZERO
            // These totals are reset for each payment, since each payment's discount,
            // reconciliation and received amounts are split on their own.
            var sumReconciliatMoney: BigDecimal = BigDecimal.ZERO
            var sumPay: BigDecimal = BigDecimal.ZERO

            goodList.forEachIndexed { ii, item ->
                val detailDiscount = OrderGoodCouponModel(
                    groupID = service.basicData.store().groupID,
                    groupName = service.basicData.store().groupName,
                    shopID = service.basicData.store().shopID,
                    shopName = service.basicData.store().shopName,
                    orderNo = orderModel.orderNO,
                    goodsID = item.goodsID,
                    productName = item.productName,
                    goodsQty = item.goodsQty,
                    paySubjectCode = it.paySubjectCode,
                    paySubjectName = it.paySubjectName,
                    promotionName = it.promotionName,
                    promotionID = it.promotionID,
                    isIncludeScore = it.isIncludeScore,
                    isBilling = it.isBilling,
                    payID = it.payID,
                    recordType = 1
                )
                val discountMoney: BigDecimal
                val reconciliatMoney: BigDecimal
                val discountAmt: BigDecimal
                val percent = try {
                    if (allPaid == 0.toDouble()) 0.toDouble() else item.goodsPayAmt.toDouble() / allPaid
                } catch (err: Exception) {
                    0.toDouble()
                }

                // discountMoney and reconciliatMoney are split for every payment, the last one
                // included, with the last good taking the remainder.
                if (ii == goodList.lastIndex) {
                    discountMoney = it.discountMoney.subtract(sumDiscountMoney)
                    reconciliatMoney = it.reconciliatMoney.subtract(sumReconciliatMoney)
                } else {
                    discountMoney = (percent * it.discountMoney.toDouble()).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                    sumDiscountMoney = sumDiscountMoney.add(discountMoney)
                    reconciliatMoney = (percent * it.reconciliatMoney.toDouble()).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                    sumReconciliatMoney = sumReconciliatMoney.add(reconciliatMoney)
                }
                detailDiscount.discountMoney = discountMoney
                detailDiscount.reconciliatMoney = reconciliatMoney

                // discountAmt follows the detail overload's rule. The last payment fills each good
                // up to its goodsPayAmt from the received-joined coupons already on it. Earlier
                // payments split paySubjectReceivedAmount, with the last good taking the
                // remainder.
                if (i == subjects.lastIndex) {
                    discountAmt = item.goodsPayAmt.subtract(item.goodsCouponList.filter { coupon -> coupon.isJoinReceived == 1 }.map { coupon -> coupon.discountAmt }.fold(BigDecimal.ZERO) { sum, discount ->
                        sum.add(discount)
                    })
                } else {
                    if (ii != goodList.lastIndex) {
                        discountAmt = (percent * it.paySubjectReceivedAmount.toDouble()).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                        sumPay = sumPay.add(discountAmt)
                    } else {
                        discountAmt = it.paySubjectReceivedAmount.subtract(sumPay)
                    }
                }
                detailDiscount.discountAmt = discountAmt

                /**
                 * 移除重复的支付方式
                 */
                val exists = item.goodsCouponList.firstOrNull { coupon ->
                    coupon.paySubjectCode == detailDiscount.paySubjectCode && coupon.payID == detailDiscount.payID
                }

                if (exists != null) {
                    item.goodsCouponList.remove(exists)
                }
                // The record is added to the parent good first; the helper then copies it and
                // spreads its three amounts over the package components.
                item.goodsCouponList.add(detailDiscount)

                // 套餐商品平摊支付金额
                averageAssemblyPayAmt(item, detailDiscount)
            }
        }
    }

}
