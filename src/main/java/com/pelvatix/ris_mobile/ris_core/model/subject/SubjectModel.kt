package com.pelvatix.ris_mobile.ris_core.model.subject

import java.math.BigDecimal

/**
 * Data class, so equals, hashCode and copy cover every field, and copy is shallow: all fields but
 * subjectCategoryCode are var and can change after creation. Default construction yields a
 * zero-valued model. Flags such as isPay and isActive are plain Int, so any value other than 0 or
 * 1 is accepted unchecked. BigDecimal equality includes scale, so amounts of 1.0 and 1.00 make two
 * models unequal; compareTo ignores scale.
 */
data class SubjectModel(
        // 主键
        var itemID: Long = 0,
        // 组织id
        var groupID: Long = 0,
        // 组织名称
        var groupName: String = "",
        // 门店id
        var shopID: Long = 0,
        // 门店名称
        var shopName: String = "",
        // 科目主键
        var subjectKey: String = "",
        // 科目类别编码
        val subjectCategoryCode: String = "",
        // 科目类别主键
        var subjectCategoryKey: String = "",
        // 科目编码
        var subjectCode: String = "",
        // 科目号码
        var subjectNumber: String = "",
        // 科目名称
        var subjectName: String = "",
        // 科目级别
        var subjectLevel: Int = 0,
        // 科目所属父集名称
        var subjectGroupName: String = "",
        // 是否集团自定义科目（0:否 1:是）
        var isGlobal: Int = 0,
        // 是否是支付科目（0:否 1:是）
        var isPay: Int = 0,
        // 是否启用
        var isActive: Int = 0,
        // 是否抹零(0:否 1:是）
        var isMoneyWipeZero: Int = 0,
        // 是否收款计入（0:否 1:是）
        var isJoinReceived: Int = 0,
        // 面值
        var faceValue: BigDecimal = BigDecimal.ZERO,
        // 收款金额
        var receivedAmount: BigDecimal = BigDecimal.ZERO,
        // 收款备注
        var payRemark: String = "",
        // 计入积分（0:否 1:是）
        var includeScore: Int = 0,
        // 是否crm显示（0:否 1:是）
        var isCrmActive: Int = 0,
        // 是否计入账单（0:否 1:是）
        var isBilling: Int = 0,
        // 排序索引
        var sortIndex: Int = 0,
        // 积分系数
        var subjectRate: BigDecimal = BigDecimal.ZERO,
        // 实物凭证（0:否 1:是）
        var physicalEvidence: Int = 0,
        // 是否在POS中显示
        var showInPos: Int = 0,
        // 创建人
        var createBy: String = "",
        // 更改人
        var actionBy: String = "",
        var action: Int = 0,
        // 修改时间
        var actionTime: Long = 0,
        // 创建时间
        var createTime: Long = 0,
        // 折扣类型（0:无（不打折）1：折扣金额,2：折扣比例）
        var discountType: Int = 0,
        // 折扣金额
        var discountAmount: BigDecimal = BigDecimal.ZERO,
        // 折扣比例
        var discountRate: BigDecimal = BigDecimal.ZERO,
        // 支付子科目主键
        var paySubjectKey: String = ""
)
