package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/* 会员信息 */
data class MemberInfo(
    /* 会员 ID */
    val customerID: String,
    /* 会员昵称 */
    var customerName: String?,
    /* 会员性别 */
    var customerSex: String,
    /* 会员手机号 */
    var customerMobile: String,
    /* 会员卡数量 */
    val cardCount: String,
    val giftCount: String,
    /* 会员来源 */
    val sourceWay: String,
    /* 注册时间 */
    val createStamp: String,
    /* 会员生日 */
    var customerBirthday: String?,
    /* 生日日历类型 */
    val birthdayType: String,
)
