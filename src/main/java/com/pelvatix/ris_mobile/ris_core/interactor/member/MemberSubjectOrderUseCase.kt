/*
 * Records a finished member-card consumption against an order and returns a member promotion that
 * describes it. run builds the promotion from the consumption response and turns the response into
 * a pay record. It then takes one of two paths: in points mode it logs returned points as a give
 * activity, and otherwise it adds a member-cash pay subject to the order. Finally it saves the
 * record and merges it into the order's member list. All of this changes the OrderModel passed in
 * Params.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.member.transformRecord
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformMem
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.model.subject.transformSubject
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivity
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

/**
 * 会员加入支付方式
 */
class MemberSubjectOrderUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<ExecuteHistoryPromotion, MemberSubjectOrderUseCase.Params>(service, scope) {

    /**
     * Inputs for run. A null card leaves the record's mobile, name and level as empty strings, and
     * isGiveIntegral switches run from payment handling to points-only handling.
     */
    class Params(
        val orderModel: OrderModel,
        val memberConsumeResp: MemberConsumeResp,
        val isGiveIntegral: Boolean = false,
        val card: CardInfoResult?
    )
    override suspend fun run(params: Params): Either<Failure, ExecuteHistoryPromotion> {
        /**
         * Response amounts are turned into BigDecimal through their string form, here and below,
         * so the value keeps the digits its text shows. A null transID gives an empty id, and run
         * always returns this promotion as Right.
         */
        val promotion = ExecuteHistoryPromotion(
            id = params.memberConsumeResp.transID ?: "",
            ruleEngineId = SubjectGroup.membershipCard.value,
            name = "会员",
            preferentialType = PreferentialType.TYPE_PROMOTION_PAY.value,
            goods = arrayListOf(),
            preferentialAmount = BigDecimal(
                java.lang.String.valueOf(params.memberConsumeResp.actualPayAmt)
            ),
            code = SubjectType.MEMBERCASH.value
        )

        /**
         * The apply block fills in the record that transformRecord builds, and the same record is
         * then handed on to the save step below.
         */
        params.memberConsumeResp.transformRecord(
            params.orderModel.orderNO,
            service.basicData.store(),
            service.basicData.user()
        ).apply {
            memberMobile = params.card?.customerMobile ?: ""
            memberName = params.card?.customerName ?: ""
            cardLevelName = params.card?.cardLevelName ?: ""
            // Points mode adds no pay subject. It only logs returned points when returnPointAmount
            // is above zero, so a response with 0 points writes nothing.
            if (params.isGiveIntegral) {
                if (params.memberConsumeResp.returnPointAmount > 0) {
                    with(params.memberConsumeResp) {
                        // toInt drops any fractional part of the point amount. The activity is
                        // stored through the DAO and also appended to the order's
                        // memberIntegralList.
                        val giveActivity = GiveActivity(
                            orderNo = params.orderModel.orderNO,
                            giveTargetName = cardTypeName ?: "",
                            giveTargetID = cardNO,
                            giveType = 3,
                            tradeNo = transID ?: "",
                            giveCount = returnPointAmount.toInt()
                        )
                        service.localDataStore.giveActivityDao.insertGive(giveActivity)
                        params.orderModel.memberIntegralList.add(giveActivity)
                    }
                }
            } else {
                //会员实付金额不为负时加入会员现金支付科目
                if (BigDecimal(
                        java.lang.String.valueOf(
                            params.memberConsumeResp.actualPayAmt
                        )
                    ).compareTo(BigDecimal.ZERO) >= 0) {
                    (service.localDataStore.subjectDao.getSubject(SubjectType.MEMBERCASH.value)?.let {
                        // The stored MEMBERCASH subject is used when present; a null from the DAO
                        // falls back to a default built from the current store, with
                        // isJoinReceived 1. A zero actualPayAmt still passes the check above and
                        // adds a subject with zero received amount, while a negative one adds
                        // none.
                        it.transformSubject()
                    } ?: SubjectModel(
                        groupID = service.basicData.store().groupID,
                        groupName = service.basicData.store().groupName,
                        shopID = service.basicData.store().shopID,
                        shopName = service.basicData.store().shopName,
                        subjectCode = SubjectType.MEMBERCASH.value,
                        subjectCategoryCode = SubjectGroup.membershipCard.value,
                        subjectName = "会员现金卡值",
                        subjectGroupName = "会员",
                        isActive = 1,
                        isJoinReceived = 1
                    )).let {
                        // The order-level entry made from the subject is stamped with the paid
                        // amount, the card identity, the transaction number and the promotion's
                        // preferential type.
                        it.createOrderSubject()
                    }.apply {
                        this.paySubjectReceivedAmount = BigDecimal(
                            java.lang.String.valueOf(
                                params.memberConsumeResp.actualPayAmt
                            )
                        )
                        this.memberCardID = params.memberConsumeResp.cardID
                        this.memberCardNO = params.memberConsumeResp.cardNO
                        this.payOrderNo = params.memberConsumeResp.transID ?: ""
                        this.preferentialType = promotion.preferentialType
                    }.also {
                        params.orderModel.subjectList.add(it)
                        it.discountMoney = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.giveBalancePay))
                        it.reconciliatMoney = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.deductionMoneyAmount))
                        // payID ties the returned promotion to the pay subject just added.
                        promotion.payID = it.payID
                        // Only a stored subject with isJoinReceived 0 is passed to
                        // AverageAmountUtil, together with the order items merged by
                        // mergeListIgnoreDiscount. The fallback subject sets 1, so it never takes
                        // this branch.
                        if (it.isJoinReceived == 0) {
                            AverageAmountUtil.addOrderSubjectModel(
                                service = service,
                                orderModel = params.orderModel,
                                subject = it,
                                skuList = AverageAmountUtil.mergeListIgnoreDiscount(params.orderModel)
                            )
                        }
                    }
                }
            }
        }.let {
            // The filled-in record is saved first and then matched against the order's members by
            // card number and type 0.
            service.localDataStore.orderMemberPayRecordDao.insertOrderMemberPayRecord(it)
            params.orderModel.memberList.find { model ->
                model.cardNO == params.memberConsumeResp.cardNO && model.type == 0
            }.let { model ->
                if (model != null) {
                    model.consumptionAmount = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.consumptionAmount))
                    // Balance and deduction fields change only after a payment. The point balance
                    // and consumption amount update in both modes.
                    if (!params.isGiveIntegral) {
                        model.transAfterGiveBalance = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.transAfterGiveBalance))
                        model.transAfterMoneyBalance = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.transAfterMoneyBalance))
                        model.reducePoint = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.reducePoint))
                        model.giveBalancePay = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.giveBalancePay))
                        model.deductionPointMoneyAmount = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.deductionPointMoneyAmount))
                        model.deductionMoneyAmount = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.deductionMoneyAmount))
                    }
                    model.transAfterPointBalance = BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.transAfterPointBalance))
                    // Returned points add up instead of being overwritten: an entry holding 10
                    // that gets two calls returning 5 each ends at 20.
                    model.returnPointAmount += BigDecimal(java.lang.String.valueOf(params.memberConsumeResp.returnPointAmount))
                } else {
                    // When no entry matches, the record itself is converted into a new member
                    // entry.
                    params.orderModel.memberList.add(
                        it.transformMem()
                    )
                }
            }
        }
        return Either.Right(promotion)
    }
}
