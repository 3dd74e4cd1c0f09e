package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject

/**
 * Plain class, not data class, so equality is by reference and there is no copy or generated
 * toString. Flags such as isPay and isActive are Int, not Boolean; validity times are nullable and
 * default to 0 when omitted by a Kotlin caller.
 */
class SyncSubjectResp(
    val id: Long,   // 收费项目ID
    val groupID: Long,  // 集团ID
    val shopID: Long,   // 门店ID
    val subjectKey: String,
    val subjectCategoryKey: String,
    val subjectCode: String,    // 项目编号
    val subjectNumber: String,  // 项目编号
    val subjectName: String,    // 项目名称
    val subjectLevel: Int,  // 项目级别
    val subjectGroupName: String,   // 收费项目组名
    val isGlobal: Int,
    val isPay: Int, // 是否收款
    val isActive: Int,  // 激活否
    val isMoneyWipeZero: Int,   // 是否支持抹零
    val isJoinReceived: Int,
    val faceValue: Double,  // 面值
    val receivedAmount: Double, // 应收
    val payRemark: String,  // 备注内容
    val includeScore: Int,
    val isCrmActive: Int,   // 是否支持CRM结算
    val isBilling: Int, // 是否参与计费
    val sortIndex: Int, // 排序
    val subjectRate: Double,    // 计费费率
    val physicalEvidence: Int,
    val showInPos: Int, // 是否在POS界面显示
    val createBy: String, // 创建者
    val modifyBy: String, // 修改者
    val action: Int,    // 数据操作
    val actionTime: Long,   // 操作时间
    val createTime: Long,   // 创建时间
    val discountType: Int,  // 优惠类型
    val discountAmount: Double,
    val discountRate: String?,
    val validityStartTime: Long? = 0, // 有效开始时间
    val validityEndTime: Long? = 0,    // 有效结束时间
)
