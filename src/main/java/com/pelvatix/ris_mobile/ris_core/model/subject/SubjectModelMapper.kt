/*
 * Converts subject data between layers: a sync response becomes a stored Subject row, a stored row
 * becomes a SubjectModel, and a SubjectModel becomes order subjects and goods coupons. Each
 * function builds and returns a new object from the receiver's fields and shares no state. An
 * order subject gets its payID when createOrderSubject runs. A coupon made from that order subject
 * copies the payID, so it points back to that payment line.
 */
package com.pelvatix.ris_mobile.ris_core.model.subject

import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.model.order.OrderGoodCouponModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncSubjectResp
import com.pelvatix.ris_mobile.ris_data.util.MathUtil
import java.math.BigDecimal

/**
 * 创建商品赠券
 */
fun SubjectModel.createGoodCoupon(amount: BigDecimal, num: BigDecimal,
                                  productID: Long, productName: String): OrderGoodCouponModel {
    // Promotion fields reuse subjectCode and subjectName, the same values written to the pay
    // subject fields. No payID is set, so it keeps OrderGoodCouponModel's default.
    return OrderGoodCouponModel().also {
        it.itemID = itemID
        it.groupID = groupID
        it.groupName = groupName
        it.shopID = shopID
        it.shopName = shopName
        it.goodsID = productID
        it.productName = productName
        it.goodsQty = num
        it.discountAmt = amount
        it.paySubjectCode = subjectCode
        it.paySubjectName = subjectName
        it.createBy = createBy
        it.actionBy = actionBy
        it.action = action
        it.actionTime = actionTime
        it.createTime = createTime
        it.promotionID = subjectCode
        it.promotionName = subjectName
        it.isBilling = isBilling
    }
}

/**
 * Unlike the SubjectModel version, promotion and pay subject fields come from the order subject's
 * own fields, and its payID is carried over.
 */
fun OrderSubjectModel.createGoodCoupon(amount: BigDecimal, num: BigDecimal,
                                  productID: Long, productName: String): OrderGoodCouponModel {
    return OrderGoodCouponModel().also {
        it.itemID = itemID
        it.groupID = groupID
        it.groupName = groupName
        it.shopID = shopID
        it.shopName = shopName
        it.goodsID = productID
        it.productName = productName
        it.goodsQty = num
        it.discountAmt = amount
        it.paySubjectCode = paySubjectCode
        it.paySubjectName = paySubjectName
        it.createBy = createBy
        it.actionBy = actionBy
        it.action = action
        it.actionTime = actionTime
        it.createTime = createTime
        it.promotionID = promotionID
        it.promotionName = promotionName
        it.isBilling = isBilling

        // Copying payID ties this coupon to the order subject's payment entry.
        it.payID = payID
    }
}

/**
 * 创建订单科目
 */
fun SubjectModel.createOrderSubject(): OrderSubjectModel {
    // The subject's discount fields are copied into the reconcileDiscount fields, and the category
    // key and code become the pay subject group fields.
    return OrderSubjectModel().also {
        it.itemID = itemID
        it.groupID = groupID
        it.groupName = groupName
        it.shopID = shopID
        it.shopName = shopName
        it.paySubjectCode = subjectCode
        it.paySubjectKey = subjectKey
        it.paySubjectName = subjectName
        it.paySubjectGroupKey = subjectCategoryKey
        it.paySubjectGroupCode = subjectCategoryCode
        it.paySubjectGroupName = subjectGroupName
        it.isIncludeScore = includeScore
        it.payRemark = payRemark
        it.isJoinReceived = isJoinReceived
        it.paySubjectRate = subjectRate
        it.isPhysicalEvidence = physicalEvidence
        it.createBy = createBy
        it.actionBy = actionBy
        it.action = action
        it.actionTime = actionTime
        it.createTime = createTime
        it.reconcileDiscountAmount = discountAmount
        it.reconcileDiscountRate = discountRate
        it.reconcileDiscountType = discountType
        it.isBilling = isBilling
        // Each call draws a new random id, so two order subjects made from one subject do not
        // share a payID.
        it.payID = MathUtil.getRandomPayID()
    }
}

/**
 * 创建数据库科目
 */
fun SyncSubjectResp.transform(groupName: String, shopName: String): Subject {
    return Subject(
        id, id, groupID, groupName, shopID, shopName,
        subjectKey, subjectCategoryKey, SubjectGroup.getGroupSubjectCode(subjectCategoryKey), subjectCode, subjectNumber, subjectName,
        subjectLevel, subjectGroupName, isGlobal, isPay, isActive, isMoneyWipeZero,
        isJoinReceived, faceValue, receivedAmount, payRemark, includeScore, isCrmActive,
        isBilling, sortIndex, subjectRate, physicalEvidence, showInPos, createBy, modifyBy, action,
        actionTime, createTime, discountType, discountAmount,
        if (discountRate.isNullOrEmpty()) 0.0 else discountRate!!.toDouble(),
        validityStartTime ?: 0, validityEndTime ?: 0
    )
}

/**
 * 类型转换
 */
fun Subject.transformSubject(): SubjectModel {
    // The amounts and rates are turned into BigDecimal. For a Double, Kotlin's toBigDecimal goes
    // through its string form, so 0.1 stays 0.1 and not its binary expansion.
    return SubjectModel(
        itemID, groupID, groupName, shopID, subjectKey = subjectKey,
        subjectCategoryCode = subjectCategoryCode, subjectCategoryKey = subjectCategoryKey, subjectCode = subjectCode, subjectNumber = subjectNumber,
        subjectName = subjectName, subjectLevel = subjectLevel, subjectGroupName = subjectGroupName, isGlobal = isGlobal, isPay = isPay, isActive = isActive, isMoneyWipeZero = isMoneyWipeZero,
        isJoinReceived = isJoinReceived, faceValue = faceValue.toBigDecimal(), receivedAmount = receivedAmount.toBigDecimal(), payRemark = payRemark, includeScore = includeScore, isCrmActive = isCrmActive,
        isBilling = isBilling, sortIndex = sortIndex, subjectRate = subjectRate.toBigDecimal(), physicalEvidence = physicalEvidence, showInPos = showInPos, createBy = createBy, actionBy = actionBy,
        action = action, actionTime = actionTime, createTime = createTime, discountType = discountType, discountAmount = discountAmount.toBigDecimal(),
        discountRate = discountRate.toBigDecimal()
    )
}
