/*
 * Holds one payment-subject line of an order and derives reconciliation figures from it. The
 * received amount, the reconciliation flag and the merchant discount type, rate and amount feed
 * two computed getters: reconciliatMoney gives what remains after the merchant discount, and
 * discountMoney gives the discount itself. For types 1 and 2 on a line that joins reconciliation,
 * the two add up to paySubjectReceivedAmount. debitAmountGiftTotal falls back to the received
 * amount when unset, and overAmt is its excess. Derived values are recomputed on every read, so
 * nothing needs refreshing after a field changes.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The getters below test isJoinReceived and reconcileDiscountType with exact equality, so a value
 * other than those documented counts as not joined or as an unknown discount type. Properties
 * declared in the body are not constructor parameters, so equals, hashCode, copy and toString
 * ignore reconciliatMoney, discountMoney and debitAmountGiftTotal.
 */
data class OrderSubjectModel(
    var id: Long = 0L,                     //自增ID
    var itemID: Long = 0L,                    //单据流水号
    var groupID: Long = 0L,                    //组别ID
    var groupName: String = "",                 //组别名称
    var shopID: Long = 0L,                    //门店ID
    var shopName: String = "",                 //门店名称
    var orderNo: String = "",                 //订单号
    var paySubjectKey: String = "",                 //收款科目标识
    var paySubjectCode: String = "",                    //收款科目代码
    var paySubjectName: String = "",                   //收款科目名称
    var paySubjectGroupKey: String = "",                     //收款科目组标识
    var paySubjectGroupCode: String = "",                    //收款科目组代码
    var paySubjectGroupName: String = "",                   //收款科目组名称
    var isIncludeScore: Int = 0,                      //积分抵现标识 0=不计入，1=计入
    var paySubjectReceivedAmount: BigDecimal = BigDecimal.ZERO,     //收款科目应收
    var giftItemNoLst: String = "",                 //关联菜单ID(多个以逗号分割)
    var giftItemCount: Int = 0,                    //赠菜项数
    var memberCardID: String = "",               //付款会员卡ID
    var memberCardNO: String = "",                   //付款会员卡号
    var crmChannelID: Int = 0,                    //Crm优惠券未绑定前的支付渠道ID
    var promotionID: String = "0",                  //优惠ID（规则引擎的活动/优惠券ID）
    var promotionName: String = "",                 //优惠名称（规则引擎的活动名称或优惠券名称）
    var ruleEngineId: String = "0",               //会员议付的规则引擎ID
    var remarks: String? = "",                   //备注
    var preferentialType: Int = 0,                    //优惠类型 1=无优惠,2=完全优惠,3=零抹处理,4=结算减免
    var useCount: Int = 0,                    //使用次数(扫码)
    var payTransNo: String = "",                  //支付交易号
    var paymentID: String = "",                 //收款ID(标识走收款配置的哪个收款项)
    var refundBy: String = "",                   //退款人
    var payRemark: String = "",                   //收款留言
    var isJoinReceived: Int = 0,                      //是否参与对账 0=不参与，1=参与
    var isMoneyWipeZero: Int = 0,                      //是否零抹处理 0=不计入，1=计入
    var paySubjectRate: BigDecimal = BigDecimal.ZERO,               //收款科目费率
    var invoiceAmount: BigDecimal = BigDecimal.ZERO,                   //收款科目发票金额
    var isPhysicalEvidence: Int = 0,                      //是否实体凭证 0=否，1=是
    var createBy: String = "",                      //创建人
    var actionBy: String = "",                      //操作人
    var action: Int = 0,                      //前台操作来源
    var actionTime: Long = 0,                  //前台操作时间
    var createTime: Long = 0,                  //创建时间
    var orderPayKey: String = "",                 //点单收款流水据
    var payOrderNo: String = "",                  //支付单号
    val paymentAccountName: String = "",
    val paymentAmount: Double = 0.0,
    var paySuccessChannelTransNo: String? = "",
    var isBilling: Int = 0,                      //是否开票
    var integral: Int = 0,                   //积分抵现数

    var platformSubsidy: Double? = null,                 //平台补贴金额
    var commercialSubsidy: Double? = null,                 //商家补贴/商家代金券抵扣金额
    var reconcileDiscountType: Int = 0,              //优惠类型(商家)：1=打折，2=总惠，其他值则返回已设置的金额
    var reconcileDiscountAmount: BigDecimal = BigDecimal.ZERO,       //优惠总金额(商家)：总惠金额根据参与对账应收计算总优惠金额
    var reconcileDiscountRate: BigDecimal = BigDecimal.ZERO,    //商家优惠比例(百分比)
    var payID: Long = 0,                   //支付ID
    var promotionType: Int? = null              //优惠类型
) {

    // The backing field is read only when reconcileDiscountType is neither 1 nor 2; for those two
    // types any value assigned here is ignored and the result is computed.
    var reconciliatMoney: BigDecimal = BigDecimal.ZERO  //收款金额(已收)
        get() {
            var reconciliatMoney = BigDecimal.ZERO
            // Lines outside reconciliation always read as zero, whatever the discount type or
            // stored value.
            if (isJoinReceived != 1) {
                return reconciliatMoney
            }
            when (reconcileDiscountType) {
                1 -> {
                    // Type 1 treats reconcileDiscountRate as a percentage clamped to 0..100, so
                    // for a non-negative received amount the result stays between zero and that
                    // amount.
                    val temOnsaleDiscountRate = if (reconcileDiscountRate < BigDecimal.ZERO) {
                        BigDecimal.ZERO
                    } else if (reconcileDiscountRate > BigDecimal("100.00")) {
                        BigDecimal("100.00")
                    } else {
                        reconcileDiscountRate
                    }
                    //应收总额减商家优惠金额为已收
                    val temBigDecimal = paySubjectReceivedAmount.multiply(temOnsaleDiscountRate)
                    // The quotient keeps the product's scale and rounds half-even. For example,
                    // 33.33 received at rate 15 gives 499.95; dividing by 100.00 gives 4.9995,
                    // which rounds to 5.00, so reconciliatMoney is 28.33.
                    val discountAmount = temBigDecimal.divide(BigDecimal("100.00"), RoundingMode.HALF_EVEN)
                    reconciliatMoney = paySubjectReceivedAmount.subtract(discountAmount)
                }

                // Type 2 takes a fixed discount clamped to between zero and the received amount.
                // With 80 received and a discount of 100, the discount becomes 80 and the result
                // is 0.
                2 -> {
                    val temOnsaleDiscountAmount =
                        if (reconcileDiscountAmount < BigDecimal.ZERO) {
                            BigDecimal.ZERO
                        } else if (reconcileDiscountAmount > paySubjectReceivedAmount) {
                            paySubjectReceivedAmount
                        } else {
                            reconcileDiscountAmount
                        }
                    reconciliatMoney = paySubjectReceivedAmount.subtract(temOnsaleDiscountAmount)
                }

                else -> return field
            }

            return reconciliatMoney
        }

    //优惠金额字段
    var discountMoney: BigDecimal = BigDecimal.ZERO //和 reconciliatMoney 意思恰好相反
        get() {
            // Uses the same clamping and rounding as reconciliatMoney, but without the
            // isJoinReceived check, so a line outside reconciliation still reports its discount.
            // Other types return the stored field.
            var discountMoney = BigDecimal.ZERO
            when (reconcileDiscountType) {
                1 -> {
                    val temOnsaleDiscountRate = if (reconcileDiscountRate < BigDecimal.ZERO) {
                        BigDecimal.ZERO
                    } else if (reconcileDiscountRate > BigDecimal("100.00")) {
                        BigDecimal("100.00")
                    } else {
                        reconcileDiscountRate
                    }
                    //商家优惠金额
                    val temBigDecimal = paySubjectReceivedAmount.multiply(temOnsaleDiscountRate)
                    discountMoney = temBigDecimal.divide(BigDecimal("100.00"), RoundingMode.HALF_EVEN)
                }

                2 -> {
                    discountMoney =
                        if (reconcileDiscountAmount < BigDecimal.ZERO) {
                            BigDecimal.ZERO
                        } else if (reconcileDiscountAmount > paySubjectReceivedAmount) {
                            paySubjectReceivedAmount
                        } else {
                            reconcileDiscountAmount
                        }
                }

                else -> return field
            }
            return discountMoney
        }

    // A stored zero means unset, and the getter then returns paySubjectReceivedAmount. As a
    // result, overAmt (this value minus the received amount) stays zero until a nonzero limit is
    // assigned: a limit of 120 against 100 received gives an overAmt of 20.
    var debitAmountGiftTotal: BigDecimal = BigDecimal.ZERO      //最大支付金额
        get() = if (field.signum() == 0) {
            paySubjectReceivedAmount
        } else {
            field
        }


    //超出金额
    val overAmt: BigDecimal
        get() = debitAmountGiftTotal.subtract(paySubjectReceivedAmount)

}
