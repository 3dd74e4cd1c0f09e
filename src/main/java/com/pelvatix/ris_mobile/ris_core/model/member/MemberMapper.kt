/*
 * Converts two kinds of member payment responses into an OrderMemberPayRecord tied to an order
 * number, a shop and the logged-in user. Both mappers take the group and shop fields from
 * StoreModel. They stamp the user's loginName as both creator and last actor, and set the creation
 * and action times to the current epoch milliseconds.
 */
package com.pelvatix.ris_mobile.ris_core.model.member

import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecord
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardPayResp
import java.util.Date

/**
 * Maps a full member-card consumption. The nullable mobile, name, card type ID and transaction ID
 * become empty strings through orEmpty. The card type name, card number, card ID, amounts and
 * balances are passed through as they are.
 */
fun MemberConsumeResp.transformRecord(orderNo: String,store: StoreModel, user: UserModel): OrderMemberPayRecord {
    // createTime and actionTime come from two separate Date() calls, so they can differ by a
    // millisecond.
    return OrderMemberPayRecord(
        groupID = store.groupID,
        groupName = store.groupName,
        shopID = store.shopID,
        shopName = store.shopName,
        orderNo = orderNo,
        memberMobile = customerMobile.orEmpty(),
        memberName = customerName.orEmpty(),
        cardTypeID = cardTypeID.orEmpty(),
        cardTypeName = cardTypeName,
        transID = transID.orEmpty(),
        deductionMoneyAmount = deductionMoneyAmount,
        deductionPointMoneyAmount = deductionPointMoneyAmount,
        consumptionAmount = consumptionAmount,
        transAfterGiveBalance = transAfterGiveBalance,
        transAfterMoneyBalance = transAfterMoneyBalance,
        transAfterPointBalance = transAfterPointBalance,
        createBy = user.loginName,
        createTime = Date().time,
        actionTime = Date().time,
        actionBy = user.loginName,
        returnPointAmount = returnPointAmount,
        giveBalancePay = giveBalancePay,
        reducePoint = reducePoint,
        cardNO = cardNO,
        cardID = cardID
    )
}
/**
 * The pay amount fills both consumptionAmount and deductionMoneyAmount, and balance becomes the
 * post-transaction money balance. Member, card, point and transaction ID arguments are left out,
 * so the record's declared defaults apply to them.
 */
fun PinNuoCardPayResp.transformRecord(orderNo: String,store: StoreModel, user: UserModel): OrderMemberPayRecord {
    return OrderMemberPayRecord(
        groupID = store.groupID,
        groupName = store.groupName,
        shopID = store.shopID,
        shopName = store.shopName,
        orderNo = orderNo,
        consumptionAmount = pay,
        transAfterMoneyBalance = balance,
        deductionMoneyAmount = pay,
        createBy = user.loginName,
        createTime = Date().time,
        actionTime = Date().time,
        actionBy = user.loginName,
    )
}
