/*
 * Holds one order's header fields, line items and payout entries as a Parcelable model, plus
 * computed properties that derive fees, totals and display labels from them. The package and
 * delivery fee getters search payoutList for an entry by cost key and choose its old or current
 * cost based on orderType. Product price and refund quantity are folded from orderDetailList, and
 * the price and discount strings are formatted through PrinterUtil with two decimals. Nothing is
 * cached: each getter reads the current, mostly mutable, fields every time it is called.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import android.os.Parcelable
import com.pelvatix.ris_mobile.ris_core.enums.takeout.CostKey
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.UploadMemberInfoDto
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.InvoiceExt
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderGiveListItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PackageFeeDetail
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayoutResp
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the primary-constructor properties, so the getters in the body are
 * recomputed after unparceling. Every parameter has a default, so an empty instance is valid. The
 * nullable lists start as empty lists but may be set to null, which is why the getters read them
 * through safe calls.
 */
@Parcelize
data class OrderDetailBaseModel(
        val id: Long = 0,
        val brandID: Long = 0,
        val brandName: String = "",
        var cGroupID: Long = 0,
        val cGroupName: String = "",
        var cShopID: Long = 0,
        val cShopName: String = "",
        var uploadState: Int = 0,
        var orderStatus: Int = 0,
        var bookkeepingDate: String = "",
        var cashRegisterNo: String = "",
        var cashier: String = "",
        var changeAmt: BigDecimal = BigDecimal.ZERO,
        var discountAmt: BigDecimal = BigDecimal.ZERO,
        var moneyWipeZeroType: Int = 0,
        var payInfo: List<PayInfo>? = ArrayList(),
        var subBillNo: String = "",
        var uploadTime: String = "",
        var wipeZeroAmt: BigDecimal = BigDecimal.ZERO,
        var actualRecvAmt: BigDecimal = BigDecimal.ZERO,
        var actualPayAmt: BigDecimal = BigDecimal.ZERO,
        var totalAmount: BigDecimal = BigDecimal.ZERO,
        var bargainUnRefund: BigDecimal = BigDecimal.ZERO,//优惠金额
        var member: String = "",
        var memberName: String = "",
        var orderTime: Long = 0,
        var goodsTotalQty: BigDecimal = BigDecimal.ZERO,
        val goodsTotalPackage: Int = 0,//商品包装省统计
        var refundedAmount: BigDecimal = BigDecimal.ZERO,
        var refundBillNo: String = "",
        var subBillStatus: Int = 0,
        var refundBillStatus: Int = 0,
        var subBillType: Int = 0,
        var refundBillType: Int = 0,
        var deliverType: Int = 0,
        var refundExplain: String? = "",
        var refuseReason: String? = "",
        var isRepair: Int = 0,
        val clientType: Int = 0,
        var orderRemark: String? = "",
        var customerRemark: String? = "",
        var invoiceMoney: BigDecimal = BigDecimal.ZERO,
        var assistantID: String = "",//点单员id
        var assistantMobile: String = "",//点单员手机号
        var assistantName: String = "",//点单员名字
        var subBillExecuteDate: String = "",
        var subBillExecuteEndDate: String = "",
        var receiverMobile: String = "",
        var receiverAddress: String = "",
        var orderType: Int = 0,//订单类型
        var userID: Long = 0,
        var relationOrderNo: String = "",
        val billSource: Int = 0,//订单来源
        var platformOrderSequence: String = "",
        val expectDeliverTime: Long = 0L,
        val customerName: String? = "",
        val customerPhone: String? = "",
        val customerAddress: String? = "",
        val platformOrderID: String = "",
        val dinnersNumber: Int = 0,//就餐人数
        val thirdOrderNo: String = "",
        val cityToken: String = "",
        val platformCode: Int = 0,
        val orderSendTime: Long = 0,
        val isBook: Int = 0,
        var deliverStatus: Int = 0,
        val refundMode: Int = 0,
        val receiverName: String = "",
        var platformName: String = "",
        val groupRemark: String? = "",
        val subBillRemark: String = "",
        var subBillCreateTime: Long = 0,
        var longitude: String = "",
        var deliverPhone: String = "",
        var shiperName: String = "",
        var shopID: Long = 0,
        var actionTime: Long = 0,
        var deliverPlatformName: String = "",
        var freight: BigDecimal = BigDecimal.ZERO,
        var latitude: String = "",
        var shopName: String = "",
        var refundVoucher: String = "",
        var refundfreight: BigDecimal = BigDecimal.ZERO,
        var total: Int = 0,
        var amountPaid: BigDecimal = BigDecimal.ZERO,
        var cancelReason: String = "",
        var isPay: Int = 0,
        var thirdPay: BigDecimal = BigDecimal.ZERO,
        var oldGoodsTotalQty: BigDecimal = BigDecimal.ZERO,
        val businessType: Int = 0,
        val invoiceExt: InvoiceExt? = null, //发票信息
        val refundBillNos: List<String>? = ArrayList(), //退单Id列表

        var orderDetailList: MutableList<OrderDetailModel>  = ArrayList(),
        var orderGiveList: List<OrderGiveListItem>? = ArrayList(),
        var cardPayRecord: List<UploadMemberInfoDto>? = ArrayList(),
        var isOffLine: Boolean = false,
        var isModified: Boolean = false,
        val payoutList: List<PayoutResp>? = ArrayList(),
        var isCompensate: Int = 0,
        var reconciliatMoney: BigDecimal = BigDecimal.ZERO,
        var discountMoney: BigDecimal = BigDecimal.ZERO
) : Parcelable {

        // Takes the payoutDetails of the first payout whose costKey matches the package-fee key. A
        // null payoutList, no matching entry, or missing details all give an empty list.
        val packageDetail: List<PackageFeeDetail>
                get() = payoutList?.find {
                        it.costKey == CostKey.PACKAGEFEE.value
                }?.payoutDetails ?: emptyList()

        val packageFee: BigDecimal
                get() {
                        val packageFee = payoutList?.find {
                                it.costKey == CostKey.PACKAGEFEE.value
                        }
                        var fee: BigDecimal? = null
                        if (packageFee != null) {
                                // When orderType is 1 the entry's oldCost is used, otherwise its
                                // current cost. The same rule applies in deliverFee.
                                fee = if (orderType == 1) {
                                        // The amount is parsed from its string form, so the
                                        // BigDecimal carries exactly the digits that toString
                                        // prints.
                                        BigDecimal(packageFee.oldCost.toString())
                                } else {
                                        BigDecimal(packageFee.cost.toString())
                                }
                        }
                        // A missing package-fee entry yields zero, so callers can add the fee
                        // without a null check.
                        return fee ?: BigDecimal.ZERO
                }


        // Uses the same lookup and cost choice as packageFee, but with the delivery-fee key. If
        // several payouts share the key, only the first one counts.
        val deliverFee: BigDecimal
                get() {
                        val deliveryFee = payoutList?.find {
                                it.costKey == CostKey.DELIVERFEE.value
                        }
                        var fee: BigDecimal? = null
                        if (deliveryFee != null) {
                                fee = if (orderType == 1) {
                                        BigDecimal(deliveryFee.oldCost.toString())
                                } else {
                                        BigDecimal(deliveryFee.cost.toString())
                                }
                        }
                        return fee ?: BigDecimal.ZERO
                }

        // Short platform label for billSource. Any code not listed, including the default 0 and
        // the codes 6 and 7, falls to the last branch.
        val platName: String
                get() = when (billSource) {
                        9 -> "美团"
                        10 -> "饿了么"
                        19 -> "天猫"
                        18 -> "物竞"
                        17 -> "京东"
                        16 -> "企迈"
                        else -> "其它"
                }

        // Returns true if at least one line item has isWeigh equal to 1. An empty item list gives
        // false.
        fun isContainWeigh(): Boolean = orderDetailList.any { (it.isWeigh) == 1 }

        // Adds goodsPayPrice across every line item, starting from zero, and formats the sum to
        // two places. For example, items priced 12.5 and 3 pass 15.5 to the formatter. An empty
        // list passes zero.
        val productPrice: String
                get() {
                        return PrinterUtil.format(orderDetailList.let { orderDetailList ->
                                var totalPrice: BigDecimal = BigDecimal.valueOf(0L)
                                orderDetailList.forEach {
                                        totalPrice = totalPrice.add(it.goodsPayPrice)
                                }
                                totalPrice
                        }, 2)
                }

        // Combines both discount fields before formatting. For example, discountAmt 3 and
        // discountMoney 1.5 give 4.5.
        val takeoutDiscount: String
                get() = PrinterUtil.format(discountAmt.add(discountMoney), 2)

        // Longer source label for billSource. Unlike platName, it also has labels for codes 6 and
        // 7. Unlisted codes get the same fallback text.
        val sourceName: String
                get() = when (billSource) {
                        7 -> "怪售商城"
                        6 -> "门店订单"
                        9 -> "美团外卖"
                        10 -> "饿了么外卖"
                        19 -> "天猫超市"
                        18 -> "物竞天择"
                        17 -> "京东到家"
                        16 -> "企迈小程序"
                        else -> "其它"
                }

        // Totals the refund quantities entered on the selected line items.
        fun refundNum(): BigDecimal {
                return orderDetailList.filter {
                        // A null isSelected counts as not selected, so such items are left out of
                        // the total.
                        it.isSelected ?: false
                }.map {
                        // Each refundNumEdit is parsed from its text form and then summed from
                        // zero. For example, selected items with 1 and 2.5 give 3.5, and no
                        // selected items give zero.
                        BigDecimal(it.refundNumEdit.toString())
                }.fold(BigDecimal.ZERO) { zero, num ->
                        zero + num
                }
        }
}
