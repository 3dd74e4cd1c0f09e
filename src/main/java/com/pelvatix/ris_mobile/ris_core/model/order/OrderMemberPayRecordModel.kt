/*
 * Holds one member card payment record and converts it to and from the upload DTO and the local
 * stored record. Amounts are BigDecimal here; coming in they pass through their string form, and
 * going out to the DTO they become Double. Each converter passes named arguments, so any field it
 * leaves out keeps the model's default: zero, a zero amount or an empty string.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecord
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.UploadMemberInfoDto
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

/**
 * From the upload DTO: a null transID becomes an empty string, while cardLevelID, cardLevelName,
 * action, uploadState, uploadTime and type are not passed and keep their defaults.
 */
fun UploadMemberInfoDto.transform(): OrderMemberPayRecordModel {
    /**
     * If a source amount is a Double, its text must be a plain number; NaN or Infinity would make
     * toBigDecimal throw NumberFormatException.
     */
    return OrderMemberPayRecordModel(
        groupID = groupID,
        groupName = groupName,
        shopID = shopID,
        shopName = shopName,
        orderNo = orderNo,
        memberMobile = memberMobile,
        memberName = memberName,
        cardTypeID = cardTypeID,
        cardTypeName = cardTypeName,
        transID = transID ?: "",
        consumptionAmount = consumptionAmount.toString().toBigDecimal(),
        transAfterGiveBalance = transAfterGiveBalance.toString().toBigDecimal(),
        transAfterMoneyBalance = transAfterMoneyBalance.toString().toBigDecimal(),
        transBeforePointBalance = transBeforePointBalance.toString().toBigDecimal(),
        transAfterPointBalance = transAfterPointBalance.toString().toBigDecimal(),
        deductionPointMoneyAmount = deductionPointMoneyAmount.toString().toBigDecimal(),
        deductionMoneyAmount = deductionMoneyAmount.toString().toBigDecimal(),
        giveBalancePay = giveBalancePay.toString().toBigDecimal(),
        returnPointAmount = returnPointAmount.toString().toBigDecimal(),
        createTime = createTime,
        actionTime = actionTime,
        createBy = createBy,
        actionBy = actionBy,
        cardNO = cardNO,
        cardID = cardID,
        reducePoint = reducePoint.toString().toBigDecimal()
    )
}

/**
 * To the upload DTO: each BigDecimal becomes a Double, so precision beyond a double is rounded
 * away. Converting back does not restore scale: 12.50 goes out as 12.5 and returns as BigDecimal
 * 12.5, which BigDecimal.equals, and so the data class equals, treats as different from 12.50.
 */
fun OrderMemberPayRecordModel.transform(): UploadMemberInfoDto {
    // The times, IDs and text fields pass through unchanged; besides the amounts, only a null
    // cardTypeName is changed, into an empty string.
    return UploadMemberInfoDto(
        groupID = groupID,
        groupName = groupName,
        shopID = shopID,
        shopName = shopName,
        orderNo = orderNo,
        memberMobile = memberMobile,
        memberName = memberName,
        cardTypeID = cardTypeID,
        cardTypeName = cardTypeName ?: "",
        transID = transID,
        consumptionAmount = consumptionAmount.toDouble(),
        transAfterGiveBalance = transAfterGiveBalance.toDouble(),
        transAfterMoneyBalance = transAfterMoneyBalance.toDouble(),
        transBeforePointBalance = transBeforePointBalance.toDouble(),
        transAfterPointBalance = transAfterPointBalance.toDouble(),
        deductionPointMoneyAmount = deductionPointMoneyAmount.toDouble(),
        deductionMoneyAmount = deductionMoneyAmount.toDouble(),
        giveBalancePay = giveBalancePay.toDouble(),
        returnPointAmount = returnPointAmount.toDouble(),
        createTime = createTime,
        actionTime = actionTime,
        createBy = createBy,
        actionBy = actionBy,
        cardNO = cardNO,
        cardID = cardID,
        reducePoint = reducePoint.toDouble()
    )
}

/**
 * From the local record, with recordType (0 unless given) stored as type; unlike the DTO mapping
 * it copies cardLevelID and cardLevelName, but transBeforePointBalance is not copied and stays
 * zero, as do action, uploadState and uploadTime.
 */
fun OrderMemberPayRecord.transformMem(recordType: Int = 0): OrderMemberPayRecordModel {
    return OrderMemberPayRecordModel(
        groupID = groupID,
        groupName = groupName,
        shopID = shopID,
        shopName = shopName,
        orderNo = orderNo,
        memberMobile = memberMobile,
        memberName = memberName,
        cardTypeID = cardTypeID,
        cardTypeName = cardTypeName,
        cardLevelID = cardLevelID,
        cardLevelName = cardLevelName,
        transID = transID,
        consumptionAmount = consumptionAmount.toString().toBigDecimal(),
        transAfterGiveBalance = transAfterGiveBalance.toString().toBigDecimal(),
        transAfterMoneyBalance = transAfterMoneyBalance.toString().toBigDecimal(),
        transAfterPointBalance = transAfterPointBalance.toString().toBigDecimal(),
        deductionPointMoneyAmount = deductionPointMoneyAmount.toString().toBigDecimal(),
        deductionMoneyAmount = deductionMoneyAmount.toString().toBigDecimal(),
        giveBalancePay = giveBalancePay.toString().toBigDecimal(),
        returnPointAmount = returnPointAmount.toString().toBigDecimal(),
        createTime = createTime,
        actionTime = actionTime,
        createBy = createBy,
        actionBy = actionBy,
        cardNO = cardNO,
        cardID = cardID,
        reducePoint = reducePoint.toString().toBigDecimal(),
        type = recordType
    )
}
