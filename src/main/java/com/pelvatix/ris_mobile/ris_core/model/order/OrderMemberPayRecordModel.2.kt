package com.pelvatix.ris_mobile.ris_core.model.order

import java.math.BigDecimal

/**
 * 会员支付记录表
 */
data class OrderMemberPayRecordModel(
    //集团ID
    var groupID: Long = 0L,
    var groupName: String = "",
    //机构ID
    val shopID: Long = 0L,
    var shopName: String = "",
    var orderNo: String = "",
    //会员卡绑定手机号
    var memberMobile: String = "",
    var memberName: String = "",
    //会员卡ID
    var cardID: String = "",
    //会员卡号
    var cardNO: String = "",
    //会员卡类型ID
    var cardTypeID: String = "",
    //会员卡等级ID
    var cardLevelID: String? = "",
    var cardLevelName: String? = "",
    var cardTypeName: String? = "",
    //流水编号
    var transID: String = "",
    //该笔操作的金额
    var consumptionAmount: BigDecimal = BigDecimal.ZERO,
    //该笔交易完成后赠送余额
    var transAfterGiveBalance: BigDecimal = BigDecimal.ZERO,
    //该笔交易完成后本金余额
    var transAfterMoneyBalance: BigDecimal = BigDecimal.ZERO,
    //交易前会员积分总额
    var transBeforePointBalance: BigDecimal = BigDecimal.ZERO,
    //交易后会员积分总额
    var transAfterPointBalance: BigDecimal = BigDecimal.ZERO,
    //积分抵扣金额
    var deductionPointMoneyAmount: BigDecimal = BigDecimal.ZERO,
    //会员卡余额支付本金 抵扣卡余额
    var deductionMoneyAmount: BigDecimal = BigDecimal.ZERO,
    //会员卡余额支付赠送抵扣金额
    var giveBalancePay: BigDecimal = BigDecimal.ZERO,
    //交易生成积分并返回
    var returnPointAmount: BigDecimal = BigDecimal.ZERO,
    //操作者手机号或者POS ID
    var actionBy: String = "",
    //0 扣款  1 返还  2 充值  3潜入
    var action: Int = 0,
    var actionTime: Long = 0L,
    var createTime: Long = 0L,
    var createBy: String = "",
    //0 没上传 1上传
    var uploadState: Int = 0,

    var uploadTime: Long = 0L,

    var reducePoint: BigDecimal = BigDecimal.ZERO,


    val type: Int = 0
)
