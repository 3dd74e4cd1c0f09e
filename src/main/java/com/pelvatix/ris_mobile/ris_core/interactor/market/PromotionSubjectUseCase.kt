/*
 * Turns each executed promotion into payment subjects and, for some types, extra order lines,
 * writing everything into the OrderModel held by the params. run dispatches on preferentialType to
 * one of four handlers. Each handler builds its subject through createPromotionSubject or
 * createCouponSubject, which return null for a zero preferential amount and stamp a fresh random
 * payID onto the promotion. Handlers that spread a discount first merge promotion.goods and pass
 * the result to AverageAmountUtil. Handlers that add goods load each good locally, refresh its
 * price and attach a per-good coupon record. The only shared state is the params' order, mutated
 * in list order.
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
import com.pelvatix.ris_mobile.ris_core.model.order.OrderGoodCouponModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_core.util.AverageAssemblyUtil
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.util.MathUtil

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

/**
 * Every path that returns gives Right("success"); the real result is the changes made to
 * params.orderModel, so callers read the order afterwards.
 */
class PromotionSubjectUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<String, PromotionSubjectParams>(service,scope)  {

    /**
     * Handles type 7: each good flagged both isPreferential and isPreferentialAdd becomes a new
     * order line at the promotion's price with isGift 1.
     */
    private fun addPriceGoodDiscountDeal(promotion: ExecuteHistoryPromotion, params: PromotionSubjectParams){
        // Returning here, before any good is added, leaves the order untouched when the
        // promotion's amount is zero.
        val orderSubjectModel = createPromotionSubject(params.orderModel.orderNO, promotion) ?: return
        promotion.goods.filter {
            it.isPreferential == 1 && it.isPreferentialAdd == 1
        }.let {
            for (g in it.iterator()){
                // A good missing from the local store yields null and is skipped without error.
                var goodsBean = service.localDataStore.goodSearchPosDao.queryGoodsById(g.unitId)?.transformGoodModel()?.refreshGoods()?.copy()
                goodsBean?.let{b->
                    b.goodsQty = g.count
                    // The package count is the count truncated toward zero, so a count of 2.5
                    // gives 2.
                    b.goodsPackage = g.count.toInt()
                    // Both list and sale price take the promotion's price, replacing the local
                    // price that refreshGoods applied.
                    b.goodsPrice = g.price
                    b.goodsSalePrice = g.price
                    b.isPreferential = g.isPreferential
                    b.isPreferentialAdd = g.isPreferentialAdd
                    b.isGift = 1
                    b.giftRelation = g.unitId
                    b.sourceCode = g.sourceCode
                    b.barcode = g.barcode
                    // The coupon record copies payID, promotion and type fields from the subject;
                    // its discountAmt is then set to this good's own preferential amount.
                    val goodsCoupon = createOrderGoodCouponModel(params.orderModel.orderNO,b,orderSubjectModel)
                    goodsCoupon.discountAmt = g.preferentialAmount
                    b.goodsCouponList.add(goodsCoupon)

                    // Runs only after the coupon is attached and its discountAmt set, so the
                    // spread uses this good's amount.
                    AverageAssemblyUtil.averageDiscountAssembly(b,goodsCoupon)

                    params.orderModel.goodList.add(b)
                }
            }
        }
        // Added once after the loop, so one subject covers every added line, even when no line was
        // added.
        params.orderModel.subjectList.add(orderSubjectModel)
    }

    /*
    * Builds a voucher subject for one coupon; returns null when the promotion gives no discount.
    * */
    private fun createCouponSubject(orderNo: String, couponPwd: String, bean: ExecuteHistoryPromotion, card: CardInfoResult?): OrderSubjectModel? {
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so
        // 0.00 would not match ZERO.
        if (bean.preferentialAmount.compareTo(BigDecimal.ZERO) == 0) return null
        // Writes onto the promotion itself; with several coupons each call overwrites it, so the
        // promotion keeps the payID of the last subject built.
        bean.payID = MathUtil.getRandomPayID()
        return OrderSubjectModel(
                orderNo = orderNo,
                groupID = service.basicData.store().groupID,
                groupName = service.basicData.store().groupName,
                shopID = service.basicData.store().shopID,
                shopName = service.basicData.store().shopName,
                paySubjectCode = SubjectType.HUALALAQUAN.value,
                paySubjectName = "优惠券",
                paySubjectGroupCode = SubjectGroup.voucher.value,
                paySubjectGroupName = "优惠券",
                preferentialType = bean.preferentialType,
                paySubjectReceivedAmount = bean.preferentialAmount,
                giftItemNoLst = couponPwd,
                isBilling = 0,
                memberCardID = card?.cardID ?: "",
                memberCardNO = card?.cardNO ?: "",
                promotionID = bean.activityId?:"",
                promotionName = bean.name,
                ruleEngineId = bean.ruleEngineId,
                remarks = bean.code,
                useCount = bean.useCount,
                promotionType = bean.promotionType,
                payID =  bean.payID
        )
    }

    /**
     * Handles types 2, 10, 11, 15 and 18 with one subject per coupon, each carrying the
     * promotion's full preferentialAmount; a null or empty coupon list does nothing.
     */
    private fun discountCouponDeal(promotion: ExecuteHistoryPromotion, params: PromotionSubjectParams) {
        promotion.coupon?.let {
            if (it.isEmpty()) return@let
            for (coupon in it.iterator()){
                // A zero-amount promotion makes every coupon skip here.
                val subject = createCouponSubject(params.orderModel.orderNO, coupon.couponPWD, promotion, params.cardInfo) ?: continue
                // With preferentialAmount 30 and couponPrice 20, discountMoney is 10 and
                // reconciliatMoney is 20.
                subject.discountMoney = promotion.preferentialAmount.subtract(coupon.couponPrice)
                subject.reconciliatMoney = coupon.couponPrice
                params.orderModel.subjectList.add(subject)
                // Both totals grow by the full preferentialAmount for each coupon, so two coupons
                // on a promotion of 30 add 60 to each.
                params.orderModel.actualRecvAmt = params.orderModel.actualRecvAmt.add(promotion.preferentialAmount)
                params.orderModel.actualPayAmt = params.orderModel.actualPayAmt.add(promotion.preferentialAmount)
                // Only subjects with isJoinReceived 0 have their amount spread over the
                // promotion's goods.
                if (subject.isJoinReceived == 0) {
                    // The merged list is written back into promotion.goods, so a later coupon of
                    // the same promotion merges the already merged list.
                    promotion.goods = AverageAmountUtil.mergePromotionGoodsList(promotion.goods)
                    if (promotion.goods.isNotEmpty()) {
                        AverageAmountUtil.addOrderPromotionSubjectModel(service,
                                params.orderModel, subject, promotion.goods)
                    }
                }
            }
        }

    }

    /**
     * Handles types 4, 5, 8, 9, 12, 13, 16 and 17 by spreading one subject's amount over the
     * promotion's goods.
     */
    private fun goodDiscountDeal(promotion: ExecuteHistoryPromotion, params: PromotionSubjectParams) {
        val subject = createPromotionSubject(params.orderModel.orderNO, promotion)
        // The merge runs before the null check, so promotion.goods is replaced even when no
        // subject is added.
        promotion.goods = AverageAmountUtil.mergePromotionGoodsList(promotion.goods)
        if (subject != null) {
            params.orderModel.subjectList.add(subject)
            if (promotion.goods.isNotEmpty()) {
                AverageAmountUtil.addOrderPromotionSubjectModel(service,
                        params.orderModel, subject, promotion.goods)
            }
        }
    }

    /**
     * Handles type 6: with no good flagged both isPreferential and isPreferentialAdd, the amount
     * is spread over the merged goods; otherwise the flagged goods become new order lines.
     */
    private fun giveOrFreeGoodDiscountDeal(promotion: ExecuteHistoryPromotion, params: PromotionSubjectParams) {
        // A zero-amount promotion returns here and changes nothing.
        val orderSubjectModel = createPromotionSubject(params.orderModel.orderNO, promotion)?: return
        promotion.goods.filter {
            it.isPreferential == 1 && it.isPreferentialAdd == 1
        }.let {
            if (it.isEmpty()) {
                promotion.goods = AverageAmountUtil.mergePromotionGoodsList(promotion.goods)
                if (promotion.goods.isNotEmpty()) {
                    AverageAmountUtil.addOrderPromotionSubjectModel(service,
                            params.orderModel, orderSubjectModel, promotion.goods)
                }
            } else {
                for (g in it.iterator()){
                    var goodsBean = service.localDataStore.goodSearchPosDao.queryGoodsById(g.unitId)?.transformGoodModel()?.refreshGoods()?.copy()
                    goodsBean?.let{b->
                        b.goodsQty = g.count
                        b.goodsPackage = g.count.toInt()
                        b.goodsPrice = g.price
                        b.goodsSalePrice = g.price
                        b.isPreferential = g.isPreferential
                        b.isPreferentialAdd = g.isPreferentialAdd
                        // This loop matches the one in addPriceGoodDiscountDeal except that isGift
                        // is 2 here.
                        b.isGift = 2
                        b.giftRelation = g.unitId
                        b.sourceCode = g.sourceCode
                        b.barcode = g.barcode
                        val goodsCoupon = createOrderGoodCouponModel(params.orderModel.orderNO,b,orderSubjectModel)
                        goodsCoupon.discountAmt = g.preferentialAmount
                        b.goodsCouponList.add(goodsCoupon)

                        AverageAssemblyUtil.averageDiscountAssembly(b,goodsCoupon)

                        params.orderModel.goodList.add(b)
                    }
                }
            }
        }
        // The subject is added in both branches, once, after the goods are handled.
        params.orderModel.subjectList.add(orderSubjectModel)
    }
    
    /*
    * Builds a bill discount subject; returns null when the promotion gives no discount.
    * */
    private fun createPromotionSubject(orderNo: String, promotion: ExecuteHistoryPromotion): OrderSubjectModel? {
        // Same zero rule as createCouponSubject, with compareTo so that any scale of zero counts.
        if (promotion.preferentialAmount.compareTo(BigDecimal.ZERO) == 0) return null
        // Like the coupon path, this overwrites the promotion's payID, which later handlers read
        // through the subject.
        promotion.payID = MathUtil.getRandomPayID()
        return OrderSubjectModel(
                orderNo = orderNo,
                groupID = service.basicData.store().groupID,
                groupName = service.basicData.store().groupName,
                shopID = service.basicData.store().shopID,
                shopName = service.basicData.store().shopName,
                paySubjectCode = SubjectType.ORDERMARKET.value,
                paySubjectName = "营销优惠",
                paySubjectGroupCode = SubjectGroup.billDiscount.value,
                paySubjectGroupName = "账单优惠",
                preferentialType = promotion.preferentialType,
                paySubjectReceivedAmount = promotion.preferentialAmount,
                isBilling = 0,
                promotionID = promotion.activityId ?: "",
                promotionName = promotion.name,
                ruleEngineId = promotion.ruleEngineId,
                remarks = if (promotion.preferentialType == 5) "3333" else promotion.code,
                useCount = promotion.useCount,
                promotionType = promotion.promotionType,
                payID = promotion.payID
        )
    }

    /**
     * Store identity comes from basic data, good identity from the order line, and promotion
     * fields from the subject, so the record shares the subject's payID; discountAmt is left for
     * the caller to set.
     */
    private fun createOrderGoodCouponModel(orderNo: String,good: OrderDetailModel,subject: OrderSubjectModel): OrderGoodCouponModel {
        return OrderGoodCouponModel(
                orderNo = orderNo,
                groupID = service.basicData.store().groupID,
                groupName = service.basicData.store().groupName,
                shopID = service.basicData.store().shopID,
                shopName = service.basicData.store().shopName,
                goodsID = good.goodsID,
                productName = good.productName,
                goodsQty = good.goodsQty,
                paySubjectCode = subject.paySubjectCode,
                paySubjectName = subject.paySubjectName,
                promotionID = subject.promotionID,
                promotionName = subject.promotionName,
                ruleEngineId = subject.ruleEngineId,
                preferentialType = subject.preferentialType,
                useCount = subject.useCount,
                isIncludeScore = subject.isIncludeScore,
                payID = subject.payID,
                promotionType = subject.promotionType
        )
    }

    /*
    * Applies the current local prices before converting the good into an order line.
    * */
    private fun GoodModel.refreshGoods():OrderDetailModel?{
        // The price lookup uses goodsID and the current server time; a null result keeps the
        // good's existing prices.
        val goodPrice = service.localDataStore.goodPriceDao.getGoodPrice(
                goodsID,
                ServerTimeUtil.getCurrentTimeMillis()
        )
        if (goodPrice != null) {
            // The receiver GoodModel is changed in place before goodTransform is called on it.
            modifyPrice = goodPrice.salePrice.toBigDecimal()
            memberPrice = goodPrice.memberPrice.toBigDecimal()
            purchasePrice = goodPrice.purchasePrice.toBigDecimal()
        }
        return goodTransform()
    }

    /**
     * Promotions are handled in list order; a type that matches no branch is ignored, and a null
     * or empty list returns at once.
     */
    override suspend fun run(params: PromotionSubjectParams): Either<Failure, String> {
        if (params?.executePromotionList.isNullOrEmpty()){
            return Either.Right("success")
        }
        params?.let{
            it.executePromotionList?.let {list->
                for (promotion in list.iterator()){
                    // Dispatch by the promotion's preferential type
                    when(promotion.preferentialType){
                        // The same params object is passed to every handler, so each handler's
                        // subjects and lines pile up in one order.
                        2,10,11,15,18->{
                            discountCouponDeal(promotion, params)
                        }
                        4,5,8,9,12,13,16,17->{
                            goodDiscountDeal(promotion, params)
                        }
                        6->{
                            giveOrFreeGoodDiscountDeal(promotion, params)
                        }
                        7->{
                            addPriceGoodDiscountDeal(promotion, params)
                        }
                    }
                }
            }
        }

        return Either.Right("success")
    }
}
