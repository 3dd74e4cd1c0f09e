/*
 * Builds refund receipts from order detail data and hands them to PrinterInitUtil for printing.
 * printRefund reprints an existing refund and chooses among takeout, sub-bill and whole-order
 * layouts. printBackOrder prints a refund just submitted, using the selected lines and the refund
 * response. Each builder turns payment records into OrderSubjectModel entries, counts packages and
 * reads the store and operator from App.service.basicData at print time. It then fills an
 * OrderModel, sets the amount fields after construction and prints; no state is kept between
 * calls.
 */
package com.pelvatix.ris_mobile.order.utils

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.order.enums.OrderTypeEnum
import com.pelvatix.ris_mobile.ris_base.extension.parseTimestamp
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.order.transform
import com.pelvatix.ris_mobile.ris_core.model.subject.GiveModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderBackResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayoutResp
import com.pelvatix.ris_mobile.util.PrinterInitUtil
import java.math.BigDecimal

/**
 * 打印退款
 */
object PrintRefundHelper {

    /**
     * 打印退款单（订单）
     */
    private fun printRefundByOrder(model: OrderDetailBaseModel) {
        // A null payInfo gives an empty mutable list, so the receipt prints with no payment rows
        // instead of failing.
        val curPayList = model.payInfo?.map {
            OrderSubjectModel(
                isJoinReceived = it.isJoinReceived,
                paySubjectCode = it.paySubjectCode,
                paySubjectName = it.paymentAccountName,
                promotionName = it.promotionName ?: "",
                paySubjectReceivedAmount = it.paymentAmount.toBigDecimal()
            )
        }?.toMutableList() ?: arrayListOf()
        // Each weighed line counts as one package whatever its weight, while unweighed lines add
        // their quantity. For example, one weighed line of 1.35 plus unweighed lines of 2 and 3
        // gives 1 + 5 = 6; toInt drops any fraction of the unweighed sum.
        val weightPackage = model.orderDetailList.filter { it.isWeigh == 1 }.size
        val countPackage = model.orderDetailList.filter { it.isWeigh == 0 }.map { it.goodsQty }
            .fold(BigDecimal.ZERO, BigDecimal::add).toInt()
        val shop = App.service.basicData.store()
        val orderModel = OrderModel(
            groupID = shop.groupID,
            shopName = shop.shopName,
            orderRemark = model.orderRemark ?: "",
            operatorName = App.service.basicData.user().empName,
            createTime = model.orderTime.toString().parseTimestamp("yyyyMMddHHmmss"),
            refundBillNo = model.refundBillNo,
            goodList = model.orderDetailList.toMutableList(),
            subjectList = curPayList,
            memberList = model.cardPayRecord?.map { it.transform() }?.toMutableList() ?: arrayListOf(),
            payoutList = model.payoutList?.map { it.transform() }?.toMutableList() ?: arrayListOf()
        )
        // The total and discount are copied from the model as they are, not recomputed from the
        // lines.
        orderModel.orderTotalAmt = model.totalAmount
        orderModel.goodsTotalPackage = weightPackage + countPackage
        orderModel.discountAmt = model.discountAmt
        // The goods total is sale price times quantity summed over every line, e.g. 2 × 3.50 + 1 ×
        // 4.00 = 11.00. An empty list gives zero in either branch, because fold starts from
        // BigDecimal.ZERO.
        orderModel.allProductPrice =
            if (model.orderDetailList.isNotEmpty()) {
                model.orderDetailList.map { // 商品总金额
                    it.goodsSalePrice * it.goodsQty
                }.fold(BigDecimal.ZERO, BigDecimal::add)
            } else {
                BigDecimal.ZERO
            }
        // The order path passes true here, while printBackOrder passes false to the same call.
        PrinterInitUtil.printRefundOrder(orderModel, true)
    }

    /**
     * 打印退款单（子单）
     */
    private fun printRefundBySubBill(model: OrderDetailBaseModel) {

        // 子单支付信息
        val curPayList = model.payInfo?.map {
            OrderSubjectModel(
                isJoinReceived = it.isJoinReceived,
                paySubjectCode = it.paySubjectCode,
                paySubjectName = it.paymentAccountName,
                promotionName = it.promotionName ?: "",
                paySubjectReceivedAmount = it.paymentAmount.toBigDecimal()
            )
        }?.toMutableList() ?: arrayListOf()

        // 称重数量
        val weightPackage = model.orderDetailList.filter { it.isWeigh == 1 }.size
        // 非称重数量
        val countPackage = model.orderDetailList.filter { it.isWeigh == 0 }.map { it.goodsQty }
            .fold(BigDecimal.ZERO, BigDecimal::add).toInt()
        // 赠品
        val giftList = arrayListOf<GiveModel>()
        // Only gifts with giveType 2 are kept and rebuilt as GiveModel with that type. A null
        // orderGiveList adds nothing.
        giftList.addAll(model.orderGiveList?.filter {
            it.giveType == 2
        }?.map {
            GiveModel(giveType = 2, giveCount = it.giveCount.toBigDecimal(), promotionName = it.promotionName)
        } ?: listOf())

        val shop = App.service.basicData.store()
        // The sub-bill number fills both orderNO and refundBillNo, unlike the order path, which
        // uses model.refundBillNo and sets no orderNO.
        val orderModel = OrderModel(
            orderNO = model.subBillNo,
            groupID = shop.groupID,
            shopName = shop.shopName,
            orderRemark = model.orderRemark ?: "",
            operatorName = App.service.basicData.user().empName,
            createTime = model.orderTime.toString().parseTimestamp("yyyyMMddHHmmss"),
            refundBillNo = model.subBillNo,
            goodList = model.orderDetailList.toMutableList(),
            subjectList = curPayList,
            memberList = model.cardPayRecord?.map { it.transform() }?.toMutableList() ?: arrayListOf(),
            payoutList = model.payoutList?.map { it.transform() }?.toMutableList() ?: arrayListOf()
        )
        // 订单总金额
        orderModel.orderTotalAmt = model.totalAmount
        // 整单抹零金额
        orderModel.wipeZeroAmt = model.wipeZeroAmt
        // 应付金额
        orderModel.actualPayAmt = model.actualPayAmt
        // 实收金额
        orderModel.actualRecvAmt = model.actualRecvAmt
        // 优惠金额
        orderModel.discountAmt = model.discountAmt
        // Only the sub-bill path copies the wipe-zero, payable, received and change amounts and
        // the gift list. The order path leaves them unset.
        orderModel.changeAmt = model.changeAmt
        orderModel.goodsTotalPackage = weightPackage + countPackage
        orderModel.giftList = giftList
        PrinterInitUtil.printSubBillRefund(orderModel, true)
    }

    /**
     * 打印退款单
     */
    fun printRefund(orderDetailBaseModel: OrderDetailBaseModel) {
        // The takeout check runs first, so a takeout sub-bill never reaches the orderType test and
        // skips OrderModel building altogether.
        if (orderDetailBaseModel.subBillType == OrderTypeEnum.TAKEOUT.billType) {
            PrinterInitUtil.printTakeoutRefund(orderDetailBaseModel)
        } else {
            // 订单退款
            if (orderDetailBaseModel.orderType == 1) {
                // An orderType of 1 selects the sub-bill layout; every other value falls through
                // to the order layout.
                printRefundBySubBill(orderDetailBaseModel)
            } else {
                printRefundByOrder(orderDetailBaseModel)
            }
        }
    }

    /**
     * 打印已退单
     * @param totalAmt 总金额
     * @param discount 优惠
     */
    fun printBackOrder(
        orderBackResp: OrderBackResp,
        orderDetailBaseModel: OrderDetailBaseModel,
        totalAmt: BigDecimal,
        discount: BigDecimal,
        list: List<PayoutResp>?
    ) {
        // A line is kept only if it is selected and still has quantity left after earlier refunds.
        // compareTo treats 2.0 and 2.00 as equal, which equals would not. The printed quantity is
        // refundNumEdit, not the original goodsQty.
        val orderDetailList = orderDetailBaseModel.orderDetailList.filter { it.goodsQty.minus(it.refundedNum).compareTo(BigDecimal.ZERO) != 0 && it.isSelected }.map {
            OrderDetailModel(
                productName = it.productName,
                goodsQty = it.refundNumEdit.toBigDecimal(),
                barcode = it.barcode,
                isWeigh = it.isWeigh,
                isGift = it.isGift,
                productType = it.productType,
                goodsAssemblyList = it.goodsAssemblyList,
                orderNotes = it.orderNotes,
                productNoteAmount = it.productNoteAmount,
                orderDetailProductNotes = it.orderDetailProductNotes,
                productID = it.productID,
                saleUnit = it.saleUnit,
            ).apply {
                goodsSalePrice = it.goodsSalePrice
                goodsPayPrice = it.goodsPayPrice
                discountAmt = it.discountAmt
                // The paid amount is pay price times refund quantity, e.g. 4.50 × 2 = 9.00, not
                // the line's original paid amount.
                goodsPayAmt = it.goodsPayPrice * it.refundNumEdit.toBigDecimal()
            }
        }.toMutableList()
        // 支付科目
        val payList = orderBackResp.payList?.map {
            OrderSubjectModel(
                isJoinReceived = it.isJoinReceived,
                paySubjectCode = it.paySubjectCode,
                paySubjectName = it.paySubjectName,
                promotionName = it.promotionName,
                paySubjectReceivedAmount = it.price.toBigDecimal()
            )
        }?.toMutableList() ?: arrayListOf()
        // 称重数量
        val weightPackage = orderDetailList.filter { it.isWeigh == 1 }.size
        // 非称重数量
        val countPackage = orderDetailList.filter { it.isWeigh == 0 }.map { it.goodsQty }
            .fold(BigDecimal.ZERO, BigDecimal::add).toInt()
        // Package counts here use the filtered lines, whose goodsQty was replaced by the refund
        // quantity.
        val shop = App.service.basicData.store()
        val orderModel = OrderModel(
            groupID = shop.groupID,
            shopName = shop.shopName,
            orderRemark = orderDetailBaseModel.orderRemark ?: "",
            operatorName = App.service.basicData.user().empName,
            createTime = System.currentTimeMillis(),
            refundBillNo = orderBackResp.refundBillNo ?: "",
            platformOrderSequence = orderDetailBaseModel.platformOrderSequence,
            goodList = orderDetailList,
            subjectList = payList,
            payoutList = list?.map { it.transform() }?.toMutableList() ?: arrayListOf()
        )
        // Total and discount come from the caller's arguments, not from the order model.
        orderModel.orderTotalAmt = totalAmt
        orderModel.goodsTotalPackage = weightPackage + countPackage
        orderModel.discountAmt = discount
        // This sum filters on isSelected only and uses refundNumEdit. It therefore covers the
        // selected lines from the original list without the remaining-quantity filter used for the
        // printed lines.
        orderModel.allProductPrice =
            if (orderDetailBaseModel.orderDetailList.isNotEmpty()) {
                orderDetailBaseModel.orderDetailList
                    .filter { it.isSelected }
                    .map { // 商品总金额
                        it.goodsSalePrice * it.refundNumEdit.toBigDecimal()
                    }.fold(BigDecimal.ZERO, BigDecimal::add)
            } else {
                BigDecimal.ZERO
            }
        // false is passed here, while printRefundByOrder passes true to the same method.
        PrinterInitUtil.printRefundOrder(orderModel, false)
    }


}
