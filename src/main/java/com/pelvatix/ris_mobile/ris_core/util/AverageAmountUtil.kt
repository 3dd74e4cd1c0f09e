/*
 * Spreads the amount a payment subject received over the lines of an order as per-line coupon
 * records, and builds the per-goods lists that weight those spreads. The merge functions collapse
 * order lines or promotion goods sharing an ID into one entry with summed quantity and amount.
 * addOrderSubjectModel and addOrderSubjectModelGift give each line a share proportional to its pay
 * amount, and the last line absorbs what rounding left over. addOrderPromotionSubjectModel instead
 * books each promotion goods' preferential amount whole onto one matching line. Each created
 * coupon goes into the line's goodsCouponList and to averageDiscountAssembly, mutating the passed
 * OrderModel in place.
 */
package com.pelvatix.ris_mobile.ris_core.util

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderGoodCouponModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformSku
import com.pelvatix.ris_mobile.ris_core.util.AverageAssemblyUtil.averageDiscountAssembly
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds no fields, so every result depends only on the arguments passed.
 */
object AverageAmountUtil {
    /**
     * goodsAmt is the weight a goods carries in the proportional split, and giftRelation is
     * compared with order lines when addOrderSubjectModelGift runs with matchedGoodsFlag 1.
     */
    data class SubjectGoods(
        val goodsID: Long,
        var goodsAmt: BigDecimal,
        val giftRelation:Long = 0,
        var promotionDiscountAmt:BigDecimal = BigDecimal.ZERO,
    )

    data class PromotionSubjectGoods(
        val goodsID: Long,
        var goodsAmt: BigDecimal,
        var sourceCode: String? = null,
        var isPreferentialAdd: Int,
        var promotionDiscountAmt:BigDecimal = BigDecimal.ZERO,
    )

    /**
     * Clears this subject's earlier coupons, then splits paySubjectReceivedAmount over the order
     * lines of each goods by the weight goodsAmt/total. Example: received 10.00 over three goods
     * of 1.00 each gives 3.33, 3.33 and, as the final remainder, 3.34. Does nothing when
     * isJoinReceived is non-zero.
     */
    fun addOrderSubjectModel(service: CoreService, orderModel: OrderModel, subject: OrderSubjectModel, skuList: List<SubjectGoods>) {
        if (subject.isJoinReceived != 0){
            return
        }
        /**
         * Matching needs both paySubjectCode and payID, so coupons of the same subject with
         * another payID stay, and a repeated call does not stack coupons.
         */
        orderModel.goodList.forEach {
            val removeIterator = it.goodsCouponList.iterator()
            while (removeIterator.hasNext()) {
                val element = removeIterator.next()
                if (element.paySubjectCode == subject.paySubjectCode&&element.payID == subject.payID) {
                    removeIterator.remove()  // 安全删除当前元素
                }
            }
            // For productType 9 the assembly parts keep their own coupon lists; per part only the
            // first coupon matching the subject and the part's goodsID is removed.
            if (it.productType == 9) {
                it.goodsAssemblyList.forEach { goodsAssembly ->
                    val find = goodsAssembly.goodsCouponList.find { orderGoodCouponModel ->
                        orderGoodCouponModel.paySubjectCode == subject.paySubjectCode && orderGoodCouponModel.goodsID == goodsAssembly.goodsID && orderGoodCouponModel.payID == subject.payID
                    }
                    if (find != null) goodsAssembly.goodsCouponList.remove(find)
                }
            }
        }
        /**
         * Goods with a zero or negative amount get no share and are left out of total.
         */
        val newSkuList = skuList.filter { it.goodsAmt > BigDecimal.ZERO }.sortedWith(AverageAmountUtilAddOrderSubjectModelInlinedSortedByClosure())
        val total = newSkuList.map { it.goodsAmt }.fold(BigDecimal.ZERO) { acc, decimal -> acc + decimal }
        /**
         * Several order lines can share a goodsID, so each goods maps to all of its lines in
         * order-list order.
         */
        val orderGoodsMap = orderModel.goodList.groupBy { it.goodsID }
        /**
         * Sums every share handed out so far across all goods, so the final remainder makes the
         * coupons add up exactly to the received amount.
         */
        var payCount = BigDecimal.ZERO
        newSkuList.forEach sku@ { sku ->
            val orderSkuList = orderGoodsMap[sku.goodsID] ?: return@sku
            // Sum of the weights already used on this goods' lines, needed to derive the last
            // line's weight.
            var totalPayAmt = BigDecimal.ZERO
            orderSkuList.forEachIndexed orderSku@{ index, orderSku ->
                val orderGoodCouponModel = OrderGoodCouponModel(
                    goodsID = orderSku.goodsID,
                    groupID = service.basicData.store().groupID,
                    groupName = service.basicData.store().groupName,
                    shopID = service.basicData.store().shopID,
                    shopName = service.basicData.store().shopName,
                    orderNo = orderModel.orderNO,
                    productName = orderSku.productName,
                    goodsQty = orderSku.goodsQty,
                    paySubjectCode = subject.paySubjectCode,
                    paySubjectName = subject.paySubjectName,
                    payID = subject.payID,
                    promotionID = subject.promotionID,
                    promotionName = subject.promotionName,
                    ruleEngineId = subject.ruleEngineId,
                    preferentialType = subject.preferentialType,
                    useCount = subject.useCount,
                    isIncludeScore = subject.isIncludeScore,
                    isBilling = subject.isBilling
                )
                // The final line of the final goods takes paySubjectReceivedAmount minus payCount
                // instead of a computed share; goods are compared by data-class equality.
                if (sku == newSkuList[newSkuList.lastIndex] && index == orderSkuList.lastIndex) {
                    orderGoodCouponModel.discountAmt =
                        subject.paySubjectReceivedAmount!!.subtract(payCount)
                    // A zero remainder adds no coupon, yet averageDiscountAssembly is still called
                    // with it.
                    if (orderGoodCouponModel.apply { }.discountAmt.compareTo(BigDecimal.ZERO) != 0) orderSku.goodsCouponList.add(
                        orderGoodCouponModel
                    )
                    averageDiscountAssembly(orderSku, orderGoodCouponModel)
                    // Only skips the share calculation for this line; as the final line of the
                    // final goods, nothing follows it.
                    return@orderSku
                }
                val payAmt: BigDecimal
                // Example: goods amount 10.00 over lines with goodsPayAmt 4.00 and 6.50 weighs the
                // first by 4.00 and the last by 10.00 - 4.00 = 6.00, so a goods' line weights
                // always add up to its goodsAmt.
                if (index == orderSkuList.lastIndex) {
                    payAmt = sku.goodsAmt.subtract(totalPayAmt)//最后一项使用剩余的金额计算
                } else {
                    payAmt = orderSku.goodsPayAmt!!
                }
                // The ratio is computed in double arithmetic and brought back to BigDecimal
                // through its decimal string before rounding.
                val calcResult = (payAmt.toDouble() / total.toDouble()) * subject.paySubjectReceivedAmount!!.toDouble()
                // CEILING for negative and FLOOR for positive amounts both cut toward zero, so no
                // share handed out before the final line exceeds its exact value in size.
                val avgDiscountAmt = BigDecimal(calcResult.toString()).setScale(2, if (subject.paySubjectReceivedAmount!! < BigDecimal.ZERO) RoundingMode.CEILING else RoundingMode.FLOOR)//判断是否负数，判断使用什么方式
                totalPayAmt = totalPayAmt.add(payAmt)
                payCount = payCount.add(avgDiscountAmt)
                orderGoodCouponModel.discountAmt = avgDiscountAmt
                // Only non-zero shares become coupons, but averageDiscountAssembly runs either
                // way.
                if (orderGoodCouponModel.discountAmt.compareTo(BigDecimal.ZERO) != 0) orderSku.goodsCouponList.add(
                    orderGoodCouponModel
                )
                averageDiscountAssembly(orderSku, orderGoodCouponModel)
            }
        }
    }
    /**
     * Books each promotion goods' preferentialAmount whole onto one order line: the first whose
     * goodsID equals unitId and whose isPreferentialAdd and sourceCode match. Goods with price not
     * above zero or a zero preferential amount produce no coupon, and earlier coupons are not
     * cleared first.
     */
    fun addOrderPromotionSubjectModel(service: CoreService, orderModel: OrderModel, subject: OrderSubjectModel, skuList: List<PromotionGoods>) {
        val newSkuList = skuList.filter { it.price > BigDecimal.ZERO }

        val orderGoodsMap = orderModel.goodList.groupBy { it.goodsID }
        newSkuList.forEach sku@ { sku ->
            val orderSkuList = orderGoodsMap[sku.unitId] ?: return@sku
            // Set after the first booking so later matching lines of the same goods are skipped
            // and the amount is never counted twice.
            var booked = false
            orderSkuList.forEachIndexed orderSku@{ index, orderSku ->
                if (booked) {
                    return@orderSku
                }
                if (sku.preferentialAmount.compareTo(BigDecimal.ZERO)==0){
                    return@orderSku
                }
                // Both flags must equal the order line's, so entries that mergePromotionGoodsList
                // kept apart land on lines carrying the same flags.
                if (sku.isPreferentialAdd!=orderSku.isPreferentialAdd){
                    return@orderSku
                }
                if (sku.sourceCode!=orderSku.sourceCode){
                    return@orderSku
                }
                val orderGoodCouponModel = OrderGoodCouponModel(
                    goodsID = orderSku.goodsID,
                    groupID = service.basicData.store().groupID,
                    groupName = service.basicData.store().groupName,
                    shopID = service.basicData.store().shopID,
                    shopName = service.basicData.store().shopName,
                    orderNo = orderModel.orderNO,
                    productName = orderSku.productName,
                    goodsQty = orderSku.goodsQty,
                    paySubjectCode = subject.paySubjectCode,
                    paySubjectName = subject.paySubjectName,
                    promotionType = subject.promotionType,
                    payID = subject.payID,
                    promotionID = subject.promotionID,
                    promotionName = subject.promotionName,
                    ruleEngineId = subject.ruleEngineId,
                    preferentialType = subject.preferentialType,
                    useCount = subject.useCount,
                    isIncludeScore = subject.isIncludeScore,
                    isBilling = subject.isBilling
                )
                 orderGoodCouponModel.discountAmt = sku.preferentialAmount

                // Added without a zero check because zero amounts were already skipped above.
                orderSku.goodsCouponList.add(orderGoodCouponModel)
                booked = true
                // This writes back into the caller's PromotionGoods, so it takes the barcode of the
                // order line that received the amount.
                sku.barcode = orderSku.barcode
                averageDiscountAssembly(orderSku, orderGoodCouponModel)
            }
        }
    }
    /**
     * Same proportional split as addOrderSubjectModel, but without the isJoinReceived check, the
     * clearing of earlier coupons or the filter on positive amounts. With matchedGoodsFlag 1 a
     * goods is spread only over order lines whose giftRelation equals its own; any other flag uses
     * all lines of the goods.
     */
    fun addOrderSubjectModelGift(service: CoreService, orderModel: OrderModel, subject: OrderSubjectModel, skuList: List<SubjectGoods>,matchedGoodsFlag:Int) {
        // Summed over the input before sorting; the order does not change the total.
        val total = skuList.map { it.goodsAmt }.fold(BigDecimal.ZERO) { acc, decimal -> acc + decimal }
        val newSkuList = skuList.sortedWith(AverageAmountUtilAddOrderSubjectModelGiftInlinedSortedByClosure())
        val orderGoodsMap = orderModel.goodList.groupBy { it.goodsID }
        var payCount = BigDecimal.ZERO
        newSkuList.forEach sku@ { sku ->
            val orderSkuList = orderGoodsMap[sku.goodsID] ?: return@sku
            var totalPayAmt = BigDecimal.ZERO
            // Holds the lines this goods' amount is spread over; index and lastIndex below refer
            // to this list, not to orderSkuList.
            val filterOrderSkuList = mutableListOf<OrderDetailModel>()
            orderSkuList.forEach {
                if (matchedGoodsFlag == 1){
                    if (it.giftRelation != sku.giftRelation){
                        return@forEach
                    }else{
                        filterOrderSkuList.add(it)
                    }
                }else{
                    filterOrderSkuList.add(it)
                }
            }

            filterOrderSkuList.forEachIndexed orderSku@{ index, orderSku ->
                val orderGoodCouponModel = OrderGoodCouponModel(
                    goodsID = orderSku.goodsID,
                    groupID = service.basicData.store().groupID,
                    groupName = service.basicData.store().groupName,
                    shopID = service.basicData.store().shopID,
                    shopName = service.basicData.store().shopName,
                    orderNo = orderModel.orderNO,
                    productName = orderSku.productName,
                    goodsQty = orderSku.goodsQty,
                    paySubjectCode = subject.paySubjectCode,
                    paySubjectName = subject.paySubjectName,
                    promotionID = subject.promotionID,
                    promotionName = subject.promotionName,
                    ruleEngineId = subject.ruleEngineId,
                    preferentialType = subject.preferentialType,
                    useCount = subject.useCount,
                    isIncludeScore = subject.isIncludeScore,
                    isBilling = subject.isBilling
                )

                // The remainder goes to the last line left after the giftRelation filter.
                if (sku == newSkuList[newSkuList.lastIndex] && index == filterOrderSkuList.lastIndex) {
                    orderGoodCouponModel.discountAmt =
                        subject.paySubjectReceivedAmount!!.subtract(payCount)
                    if (orderGoodCouponModel.apply { }.discountAmt.compareTo(BigDecimal.ZERO) != 0) orderSku.goodsCouponList.add(
                        orderGoodCouponModel
                    )
                    averageDiscountAssembly(orderSku, orderGoodCouponModel)
                    return@orderSku
                }

                // 最后一项减去已有的
                val payAmt: BigDecimal
                if (index == filterOrderSkuList.lastIndex) {
                    payAmt = sku.goodsAmt.subtract(totalPayAmt)
                } else {
                    payAmt = orderSku.goodsPayAmt!!
                }
                // A zero total makes every share 0.0, so the whole received amount lands on the
                // final line as the remainder.
                val calcResult = if (total.compareTo(BigDecimal.ZERO) == 0) 0.0 else (payAmt.toDouble() / total.toDouble()) * subject.paySubjectReceivedAmount!!.toDouble()
                val avgDiscountAmt = BigDecimal(calcResult.toString()).setScale(2, if (subject.paySubjectReceivedAmount!! < BigDecimal.ZERO) RoundingMode.CEILING else RoundingMode.FLOOR)//判断是否负数，判断使用什么方式

                totalPayAmt = totalPayAmt.add(payAmt)
                payCount = payCount.add(avgDiscountAmt)
                orderGoodCouponModel.discountAmt = avgDiscountAmt
                if (orderGoodCouponModel.discountAmt.compareTo(BigDecimal.ZERO) != 0) orderSku.goodsCouponList.add(
                    orderGoodCouponModel
                )
                averageDiscountAssembly(orderSku, orderGoodCouponModel)
            }
        }
    }
    /**
     * Builds the weight list for the split: lines with isDiscount 1 and isGift other than 2, one
     * entry per goodsID. Example: two lines of goods 7 with qty 1 and 2 and pay 5.00 and 8.00 give
     * one entry of qty 3 and pay 13.00, which transformSku then converts.
     */
    fun mergeList(orderModel: OrderModel):List<SubjectGoods> {
        val filterList = orderModel.goodList.filter { it.isDiscount == 1 }.filter { it.isGift != 2 }
        return filterList.groupBy { it.goodsID }.map {
            val goodsQty = it.value.map { it.goodsQty }.fold(BigDecimal.ZERO) { acc, element -> acc + element }
            val goodsPayAmt =
                it.value.map { it.goodsPayAmt }.fold(BigDecimal.ZERO) { acc, decimal -> acc + decimal }
            // The sums are written onto copy() of the group's first line, so all other fields come
            // from that line.
            it.value[0].copy().apply {
                this.goodsQty = goodsQty
                this.goodsPayAmt = goodsPayAmt
            }
        }.map { it.transformSku() }
    }
    /**
     * Same merge as mergeList, but keeps lines whatever their isDiscount value.
     */
    fun mergeListIgnoreDiscount(orderModel: OrderModel):List<SubjectGoods> {
        val filterList = orderModel.goodList.filter { it.isGift != 2 }
        return filterList.groupBy { it.goodsID }.map {
            val goodsQty = it.value.map { it.goodsQty }.fold(BigDecimal.ZERO) { acc, element -> acc + element }
            val goodsPayAmt =
                it.value.map { it.goodsPayAmt }.fold(BigDecimal.ZERO) { acc, decimal -> acc + decimal }
            it.value[0].copy().apply {
                this.goodsQty = goodsQty
                this.goodsPayAmt = goodsPayAmt
            }
        }.map { it.transformSku() }
    }
    /**
     * Entries with a sourceCode or isPreferentialAdd 1 pass through one by one; plain entries with
     * no sourceCode and isPreferentialAdd 0 are merged per unitId and appended after them.
     * Example: two plain entries of unitId 5, each with count 1, price 3.00 and preferentialAmount
     * 0.50, become one with count 2, price 6.00 and preferentialAmount 1.00.
     */
    fun mergePromotionGoodsList(goods: List<PromotionGoods>):MutableList<PromotionGoods>{
        val filterList = goods
            .filter {!it.sourceCode.isNullOrEmpty()||it.isPreferentialAdd == 1}
            .toMutableList()
        val toList = goods
            .filter { it.sourceCode.isNullOrEmpty()&&it.isPreferentialAdd == 0}
        val groupBy = toList
            .groupBy { it.unitId }
        groupBy.map {
            val goodsQty = it.value.map { it.count }.fold(BigDecimal.ZERO) { acc, element -> acc + element }
            val goodsPayAmt =
                it.value.map { it.price }.fold(BigDecimal.ZERO) { acc, decimal -> acc + decimal }
            val goodsDisAmt =
                it.value.map { it.preferentialAmount }.fold(BigDecimal.ZERO) { acc, decimal -> acc + decimal }
            it.value[0].copy().apply {
                this.count = goodsQty
                this.price = goodsPayAmt
                this.preferentialAmount = goodsDisAmt
            }
        }.let {
            filterList.addAll(it)
        }
        // A new list is returned and the input list is left as it was, though entries that were
        // not merged are the same objects as in the input.
        return filterList
    }

}
