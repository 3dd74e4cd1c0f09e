/*
 * Payment method groups keyed by string code. The companion maps a code to its group and turns a
 * constant name into its code. It also sorts a group and subject code pair into a numeric category
 * from 1 to 7.
 */
package com.pelvatix.ris_mobile.ris_core.enums.subject

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

/**
 * 支付方式类型枚举
 */
enum class SubjectGroup(override val value: String) : HasValue<String> {
    cash("1001"),//现金支付
    scanCardPay("2001"),//扫码支付(聚合支付)
    membershipCard("3001"),//包含会员和礼品卡
    bankCard("4001"),//银行卡(网络刷卡支付)
    voucher("5001"),
    takeout("6001"),
    groupmeal("7001"),//团餐包含自有账户和访客帐户
    billDiscount("8001"),
    manualsupplement("9001"),
    otherway("10001");
    companion object : EnumConverter<String, SubjectGroup>(values().associateBy { it.value }) {

        //根据键获取对应的值
        fun getGroupSubjectCode(key: String): String {

            // Matches the constant name exactly and case-sensitively, e.g. "cash", not the code
            // "1001".
            val so: SubjectGroup? = enumValues<SubjectGroup>().firstOrNull { it.name == key }

            // An unknown name gives an empty string rather than null.
            return so?.value ?: ""
        }

        //根据SUBJECT_CODE来判断是否是会员等
        fun sign(paySubjectGroupCode: String, paySubjectCode: String): Int {
//    1:会员
//    2:代金券
//    3:扫码支付
//    4:其他支付
//    5:团餐
//    6:其他券
//    7:品诺卡

            return when {
                // Branches are tried in order, so the first match wins. Member group, gift card
                // codes or any subject code containing 3001 give 1.
                paySubjectGroupCode == membershipCard.value ||
                        paySubjectCode == SubjectType.GIFTCARD.value ||
                        paySubjectCode == SubjectType.VIRTUALGIFTCARD.value ||
                        paySubjectCode.contains("3001") -> {
                    1

                }
                // This is a substring test, so "50010002" contains "5001" and gives 6, while
                // COUPON exactly gives 2.
                paySubjectGroupCode == voucher.value ||
                        paySubjectCode.contains(voucher.value) -> {
                    if (paySubjectCode == SubjectType.COUPON.value) 2 else 6

                }
                // Reached only if not member or voucher; WECHAT "20010001" contains "2001", giving
                // 3.
                paySubjectCode.contains(scanCardPay.value) ||
                        paySubjectGroupCode == scanCardPay.value -> {
                    3
                }
                paySubjectGroupCode == groupmeal.value ||
                        paySubjectCode.contains(groupmeal.value) -> {
                    5
                }
                else -> {
                    // Anything still unmatched is 4, except the exact PINGNUOCARD code, which
                    // gives 7.
                    if (paySubjectCode == SubjectType.PINGNUOCARD.value) {
                        7
                    } else
                        4
                }
            }
        }
    }
}
