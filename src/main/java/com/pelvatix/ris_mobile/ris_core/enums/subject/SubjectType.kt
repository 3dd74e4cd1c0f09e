package com.pelvatix.ris_mobile.ris_core.enums.subject

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class SubjectType(override val value: String) : HasValue<String> {
    CASH("10010001"), //现金
    WECHAT("20010001"), //微信
    ALIPAY("20010002"), //支付宝
    YUNSHANFU("20010003"), //云闪付
    YIZHIFU("20010004"), //翼支付
    QQWALLET("20010005"), //QQ钱包
    DCEP("20010006"), //数字货币
    MEMBERCASH("30010001"), //会员储值
    MEMBERGIFT("30010002"), //会员赠送
    MEMBERINTEGRAL("30010003"), //会员积分
    MEMBERCREDIT("30010004"), //会员信用
    INTEGRAL("30010005"), //积分兑换
    WANGPOS("40010001"), //银行卡
    YINLIAN("40010002"), //银联
    LAKALA("40010003"), //拉卡拉
    COUPON("50010001"), //代金券
    SANFANGQUAN("50010002"), //三方券
    MEITUANQUAN("50010004"), //美团券
    DOUYINQUAN("50010005"), //抖音券
    KUAISHOUQUAN("50010009"), //快手券
    MIYAQUAN("50010006"), //米雅券
    SAPQUAN("50010007"), //sap团购券
    QIMAI("50010010"), //企脉优惠券
    HUALALAQUAN("50010008"), //聚合优惠券
    MTPAYMENT("60010001"), //美团支付
    MTDISCOUNT("60010002"), //美团营销
    ELPAYMENT("60010003"), //饿了么支付
    ELDISCOUNT("60010004"), //饿了么营销
    MEALSUBSIDY("70010001"), //团餐补贴
    SELFACCOUNT("70010002"), //自有账户
    VISITOR("70010003"), //访客账户
    ORDERGOOD("80010001"), //单品优惠
    ORDERDISCOUNT("80010002"), //订单优惠
    ORDERMEMBER("80010003"), //会员菜价
    ORDERMEMBERDISCOUNT("80010004"), //会员折扣
    ORDERMARKET("80010005"), //市场价
    ORDERASSEMBLY("80010006"), //流水单组套价格
    GIVEGOODS("80010007"), //赠菜
    WIPEZERO("80010008"), //抹零
    WECHATREPAIR("90010001"), //微信扫码补录
    ALIPAYREPAIR("90010002"), //支付宝扫码补录
    YUNSHANFUREPAIR("90010003"), //云闪付扫码补录
    BANKCARDREPAIR("90010004"), //银行卡补录
    THIRDREPAIR("90010005"), //三方券补录
    YIZHIFUREPAIR("90010006"), //翼支付补录
    QQWALLETREPAIR("90010007"), //QQ钱包补录
    DECPREPAIR("90010008"), //DCEP数字货币补录
    /**
     * This nine-digit code contains 0001 and 10001; the membership check in SubjectGroup.sign
     * tests for 3001, which it does not contain.
     */
    PINGNUOCARD("100010001"), //品诺卡支付
    GIVE("100010002"), //官方赠送
    TASTETEST("100010003"), //试吃品尝
    GIFTCARD("100010004"), //实体礼品卡
    VIRTUALGIFTCARD("100010005"), //电子礼品卡
    /**
     * ERROR has an empty value, so a lookup by empty string resolves to ERROR, and it is the
     * fallback of scanCodeSwitch.
     */
    ERROR("");

    /**
     * Every code must stay unique, or the value-keyed map keeps only the last entry with that
     * code.
     */
    companion object : EnumConverter<String, SubjectType>(values().associateBy { it.value }) {
        /**
         * 扫码判断方式
         */
        fun scanCodeSwitch(value: String): SubjectType {
            // Only the two exact uppercase strings are recognised; any other input, including
            // lowercase, returns ERROR, not null.
            return when (value) {
                "WEIXIN_SCAN" -> WECHAT
                "ALIPAY_SCAN" -> ALIPAY
                else -> ERROR
            }
        }
    }
}
