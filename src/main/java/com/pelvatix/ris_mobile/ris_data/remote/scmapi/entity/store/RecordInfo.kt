package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * 交班记录
 */
data class RecordInfo (
    val action: Int,                // 动作
    val actionBy: String,           // 最近操作人
    val actionTime: Long,           // 最近操作时间
    val actualAmt: Double,          // 现金账面收入
    val cashPayAmt: Double,         // 现金支出
    val cashRealAmt: Double,        // 现金折算金额
    val cashRealCheckAmt: Double,   // 实收现金
    val cashRefundAmt: Double,      // 退款
    val catalog: Int,               // 收营分类
    val createBy: String,           // 创建人
    val createTime: Long,           // 创建时间
    val deviceCode: String,         // 设备编号
    val deviceID: Long,             // 设备id
    val differenceAmt: Double,      // 整单删差额
    val discountAmt: Double,        // 整单优惠金额
    val endTime: Long,              // 交班时间
    val groupID: Long,              // 集团id
    val id: Long,                   // id
    val memberStoredAmt: Double,    // 会员预存
    val memberStoredTotalAmt: Double,   // 会员总预存
    val offgoPersion: String,           // 交班人
    val offgoPersionID: Long,           // 交班人id
    val oncomePersion: String,          // 接班人
    val oncomePersionID: Long,          // 接班人id
    val pettycash: Double,              // 备用金
    val realTotalAmt: Double,           // 账面总收入(含备用金)
    val refundTotalAmt: Double,         // 退款金额
    val remark: String,                 // 备注
    val shopID: Long,                   // 门店id
    val startTime: Long,                // 接班时间
    val state: Int,
    val sys_delete: Boolean,
    val wipeZeroAmt: Double,
    val workDate: Long
)
