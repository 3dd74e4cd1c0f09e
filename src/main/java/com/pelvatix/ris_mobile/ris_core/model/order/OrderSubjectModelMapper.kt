/*
 * Converts an order's payment-subject record between the in-memory model, the locally stored
 * OrderSubject row, and the request and payment-info entities sent to the remote API. The model
 * holds amounts as BigDecimal and the stored row holds them as Double, so every crossing between
 * the two converts them. Both request builders take the shop id and organisation name from the
 * caller rather than from the record, and turn the two timestamps into yyyyMMddHHmmss numbers. No
 * function keeps state: each reads only its receiver and arguments and returns a new object.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubject
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderSubjectReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayInfo

/**
 * Builds the stored row from the model, copying each field by name and turning every amount into a
 * Double. A fraction that a Double cannot hold exactly, such as 0.1, is stored as its nearest
 * binary value. Unlike transformOrderSubject, this direction carries isMoneyWipeZero, isBilling,
 * reconciliatMoney, discountMoney, integral and overAmt across.
 */
fun OrderSubjectModel.returnOrderSubject() = OrderSubject(
    id = id,
    itemID = itemID,
    groupID = groupID,
    groupName = groupName,
    shopID = shopID,
    shopName = shopName,
    orderNo = orderNo,
    paySubjectKey = paySubjectKey,
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    paySubjectGroupKey = paySubjectGroupKey,
    paySubjectGroupCode = paySubjectGroupCode,
    paySubjectGroupName = paySubjectGroupName,
    isIncludeScore = isIncludeScore,
    paySubjectReceivedAmount = paySubjectReceivedAmount.toDouble(),
    debitAmountGiftTotal = debitAmountGiftTotal.toDouble(),
    giftItemNoLst = giftItemNoLst,
    giftItemCount = giftItemCount,
    memberCardID = memberCardID,
    memberCardNO = memberCardNO,
    crmChannelID = crmChannelID,
    promotionID = promotionID,
    promotionName = promotionName,
    remarks = remarks,
    refundBy = refundBy,
    payRemark = payRemark,
    isJoinReceived = isJoinReceived,
    isMoneyWipeZero = isMoneyWipeZero,
    paySubjectRate = paySubjectRate.toDouble(),
    invoiceAmount = invoiceAmount.toDouble(),
    isPhysicalEvidence = isPhysicalEvidence,
    createBy = createBy,
    actionBy = actionBy,
    action = action,
    actionTime = actionTime,
    createTime = createTime,
    orderPayKey = orderPayKey,
    payOrderNo = payOrderNo,
    isBilling = isBilling,
    reconciliatMoney = reconciliatMoney.toDouble(),
    discountMoney = discountMoney.toDouble(),
    reconcileDiscountType = reconcileDiscountType,
    reconcileDiscountAmount = reconcileDiscountAmount.toDouble(),
    reconcileDiscountRate = reconcileDiscountRate.toDouble(),
    integral = integral,
    platformSubsidy = platformSubsidy,
    commercialSubsidy = commercialSubsidy,
    payID = payID,
    promotionType = promotionType,
    overAmt = overAmt.toDouble()
)

/**
 * Rebuilds the model from a stored row, turning each Double amount into a BigDecimal.
 * isMoneyWipeZero, isBilling, reconciliatMoney, discountMoney, integral and overAmt are not passed
 * here. A model built this way therefore holds the model's own initial values for those fields,
 * not the row's values. debitAmountGiftTotal is not a constructor argument, so it is assigned in
 * apply after the object is built.
 */
fun OrderSubject.transformOrderSubject() = OrderSubjectModel(
    id = id,
    itemID = itemID,
    groupID = groupID,
    groupName = groupName,
    shopID = shopID,
    shopName = shopName,
    orderNo = orderNo,
    paySubjectKey = paySubjectKey,
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    paySubjectGroupKey = paySubjectGroupKey,
    paySubjectGroupName = paySubjectGroupName,
    paySubjectGroupCode = paySubjectGroupCode,
    isIncludeScore = isIncludeScore,
    paySubjectReceivedAmount = paySubjectReceivedAmount.toBigDecimal(),
    giftItemNoLst = giftItemNoLst,
    giftItemCount = giftItemCount,
    memberCardID = memberCardID,
    memberCardNO = memberCardNO,
    crmChannelID = crmChannelID,
    promotionID = promotionID,
    promotionName = promotionName,
    remarks = remarks,
    refundBy = refundBy,
    payRemark = payRemark,
    isJoinReceived = isJoinReceived,
    paySubjectRate = paySubjectRate.toBigDecimal(),
    invoiceAmount = invoiceAmount.toBigDecimal(),
    isPhysicalEvidence = isPhysicalEvidence,
    createBy = createBy,
    actionBy = actionBy,
    action = action,
    actionTime = actionTime,
    createTime = createTime,
    orderPayKey = orderPayKey,
    payOrderNo = payOrderNo,
    reconcileDiscountType = reconcileDiscountType,
    reconcileDiscountAmount = reconcileDiscountAmount.toBigDecimal(),
    reconcileDiscountRate = reconcileDiscountRate.toBigDecimal(),
    platformSubsidy = platformSubsidy,
    commercialSubsidy = commercialSubsidy,
    payID = payID,
    promotionType = promotionType
).apply { debitAmountGiftTotal = this@transformOrderSubject.debitAmountGiftTotal.toBigDecimal() }

/**
 * Builds the API request from the model. The shopID and orgName arguments fill cShopID and
 * cShopName, and the model's own shopID and shopName are not read. Each timestamp is formatted as
 * yyyyMMddHHmmss and parsed to a Long, so a time of 09:05:03 ends in 090503 and a larger number
 * means a later time. toLong throws if the formatted text is not all digits. payName comes from
 * paySubjectGroupName, subBillNo from orderNo, payBusinessNo from orderPayKey, and couponCode from
 * giftItemNoLst. BigDecimal amounts become Doubles.
 */
fun OrderSubjectModel.createReq(shopID: Long, orgName: String) = OrderSubjectReq(
    action = action,
    actionBy = actionBy,
    actionTime = actionTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
    cGroupID = groupID,
    cGroupName = groupName,
    cShopID = shopID,
    cShopName = orgName,
    createBy = createBy,
    createTime = createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
    isIncludeScore = isIncludeScore,
    isJoinReceived = isJoinReceived,
    paySubjectCode = paySubjectCode,
    paySubjectGroupCode = paySubjectGroupCode,
    paySubjectGroupKey = paySubjectGroupKey,
    payName = paySubjectGroupName,
    paySubjectKey = paySubjectKey,
    paySubjectName = paySubjectName,
    paySubjectRate = paySubjectRate.toDouble(),
    price = paySubjectReceivedAmount.toDouble(),
    subBillNo = orderNo,
    promotionID = promotionID,
    promotionName = promotionName,
    memberCardID = memberCardID,
    memberCardNO = memberCardNO,
    payBusinessNo = orderPayKey,
    payOrderNo = payOrderNo,
    couponCode = giftItemNoLst,
    isBilling = isBilling,
    reconciliatMoney = reconciliatMoney.toDouble(),
    discountMoney = discountMoney.toDouble(),
    integral = integral,
    paySuccessChannelTransNo = paySuccessChannelTransNo,
    platformSubsidy = platformSubsidy,
    commercialSubsidy = commercialSubsidy,
    payID = payID,
    remarks = remarks,
    promotionType = promotionType,
    debitAmountGiftTotal = debitAmountGiftTotal.toDouble(),
    overAmt = overAmt.toDouble()
)

/**
 * Builds the same request from a stored row instead of the model. Its amounts are already Doubles
 * and pass through unchanged. The caller's shopID and orgName again replace the row's shop fields.
 * Both timestamps go through the same step of formatting as yyyyMMddHHmmss and parsing to a Long,
 * which throws on non-digit text.
 */
fun OrderSubject.createReq(shopID: Long, orgName: String) = OrderSubjectReq(
    action = action,
    actionBy = actionBy,
    actionTime = actionTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
    cGroupID = groupID,
    cGroupName = groupName,
    cShopID = shopID,
    cShopName = orgName,
    createBy = createBy,
    createTime = createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
    isIncludeScore = isIncludeScore,
    isJoinReceived = isJoinReceived,
    paySubjectCode = paySubjectCode,
    paySubjectGroupCode = paySubjectGroupCode,
    paySubjectGroupKey = paySubjectGroupKey,
    payName = paySubjectGroupName,
    paySubjectKey = paySubjectKey,
    paySubjectName = paySubjectName,
    paySubjectRate = paySubjectRate,
    price = paySubjectReceivedAmount,
    subBillNo = orderNo,
    promotionID = promotionID,
    promotionName = promotionName,
    memberCardID = memberCardID,
    memberCardNO = memberCardNO,
    payBusinessNo = orderPayKey,
    payOrderNo = payOrderNo,
    couponCode = giftItemNoLst,
    isBilling = isBilling,
    reconciliatMoney = reconciliatMoney,
    discountMoney = discountMoney,
    platformSubsidy = platformSubsidy,
    commercialSubsidy = commercialSubsidy,
    paySuccessChannelTransNo = paySubjectCode,
    integral = integral,
    payID = payID,
    remarks = remarks,
    promotionType = promotionType,
    debitAmountGiftTotal = debitAmountGiftTotal,
    overAmt = overAmt
)

/**
 * The row's id goes into id, and the subject's own payID goes into payID. isJoinReceived is filled
 * from isJoinReceived, not from isBilling. Swapping id and payID would point the payment info at
 * different records. promotionID is converted with toLong, so it must hold a value that converts.
 */
fun OrderSubject.transformPayInfo() = PayInfo(
    id = id,
    paySubjectName = paySubjectName,
    paymentAmount = paySubjectReceivedAmount,
    promotionID = promotionID.toLong(),
    promotionName = promotionName,
    isJoinReceived = isJoinReceived,
    memberCardNO = memberCardNO,
    paySubjectCode = paySubjectCode,
    paySubjectGroupCode = paySubjectGroupCode,
    isPhysicalEvidence = isPhysicalEvidence,
    remarks = remarks,
    payID = payID,
    debitAmountGiftTotal = debitAmountGiftTotal,
    overAmt = overAmt
)
