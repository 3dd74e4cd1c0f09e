/*
 * Describes a refund bill request as a data class. Money amounts are BigDecimal, and quantities
 * and some optional amounts are Double. Most properties are read-only, but wipeZeroAmt and
 * orderPayoutList are var, so they can be reassigned after construction. Payment, promotion and
 * payout lists may be null, while detailInits may not. Defaults supply subBillType 7, an empty
 * refundBillNo and null optional amounts.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import java.math.BigDecimal

/**
 * Equality, hashCode and copy cover every constructor property. BigDecimal equality also compares
 * scale, so amounts of 1.0 and 1.00 make unequal instances.
 */
data class OrderBackReq(  //套餐 退货单 实体类
    val action: String,  //动作来源 ( Refund 退单  Quick 一键退单 Group 联台退单 Super 超级退单 Linked 关联退单)
    val actionBy: String,
    val actionTime: String,
    val actualPayAmt: BigDecimal,
    val cGroupID: Long,
    val cGroupName: String,
    val cShopID: Long,
    val cShopName: String,
    val clientType: Int,
    val createTime: String,
    val createby: String,
    val deviceName: String,
    val operatorID: String,
    val operatorName: String,
    val orderType: Int,
    val refundAmount: BigDecimal,
    var wipeZeroAmt: BigDecimal,   //抹零金额
    val refundBillRemark: String,
    val groupRemark: String,
    val refundBillStatus: Int,
    val refundBillType: Int,
    val refundExplain: String,
    val refundReason: Int,
    val refundVoucher: String,
    val relationOrderNo: String,
    val subBillCreateBy: String,
    val subBillCreateTime: String,
    val subBillDate : String,
//    subBillDate最终迭代聚合、【总订单维度】取值：01、如果子单选择了营业日期，则取子单营业日期；
//    02、如果子单没有选择营业日期，则取总单上传的营业日期
    val userID: Int,  //会员Id（大于0 名称 否则不显示）
    val goodsTotalQty: Double,  //商品总数量
    val isWholeRefund: Int,   //退货的整单标示 0/1

    val totalAmount: BigDecimal,
    val orderDiscountAmount: BigDecimal,  //订单整单折扣金额
    val platformOrderSequence: String,

    val billPayList: List<BillPay>?,
    val detailInits: List<DetailInit>,
    val promotionlList: List<PromotionItem>?,
    var orderPayoutList: List<PayoutResp>?,
    val subBillType: Int=7,  //退货单的类型 默认是 7
    val bargainUnRefund: BigDecimal? = null,  // 主单保本金额
    val refundBillNo: String? = "",
    val payDiscountAmt: Double? = null,
    val actualReceiptAmt: Double? = null,
)
