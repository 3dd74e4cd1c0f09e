/*
 * Holds one payment-method entry of an order request: who acted and when, the shop and group, the
 * payment method's codes, keys and names, prices and discount amounts, promotion and member card
 * references, and integer flags. As a data class, it gets value-based equals, hashCode, copy and
 * toString from these constructor properties.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * Only integral and the nullable fields have defaults, so every other argument is required. That
 * includes debitAmountGiftTotal and overAmt, which follow the defaults, so skipping any default
 * means naming them. The var properties can be reassigned after construction, which also changes
 * equality and hashCode.
 */
data class OrderSubjectReq(
    /**
     * 操作类型
     */
    val action: Int,
    /**
     * 操作人
     */
    val actionBy: String,
    /**
     * 操作时间
     */
    val actionTime: Long,
    val cGroupID: Long,
    val cGroupName: String,
    val cShopID: Long,
    val cShopName: String,
    val createBy: String,
    val createTime: Long,
    val isIncludeScore: Int,
    val isJoinReceived: Int,
    /**
     * 支付方式编码
     */
    var paySubjectCode: String,
    /**
     * 支付方式类别编码
     */
    var paySubjectGroupCode: String,
    /**
     * 支付方式类别key
     */
    var paySubjectGroupKey: String,
    /**
     * 支付渠道
     */
    var payName: String,
    /**
     * 支付方式key
     */
    var paySubjectKey: String,
    /**
     * 支付方式名称
     */
    var paySubjectName: String,
    /**
     * 支付单位金额
     */
    val paySubjectRate: Double,
    /**
     * 价格（下单的应收金额）
     */
    val price: Double,
    val subBillNo: String,
    /**
     * 优惠方式Key
     */
    var promotionID: String,

    /**
     * 优惠方式名称
     */
    var promotionName: String,

    /**
     * 会员卡ID
     */
    val memberCardID: String,

    /**
     * 会员卡号
     */
    val memberCardNO: String,
    var payBusinessNo: String,
    val payOrderNo: String,
    /** 优惠券码 */
    val couponCode: String?,
    val isBilling: Int,
    val reconciliatMoney: Double,
    /**
     * 优惠方式金额
     */
    val discountMoney: Double,
    val integral: Int = 0,
    val paySuccessChannelTransNo: String? = null,
    var platformSubsidy: Double? = null,
    var commercialSubsidy: Double? = null,
    var payID: Long? = null,
    /** 备注 */
    var remarks: String? = null,
    /** 优惠方式类型 */
    var promotionType: Int? = null,
    /**
     * 预存金额
     */
    var debitAmountGiftTotal: Double,
    /**
     * 订单溢收金额
     */
    var overAmt: Double
)
