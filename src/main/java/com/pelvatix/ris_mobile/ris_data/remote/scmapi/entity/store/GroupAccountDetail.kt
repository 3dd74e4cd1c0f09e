/*
 * Holds one group account record as a plain value object with no behaviour of its own. Every
 * field, including flags, counts, ID lists and timestamps, is kept as a String as supplied, so any
 * parsing into numbers, booleans or lists is left to the code that reads it.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * As a data class, equals, hashCode and copy work on all thirty-nine fields by value. No parameter
 * has a default or is nullable, so a Kotlin caller must pass a non-null String for each one.
 */
data class GroupAccountDetail(
    val accountID: String,
    val accountSetIDs: String,
    val accountSetNames: String,
    val accountStatus: String,
    val accountType: String,
    val actionTime: String,
    val createBy: String,
    val createTime: String,
    val emailBined: String,
    val faqList: String,
    val groupID: String,
    val infoTips: String,
    val isCreatedByScmCustomer: String,
    val isSupporterFlag: String,
    val lastLoginTime: String,
    val loginCount: String,
    val loginName: String,
    val loginPWD: String,
    val mobileBinded: String,
    val mobileMessageAllowed: String,
    val modifyBy: String,
    val notRightList: String,
    val openID: String,
    val roleIDLst: String,
    val roleList: String,
    val roleType: String,
    val shopIDs: String,
    val shortcutIDs: String,
    val unionID: String,
    val userEmail: String,
    val userMobile: String,
    val userName: String,
    val userRemark: String,
    val weixinBinded: String,
    val weixinMessageAllowed: String,
    val winxinName: String,
    val wxMsgMpID: String,
    val wxMsgOpenID: String,
    val wxMsgUserName: String
)
