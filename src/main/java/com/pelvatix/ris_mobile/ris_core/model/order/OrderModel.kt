/*
 * Holds one order's header fields together with its goods, payment subjects, gifts, member
 * records, coupons and expense items, and derives amounts and flags from those lists. Many amount
 * properties keep a backing field that, while it equals BigDecimal.ZERO, is replaced on every read
 * by a fresh sum over goodList or subjectList, so only an assigned nonzero value overrides the
 * computed one. Unpaid, should-pay and market-eligibility values read those properties, so editing
 * the lists changes them on the next read. The companion's create fills store and user identity
 * from a CoreContext.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import com.pelvatix.ris_mobile.order.enums.OrderSourceEnum
import com.pelvatix.ris_mobile.order.enums.OrderTypeEnum
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.subject.GiveModel
import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivity
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDetails
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.CouponResults
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.JvmStatic

/**
 * Only constructor properties take part in the generated equals, hashCode, copy and toString, so
 * state declared in the body such as isPaying, orderLock or the amount overrides is dropped by
 * copy and ignored by equality.
 */
data class OrderModel(
        var id: Long? = null,
        var orderNO: String = "",
        var groupID: Long = 0,
        var groupName: String = "",
        var brandID: Long = 0,
        var brandName: String = "",
        var shopID: Long = 0,
        var shopName: String = "",
        var actualRecvAmt: BigDecimal = BigDecimal.ZERO,
        var actualPayAmt: BigDecimal = BigDecimal.ZERO,
        var overAmt: BigDecimal = BigDecimal.ZERO,
        var changeAmt: BigDecimal = BigDecimal.ZERO,
        var wipeZeroAmt: BigDecimal = BigDecimal.ZERO,
        var moneyWipeZeroType: Int = 0,
        var orderStatus: OrderStatus = OrderStatus.UNSETTLED,
        var billType: Int = 0,
        var billSource: Int = 0,
        var orderRemark: String? = null,
        var customerRemark: String = "",
        var operatorID: String = "",
        var operatorName: String = "",
        var clientType: Int = 0,
        var deviceName: String = "",
        var workdate: String = "",
        var vserialno: Int = 0,
        var createTime: Long = 0,
        var createBy: String = "",
        var action: Int = 1,
        var actionTime: Long = 0,
        var actionBy: String = "",
        var uploadState: UploadStatus = UploadStatus.NOTUPLOAD,
        var uploadTime: Long = 0,
        var orderPayKey: String = "",
        var memberMobile: String? = "",
        var memberName: String? = "",
        var customerID: String? = null,
        var cardNo: String? = "",
        var assistantID: Long = 0,
        var assistantName: String? = "",
        var assistantMobile: String? = "",
        val refundedAmount: BigDecimal = BigDecimal.ZERO,
        val refundBillStatus: Int = 0,
        val refundBillType: Int = 0,
        val subBillStatus: Int = 0,
        val orderType: Int = 0,
        val deliverType: Int = 0,
        val refundBillNo: String = "",
        val userID: Long = 0,
        val refundMode: Int = 0,
        val  relationOrderNo:String="" ,//退款单关联账单号
        var accountNum:String="",
        var memberUserID:Long?=null,
        var platformOrderSequence:String="",
        var isRepair: Int = 0,
        var oldGoodList: MutableList<OrderDetailModel> = arrayListOf(),
        var goodList: MutableList<OrderDetailModel> = arrayListOf(),
        var subjectList: MutableList<OrderSubjectModel> = arrayListOf(),
        var giftList: MutableList<GiveModel> = arrayListOf(), //赠送项目
        var memberList: MutableList<OrderMemberPayRecordModel> = arrayListOf(),//会员付款信息
        var memberIntegralList: MutableList<GiveActivity> = arrayListOf(),//会员积分明细信息
        var remainFreeAmt: BigDecimal = BigDecimal.ZERO,//剩余的免单剩余金额
        var discountNum: BigDecimal = BigDecimal.ZERO,//优惠券个数
        var usedCoupons: MutableList<CouponResults> = mutableListOf(),//订单关联的优惠券
        var payoutList: MutableList<RevenueExpenditureDetails> = mutableListOf(),//开销项目
) {
    var goodsTotalPackage: Int = 0
        get() {
            // A stored zero means unset, so the package count is summed from goodList instead; for
            // example, goodsPackage values 1 and 2 give 3.
            var packageFee = field
            if (packageFee == 0) {
                packageFee = goodList.sumOf { it.goodsPackage.toInt() }
            }
            return packageFee
        }

    // Allows a refund only when orderType is not 2 and billType is 1, 7 or 8, and some quantity is
    // still refundable; for example, goods of qty 2 with 2 refunded and qty 1 with 0 refunded sum
    // to 1, giving true.
    fun canRefund(): Boolean { //支持退菜
        if (orderType == 2) return false
        if (billType != 1 &&
            billType != 7 &&
            billType != 8) {
            return false
        }
        val refundQty = goodList.map {
            it.goodsQty.subtract(it.refundedNum)
        }.fold(BigDecimal.ZERO) { acc, it ->
            acc.add(it)
        }
        // The check is compareTo against zero rather than greater than zero, so a negative net
        // remainder also returns true.
        return refundQty.compareTo(BigDecimal.ZERO) != 0 //是否有可退菜
    }
    var isJoinMarket: Boolean = false//是否加入营销
    var promotionResp : PromotionResp? = null
    var isOffLine: Boolean = false
    //确定订单是否需要重新锁定
    var orderLock: Boolean = false
    //餐台是否在结账中
    var isOrderSettling: Boolean = false
    //支付中
    var isPaying: Boolean = false
    //智能营销活动结果
    var marketActivity : MarketActivityResp? = null
    //是否是部分付款
    var isPartPayment: Boolean = false
    var lazyRefresh: Boolean = false
    //抹零金额汇总
    val reconciliatMoney: BigDecimal = BigDecimal.ZERO
        get() = field.let {
            // The field's initial ZERO is ignored; every read sums the subjects' reconciliatMoney
            // and rounds half up to two places, so 0.125 plus 0.5 gives 0.63.
            subjectList.map { it.reconciliatMoney }.fold(BigDecimal.ZERO) { acc, old ->
                acc.add(old)
            }.setScale(2, RoundingMode.HALF_UP)
        }
    //优惠汇总
    val discountMoney: BigDecimal = BigDecimal.ZERO
        get() = field.let {
            subjectList.map { it.discountMoney }.fold(BigDecimal.ZERO) { acc, old ->
                acc.add(old)
            }.setScale(2, RoundingMode.HALF_UP)
        }

    //营销优惠金额
    var discountAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // BigDecimal equals compares scale too, so a field holding 0.00 counts as set and is
            // returned instead of recomputed. When the field is unset, only subjects whose
            // isJoinReceived is not 1 are summed, and both branches are rounded to two places.
            return if (field == BigDecimal.ZERO) {
                subjectList.filter { it.isJoinReceived != 1 }.map { it.paySubjectReceivedAmount }.fold(
                    BigDecimal.ZERO
                ) { acc, old ->
                    acc.add(old)
                }
            } else {
                field
            }.setScale(2, RoundingMode.HALF_UP)
        }
        //营销优惠金额
    var promotionDiscountAmt: BigDecimal = BigDecimal.ZERO
        get() {
            return if (field == BigDecimal.ZERO) {
                // Unlike discountAmt, this sum includes HUALALAQUAN subjects even when
                // isJoinReceived is 1, and excludes subjects whose isJoinReceived is any value
                // other than 0 unless they carry that code.
                subjectList.filter { it.paySubjectCode==SubjectType.HUALALAQUAN.value || it.isJoinReceived == 0 }.map { it.paySubjectReceivedAmount }.fold(
                    BigDecimal.ZERO
                ) { acc, old ->
                    acc.add(old)
                }
            } else {
                field
            }.setScale(2, RoundingMode.HALF_UP)
        }
    var tmpPayAmount: BigDecimal = BigDecimal.ZERO//临时应付总额

    var allProductPrice: BigDecimal = BigDecimal.ZERO //所有菜品的单价sum

    //订单应收总额
    var orderTotalAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // While the field is unset, the total is each good's sale amount plus its note
            // surcharge, plus every payout's oldCost converted through its string form; for
            // example, goods 20 + 3 and a payout of 5 give 28. Unlike the discount sums, this
            // total is not rounded.
            return if (field == BigDecimal.ZERO) {
                goodList.map { it.goodsSaleAmt.plus(it.goodsNoteSaleAmt) }
                    .fold(BigDecimal.ZERO) { acc, old ->
                        acc.add(old)
                    }.add(
                        payoutList.map { BigDecimal(it.oldCost.toString()) }
                            .fold(BigDecimal.ZERO) { acc, old ->
                                acc.add(old)
                            }
                    )
            } else {
                field
            }
        }


    //订单备注加价金额
    var goodsNoteTotalAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // Sums only the note surcharges, which canJoinMarket subtracts because they cannot be
            // discounted.
            return if (field == BigDecimal.ZERO) {
                goodList.map { it.goodsNoteSaleAmt }.fold(BigDecimal.ZERO) { acc, old ->
                    acc.add(old)
                }
            } else {
                field
            }
        }

    var orderDiscountType: Int = 1 //参与计算优惠
    //商品消费积分金额合计
    val consumptionPointAmount: BigDecimal
        get() = goodList.asSequence().filter(OrderModelConsumptionPointAmountClosure)
            .flatMap(OrderModelConsumptionPointAmountClosure2)
            .filterNotNull()
            .map(OrderModelConsumptionPointAmountClosure3)
            .fold(BigDecimal.ZERO, BigDecimal::add)

    //参与折扣的商品合计金额
    var orderDiscountTotalAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // Same as orderTotalAmt but limited to goods with isDiscount equal to 1, and payouts
            // are not added.
            return if (field == BigDecimal.ZERO) {
                goodList.filter { it.isDiscount == 1 }
                    .map{ it.goodsSaleAmt.add(it.goodsNoteSaleAmt) }
                    .fold(BigDecimal.ZERO) { acc, old ->
                        acc.add(old)
                    }
            } else {
                field
            }
        }

    //参与折扣未付款金额
    val discountUnpaidTotalAmt: BigDecimal
        get() = orderDiscountTotalAmt.subtract(orderPaidAmt)

    //菜品总数量
    val goodsTotalQty: BigDecimal
        get() {
            // Has no override field and is recomputed from goodList on every read.
            return goodList.map { it.goodsQty }.fold(BigDecimal.ZERO) { acc, i ->
                acc.add(i)
            }
        }

    //订单优惠合计
    val orderDiscountTotal: BigDecimal
        get() {
            // Sums only ORDERDISCOUNT subjects and, unlike orderPaidAmt, leaves the scale
            // unrounded.
            return subjectList.asSequence().filter { it.paySubjectCode == SubjectType.ORDERDISCOUNT.value }
                .map { it.paySubjectReceivedAmount }.fold(BigDecimal.ZERO){ acc, i -> acc.add(i) }
        }

    val orderAssemblyDiscountTotal: BigDecimal
        get() {
            // Same pattern as orderDiscountTotal, restricted to ORDERASSEMBLY subjects.
            return subjectList.asSequence().filter { it.paySubjectCode == SubjectType.ORDERASSEMBLY.value }
                .map { it.paySubjectReceivedAmount }.fold(BigDecimal.ZERO){ acc, i -> acc.add(i) }
        }

    //订单已付总额
    val orderPaidAmt: BigDecimal
        get() {
            // Counts every subject, including those with isJoinReceived other than 1, so discounts
            // reduce the unpaid amount as payments do.
            return subjectList.map { it.paySubjectReceivedAmount }.fold(BigDecimal.ZERO) { acc, i ->
                acc.add(i)
            }.setScale(2, RoundingMode.HALF_UP)
        }
    //不计优惠的订单已付总额
    val orderPaidAmtExceptDisCount: BigDecimal
        get() {
            // Subjects with isJoinReceived equal to 1 are treated as real receipts; everything
            // else is left out.
            return subjectList.asSequence().filter { it.isJoinReceived == 1 }
                .map { it.paySubjectReceivedAmount }.fold(BigDecimal.ZERO){ acc, i -> acc.add(i) }
        }
    //不计优惠及券的订单已付总额
    val orderPromotionPaidAmtExceptDisCount: BigDecimal
        get() {
            // Also drops HUALALAQUAN subjects, which promotionDiscountAmt counts on the discount
            // side.
            return subjectList.asSequence().filter { it.isJoinReceived == 1 && it.paySubjectCode != SubjectType.HUALALAQUAN.value }
                .map { it.paySubjectReceivedAmount }.fold(BigDecimal.ZERO){ acc, i -> acc.add(i) }
        }
    //订单待收总额|应收金额
    val orderShouldTotalAmt: BigDecimal
     get() = orderTotalAmt.subtract(discountAmt)
    //订单未付总额
    val orderUnpaidTotalAmt: BigDecimal
        get() {
            // Subtracts the rounded paid amount from the unrounded total, and goes negative when
            // subjects exceed the total, for example 50 total with 60 paid gives -10.
            return orderTotalAmt.subtract(orderPaidAmt)
        }

    //能否可以加入营销活动优惠 （备注加价不能参与折扣）
    val canJoinMarket: Boolean
        get() {
            // Note surcharges are removed first; for example, 10.00 unpaid with 2.00 of surcharges
            // leaves 8.00.
            val unPayedAmt = orderUnpaidTotalAmt.subtract(goodsNoteTotalAmt)//订单未付总额
            // A remainder of exactly 0.01 or less returns false without looking at the goods.
            if(unPayedAmt.compareTo(BigDecimal("0.01")) > 0 ){
                goodList.forEach {
                    // The first good that is discountable and whose productType is null or not 7
                    // is enough to return true.
                    if ((it.productType == null || it.productType != 7) && it.isDiscount == 1) return true
                }
            }else
                return false//未付金额不超过0.01
            return false
        }

    // create reads store() and user() from the context once per field, and billType uses a
    // non-null assertion, so a null billType on OrderTypeEnum.MANUAL throws when an order is
    // created. The user's maxFreeAmount becomes the order's starting remainFreeAmt.
    companion object {
        const val TAG_AMOUNT = 2
        const val TAG_DISCOUNT = 1
        /**
         * 创建一个订单模型
         */
        @JvmStatic
        fun create(context: CoreContext) = OrderModel(
                groupID = context.basicData.store().groupID,
                groupName = context.basicData.store().groupName,
                brandID = context.basicData.store().brandID,
                brandName = context.basicData.store().brandName,
                shopID = context.basicData.store().orgID,
                shopName = context.basicData.store().shopName,
                accountNum = context.basicData.user().loginName,
                createBy = context.basicData.user().loginName,
                actionBy = context.basicData.user().loginName,
                remainFreeAmt = context.basicData.user().maxFreeAmount,
                billSource = OrderSourceEnum.MOBILE.code,
                billType = OrderTypeEnum.MANUAL.billType!!,
                deviceName = context.basicData.store().posCode
        )
    }
}
