/*
 * Maps order query responses from the remote API into the app's order list models: the response
 * maps each record to an order model, and each record maps its product details to detail models,
 * which map their coupons in turn. Numbers become BigDecimal through their string form, so a
 * Double such as 0.1 becomes exactly 0.1 rather than its long binary expansion. Each model is
 * built in two steps: the constructor copies plain fields, then an apply block sets the derived
 * amounts.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import com.pelvatix.ris_mobile.order.enums.OrderTypeEnum
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.Records
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.TakeoutProductDetail

import java.math.BigDecimal

/**
 * Keeps the response total and converts the records one by one in their order, so an empty records
 * list gives an empty model list.
 */
fun OrderQueryResp.transform(): OrderListBaseModel {
    return OrderListBaseModel(total, records.map {
        it.transformOrder()
    })
}

/**
 * Several fields cross names on the way: groupRemark becomes orderRemark, subBillRemark becomes
 * customerRemark, and subBillType becomes billType.
 */
fun Records.transformOrder(): OrderModel {
    // Inside the apply block below, this is the new OrderModel, so source fields are read through
    // this@transformOrder; a bare discountAmt there would read the model's own property.
    return OrderModel(
        id = id,
        orderNO = subBillNo,
        orderRemark = groupRemark,
        customerRemark = subBillRemark,
        billType = subBillType,
        createTime = orderTime,
        operatorName = cashier,
        memberName = member,
        refundedAmount = refundedAmount.toString().toBigDecimal(),
        subBillStatus = subBillStatus,
        refundBillStatus = refundBillStatus,
        orderType = orderType,
        refundBillNo = refundBillNo,
        deliverType = deliverType,
        userID = userID,
        refundBillType = refundBillType,
        refundMode = refundMode,
        relationOrderNo = relationOrderNo,
        isRepair = isRepair,
        goodList = if (!productInfos.isNullOrEmpty()) {
            productInfos?.map {
                it.transform()
            } as MutableList<OrderDetailModel>
        } else {
            mutableListOf()
        },
        platformOrderSequence = platformOrderSequence
    ).apply {
        // Takeout orders also count the platform discount money
        discountAmt =
            if (this@transformOrder.subBillType == OrderTypeEnum.TAKEOUT.billType?.toInt()) {
                // discountMoney is already a BigDecimal and is added as is: a discountAmt of 2.5
                // with a discountMoney of 1.0 gives 3.5.
                this@transformOrder.discountAmt.toString().toBigDecimal()
                    .add(this@transformOrder.discountMoney)
            } else {
                this@transformOrder.discountAmt.toString().toBigDecimal()
            }

        orderTotalAmt = this@transformOrder.totalAmount.toString().toBigDecimal()

        // With no pay entries the record's own actualRecvAmt is used; otherwise only entries with
        // isJoinReceived equal to 1 are summed, so 30 (flag 1), 20 (flag 0) and 10 (flag 1) give
        // 40, and if none is flagged the result is zero.
        actualRecvAmt = if (this@transformOrder.payInfo.isNullOrEmpty()) {
            this@transformOrder.actualRecvAmt.toString().toBigDecimal()
        } else {
            this@transformOrder.payInfo.filter { payInfo -> payInfo.isJoinReceived == 1 }
                .map {
                    it.paymentAmount.toString().toBigDecimal()
                }
                .fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }
        }

        this.allProductPrice =
            if (this@transformOrder.productInfos.isNullOrEmpty()) {
                this@transformOrder.totalAmount.toString().toBigDecimal()
            } else {
                // Each product whose productType is not 10 adds (unitPrice + productNoteAmount) ×
                // productNum: a price of 12 with a note amount of 3 and quantity 2 adds 30; with
                // no products the order's totalAmount is used instead.
                this@transformOrder.productInfos.filter { takeoutProductDetail ->
                    takeoutProductDetail.productType != 10
                }.map {
                    it.unitPrice.toString().toBigDecimal()
                        .add(it.productNoteAmount.toString().toBigDecimal())
                        .multiply(it.productNum.toString().toBigDecimal())
                }.fold(BigDecimal.ZERO) { acc, bigDecimal ->
                    acc.add(bigDecimal)
                } ?: BigDecimal.ZERO
            }
    }
}

/**
 * Converts one product detail; a null relationProductCode or orderNotes becomes an empty string,
 * and a null coupon or notes list becomes an empty list.
 */
fun  TakeoutProductDetail.transform(): OrderDetailModel {
    return OrderDetailModel(
        detailRemark = detailRemark,
        productCode = productCode,
        productName = productName,
        goodsQty = productNum.toString().toBigDecimal(),
        saleUnit = saleUnitName,
        goodsSalePrice = unitPrice.toString().toBigDecimal(),
        barcode = barcode,
        refundedAmount = refundedAmount.toString().toBigDecimal(),
        refundedNum = refundedNum.toString().toBigDecimal(),
        id = id,
        productID = productID,
        isWeigh = isWeigh,
        goodsID = goodsID,
        isGift = isGift,
        pluCode = pluCode,
        productType = productType,
        relationPluCode = relationPluCode,
        relationProductName = relationProductName,
        relationProductCode = if (relationProductCode.isNullOrEmpty()) {
            ""
        } else {
            relationProductCode
        },
        relationProductID = relationProductID,
        stockConvertRate = stockConvertRate.toString().toBigDecimal(),
        relationProductSpecID = relationProductSpecID,
        goodsCouponList = detailPromotionlList?.map {
            // A null promotion list gives an empty ArrayList; otherwise each entry becomes a
            // coupon model in a new mutable list.
            it.transformCouponModel()
        }?.toMutableList() ?: arrayListOf(),
        productNoteAmount = productNoteAmount.toString().toBigDecimal(),
        orderNotes = if (orderNotes.isNullOrEmpty()) "" else orderNotes,
        orderDetailProductNotes = orderDetailProductNotes ?: arrayListOf(),
        productSpec = productSpec,
        sourceCode = sourceCode,
        barCodeInputType = barCodeInputType,
        productDiscountType = productDiscountType,
        fifoID = fifoID,
        relationProductDetailID = relationProductDetailID,
    ).apply {
        // The sale amount comes from subtotalAmount and the pay amount from transactionAmount,
        // while reconciliatMoney and discountMoney are taken over without conversion.
        discountAmt = this@transform.discountAmt.toString().toBigDecimal()
        goodsSaleAmt = this@transform.subtotalAmount.toString().toBigDecimal()
        goodsPayAmt = this@transform.transactionAmount.toString().toBigDecimal()
        goodsPayPrice = this@transform.goodsPayPrice.toString().toBigDecimal()
        reconciliatMoney = this@transform.actualReceiptAmt
        discountMoney = this@transform.discountMoney
    }
}
