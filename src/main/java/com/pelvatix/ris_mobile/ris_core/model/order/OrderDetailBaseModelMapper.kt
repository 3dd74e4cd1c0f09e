/*
 * Extension functions turn remote order-query responses and local Order rows into the detail
 * models that the order screens use. OrderQueryDetailResp.transform maps each ProductInfos through
 * ProductInfos.transform, and that in turn maps each DetailPromotionItem through
 * transformCouponModel, so one call builds the whole tree of order, lines and line promotions. A
 * null nested list becomes an empty mutable list, and amounts and quantities are converted to
 * BigDecimal. Order.transformBaseModel formats createTime with the pattern "yyyyMMddHHmmss" to
 * fill uploadTime, and parses that same string as a Long for orderTime. It sets orderType to 1 and
 * leaves out the line list. PayoutResp.transform copies every field across one for one.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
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
            subBillNo = subBillNo,
            uploadTime = uploadTime,
            wipeZeroAmt = wipeZeroAmt.toBigDecimal(),
            actualPayAmt = actualRecvAmt.toBigDecimal(),
            actualRecvAmt = actualPayAmt.toBigDecimal(),
            totalAmount = totalAmount.toBigDecimal(),
            member = member,
            memberName = memberName,
            orderTime = orderTime.toLong(),
            goodsTotalQty = goodsTotalQty.toBigDecimal(),
            refundedAmount = refundedAmount.toBigDecimal(),
            refundBillNo = refundBillNo,
            orderStatus = subBillStatus,
            subBillStatus = subBillStatus,
            refundBillStatus = refundBillStatus,
            subBillType = subBillType,
            refundBillType = refundBillType,
            relationOrderNo = relationOrderNo,
            refundExplain = refundExplain,
            refuseReason = refuseReason,
            userID = userID,
            isRepair = isRepair,
            clientType = clientType,
            groupRemark = groupRemark,
            subBillRemark = subBillRemark,
            invoiceMoney = invoiceMoney.toBigDecimal(),
            assistantID = assistantID,
            assistantMobile = assistantMobile,
            assistantName = assistantName,
            receiverMobile = receiverMobile,
            receiverAddress = receiverAddress,
            orderType = orderType,
            platformOrderSequence = platformOrderSequence.orEmpty(),
            refundBillNos = refundBillNos,
            cardPayRecord = cardPayRecord,
            bargainUnRefund = bargainUnRefund.toBigDecimal(),
            payoutList = payoutList,
            orderGiveList = orderGiveList,
            orderDetailList = productInfos?.map { it.transform() }?.toMutableList() ?: mutableListOf(),
        subBillExecuteDate = subBillExecuteDate,
        subBillExecuteEndDate = subBillExecuteEndDate,
        isModified = isModified,
    )

/**
 * 转换成详情单品实体类
 */
fun ProductInfos.transform(): OrderDetailModel =
    OrderDetailModel(
            id = id,
            goodsID = goodsID,
            productName = productName,
            productID = productID,
            productCode = productCode,
            goodsQty = productNum.toBigDecimal(),
            goodsSalePrice = unitPrice.toBigDecimal(),
            saleUnit = saleUnitName,
            barcode = barcode,
            detailRemark = detailRemark,
            productDiscountType = productDiscountType,
            isGift = isGift,
            isWeigh = isWeigh,
            pluCode = pluCode,
            relationProductID = relationProductID,
            relationProductCode = if (relationProductCode.isEmpty()) "" else relationProductCode,
            relationProductName = relationProductName,
            relationProductSpecID = relationProductSpecID,
            relationPluCode = relationPluCode,
            stockConvertRate = stockConvertRate.toBigDecimal(),
            productType = productType,
            relationProductDetailID = relationProductDetailID,
            orderNotes = if (orderNotes.isNullOrEmpty()) "" else orderNotes,
            productNoteAmount = productNoteAmount.toBigDecimal(),
            orderDetailProductNotes = orderDetailProductNotes ?: mutableListOf(),
            sourceCode = sourceCode,
            fifoID = fifoID,
            barCodeInputType = barCodeInputType,
            refundedAmount = refundedAmount.toBigDecimal(),
            refundedNum = refundedNum.toBigDecimal(),
            goodsCouponList = detailPromotionlList?.map { it.transformCouponModel() }?.toMutableList() ?: mutableListOf(),
    ).apply {
        // These three values are set inside apply after the OrderDetailModel is built, rather than
        // passed as constructor arguments. Inside the apply lambda, the new model is the innermost
        // implicit receiver, so a bare discountAmt or goodsPayPrice would resolve to the model's
        // own property and assign that property to itself. The this@transform label makes the
        // right-hand side read from the source ProductInfos instead. Keep this qualifier if you
        // move or rename any of these lines.
        discountAmt = this@transform.discountAmt.toBigDecimal()
        // The line's paid amount comes from the response field transactionAmount, not from a field
        // of the same name. A search for goodsPayAmt in the response type will therefore find no
        // match.
        goodsPayAmt = this@transform.transactionAmount.toBigDecimal()
        // This is the only one of the three assignments where the source and target names match.
        // That makes the this@transform qualifier essential here: without it, the line would still
        // compile but would copy the model's value onto itself.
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
            orderStatus = orderStatus,
            bookkeepingDate = workdate.toString(),
            cashRegisterNo = deviceName,
            cashier = operatorName,
            changeAmt = changeAmt.toBigDecimal(),
            discountAmt = discountAmt.toBigDecimal(),
            moneyWipeZeroType = moneyWipeZeroType,
            subBillNo = orderNO,
            subBillType = billType,
            assistantID = assistantID.toString(),
            assistantMobile = assistantMobile.orEmpty(),
            assistantName = assistantName.orEmpty(),
            uploadTime = createTime.formatTimestamp("yyyyMMddHHmmss"),
            wipeZeroAmt = wipeZeroAmt.toBigDecimal(),
            actualPayAmt = actualRecvAmt.toBigDecimal(),
            actualRecvAmt = actualPayAmt.toBigDecimal(),
            member = memberMobile.orEmpty(),
            memberName = memberName.orEmpty(),
            orderTime = createTime.formatTimestamp("yyyyMMddHHmmss").toLong(),
            goodsTotalQty = goodsTotalQty.toBigDecimal(),
            totalAmount = orderTotalAmt.toBigDecimal(),
            groupRemark = orderRemark,
            platformOrderSequence = platformOrderSequence.orEmpty(),
            invoiceMoney = invoiceMoney.toBigDecimal(),
            clientType = clientType,
            orderType = 1,
    )

/**
 * 转换成详情等级优惠列表实体类
 */
fun DetailPromotionItem.transformCouponModel(): OrderGoodCouponModel =
    OrderGoodCouponModel(
        id = id,
        goodsID = productSpecID,
        productName = productName,
        goodsQty = productNum.toBigDecimal(),
        discountAmt =  discountAmount.toBigDecimal(),
        paySubjectCode = paySubjectCode,
        paySubjectName = paySubjectName,
        detailID = detailID,
        promotionID = promotionID,
        promotionName = promotionName,
        isJoinReceived = isJoinReceived,
        refundAmount = refundAmount.toBigDecimal(),
        payID = payID
    )
