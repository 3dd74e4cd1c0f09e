package com.pelvatix.ris_mobile.ris_core.model.order

import com.pelvatix.ris_mobile.ris_base.extension.parseTimestamp
import com.pelvatix.ris_mobile.ris_data.local.order.Order
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDetails
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.DetailPromotionItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryDetailResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayoutResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.ProductInfos

/**
 * 转换成详情基本实体类
 */
fun OrderQueryDetailResp.transform(): OrderDetailBaseModel =
    OrderDetailBaseModel(
            bookkeepingDate = bookkeepingDate,
            cashRegisterNo = cashRegisterNo,
            cashier = cashier,
            changeAmt = changeAmt.toBigDecimal(),
            discountAmt = discountAmt.toBigDecimal(),
            moneyWipeZeroType = moneyWipeZeroType,
            payInfo = payInfo,
            orderNO = subBillNo,
            createTime = uploadTime,
            wipeZeroAmt = wipeZeroAmt.toBigDecimal(),
            actualPayAmt = actualRecvAmt.toBigDecimal(),
            actualRecvAmt = actualPayAmt.toBigDecimal(),
            orderTotalAmt = totalAmount.toBigDecimal(),
            memberMobile = member,
            memberName = memberName,
            workDate = orderTime.toLong(),
            goodsTotalQty = goodsTotalQty.toBigDecimal(),
            payoutAmt = refundedAmount.toBigDecimal(),
            groupOrderNO = refundBillNo,
            orderStatus = subBillStatus,
            refundStatus = refundBillStatus,
            paymentState = subBillType,
            orderType = refundBillType,
            relationOrderNo = relationOrderNo,
            refundExplain = refundExplain,
            userName = refuseReason,
            userID = userID,
            isRepair = isRepair,
            clientType = clientType,
            groupRemark = groupRemark,
            sordRemark = subBillRemark,
            invoiceMoney = invoiceMoney.toBigDecimal(),
            assistantID = assistantID,
            assistantMobile = assistantMobile,
            assistantName = assistantName,
            createBy = receiverMobile,
            createName = receiverAddress,
            orderCategory = orderType,
            platformOrderSequence = platformOrderSequence.orEmpty(),
            refundBillNos = refundBillNos,
            memberRecords = cardPayRecord,
            moneySigma = bargainUnRefund.toBigDecimal(),
            payoutList = payoutList,
            orderGiveList = orderGiveList,
            details = productInfos?.map { it.transform() }?.toMutableList() ?: mutableListOf(),
        subBillExecuteDate = subBillExecuteDate,
        subBillExecuteEndDate = subBillExecuteEndDate,
        modified = isModified,
    )

/**
 * 转换成详情单品实体类
 */
fun ProductInfos.transform(): OrderDetailModel =
    OrderDetailModel(
            id = id,
            spuName = goodsID,
            skuName = productName,
            skuCode = productID,
            ruleNo = productCode,
            orderQty = productNum.toBigDecimal(),
            orderPrice = unitPrice.toBigDecimal(),
            unitName = saleUnitName,
            barCode = barcode,
            remark = detailRemark,
            moneyWipeZeroTypeSku = productDiscountType,
            isGift = isGift,
            isHasSiGrouping = isWeigh,
            pluCode = pluCode,
            productID = relationProductID,
            productCode = if (relationProductCode.isEmpty()) "" else relationProductCode,
            productName = relationProductName,
            productSpecID = relationProductSpecID,
            relationPluCode = relationPluCode,
            stockConvertRate = stockConvertRate.toBigDecimal(),
            productType = productType,
            relationProductDetailID = relationProductDetailID,
            orderNotes = if (orderNotes.isNullOrEmpty()) "" else orderNotes,
            productNoteAmount = productNoteAmount.toBigDecimal(),
            orderDetailProductNotes = orderDetailProductNotes ?: mutableListOf(),
            billBarCodeSourceCode = sourceCode,
            fifoID = fifoID,
            barCodeInputType = barCodeInputType,
            refundAmt = refundedAmount.toBigDecimal(),
            refundPrice = refundedNum.toBigDecimal(),
            promotions = detailPromotionlList?.map { it.transformCouponModel() }?.toMutableList() ?: mutableListOf(),
    ).apply {
        // These three values are set inside apply, after the constructor runs, so they replace
        // whatever the constructor gave these properties. Inside apply the bare name discountAmt
        // means the new OrderDetailModel's own property. The this@transform label is what reads
        // the ProductInfos field instead. Dropping the label would copy the property onto itself
        // and lose the response value.
        discountAmt = this@transform.discountAmt.toBigDecimal()
        // The line amount is taken from transactionAmount, not from a field named goodsPayAmt.
        // Keep this pairing if the response fields are renamed.
        goodsPayAmt = this@transform.transactionAmount.toBigDecimal()
        // Both sides share the name goodsPayPrice, so only the this@transform label makes this
        // read the source price. Without it the line would assign the property to itself and the
        // model would keep its constructor value.
        goodsPayPrice = this@transform.goodsPayPrice.toBigDecimal()
    }

/**
 * 转换成收支明细实体类
 */
fun PayoutResp.transform(): RevenueExpenditureDetails =
    RevenueExpenditureDetails(
            id = id,
            groupID = groupID,
            groupName = groupName,
            shopID = shopID,
            shopName = shopName,
            orderNO = orderNO,
            costType = costType,
            categoryName = categoryName,
            makeYear = makeYear,
            makeMonth = makeMonth,
            makeDay = makeDay,
            makeDate = makeDate,
            costName = costName,
            costKey = costKey,
            oldCost = oldCost,
            cost = cost,
            discountCost = discountCost,
            comments = comments,
            action = action,
            actionBy = actionBy,
            actionTime = actionTime,
            createBy = createBy,
            createTime = createTime,
    )

/**
 * 本地订单转换成详情基本实体类
 */
fun Order.transformBaseModel(): OrderDetailBaseModel =
    OrderDetailBaseModel(
            uploadState = uploadState,
            status = orderStatus,
            bookkeepingDate = workdate.toString(),
            cashRegisterNo = deviceName,
            cashier = operatorName,
            changeAmt = changeAmt.toBigDecimal(),
            discountAmt = discountAmt.toBigDecimal(),
            moneyWipeZeroType = moneyWipeZeroType,
            orderNO = orderNO,
            paymentState = billType,
            assistantID = assistantID.toString(),
            assistantMobile = assistantMobile.orEmpty(),
            assistantName = assistantName.orEmpty(),
            createTime = createTime.parseTimestamp("yyyyMMddHHmmss"),
            wipeZeroAmt = wipeZeroAmt.toBigDecimal(),
            actualPayAmt = actualRecvAmt.toBigDecimal(),
            actualRecvAmt = actualPayAmt.toBigDecimal(),
            memberMobile = memberMobile.orEmpty(),
            memberName = memberName.orEmpty(),
            workDate = createTime.parseTimestamp("yyyyMMddHHmmss").toLong(),
            goodsTotalQty = goodsTotalQty.toBigDecimal(),
            orderTotalAmt = orderTotalAmt.toBigDecimal(),
            groupRemark = orderRemark,
            platformOrderSequence = platformOrderSequence.orEmpty(),
            invoiceMoney = invoiceMoney.toBigDecimal(),
            clientType = clientType,
            orderCategory = 1,
    )

/**
 * 转换成详情等级优惠列表实体类
 */
fun DetailPromotionItem.transformCouponModel(): OrderGoodCouponModel =
    OrderGoodCouponModel(
        id = id,
        productSpecCode = productSpecID,
        productName = productName,
        productCount = productNum.toBigDecimal(),
        discountAmt =  discountAmount.toBigDecimal(),
        memberPayCode = paySubjectCode,
        memberPayName = paySubjectName,
        billNo = detailID,
        promotionID = promotionID,
        promotionName = promotionName,
        isJoinReceived = isJoinReceived,
        refundAmt = refundAmount.toBigDecimal(),
        payID = payID
    )
