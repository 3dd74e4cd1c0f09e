/*
 * Payment subject groups, each tied to a string code. The companion's converter map is keyed by
 * that code, so the codes must stay unique.
 */
package com.pelvatix.mdb_mall.util

/**
 * 科目分组
 */
enum class SubjectGroup(private val value: String) : HasValue<String> {
  cash("1001"),//现金收款
  scanCardPay("2001"),//扫码收款
  membershipCard("3001"),//会员卡扣款
  bankCard("4001"),//银行卡收款
  voucher("5001"),//券收款
  groupmeal("7001"),//团餐经营账户收款
  billDiscount("8001"),//台账抹零
  manualsupplement("9001");//手工补录支付

  override fun getValue(): String = value

  companion object : EnumConverter<String, SubjectGroup>(SubjectGroup.values().associateBy { it.getValue() })
}
