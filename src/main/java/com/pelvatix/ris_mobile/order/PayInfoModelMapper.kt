/*
 * Converts pay records: PayInfo to PayInfoModel, either of them to a BillPay line, a Subject to a
 * zero-amount PayInfo, and PayInfo to ExecuteHistoryPromotion. The extensions share no state, and
 * both BillPay builders take the sign from SubjectGroup.sign.
 */
package com.pelvatix.ris_mobile.order

import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.BillPay
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayInfo

import java.math.BigDecimal

/**
 * The refundAmt argument fills the deduction field, while PayInfo's own refundAmount is copied
 * separately.
 */
fun PayInfo.toPayInfoModel(refundAmt:Double) = PayInfoModel(
  id,
  paymentAccountName,
  paymentAmount,
  refundAmount,
  promotionID,
  promotionName,
  isJoinReceived,
  memberCardNO.orEmpty(),
  paySubjectCode,
  paySubjectName.orEmpty(),
  paySubjectGroupCode,
  productCode,
  subtotalAmount,
  couponCode,
  refundAmt,
  reconciliatMoney,
  discountMoney
)

fun PayInfoModel.toBillPay(rate:Double):BillPay{
  // Building from toString keeps the printed decimal, so 0.1 stays 0.1; only the two fields below
  // are scaled by rate.
  val amount= BigDecimal(paymentAmount.toString())
  val sign=SubjectGroup.sign(paySubjectGroupCode,paySubjectCode)
  // Example: 12.345 at rate 1.0 rounds half-up to 12.35.
  val reconciliatMoney= BigDecimal((reconciliatMoney*rate).toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
  val discountMoney= BigDecimal((discountMoney*rate).toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
  return BillPay(
    amount,
    id,
    1,
    sign,
    paySubjectCode,
    paySubjectName,
    promotionID,
    promotionName,
    discountMoney,
    reconciliatMoney,
    id
  )
}

/**
 * Uses paymentAccountName in both name positions, applies no rate and leaves the other BillPay
 * parameters at their defaults.
 */
fun PayInfo.toBillPayFromPayInfo():BillPay{
  val amount= BigDecimal(paymentAmount.toString())
  val sign=SubjectGroup.sign(paySubjectGroupCode,paySubjectCode)
    return BillPay(
      amount,
      id,
      1,
      sign,
      paySubjectCode,
      paymentAccountName,
      promotionID,
      paymentAccountName,
      payID = id
    )
}



/**
 * toLong throws NumberFormatException when subjectCode is not numeric.
 */
fun Subject.toPayInfo():PayInfo=
    PayInfo(
      paymentAccountName = subjectName,
      paymentAmount = 0.0,
      refundAmount = 0.0,
      promotionID = subjectCode.toLong(),
      isJoinReceived = 1,//1:是  0：否
      paySubjectCode = subjectCode,
      paySubjectGroupCode = subjectCategoryCode
     )

fun PayInfo.toExecuteHistoryPromotion():ExecuteHistoryPromotion{
  // The promotion ID goes in as text, and paymentAmount becomes the preferential amount.
  return ExecuteHistoryPromotion(
    promotionID.toString(),//promotionItemCategoryName  分类名称
    "",//promotionItemName  优惠券内容
    promotionName.orEmpty(),//promotionName  优惠券名称
    0,//promotionReduceType  券类型
    arrayListOf(),//promotionPrice  阶梯价
    preferentialAmount = BigDecimal(paymentAmount.toString()),//金额
    payID = id
  )
}
