/*
 * Turns a promotion engine response into the POS order held in params, changing that order in
 * place. run first turns each history entry in activeHistoryList into an order subject, either a
 * promotion subject or a coupon subject, and adds it to the order's subjectList. It then rebuilds
 * the goods list from the returned goods: each entry reuses a matching old line, becomes a new
 * line built from local goods data, or is merged into a line already built in the same pass.
 * Subjects must be added before the goods pass, because per-good coupons are tied to subjects
 * found in subjectList by promotionID or giftItemNoLst.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.ris_core.model.order.OrderGoodCouponModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.util.AverageAssemblyUtil
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.GoodsPreferentialHistory
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.getPromotionCode
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.isMemberCouponPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.util.MathUtil

import java.math.BigDecimal
import java.math.MathContext
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope

/**
 * 将营销中心的活动，优惠等信息转换智能POS的订单结构
 */

class PromotionOrderSubjectUseCase constructor(
    service: CoreService,
    coroutineScope: CoroutineScope
) :
    CoreUseCase<String, PromotionOrderSubjectParams>(service, coroutineScope) {

    /**
     * 添加当前商品到订单中(营销的值完全以返回为准)
     */
    private fun addPromotionGood(
        params: PromotionOrderSubjectParams, newGoodList: MutableList<OrderDetailModel>,
        promotionGood: PromotionGoods,
        goodModel: OrderDetailModel
    ) {
        // A missing history becomes an empty list, so both discount loops below are skipped and
        // the line gets no new per-good coupons.
        val preferentialHistory = promotionGood.goodsPreferentialHistory ?: emptyList()
        // The line to reuse is matched by source code for traced goods, by sequence id held in
        // extInfo for combos, and by goods id otherwise. The match is copied, its combo items and
        // their coupon lists too, so the old list is not changed through it.
        val model = params.orderModel.oldGoodList.find {
            if (goodModel.traceSourceSwitch == 1) {
                it.sourceCode == promotionGood.sourceCode
            } else {
                // 9 为套餐
                if (goodModel.productType == 9) {
                    it.sequenceID == promotionGood.extInfo
                } else {
                    it.goodsID == promotionGood.unitId
                }
            }
        }?.copy()?.apply {
            goodsAssemblyList = goodsAssemblyList.map { it.copy(goodsCouponList = it.goodsCouponList.toMutableList()) }.toMutableList()
        }
        if (model != null) {
            model.id = 0
            // The reused line's coupon list is rebuilt from scratch and assigned at the end. Only
            // the line's own ORDERASSEMBLY entry is carried over from the old coupons; everything
            // else comes from the returned history.
            val couponList = mutableListOf<OrderGoodCouponModel>()
            val joinMember =
                model.goodsCouponList.find {
                    it.goodsID == model.goodsID && it.paySubjectCode == SubjectType.ORDERASSEMBLY.value
                }
            if (joinMember != null) {
                couponList.add(joinMember)
            }
            // 如果是套餐，取出原套餐对应的中的菜品的菜品优惠券全部取出
            if (model.productType == 9) {
                // For a combo (productType 9), each item drops the first ORDERMARKET or
                // HUALALAQUAN coupon for its own goods id. The fresh per-good discounts below are
                // then passed to AverageAssemblyUtil. The removal touches only the lists copied
                // above, never the old list.
                model.goodsAssemblyList.forEach { assembly ->    //单品item
                    val marketCoupon = assembly.goodsCouponList.find {
                        it.goodsID == assembly.goodsID
                            && (it.paySubjectCode == SubjectType.ORDERMARKET.value
                            || it.paySubjectCode == SubjectType.HUALALAQUAN.value)
                    }
                    if (marketCoupon != null) {
                        assembly.goodsCouponList.remove(marketCoupon)
                    }
                }
            }
            // 取返回结果的最新的单品优惠信息
            model.isPreferential = promotionGood.isPreferential
            model.isPreferentialAdd = promotionGood.isPreferentialAdd
            if (model.traceSourceSwitch == 1)
                model.sourceCode = promotionGood.sourceCode
            else
                model.sourceCode = null
            // 数量以营销返回的结果为主
            model.goodsQty = promotionGood.count
            // goodsPackage is the returned count truncated to an Int, so a count of 2.5 gives a
            // goodsPackage of 2 while goodsQty stays 2.5.
            model.goodsPackage = promotionGood.count.toInt()
            // 如果是新菜优惠，单价以营销返回的结果为主
            if (promotionGood.isPreferentialAdd == 1) {
                model.goodsPrice = promotionGood.price
                model.goodsSalePrice = promotionGood.price
            }
            // 单品优惠
            if (preferentialHistory.isNotEmpty()) {
                preferentialHistory.forEach {
                    // The subject is matched by activityId when the entry has no coupons or is not
                    // a member coupon promotion. Otherwise it is matched by the first coupon's
                    // couponPWD against giftItemNoLst. An entry with no matching subject adds no
                    // coupon.
                    val subject = params.orderModel.subjectList.find { subject ->
                        if (it.coupon.isNullOrEmpty() || !it.preferentialType.isMemberCouponPromotion()) {
                            subject.promotionID == it.activityId
                        } else {
                            subject.giftItemNoLst == it.coupon!![0].couponPWD
                        }
                    }
                    if (subject != null) {
                        val coupon = createOrderGoodCouponModel(
                            params.orderModel.orderNO,
                            model,
                            subject
                        )
                        // createOrderGoodCouponModel leaves the discount unset, so the returned
                        // per-good amount is written here before the amount is spread over combo
                        // items.
                        coupon.discountAmt = it.preferentialAmount
                        couponList.add(coupon)
                        AverageAssemblyUtil.averageDiscountAssembly(model, coupon)
                    }
                }
                // The gift flag is set only when both preferential flags are 1. Type 6 gives
                // isGift 2 and type 7 gives isGift 1. If both types are present, 7 wins because it
                // is checked last.
                if (promotionGood.isPreferential == 1 && promotionGood.isPreferentialAdd == 1) {
                    val isPresent =
                        preferentialHistory.find { its -> its.preferentialType == 6 }
                    if (isPresent != null) {
                        model.isGift = 2
                    }

                    val isGift =
                        preferentialHistory.find { its -> its.preferentialType == 7 }
                    if (isGift != null) {
                        model.isGift = 1
                    }
                }
            }
            model.goodsCouponList = couponList
            newGoodList.add(model)
        } else {
            // No old line matched, so the freshly loaded goodModel is filled in directly. Its
            // coupon list is a mutable copy made in run.
            goodModel.isPreferential = promotionGood.isPreferential
            goodModel.isPreferentialAdd = promotionGood.isPreferentialAdd
            if (goodModel.traceSourceSwitch == 1)
                goodModel.sourceCode = promotionGood.sourceCode
            else
                goodModel.sourceCode = null

            if (goodModel.traceSourceSwitch == 1) {
                // fifoID is taken only from a 39-character source code, as the six characters at
                // indexes 23 through 28 (the substring end is exclusive). A missing code or any
                // other length gives null.
                val fifoId = if (promotionGood.sourceCode != null && promotionGood.sourceCode?.length == 39) {
                    promotionGood.sourceCode?.substring(23, 29)
                } else {
                    null
                }
                goodModel.fifoID = fifoId
            } else {
                goodModel.fifoID = null
            }
            goodModel.barcode = promotionGood.barcode
            goodModel.goodsQty = promotionGood.count
            goodModel.goodsPackage = promotionGood.count.toInt()
            // 如果是新菜优惠，单价改为营销返回的值
            if (promotionGood.isPreferentialAdd == 1) {
                goodModel.goodsPrice = promotionGood.price
                goodModel.goodsSalePrice = promotionGood.price
                if (goodModel.traceSourceSwitch == 1) {
                    // Only traced goods that receive a new-dish price get barCodeInputType: 2 when
                    // extInfo is "2", otherwise 1.
                    goodModel.barCodeInputType = if (promotionGood.extInfo == "2") 2 else 1
                }
            }
            // 单品优惠
            if (preferentialHistory.isNotEmpty()) {
                preferentialHistory.forEach {
                    val subject = params.orderModel.subjectList.find { subject ->
                        if (it.coupon.isNullOrEmpty() || !it.preferentialType.isMemberCouponPromotion()) {
                            subject.promotionID == it.activityId
                        } else {
                            subject.giftItemNoLst == it.coupon!![0].couponPWD
                        }
                    }
                    if (subject != null) {
                        val coupon = createOrderGoodCouponModel(
                            params.orderModel.orderNO,
                            goodModel,
                            subject
                        )
                        coupon.discountAmt = it.preferentialAmount
                        // Unlike the reused-line branch, coupons here are appended to the list
                        // goodModel already holds rather than to a fresh list.
                        goodModel.goodsCouponList.add(coupon)
                        AverageAssemblyUtil.averageDiscountAssembly(goodModel, coupon)
                    }
                }
            }
            newGoodList.add(goodModel)
        }
    }

    /**
     * 判断当前购物车商品对于活动对比优惠商品是否一致
     */
    private fun checkGoodPreferential(
        first: OrderDetailModel,
        promotionList: List<GoodsPreferentialHistory>
    ): Boolean {
        // Discounts are compared per unit: the coupon's discountAmt divided by goodsQty, against
        // the history's preferentialAmount, within 0.1. For example, 6.00 over a qty of 2 is 3.00,
        // which matches a history amount of 3.05. goodsQty is the divisor and must be non-zero.
        // First, every coupon on the line must match some history entry.
        val allCouponsMatch = first.goodsCouponList.all { couponModel ->
            promotionList.any { history ->
                history.coupon?.let {
                    if (it.isNotEmpty() && history.preferentialType.isMemberCouponPromotion()) {
                        couponModel.giftItemNoLst == it[0].couponPWD &&
                                abs(couponModel.discountAmt.divide(first.goodsQty, MathContext.DECIMAL64).toDouble() - history.preferentialAmount.toDouble()) < 0.1
                    } else {
                        couponModel.promotionID == history.activityId &&
                                abs(couponModel.discountAmt.divide(first.goodsQty, MathContext.DECIMAL64).toDouble() - history.preferentialAmount.toDouble()) < 0.1
                    }
                } ?: kotlin.run {
                    couponModel.promotionID == history.activityId &&
                            abs(couponModel.discountAmt.divide(first.goodsQty, MathContext.DECIMAL64).toDouble() - history.preferentialAmount.toDouble()) < 0.1
                }
            }
        }
        if (!allCouponsMatch) {
            return false
        }
        // Second, every history entry must match some coupon, here by activityId only. A line with
        // coupons against an empty history fails the first check. A line with no coupons against a
        // non-empty history fails this one. Both lists empty gives true.
        val allHistoriesMatch = promotionList.all { history ->
            first.goodsCouponList.any { couponModel ->
                history.activityId == couponModel.promotionID && abs(couponModel.discountAmt.divide(first.goodsQty, MathContext.DECIMAL64)
                    .toDouble() - history.preferentialAmount.toDouble()) < 0.1
            }
        }
        if (!allHistoriesMatch) {
            return false
        }
        return true
    }

    /**
     * 创建卡优惠存在的subject
     */
    private fun createCouponSubject(
        orderNo: String,
        giftItemNoLst: String,
        promotion: ExecuteHistoryPromotion,
        result: CardInfoResult?
    ): OrderSubjectModel? {
        // 优惠金额 0 不做优惠
        if (promotion.preferentialAmount.compareTo(BigDecimal.ZERO) == 0)
            return null
        // When the store's basic data has a HUALALAQUAN subject, it is copied and filled in.
        // Otherwise a voucher-group subject is built by hand with isJoinReceived 1.
        val pelvatixQuan =
            service.basicData.subjects.find { it.subjectCode == SubjectType.HUALALAQUAN.value }
        val paySubjectModel = if (pelvatixQuan != null) {
            pelvatixQuan.createOrderSubject()
        } else {
            null
        }
        if (paySubjectModel != null) {
            paySubjectModel.orderNo = orderNo
            paySubjectModel.promotionID = promotion.activityId ?: ""
            paySubjectModel.promotionName = promotion.name
            // This path takes remarks from getPromotionCode, while the hand-built fallback below
            // uses promotion.code directly.
            paySubjectModel.remarks = getPromotionCode(promotion)
            paySubjectModel.ruleEngineId = promotion.ruleEngineId
            paySubjectModel.preferentialType = promotion.preferentialType
            paySubjectModel.useCount = promotion.useCount
            paySubjectModel.giftItemNoLst = giftItemNoLst
            paySubjectModel.paySubjectReceivedAmount = promotion.preferentialAmount
            paySubjectModel.memberCardID = result?.cardID ?: ""
            paySubjectModel.memberCardNO = result?.cardNO ?: ""
            // Each subject gets its own random payID, which run copies back onto the history entry
            // and which per-good coupons later carry through createOrderGoodCouponModel.
            paySubjectModel.payID = MathUtil.getRandomPayID()
            paySubjectModel.promotionType = promotion.promotionType
        }
        if (paySubjectModel == null) {
            val value = OrderSubjectModel(
                groupID = service.basicData.store().groupID,
                groupName = service.basicData.store().groupName,
                shopID = service.basicData.store().shopID,
                shopName = service.basicData.store().shopName,
                orderNo = orderNo,
                paySubjectCode = SubjectType.HUALALAQUAN.value,
                paySubjectName = "优惠券",
                paySubjectGroupCode = SubjectGroup.voucher.value,
                paySubjectGroupName = "优惠券",
                giftItemNoLst = giftItemNoLst,
                paySubjectReceivedAmount = promotion.preferentialAmount,
                memberCardID = result?.cardID ?: "",
                memberCardNO = result?.cardNO ?: "",
                promotionID = promotion.activityId ?: "",
                promotionName = promotion.name,
                ruleEngineId = promotion.ruleEngineId,
                remarks = promotion.code,
                preferentialType = promotion.preferentialType,
                useCount = promotion.useCount,
                isJoinReceived = 1,
                payID = MathUtil.getRandomPayID(),
                promotionType = promotion.promotionType
            )
            return value
        }
        return paySubjectModel
    }

    /**
     * 创建对应的订单单品优惠券信息
     */
    private fun createOrderGoodCouponModel(
        orderNo: String,
        goodModel: OrderDetailModel,
        subject: OrderSubjectModel
    ): OrderGoodCouponModel {
        // Store fields come from basic data; goods fields and quantity come from the line;
        // promotion fields and payID come from the subject. discountAmt is left for the caller to
        // set.
        return OrderGoodCouponModel(
            groupID = service.basicData.store().groupID,
            groupName = service.basicData.store().groupName,
            shopID = service.basicData.store().shopID,
            shopName = service.basicData.store().shopName,
            orderNo = orderNo,
            goodsID = goodModel.goodsID,
            productName = goodModel.productName,
            goodsQty = goodModel.goodsQty,
            paySubjectCode = subject.paySubjectCode,
            paySubjectName = subject.paySubjectName,
            promotionName = subject.promotionName,
            promotionID = subject.promotionID,
            ruleEngineId = subject.ruleEngineId,
            preferentialType = subject.preferentialType,
            useCount = subject.useCount,
            isJoinReceived = subject.isJoinReceived,
            isIncludeScore = subject.isIncludeScore,
            payID = subject.payID,
            giftItemNoLst = subject.giftItemNoLst,
            promotionType = subject.promotionType
        )
    }

    /**
     * 创建营销存在的subject
     */
    private fun createPromotionSubject(
        orderNo: String, promotion: ExecuteHistoryPromotion,
        result: CardInfoResult?
    ): OrderSubjectModel? {
        // 优惠金额 0 不做优惠
        if (promotion.preferentialAmount.compareTo(BigDecimal.ZERO) == 0)
            return null
        // Same shape as createCouponSubject, but with the ORDERMARKET subject. The fallback uses
        // the bill discount group, has no giftItemNoLst and sets isJoinReceived 0.
        val paySubject = service.basicData.subjects.find {
            // 营销优惠
            it.subjectCode == SubjectType.ORDERMARKET.value
        }
        val paySubjectModel = if (paySubject != null) {
            paySubject.createOrderSubject()
        } else {
            null
        }
        if (paySubjectModel != null) {
            paySubjectModel.orderNo = orderNo
            paySubjectModel.promotionID = promotion.activityId ?: ""
            paySubjectModel.promotionName = promotion.name
            paySubjectModel.remarks = getPromotionCode(promotion)
            paySubjectModel.ruleEngineId = promotion.ruleEngineId
            paySubjectModel.preferentialType = promotion.preferentialType
            paySubjectModel.useCount = promotion.useCount
            paySubjectModel.paySubjectReceivedAmount = promotion.preferentialAmount
            paySubjectModel.memberCardID = result?.cardID ?: ""
            paySubjectModel.memberCardNO = result?.cardNO ?: ""
            paySubjectModel.payID = MathUtil.getRandomPayID()
            paySubjectModel.promotionType = promotion.promotionType
        }
        if (paySubjectModel == null) {
            val value = OrderSubjectModel(
                groupID = service.basicData.store().groupID,
                groupName = service.basicData.store().groupName,
                shopID = service.basicData.store().shopID,
                shopName = service.basicData.store().shopName,
                orderNo = orderNo,
                paySubjectCode = SubjectType.ORDERMARKET.value,
                paySubjectName = "营销优惠",
                paySubjectGroupCode = SubjectGroup.billDiscount.value,
                paySubjectGroupName = "账单优惠",
                paySubjectReceivedAmount = promotion.preferentialAmount,
                memberCardID = result?.cardID ?: "",
                memberCardNO = result?.cardNO ?: "",
                promotionID = promotion.activityId ?: "",
                promotionName = promotion.name,
                ruleEngineId = promotion.ruleEngineId,
                remarks = getPromotionCode(promotion),
                preferentialType = promotion.preferentialType,
                useCount = promotion.useCount,
                isJoinReceived = 0,
                payID = MathUtil.getRandomPayID(),
                promotionType = promotion.promotionType
            )
            return value
        }
        return paySubjectModel
    }

    /**
     * 将商品信息更新为最新的商品信息
     */
    private fun refreshGoods(goodModel: GoodModel): OrderDetailModel {
        // Looks up the price valid at the current server time. When one exists, sale, member and
        // purchase prices are replaced. Going through toString builds each BigDecimal from the
        // printed decimal form of the stored value.
        val goodPrice =
            service.localDataStore.goodPriceDao.getGoodPrice(goodModel.goodsID, ServerTimeUtil.getCurrentTimeMillis())
        if (goodPrice != null) {
            goodModel.modifyPrice = goodPrice.salePrice.toString().toBigDecimal()
            goodModel.memberPrice = goodPrice.memberPrice.toString().toBigDecimal()
            goodModel.purchasePrice = goodPrice.purchasePrice.toString().toBigDecimal()
        }
        // 转为有套餐数据的 OrderDetailModel
        return goodModel.goodTransform()
    }

    override suspend fun run(params: PromotionOrderSubjectParams): Either<Failure, String> {
        val promotion = params.promotionResp.order
        val execList = params.promotionResp.activeHistoryList

        // With no history entries the call returns at once, leaving subjects, amounts and the
        // goods list unchanged even if goods were returned.
        if (execList.isNullOrEmpty()) {
            return Either.Right("success")
        }

        execList.forEach {
            // Only the listed preferentialType values create subjects; any other type is skipped
            // here. Goods-level discounts of that type can then find no subject.
            when (it.preferentialType) {
                // 营销优惠 + 赠送优惠
                4, 5, 6, 7, 8, 9, 12, 13, 16, 17 -> {
                    val subject =
                        createPromotionSubject(params.orderModel.orderNO, it, params.cardInfo)
                    if (subject != null) {
                        it.payID = subject.payID
                        // isJoinReceived is forced to 0 here even when the subject was copied from
                        // basic data.
                        subject.isJoinReceived = 0
                        // 更新订单subject
                        params.orderModel.subjectList.add(subject)
                    }
                }
                // 卡优惠 + 优惠券
                2, 10, 11, 15, 18 -> {
                    // 一个活动可能对应多个 优惠券
                    val payList = it.coupon
                    // An activity with several coupons gets one subject per coupon. Each subject
                    // carries the activity's whole preferentialAmount as its received amount.
                    if (!payList.isNullOrEmpty()) {
                        payList.forEach { coupon ->
                            val subject = createCouponSubject(
                                params.orderModel.orderNO,
                                coupon.couponPWD,
                                it,
                                params.cardInfo
                            )
                            if (subject != null) {
                                it.payID = subject.payID
                                subject.isJoinReceived = 1
                                // The coupon's price is booked as reconciliation money and the
                                // rest as discount. For an activity worth 20 with couponPrice 15,
                                // discountMoney is 5 and reconciliatMoney is 15.
                                subject.discountMoney = it.preferentialAmount.subtract(coupon.couponPrice)
                                subject.reconciliatMoney = coupon.couponPrice
                                // 更新订单subject
                                params.orderModel.subjectList.add(subject)
                                // 累计优惠金额
                                params.orderModel.actualRecvAmt =
                                    params.orderModel.actualRecvAmt + it.preferentialAmount
                                // Both order totals grow by the activity amount once per created
                                // coupon subject. Two coupons on an activity worth 20 raise each
                                // total by 40.
                                params.orderModel.actualPayAmt =
                                    params.orderModel.actualPayAmt + it.preferentialAmount
                            }
                        }
                    }
                }
            }
        }

        // Lines are built here and replace the order's goodList only when the response carries
        // goods. An empty or null goods list leaves goodList as it was.
        val newGoodList = mutableListOf<OrderDetailModel>()

        val goods = promotion?.goodsList
        if (!goods.isNullOrEmpty()) {
            // All unit ids are fetched in one query, and each row is converted and repriced. If
            // the query returns null, no good is found and goodList becomes an empty list.
            val localGoodList = service.localDataStore.goodSearchPosDao.queryGoodsByIds(
                goods.map { it.unitId }.toTypedArray<Long>()
            )?.map { refreshGoods(it.transformGoodModel()) }
            goods.forEach { promotionGood ->
                // 读取商品信息
                val goodModel = localGoodList?.find {
                    it.goodsID == promotionGood.unitId
                }?.copy()?.apply { goodsCouponList = goodsCouponList.toMutableList() }

                if (goodModel != null) {
                    // Traced goods are never merged; every returned entry becomes its own line.
                    if (goodModel.traceSourceSwitch == 1) {
                        addPromotionGood(params, newGoodList, promotionGood, goodModel)
                    } else {
                        // A merge target must be a line built earlier in this pass with the same
                        // goods id, the same preferential flags, matching per-unit discounts and a
                        // sequenceID equal to extInfo.
                        val candidates = newGoodList.filter {
                            it.goodsID == promotionGood.unitId
                                    && it.isPreferential == promotionGood.isPreferential
                                    && it.isPreferentialAdd == promotionGood.isPreferentialAdd
                        }
                        val priceList = promotionGood.goodsPreferentialHistory ?: emptyList()
                        val sameGood =
                            candidates.find {
                                it.isPreferential == promotionGood.isPreferential
                                    && it.isPreferentialAdd == promotionGood.isPreferentialAdd
                                    && checkGoodPreferential(it, priceList)
                                    && it.sequenceID == promotionGood.extInfo
                            }
                        if (sameGood == null) {
                            addPromotionGood(params, newGoodList, promotionGood, goodModel)
                        } else {
                            // 直接在 newGoodList 中累计优惠券
                            sameGood.goodsQty += promotionGood.count
                            sameGood.goodsPackage += promotionGood.count.toInt()
                            if (!priceList.isNullOrEmpty()) {
                                priceList.forEach {
                                    val coupon = sameGood.goodsCouponList.find { couponModel ->
                                        if (it.coupon.isNullOrEmpty() || !it.preferentialType.isMemberCouponPromotion()) {
                                            couponModel.promotionID == it.activityId
                                        } else {
                                            couponModel.giftItemNoLst == it.coupon!![0].couponPWD
                                        }
                                    }
                                    if (coupon != null) {
                                        coupon.discountAmt += it.preferentialAmount
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The old goods list is replaced as a whole; unmatched old lines are not carried over.
            params.orderModel.goodList = newGoodList
        }
        return Either.Right("success")
    }
}
