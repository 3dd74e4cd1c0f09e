/*
 * Converts gift and expense data between remote API entities, local table rows and the in-memory
 * GiveModel. A Give becomes either a GiveModel or a GiveActivity row. That row, that model or a
 * CouponInfo can then become a GiveActivityReq, and a GiveModel can also become a CouponPromotion.
 * Counts are narrowed with BigDecimal.toInt, which drops any fraction. ID and time strings are
 * parsed with toLong, which throws NumberFormatException on non-numeric text.
 */
package com.pelvatix.ris_mobile.ris_core.model.subject

import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivity
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDetails
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.CouponInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.CouponPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.Give
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.GiveActivityReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderGiveListItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderPayoutReq
import java.math.BigDecimal

/**
 * Only type, count, target and promotion are set. The order, shop, coupon, time and action fields
 * keep their defaults, so orderNo stays empty until a caller assigns it.
 */
fun Give.transform(giveType: Int, giveNum: BigDecimal, promotionID: Long): GiveModel =
        GiveModel(
                giveType = giveType,
                giveCount = giveNum,
                giveTargetID = this.giveTargetID.toString(),
                giveTargetName = this.giveTargetName,
                promotionID = promotionID
        )

/**
 * sendCount truncates the BigDecimal count, so 2.7 becomes 2. giveTargetID must be numeric text,
 * or toLong throws.
 */
fun GiveModel.transform(orderNo: String): CouponPromotion =
        CouponPromotion(
                businessNo = orderNo,
                sendPromotionID = this.giveTargetID.toLong(),
                sendCount = this.giveCount.toInt(),
                promotionID = this.promotionID
        )

/**
 * The start and end times are stored as strings, which CouponInfo.createReq later parses back with
 * toLong.
 */
fun OrderGiveListItem.create(): CouponInfo = CouponInfo(
        promotionName = this.promotionName,
        promotionID = this.promotionID,
        couponCode = this.couponCode,
        validityStartTime = this.validityStartTime.toString(),
        validityEndTime = this.validityEndTime.toString()
)

/**
 * Copies a stored gift row field for field, renaming orderNo to subBillNo, with no type
 * conversion.
 */
fun GiveActivity.createReq(): GiveActivityReq = GiveActivityReq(
        subBillNo = this.orderNo,
        giveType = this.giveType,
        giveCount = this.giveCount,
        giveTargetID = this.giveTargetID,
        giveTargetName = this.giveTargetName,
        promotionID = this.promotionID,
        promotionName = this.promotionName,
        couponCode = this.couponCode,
        validityStartTime = this.validityStartTime,
        validityEndTime = this.validityEndTime,
        tradeNo = this.tradeNo
)

/**
 * Same shape as the GiveActivity mapping, but the BigDecimal count is truncated to Int and
 * promotionID becomes its decimal string.
 */
fun GiveModel.createReq(): GiveActivityReq = GiveActivityReq(
        subBillNo = this.orderNo,
        giveType = this.giveType,
        giveCount = this.giveCount.toInt(),
        giveTargetID = this.giveTargetID,
        giveTargetName = this.giveTargetName,
        promotionID = this.promotionID.toString(),
        promotionName = this.promotionName,
        couponCode = this.couponCode,
        validityStartTime = this.validityStartTime,
        validityEndTime = this.validityEndTime,
        tradeNo = this.tradeNo
)

/**
 * The coupon's promotionID and name serve as both target and promotion, while the order, type,
 * count and trade number come from the caller. The validity strings must be numeric, or toLong
 * throws.
 */
fun CouponInfo.createReq(orderNo: String, giveType: Int, giveCount: BigDecimal, tradeNo: String): GiveActivityReq = GiveActivityReq(
        subBillNo = orderNo,
        giveType = giveType,
        giveCount = giveCount.toInt(),
        giveTargetID = this.promotionID.toString(),
        giveTargetName = this.promotionName,
        promotionID = this.promotionID.toString(),
        promotionName = this.promotionName,
        couponCode = this.couponCode,
        validityStartTime = this.validityStartTime.toLong(),
        validityEndTime = this.validityEndTime.toLong(),
        tradeNo = tradeNo
)

/**
 * Count and promotionID come from the caller. The coupon, validity and trade fields are not
 * passed, so the row's own defaults apply.
 */
fun Give.transformToTable(orderNo: String, promotionID: Long, giveCount: Int, giveType: Int): GiveActivity = GiveActivity(
        orderNo = orderNo,
        giveType = giveType,
        giveCount = giveCount,
        giveTargetID = this.giveTargetID.toString(),
        giveTargetName = this.giveTargetName,
        promotionID = promotionID.toString()
)

/**
 * A non-null orderNO argument overrides the record's own order number: createReq("A1") sends
 * subBillNo A1, and createReq() sends this.orderNO. All other fields are copied unchanged.
 */
fun RevenueExpenditureDetails.createReq(orderNO: String? = null): OrderPayoutReq = OrderPayoutReq(
        subBillNo = orderNO ?: this.orderNO,
        costType = this.costType,
        categoryName = this.categoryName,
        makeYear = this.makeYear,
        makeMonth = this.makeMonth,
        makeDay = this.makeDay,
        makeDate = this.makeDate,
        costName = this.costName,
        costKey = this.costKey,
        cost = this.cost,
        comments = this.comments,
        oldCost = this.oldCost,
        discountCost = this.discountCost
)
