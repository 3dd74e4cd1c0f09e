/*
 * Response for a member-detail query, holding profile, contact and verification-flag fields. Every
 * field is a non-null String except the nullable card list.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * groupID is a String here but a Long in QueryMemberDetailReq, so matching the two needs a
 * conversion. The whether-to-check and can-modify flags are also Strings, so their encoding must
 * be checked before treating them as booleans.
 */
data class QueryMemberDetailResp(val IDCardType: String,  //证件类别
                                 val areaCode: String,
                                 val birthdayType: String,
                                 val customerCardList: List<CardInfoResult>?, // 卡信息（卡号、卡余额、优惠券）
                                 val customerID: String,  // 会员标识
                                 val customerMobile: String, // 手机号
                                 val customerName: String, //姓名
                                 val customerSex: String,  //性别
                                 val groupID: String, //商家号
                                 val customerBirthday: String, //生日
                                 val IDCard: String, // 证件号
                                 val customerEmail: String, // 邮箱
                                 val address: String, // 联系地址
                                 val storedCheckIDNumActive: String, // 是否需要校验证件号码
                                 val modifiedBirthday: String, //是否可以修改生日
                                 val storedCheckMobileNumActive: String
) // 是否需要校验手机号码
