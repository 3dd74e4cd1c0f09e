package com.pelvatix.ris_mobile.ris_core.model.order

import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecord
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.UploadMemberInfoDto

/**
 * Turns the upload DTO into the model. A null transID becomes "", and the Double amounts go
 * through toString() to keep their decimal text.
 */
fun UploadMemberInfoDto.transform(): OrderMemberPayRecordModel {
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
 * The reverse mapping turns each BigDecimal back into a Double, so digits beyond double precision
 * are lost. A null cardTypeName becomes "".
 */
fun OrderMemberPayRecordModel.transform(): UploadMemberInfoDto {
    // cardLevelID, cardLevelName and recordType are not passed here, so they don't make the round
    // trip through the DTO.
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
 * Builds the model from the local record. recordType defaults to 0 unless the caller passes one.
 */
fun OrderMemberPayRecord.transformMem(recordType: Int = 0): OrderMemberPayRecordModel {
    // transBeforePointBalance is not set here, unlike the DTO mapping.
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
        recordType = recordType
    )
}
