/*
 * Builds the request for a scan-code payment from an order. buildOnlineParams reads store and user
 * data from the CoreContext and takes amounts, discounts and subjects from the order. It passes
 * the order's goods lines through mergeScanGoods, then maps each result to a Goods entry. The
 * merge sends repeated lines of one product as a single line with their quantities summed. Lines
 * without a source code, and lines of product type 9, pass through one by one. The request is
 * returned in a map under the key "data".
 */
package com.pelvatix.ris_mobile.ris_core.service.subject.params

import com.google.gson.Gson
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.config.HostConfig
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.AttachData
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.Goods
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentReq
import java.math.BigDecimal

class ScanPaymentParams(
    private val orderModel: OrderModel,
    private val paymentCode: String,
    private val payType: String,
    private val payIP: String,
    private val subject: String
) {

    // 云卡扫码商品详情合并
    private fun mergeScanGoods(list: List<OrderDetailModel>): List<OrderDetailModel> {
        // Lines are appended group by group, so the output follows the order in which each group's
        // first line appears, not the input order.
        val retGoods = arrayListOf<OrderDetailModel>()
        // Splits the lines into those with a null or empty sourceCode and the rest, so the map has
        // at most two keys.
        val sourceCodeMap = list.groupBy { it.sourceCode.isNullOrEmpty() }
        sourceCodeMap.forEach { (isNullSourceCode, sourceCodeList) ->
            // 当查询出来结果source_code字段为空的情况
            if (isNullSourceCode) {
                // These lines go out unchanged, neither copied nor merged; return@forEach then
                // moves on to the other group, like continue.
                retGoods.addAll(sourceCodeList)
                return@forEach
            }
            // Lines with isGift 0 and lines with any other isGift value are merged separately, so
            // a gift line never joins a non-gift line of the same goods.
            val isGiftMap = sourceCodeList.groupBy { it.isGift == 0 }
            isGiftMap.forEach { (_, isGiftList) ->
                val goodsIdMap = isGiftList.groupBy { it.goodsID }
                // groupBy only makes non-empty groups, which keeps the groupGoodsList[0] reads
                // below in range.
                goodsIdMap.forEach { (goodsId, groupGoodsList) ->
                    // 如果是套餐 就不用合并
                    if (groupGoodsList.any { it.productType == 9 }) {
                        // A single productType 9 line is enough to send every line of that goodsID
                        // separately, each as its own copy.
                        groupGoodsList.forEach {
                            // Copied lines carry only these fields, including the productCode and
                            // saleUnit that the Goods mapping below reads.
                            val goodsBean = OrderDetailModel().apply {
                                this.goodsID = goodsId
                                this.isGift = it.isGift
                                this.isWeigh = it.isWeigh
                                this.productName = it.productName
                                this.goodsSalePrice = it.goodsSalePrice
                                this.goodsPayPrice = it.goodsPayPrice
                                this.productType = it.productType
                                this.goodsQty = it.goodsQty
                                this.productCode = it.productCode
                                this.saleUnit = it.saleUnit
                            }
                            retGoods.add(goodsBean)
                        }
                    } else {
                        // The merged line takes its name, prices, type, code and unit from the
                        // first line of the group; later lines add only their quantity.
                        val goodsBean = OrderDetailModel().apply {
                            this.goodsID = goodsId
                            this.isGift = groupGoodsList[0].isGift
                            this.isWeigh = groupGoodsList[0].isWeigh
                            this.productName = groupGoodsList[0].productName
                            this.goodsSalePrice = groupGoodsList[0].goodsSalePrice
                            this.goodsPayPrice = groupGoodsList[0].goodsPayPrice
                            this.productType = groupGoodsList[0].productType
                            this.productCode = groupGoodsList[0].productCode
                            this.saleUnit = groupGoodsList[0].saleUnit
                            // Sums from zero: quantities 1, 2.5 and 0.5 for one goodsID give one
                            // line with quantity 4.
                            this.goodsQty = groupGoodsList.map { it.goodsQty }
                                .fold(BigDecimal.ZERO, BigDecimal::add)
                        }
                        retGoods.add(goodsBean)
                    }
                }
            }
        }
        return retGoods
    }


    /**
     * In each Goods entry the productCode becomes goods_id, not goodsID, and both real_price and
     * price come from goodsPayPrice. The BigDecimal amounts are converted to doubles.
     */
    fun buildOnlineParams(context: CoreContext): Map<String, ScanPaymentReq> {
        // Only the pay type "SHOUBEI_SCAN" takes the store's shouBeiShopNo; every other value,
        // including an unknown one, takes orgCode.
        val shopNo = if (payType == "SHOUBEI_SCAN") {
            context.basicData.store().shouBeiShopNo
        } else {
            context.basicData.store().orgCode
        }
        // orderTotal and unDiscountAmount go through PrinterUtil.format with 2, while
        // otherPayAmount, promotionAmount and totalCost are plain BigDecimal toString.
        // unDiscountAmount adds the order's discountAmt to each subject's discountMoney, e.g. 2.00
        // plus subjects of 1.50 and 0.50 gives 4.00 before formatting. invoiceEntry appends
        // groupID, subBillNo set to the order number, and orderType=0 to HostConfig.THIRD_INVOICE.
        val onlineParams = ScanPaymentReq(
            attach = Gson().toJson(AttachData(context.basicData.store().shopID.toString())),
            authCode = paymentCode,
            companyID = context.basicData.store().groupID.toString(),
            companyName = context.basicData.store().groupName,
            empInfo = context.basicData.user().loginName,
            orderKey = orderModel.orderNO,
            orderPayKey = orderModel.orderPayKey,
            orderTotal = PrinterUtil.format(orderModel.tmpPayAmount, 2),
            payWayType = payType,
            sellerCode = context.basicData.store().orgID,
            sellerName = context.basicData.store().shopName,
            subject = subject,
            terminalIp = payIP,
            operator = context.basicData.user().loginName,
            posNo = context.basicData.store().posCode,
            shopID = context.basicData.store().shopID.toString(),
            foodList = mergeScanGoods(orderModel.goodList).map { item ->
                Goods(
                    goods_id = item.productCode,
                    goods_name = item.productName,
                    original_price = item.goodsSalePrice.toDouble(),
                    real_price = item.goodsPayPrice.toDouble(),
                    quantity = item.goodsQty.toDouble(),
                    price = item.goodsPayPrice.toDouble(),
                    unit = item.saleUnit
                )
            },
            orgCode = shopNo,
            unDiscountAmount = PrinterUtil.format(orderModel.discountAmt.plus(orderModel.subjectList.fold(
                BigDecimal.ZERO
            ) { acc, item ->
                acc.plus(item.discountMoney)
            }), 2),
            invoiceEntry = HostConfig.THIRD_INVOICE + "groupID=${orderModel.groupID}" + "&subBillNo=${orderModel.orderNO}" + "&orderType=0",
            otherPayAmount = orderModel.orderPromotionPaidAmtExceptDisCount.toString(),
            promotionAmount = orderModel.promotionDiscountAmt.toString(),
            totalCost = orderModel.orderTotalAmt.toString(),

        )
        // The single request is returned in a mutable HashMap under "data".
        return hashMapOf("data" to onlineParams)
    }

}
