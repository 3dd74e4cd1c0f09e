package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

import java.math.BigDecimal

/**
 * Request body for a member card consumption; required values have non-null types, while optional
 * ones are nullable. Several fields are var so they can be set after construction, and transType
 * defaults to "30".
 */
data class MemberConsumeReq(
    val groupID: Long,// 集团ID，必传
    val shopID: Long,// 门店ID，必传
    val cardID: String,// 卡ID，必传
    val cardTypeID: String?,// 卡类型ID，可能为空
    var posOrderNo: String,// 业务单号，必传
    var customerID: String?,// 会员标识，可能为空
    var transWay: Boolean,// 交易方式，必传
    var consumptionAmount: BigDecimal,// 消费金额，必传
    var deductMoneyAmount: BigDecimal,// 抵扣金额，必传
    var deductPointAmount: BigDecimal? = null,// 抵扣积分，可能为空
    var validateType: Int? = null, // 验证类型，可能为空
    var transSafeLevel: String? = null,// 验证方式，可能为空
    var dynamicPWD: String? = null,// 动态密码，可能为空
    var cardPWD: String? = null,// 卡密码，可能为空
    val transType: String = "30",// 扣款类型，默认30
    var cardNO: String?,// 物理卡号，可能为空
    val operator: String, // 操作人，必传
    val isCipherFree: Boolean = false,// 是否无密支付，默认false
)
