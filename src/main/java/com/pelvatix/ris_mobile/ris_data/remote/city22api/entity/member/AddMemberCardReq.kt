package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * 添加会员到指定会员卡
 * @param customerSex 客户性别：M男,F女
 * @param IDCard 客户证件号码
 * @param customerBirthday 客户生日 格式yyyy-MM-dd
 * @param birthdayType 生日类型 :1:公历;2:农历;空或默认:公历
 * @param address 客户地址
 * @param IDCardType 证件类型:
1,身份证;2,其他证件;3,军官证;4,士兵证;5,港澳通行证;6,台湾通行证;7,台胞证;8,警官证;9,户口本;10,护照;
11, 营业执照;12 其它 ;13,文职证;14,警官证
 * @param dynamicPWD 手机动态密码
 * @param cardSerialNumber 磁卡序列号
 * @param cardNO 卡号
 * @param sourceType 来源1: 微会员；6: 微信；20:手动
 * @param sourceWay 来源方式 如果用商户领取门店券则必传为true
 * @param scenes  手动操作默认值为6000
 */
data class AddMemberCardReq(
    val brandID: Long,
    val groupID: Long,
    val groupName: String,
    val shopID: Long,
    val shopName: String,
    val operator: String,
    val cardTypeID: Long,
    val cardLevelID: Long?,
    val customerMobile: String,
    val customerSex: String,
    val customerName: String,
    var IDCard: String? = null,
    var customerBirthday: String? = null,
    var birthdayType: Int = 1,
    var customerEmail: String,
    var address: String,
    var IDCardType: Int? = if (IDCard.isNullOrEmpty()) null else 1,
    var dynamicPWD: String? = null,
    var cardSerialNumber: String? = null,
    var cardNO: String? = null,
    val sourceType: Int = 20,
    val sourceWay: Boolean = false,
    val scenes: Long = 6000
)
