package com.pelvatix.ris_mobile.ris_core.model.user

import java.math.BigDecimal

/**
 * 登录信息相关模型
 */

//--- 用户模型 ---
data class UserModel(
    var empName: String = "",
    var loginName: String = "",
    var password: String = "",
    var accountID: String = "",
    /** 免单上限 */
    var maxFreeAmount: BigDecimal = BigDecimal("10000"),
    /** 最大优惠百分比 */
    var maxFullDiscountRate: BigDecimal = BigDecimal("100"),
    /** 商品折扣百分比 */
    var goodMaxDiscountRate: BigDecimal = BigDecimal("100"),
    var groupAccount: String = "",
    var shopLoginName: String = ""
)
