/*
 * Maps payment subjects to icons and classifies scanned payment codes. getSubjectIcon picks a
 * drawable from the subject's category code, looking at the subject code only for the otherway
 * category. getScanChannel and getRepairType both rely on the digit patterns in isWechatScanCode
 * and isAlipayScanCode, the first to choose a scan channel and the second to choose a
 * manual-record subject type.
 */
package com.pelvatix.ris_mobile.util

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import java.util.regex.Pattern

object PaymentUtil {
    fun getSubjectIcon(item: SubjectModel): Int {
        // Any category or, within otherway, any subject code not listed falls back to
        // ic_default_pay_type.
        return when (item.subjectCategoryCode) {
            SubjectGroup.scanCardPay.value -> R.mipmap.ic_pay_type_scan_code      //扫卡支付
            SubjectGroup.cash.value -> R.mipmap.ic_pay_type_cash                 //现金
            SubjectGroup.membershipCard.value -> R.mipmap.ic_pay_type_member //会员卡
            SubjectGroup.bankCard.value -> R.mipmap.ic_pay_type_bank_card        //银行卡
            SubjectGroup.voucher.value -> R.mipmap.ic_pay_type_coupon          //优惠券
            SubjectGroup.manualsupplement.value -> R.mipmap.ic_pay_type_manual_record     //手工补录
            SubjectGroup.groupmeal.value -> R.mipmap.ic_pay_type_meal_card          //团餐卡
            SubjectGroup.otherway.value -> {
                return when (item.subjectCode) {
                    SubjectType.PINGNUOCARD.value -> R.mipmap.ic_pay_type_pinnuo_card
                    SubjectType.GIFTCARD.value -> R.mipmap.ic_pay_type_tuangou_card
                    SubjectType.VIRTUALGIFTCARD.value -> R.mipmap.ic_pay_type_gift_card
                    else -> R.mipmap.ic_default_pay_type
                }
            }
            else -> R.mipmap.ic_default_pay_type
        }
    }

    /**
     * Lists the payment categories in a fixed order; otherway is not included.
     */
    val paymentGroups = listOf(
        SubjectGroup.scanCardPay,// 扫码支付
        SubjectGroup.cash,// 现金
        SubjectGroup.membershipCard,// 会员卡
        SubjectGroup.bankCard,// 银行卡
        SubjectGroup.voucher,// 优惠券
        SubjectGroup.manualsupplement,// 手工补录
        SubjectGroup.groupmeal,// 团餐卡
    )

    //根据支付条码获取钱包渠道
    fun getScanChannel(code: String): String? {
        // A paymentChannel setting of '1' or '2' wins regardless of the code, so the code is only
        // inspected otherwise; null means neither a WeChat nor an Alipay pattern matched.
        return when {
            Config.paymentChannel == "1" -> "MIYA_SCAN"//米大师优先
            Config.paymentChannel == "2" -> "SHOUBEI_SCAN"//收呗优先
            isWechatScanCode(code) -> "WEIXIN_SCAN"//微信
            isAlipayScanCode(code) -> "ALIPAY_SCAN"//支付宝
            else -> null
        }
    }

    // 微信付款码：10到15开头，共18位数字
    private fun isWechatScanCode(payStr: String): Boolean {
        // Matches exactly 18 digits whose first two are 10 to 15, such as 134567890123456789.
        var reg = Pattern.compile("^1[0-5]\\d{16}$")
        var m = reg.matcher(payStr)
        return m.matches()
    }

    // 支付宝付款码：25到30开头，共18到26位数字
    private fun isAlipayScanCode(payStr: String): Boolean {
        // Accepts a 25–30 prefix plus 16 to 24 more digits, so 18 to 26 digits in total.
        var reg = Pattern.compile("^(?:2[5-9]|30)\\d{16,24}$")
        var m = reg.matcher(payStr)
        return m.matches()
    }

    fun getRepairType(code: String): String? {
        // Checks run in order and the first match wins: a code starting with 62 is classified by
        // prefix alone, before length or wallet patterns are considered, while 01 needs exactly 19
        // characters and 91 exactly 18.
        return when {
            code.startsWith("62") -> {
                return SubjectType.YUNSHANFUREPAIR.value
            }
            code.startsWith("01") && code.length == 19 -> {
                return SubjectType.DECPREPAIR.value
            }
            code.startsWith("51") -> {
                return SubjectType.YIZHIFUREPAIR.value
            }
            code.startsWith("91") && code.length == 18 -> {
                return SubjectType.QQWALLETREPAIR.value
            }
            isWechatScanCode(code) -> {
                return SubjectType.WECHATREPAIR.value
            }
            isAlipayScanCode(code) -> {
                return SubjectType.ALIPAYREPAIR.value
            }
            else -> null
        }
    }
}
