/*
 * Carries one order as a plain value: header amounts such as total, discounted, received, change
 * and wiped-zero sums, brand, group and shop identifiers, operator, member, assistant and receiver
 * details, and five child lists of payments, detail lines, promotions, gifts and payouts.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * Because payDiscountAmt and actualReceiptAmt have no default but follow defaulted parameters,
 * callers who skip any default must pass named arguments. Each list defaults to a fresh ArrayList
 * per instance and stays mutable after construction. copy() is shallow, so a copied request shares
 * those same list objects.
 */
data class OrderReq(
    val action: Int,
    val actionBy: String,
    val actionTime: Long,
    val actualPayAmt: Double,
    val actualRecvAmt: Double, // 实收
    val billSource: Int,
    val subBillType: Int,
    val brandID: Long,
    val brandName: String,
    val cGroupID: Long,
    val cGroupName: String,
    val cShopID: Long,
    val cShopName: String,
    val changeAmt: Double, // 找零
    val clientType: Int,
    val createBy: String,
    val subBillCreateTime: Long,
    val deviceName: String,
    val goodsTotalQty: Double,
    val integralAmount: Double = 0.0, // 积分
    val moneyWipeZeroType: Int,
    val operatorID: String,
    val operatorName: String,
    val orderDiscountAmount: Double, // 订单折扣后金额/订单最终金额
    val subBillStatus: Int,
    val subBillNo: String,
    val totalAmount: Double, // 订单原价金额
    val serialNo: Int,
    val wipeZeroAmt: Double, // 优惠
    val subBillDate: Long,
    val goodsTotalPackage: Int,
    val groupRemark: String?,
    val ordererMobile: String?,
    val memberName: String?,
    val cardNo: String?, // 会员卡卡号
    val createTime: Long,
    val assistantID: Long,
    val assistantName: String?,
    val assistantMobile: String?,
    val subBillExecuteDate: Long = 0L,
    val receiverName: String? = "",
    val receiverMobile: String? = "",
    val receiverAddress: String? = "",
    val platformOrderSequence: String? = "",
    val platformOrderID: String? = "",
    val dinnersNumber: Int = 0, // 用餐人数
    val platformName: String? = "",
    val orderSendTime: Long = 0,
    val accountNum: String = "",
    val payDiscountAmt: Double, // 订单折扣额
    val actualReceiptAmt: Double, // 实收金额
    val billPayList: MutableList<OrderSubjectReq> = ArrayList(),
    val detailInits: MutableList<OrderDetailReq> = ArrayList(),
    val billDetailPromotionList: MutableList<OrderGoodCouponReq> = ArrayList(),
    val orderGiveList: MutableList<GiveActivityReq> = ArrayList(),
    val orderPayoutList: MutableList<OrderPayoutReq> = ArrayList()
)
