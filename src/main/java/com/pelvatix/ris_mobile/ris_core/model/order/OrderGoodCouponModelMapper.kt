/*
 * Converts one order coupon line between three shapes: a model that keeps quantities and money as
 * BigDecimal, a stored record that keeps them as Double, and the remote request and entity types.
 * The model and the record can be turned into each other, and either can become an
 * OrderGoodCouponReq. In a request, the shop ID and name come from the caller, and both times are
 * sent as formatted numbers. The model can also become a discount history entry or a promotion
 * item. No state is shared; each function builds a new object from its receiver's fields alone.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCoupon
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.GoodsPreferentialHistory
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderGoodCouponReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PromotionItem
import java.math.BigDecimal

/**
 * model转换成请求体
 */
fun OrderGoodCouponModel.createReq(orgID: Long, orgName: String): OrderGoodCouponReq {
    // Amounts and quantities leave the model as BigDecimal and become Double for the request, so
    // any digits a Double cannot hold are lost here. Both times are sent as yyyyMMddHHmmss
    // numbers, e.g. 20240101093000.
    return OrderGoodCouponReq(
        cGroupID = this.groupID,
        cGroupName = this.groupName,
        cShopID = orgID,
        cShopName = orgName,
        subBillNo = this.orderNo,
        productSpecID = this.goodsID,
        productName = this.productName,
        productNum = this.goodsQty.toDouble(),
        discountAmount = this.discountAmt.toDouble(),
        paySubjectCode = this.paySubjectCode,
        paySubjectName = this.paySubjectName,
        createBy = this.createBy,
        actionBy = this.actionBy,
        action = this.action,
        actionTime = actionTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        createTime = createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        detailID = this.detailID,
        promotionID = this.promotionID,
        promotionName = this.promotionName,
        isJoinReceived = this.isJoinReceived,
        payID = this.payID,
        reconciliatMoney = this.reconciliatMoney.toDouble(),
        discountMoney = this.discountMoney.toDouble(),
        promotionType = this.promotionType,
        recordType = this.recordType
    )
}

/**
 * model转换成请求体
 */
fun OrderGoodCoupon.createReq(orgID: Long, orgName: String): OrderGoodCouponReq {
    // The stored record already holds Double amounts and Long times, so only the two times are
    // converted. Shop ID and name come from the caller, not from the record.
    return OrderGoodCouponReq(
        cGroupID = this.groupID,
        cGroupName = this.groupName,
        cShopID = orgID,
        cShopName = orgName,
        subBillNo = this.orderNo,
        productSpecID = this.goodsID,
        productName = this.productName,
        productNum = this.goodsQty,
        discountAmount = this.discountAmt,
        paySubjectCode = this.paySubjectCode,
        paySubjectName = this.paySubjectName,
        createBy = this.createBy,
        actionBy = this.actionBy,
        action = this.action,
        actionTime = actionTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        createTime = createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        detailID = this.detailID,
        promotionID = this.promotionID,
        promotionName = this.promotionName,
        isJoinReceived = this.isJoinReceived,
        payID = this.payID,
        reconciliatMoney = this.reconciliatMoney,
        discountMoney = this.discountMoney,
        promotionType = this.promotionType,
        recordType = this.recordType
    )
}

/**
 * 转换为数据库类
 */
fun OrderGoodCouponModel.returnCoupon(): OrderGoodCoupon{
    return OrderGoodCoupon(
        id = id,
        itemID = this.itemID,
        groupID = this.groupID,
        groupName = this.groupName,
        shopID = this.shopID,
        shopName = this.shopName,
        orderNo = this.orderNo,
        goodsID = this.goodsID,
        productName = this.productName,
        goodsQty = this.goodsQty.toDouble(),
        discountAmt = this.discountAmt.toDouble(),
        paySubjectCode = this.paySubjectCode,
        paySubjectName = this.paySubjectName,
        createBy = this.createBy,
        actionBy = this.actionBy,
        action = this.action,
        actionTime = this.actionTime,
        createTime = this.createTime,
        detailID = this.detailID,
        promotionID = this.promotionID,
        promotionName = this.promotionName,
        isJoinReceived = this.isJoinReceived,
        isIncludeScore = this.isIncludeScore,
        payID = this.payID,
        reconciliatMoney = this.reconciliatMoney.toDouble(),
        discountMoney = this.discountMoney.toDouble(),
        isBilling = this.isBilling,
        recordType = this.recordType,
        promotionType = this.promotionType
    )
}

/**
 * model转换成优惠记录
 */
fun OrderGoodCouponModel.transPreferential(): GoodsPreferentialHistory{
    // The history entry's id and name are filled from the pay subject code and name, not from a
    // promotion or rule. A null ruleEngineId is replaced with an empty string. The discount amount
    // stays a BigDecimal here, so this is the one conversion with no precision loss.
    return GoodsPreferentialHistory(
        id = this.paySubjectCode,
        ruleEngineId = this.ruleEngineId ?: "",
        preferentialAmount = this.discountAmt,
        name = this.paySubjectName,
        preferentialType = this.preferentialType,
        useCount = this.useCount
    )
}

/**
 * model转换成请求体中的优惠项
 */
fun OrderGoodCouponModel.transPromotionItem(scene: Int = 6): PromotionItem{
    // The arguments are positional, so their order must match PromotionItem's constructor exactly;
    // swapping two fields of the same type would compile without error. A null detailID is sent as
    // 0L. The scene is 6 unless the caller passes another value.
    return PromotionItem(
        this.detailID ?: 0L,
        this.discountAmt.toDouble(),
        this.paySubjectCode,
        this.paySubjectName,
        this.productName,
        this.goodsQty.toDouble(),
        this.goodsID,
        this.promotionID,
        this.promotionName,
        scene,
        this.isJoinReceived,
        this.id,
        this.payID
    )
}

/**
 * 数据库类转换为model
 */
fun OrderGoodCoupon.transformCoupon(): OrderGoodCouponModel{
    // Each Double goes through toString before BigDecimal, which keeps the short decimal form. For
    // example, 0.1 becomes exactly 0.1, whereas BigDecimal(0.1) would carry the binary expansion
    // 0.1000000000000000055511151231257827.... A discountAmt of 12.5 becomes "12.5", a BigDecimal
    // with scale 1. Very small values print as forms such as "1.0E-5", which BigDecimal also
    // parses.
    return OrderGoodCouponModel(
        id = id,
        itemID = this.itemID,
        groupID = this.groupID,
        groupName = this.groupName,
        shopID = this.shopID,
        shopName = this.shopName,
        orderNo = this.orderNo,
        goodsID = this.goodsID,
        productName = this.productName,
        goodsQty = BigDecimal(this.goodsQty.toString()),
        discountAmt = BigDecimal(this.discountAmt.toString()),
        paySubjectCode = this.paySubjectCode,
        paySubjectName = this.paySubjectName,
        createBy = this.createBy,
        actionBy = this.actionBy,
        action = this.action,
        actionTime = this.actionTime,
        createTime = this.createTime,
        detailID = this.detailID,
        promotionID = this.promotionID,
        promotionName = this.promotionName,
        isJoinReceived = this.isJoinReceived,
        isIncludeScore = this.isIncludeScore,
        isBilling = this.isBilling,
        payID = this.payID,
        reconciliatMoney = BigDecimal(this.reconciliatMoney.toString()),
        discountMoney = BigDecimal(this.discountMoney.toString()),
        recordType = this.recordType,
        promotionType = this.promotionType
    )
}
