package com.pelvatix.ris_mobile.order

/**
 * Fields marked private are only read through paymentDisplayName or not at all outside the class.
 */
data class PayInfoModel(
  val id:Long=0,//单据支付方式ID
  private val paymentAccountName:String="",//支付方式名称
  val paymentAmount:Double,//支付金额
  private val refundAmount:Double=0.0,//补退款
  val promotionID:Long=0,//营销活动ID
  val promotionName:String?="",//营销活动名称
  val isJoinReceived:Int=0,//是否计入进账  1:是  0：否
  private val memberCardNO:String="",//会员卡号
  val paySubjectCode:String="",//支付科目编码
  val paySubjectName:String="",//支付科目名称
  val paySubjectGroupCode:String="",//支付科目类别编码
  private val productCode:String?="",//商品编码
  private val subtotalAmount:Double=0.0,//小计金额
  private val couponCode:String?="",//券编码
  val refundAmt:Double=0.0,//扣减押金金额
  val reconciliatMoney:Double=0.0,//举证金额
  val discountMoney:Double=0.0//优惠金额
){
  /**返回支付(营销)的名称*/
  val paymentDisplayName get() = if (isJoinReceived==1) paymentAccountName else promotionName?:""
}
