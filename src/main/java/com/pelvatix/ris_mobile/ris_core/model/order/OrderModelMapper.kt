/*
 * Converts orders between OrderModel, which holds BigDecimal amounts, enum statuses, Boolean flags
 * and a text workdate, the local Order entity, which holds Doubles, Int codes, 0/1 flags and a
 * Long workdate, and the request types built for upload. Every function is a stateless extension
 * that copies fields from its receiver, and the order and scan-pay createReq variants take the
 * shop ID and shop name from the caller. Outgoing timestamps are formatted as yyyyMMddHHmmss text
 * and parsed with toLong, which throws NumberFormatException on any non-digit text. The
 * two-argument Order overload passes its values by position, so it depends on OrderReq's parameter
 * order.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import com.pelvatix.ris_mobile.ris_data.local.order.Order
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDetails
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionOrder
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderPayoutReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.PayOrderReq

/**
 * 将model转为req
 * @receiver OrderModel
 * @param shopID Long
 * @param orgName String 门店名称
 * @return OrderReq
 */
fun OrderModel.createReq(shopID: Long, orgName: String,orderNO: String? = null ): OrderReq{

    // actionTime, subBillCreateTime and createTime are all filled from createTime here, not from actionTime or
    // uploadTime. Every timestamp is formatted as yyyyMMddHHmmss and parsed to a Long, giving a
    // 14-digit number of year, month, day, hour, minute and second. A non-null orderNO argument
    // replaces this.orderNO. An empty workdate is sent as 0, but a non-numeric one throws
    // NumberFormatException. totalAmount repeats orderTotalAmt, and wipeZeroAmt carries wipeZeroAmt.
    // Each BigDecimal amount becomes a Double, so digits past Double precision are lost.
    return OrderReq(
        action = this.action,
        actionBy = this.actionBy,
        actionTime = this.createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        actualPayAmt = this.actualPayAmt.toDouble(),
        actualRecvAmt = this.actualRecvAmt.toDouble(),
        billSource = this.billSource,
        subBillType = this.billType,
        brandID = this.brandID,
        brandName = this.brandName,
        cGroupID = this.groupID,
        cGroupName = this.groupName,
        cShopID = shopID,
        cShopName = orgName,
        changeAmt = this.changeAmt.toDouble(),
        clientType = this.clientType,
        createBy = this.createBy,
        subBillCreateTime = this.createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        deviceName = this.deviceName,
        goodsTotalQty = this.goodsTotalQty.toDouble(),
        integralAmount = this.orderTotalAmt.toDouble(),
        moneyWipeZeroType = this.moneyWipeZeroType,
        operatorID = this.operatorID,
        operatorName = this.operatorName,
        orderDiscountAmount = this.discountAmt.toDouble(),
        subBillStatus = this.orderStatus.value,
        subBillNo = orderNO?: this.orderNO,
        totalAmount = this.orderTotalAmt.toDouble(),
        serialNo = this.vserialno,
        wipeZeroAmt = this.wipeZeroAmt.toDouble(),
        subBillDate = if (this.workdate.isNotEmpty()) this.workdate.toLong() else 0,
        goodsTotalPackage = this.goodsTotalPackage,
        groupRemark = this.orderRemark,
        ordererMobile = this.memberMobile,
        memberName = this.memberName,
        cardNo = this.cardNo,
        createTime = createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
        assistantID = this.assistantID,
        assistantName = this.assistantName,
        assistantMobile = this.assistantMobile,
        platformOrderSequence = this.platformOrderSequence,
        accountNum = this.accountNum,
        payDiscountAmt = this.discountMoney.toDouble(),
        actualReceiptAmt = this.reconciliatMoney.toDouble(),
    )

}
/**
 *  将order转为req
 */

fun Order.createReq(shopID: Long, orgName: String): OrderReq = OrderReq(
    action  ,
    actionBy  ,
    actionTime.formatTimestamp("yyyyMMddHHmmss").toLong()   ,
    actualPayAmt  ,
    actualRecvAmt ,
    billSource  ,
    billType  ,
    brandID  ,
    brandName  ,
    groupID ,
    groupName ,
    shopID  ,
    orgName ,
    changeAmt  ,
    clientType  ,
    createBy  ,
    createTime.formatTimestamp("yyyyMMddHHmmss").toLong()   ,
    deviceName ,
    goodsTotalQty  ,
    orderTotalAmt  ,
    moneyWipeZeroType  ,
    operatorID  ,
    operatorName ,
    discountAmt  ,
    orderStatus  ,
    orderNO ,
    orderTotalAmt  ,
    vserialno  ,
    wipeZeroAmt  ,
    workdate  ,
    goodsTotalPackage  ,
    orderRemark  ,
    memberMobile  ,
    memberName  ,
    cardNo  ,
    uploadTime.formatTimestamp("yyyyMMddHHmmss").toLong()  ,
    assistantID  ,
    assistantName  ,
    assistantMobile  ,
    expectDeliverTime  ,
    customerName  ,
    customerPhone  ,
    customerAddress  ,
    platformOrderSequence  ,
    platformOrderID  ,
    dinnersNumber  ,
    platformName  ,
    orderSendTime  ,
    actionBy,
    discountMoney,
    reconciliatMoney
)

/**
 * 将order转为Req类型
 * @receiver Order
 * @param shopID Long
 * @param orgName String
 * @return OrderReq
 */
fun Order.createReq(shopID: Long, orgName: String, bizType: Int): OrderReq = OrderReq(
    subBillNo = this.orderNO,
    cGroupID = this.groupID,
    cGroupName = this.groupName,
    brandID = this.brandID,
    brandName =  this.brandName,
    cShopID = shopID,
    cShopName = orgName,
    goodsTotalQty = this.goodsTotalQty,
    totalAmount = this.orderTotalAmt,
    actualRecvAmt =  this.actualRecvAmt,
    actualPayAmt = this.actualPayAmt,
    orderDiscountAmount = this.discountAmt,
    changeAmt = this.changeAmt,
    wipeZeroAmt = this.wipeZeroAmt,
    moneyWipeZeroType = this.moneyWipeZeroType,
    subBillStatus = this.orderStatus,
    subBillType = this.billType,
    billSource = this.billSource,
    operatorID = this.operatorID,
    operatorName = this.operatorName,
    clientType = this.clientType,
    deviceName = this.deviceName,
    subBillDate = this.workdate ,
    serialNo = this.vserialno ,
    createBy = this.createBy,
    action = this.action ,
    actionBy = this.actionBy ,
    actionTime = this.actionTime.formatTimestamp("yyyyMMddHHmmss").toLong()   ,
    subBillCreateTime = this.createTime.formatTimestamp("yyyyMMddHHmmss").toLong()   ,
    goodsTotalPackage = this.goodsTotalPackage,
    groupRemark = this.orderRemark ,
    memberName = this.memberName,
    ordererMobile = this.memberMobile,
    cardNo = this.cardNo  ,
    createTime = this.uploadTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
    assistantMobile = this.assistantMobile,
    assistantName = this.assistantName,
    assistantID = this.assistantID,
    subBillExecuteDate = this.expectDeliverTime,
    receiverName = this.customerName,
    receiverMobile = this.customerPhone,
    receiverAddress = this.customerAddress,
    platformOrderSequence = this.platformOrderSequence,
    platformOrderID = this.platformOrderID,
    dinnersNumber = this.dinnersNumber,
    platformName = this.platformName,
    orderSendTime = this.orderSendTime,
    accountNum = this.actionBy,
    payDiscountAmt = this.discountMoney,
    actualReceiptAmt = this.reconciliatMoney
)


/**
 * 创建ScanpayRecord,返回
 * @receiver OrderModel
 * @return OrderScanPayRecord
 */
fun OrderModel.createReScanPayRecord() = OrderScanPayRecord(
    groupID = this.groupID,
    groupName = this.groupName,
    shopID = this.shopID,
    shopName = this.shopName,
    orderNo =  this.orderNO,
    orderPayKey = this.orderPayKey,
    createBy = this.createBy,
    actionBy = this.actionBy,
    action = this.action,
    actionTime = this.actionTime,
    createTime = this.createTime,
    uploadState = UploadStatus.NOTUPLOAD.value,
    uploadTime = this.uploadTime
)

/**
 * 将扫码支付记录转为req
 * @receiver OrderScanPayRecord
 * @param shopID Long
 * @param orgName String 门店名称
 * @return PayOrderReq
 */
fun OrderScanPayRecord.createReq(shopID: Long, orgName: String): PayOrderReq = PayOrderReq(
    this.action,
    this.actionBy,
    this.actionTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
    this.groupID,
    this.groupName,
    shopID,
    orgName,
    this.createBy,
    this.createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
    this.orderPayKey,
    this.payOrderNo,
    this.payStatus,
    this.paySubjectCode,
    this.paySubjectName,
    this.paySubjectReceivedAmount,
    this.orderNo
)

/**
 * 返回转换后的Order实体
 * @receiver OrderModel
 * @return Order
 */
fun OrderModel.returnOrder():Order  = Order(

     orderNO = this.orderNO,
     groupID = this.groupID,
     groupName = this.groupName,
     brandID = this.brandID,
     brandName =  this.brandName,
     shopID = this.shopID,
     shopName = this.shopName,
     goodsTotalQty = this.goodsTotalQty.toDouble(),
     orderTotalAmt = this.orderTotalAmt.toDouble(),
     actualRecvAmt =  this.actualRecvAmt.toDouble(),
     actualPayAmt = this.actualPayAmt.toDouble(),
     overAmt = this.overAmt.toDouble(),
     changeAmt = this.changeAmt.toDouble(),
     discountAmt = this.discountAmt.toDouble(),
     wipeZeroAmt = this.wipeZeroAmt.toDouble(),
     moneyWipeZeroType = this.moneyWipeZeroType,
     orderStatus = this.orderStatus.value,
     billType = this.billType,
     billSource = this.billSource,
     orderRemark = this.orderRemark,
     operatorID = this.operatorID,
     operatorName = this.operatorName,
     clientType = this.clientType,
     deviceName = this.deviceName,
     workdate = if (this.workdate.isNotEmpty()) this.workdate.toLong() else 0,
     vserialno = this.vserialno,
     createTime = this.createTime,
     createBy = this.createBy,
     action = this.action,
     actionTime = this.actionTime,
     actionBy = this.actionBy,
     uploadState = this.uploadState.value,
     uploadTime = this.uploadTime,
     memberMobile = this.memberMobile,
     memberName = this.memberName,
     cardNo = this.cardNo,
     goodsTotalPackage = this.goodsTotalPackage,
     assistantID = this.assistantID,
     assistantName = this.assistantName,
     assistantMobile = this.assistantMobile,
     platformOrderSequence = this.platformOrderSequence,
     isJoinMarket = if (this.isJoinMarket) 1 else 0 ,
     isLock = if (this.orderLock) 1 else 0 ,
     isPartPayment = if (this.isPartPayment) 1 else 0,
     remainFreeAmt = this.remainFreeAmt.toDouble(),
     reconciliatMoney = this.reconciliatMoney.toDouble(),
     discountMoney = this.discountMoney.toDouble(),
)

/**
 * 将order转为OrderModel
 * @receiver Order
 * @return OrderModel
 */
fun Order.transformOrderModel(): OrderModel {
    // Each Double amount goes through Kotlin's Double.toBigDecimal, which builds the BigDecimal
    // from the Double's decimal text. A stored 0.1 therefore becomes 0.1 rather than its binary
    // expansion. A stored 12.0 becomes 12.0 with scale 1, which compareTo treats as equal to 12
    // but equals does not. workdate comes back as the Long's text, so the 0 that returnOrder
    // stores for an empty workdate returns as "0", not as an empty string. OrderModel.createReq
    // parses "0" back to 0, so the uploaded subBillDate stays the same. A null orderRemark or
    // platformOrderSequence becomes an empty string.
    val model = OrderModel(
        orderNO = this.orderNO,
        groupID = this.groupID,
        groupName = this.groupName,
        brandID = this.brandID,
        brandName = this.brandName,
        shopID = this.shopID,
        shopName = this.shopName,
        actualRecvAmt = this.actualRecvAmt.toBigDecimal(),
        actualPayAmt= this.actualPayAmt.toBigDecimal(),
        overAmt = this.overAmt.toBigDecimal(),
        changeAmt = this.changeAmt.toBigDecimal(),
        wipeZeroAmt = this.wipeZeroAmt.toBigDecimal(),
        moneyWipeZeroType = this.moneyWipeZeroType,
        orderStatus = OrderStatus.fromValue(this.orderStatus, OrderStatus.UNSETTLED),
        billType = this.billType,
        billSource = this.billSource,
        orderRemark = this.orderRemark ?: "",
        operatorID = this.operatorID,
        operatorName = this.operatorName,
        clientType = this.clientType,
        deviceName = this.deviceName,
        workdate = this.workdate.toString(),
        vserialno = this.vserialno,
        createTime = this.createTime,
        createBy = this.createBy,
        action = this.action,
        actionTime = this.actionTime,
        actionBy = this.actionBy,
        uploadState = UploadStatus.fromValue(this.uploadState, UploadStatus.NOTUPLOAD),
        uploadTime = this.uploadTime,
        memberMobile = this.memberMobile,
        memberName = this.memberName,
        cardNo = this.cardNo,
        assistantID = this.assistantID,
        assistantName = this.assistantName,
        assistantMobile = this.assistantMobile,
        platformOrderSequence = this.platformOrderSequence ?: "",
    )

    // A stored flag counts as true only when it equals exactly 1. A 0, or any other code such as 2
    // or -1, gives false. returnOrder writes these flags as 1 or 0, so a model passed through
    // returnOrder and then back here keeps its flags. The Order column isLock feeds the model's
    // orderLock, so the two names differ for the same flag.
    model.orderLock = this.isLock == 1
    // Partial payment follows the same rule: only a stored 1 marks the model as partly paid.
    model.isPartPayment = this.isPartPayment == 1
    // isJoinMarket also becomes true only for a stored 1. Any code returnOrder did not write,
    // other than 1, reads as not joined.
    model.isJoinMarket = this.isJoinMarket == 1
    // remainFreeAmt replaces whatever value the OrderModel constructor gave it and is converted
    // through the Double's decimal text like the amounts above. For example, 3.5 arrives as
    // BigDecimal 3.5 and 0.0 as 0.0 with scale 1.
    model.remainFreeAmt = this.remainFreeAmt.toBigDecimal()

    // returnOrder writes goodsTotalQty, orderTotalAmt, discountAmt, goodsTotalPackage,
    // reconciliatMoney and discountMoney, but this function reads none of them back from the
    // Order. The returned model therefore holds whatever OrderModel gives those properties when
    // they are not passed. After a round trip through Order, those values do not reflect what was
    // stored. orderStatus and uploadState are rebuilt from their Int codes by fromValue, with
    // UNSETTLED and NOTUPLOAD as the second argument.
    return model
}

/**
 * 将payout转为req
 */
fun RevenueExpenditureDetails.createReq(): OrderPayoutReq  = OrderPayoutReq(
    subBillNo = this.orderNO,
    costType = this.costType ,
    categoryName = this.categoryName ,
    makeYear = this.makeYear ,
    makeMonth = this.makeMonth ,
    makeDay = this.makeDay ,
    makeDate = this.makeDate,
    costName = this.costName,
    costKey = this.costKey,
    cost = this.cost,
    comments = this.comments,
    oldCost = this.oldCost,
    discountCost = this.discountCost
)

/**
 * 将OrderModel转为PromotionOrder
 * @receiver OrderModel
 * @param shopPath String
 * @return PromotionOrder
 */
fun OrderModel.transformPromotionOrder(shopID: Long, shopPath: String): PromotionOrder = PromotionOrder(
    orderKey = this.orderNO,
    brandId = this.brandID,
    shopId = shopID,
    shopPath = shopPath,
    groupId = this.groupID,
    businessScene = 6,
    channel = 1,
    orderDate = this.createTime.formatTimestamp("yyyyMMdd"),
    orderTime = this.createTime.formatTimestamp("HHmm"),
    userId = this.userID ,
    goodsList = this.oldGoodList.map {
        // Each item of oldGoodList is mapped in list order, so goodsList keeps the same order
        // and size. An empty list gives an empty goodsList. orderDate and orderTime both come
        // from createTime, as yyyyMMdd and HHmm text, not from workdate. businessScene and channel
        // are fixed values, not taken from the model. receivableAmount is filled from actualPayAmt
        // and paidInAmount from actualRecvAmt.
        it.transformPromotion()
   },
    receivableAmount = this.actualPayAmt ,
    paidInAmount = this.actualRecvAmt

)
