/*
 * Defines the Room entity for the subject table, one row per subject with its group, shop, status
 * flags, amounts, audit fields and discount settings. The class holds data only and defines no
 * behaviour. Most fields are required constructor arguments. Only the id and the five discount
 * fields have defaults, so callers may omit them.
 */
package com.pelvatix.ris_mobile.ris_data.local.subject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id is autoGenerate with a default of 0L, inserting a Subject built without an id lets
 * SQLite assign a new key. The discount columns also declare a schema default of "0", matching
 * their Kotlin defaults.
 */
@Entity(tableName = "tbl_ris_subject")
class Subject(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,

    // 基础字段
    var itemID: Long,
    var groupID: Long,
    var groupName: String,
    var shopID: Long,
    var shopName: String,
    var subjectKey: String,
    var subjectCategoryKey: String,
    var subjectCategoryCode: String,
    var subjectCode: String,
    var subjectNumber: String,
    var subjectName: String,
    var subjectLevel: Int,
    var subjectGroupName: String,

    // 状态字段
    var isGlobal: Int,
    var isPay: Int,
    var isActive: Int,
    var isMoneyWipeZero: Int,
    var isJoinReceived: Int,

    // 金额字段
    var faceValue: Double,
    var receivedAmount: Double,
    var payRemark: String,
    var includeScore: Int,

    // 其他状态
    var isCrmActive: Int,
    var isBilling: Int,
    var sortIndex: Int,
    var subjectRate: Double,
    var physicalEvidence: Int,
    var showInPos: Int,

    // 操作信息
    var createBy: String,
    var actionBy: String,
    var action: Int,
    var actionTime: Long,
    var createTime: Long,

    /* ================= 优惠字段（列默认值为 0） ================= */

    /**
     * 优惠类型
     */
    @ColumnInfo(
        name = "discountType",
        defaultValue = "0"
    )
    var discountType: Int = 0,

    /**
     * 优惠金额
     */

    @ColumnInfo(
        name = "discountAmount",
        defaultValue = "0"
    )
    var discountAmount: Double = 0.0,

    /**
     * 优惠率
     */

    @ColumnInfo(
        name = "discountRate",
        defaultValue = "0"
    )
    var discountRate: Double = 0.0,

    /**
     * 优惠开始时间
     */
    @ColumnInfo(
        name = "validityStartTime",
        defaultValue = "0"
    )
    var validityStartTime: Long = 0L,

    /**
     * 优惠结束时间
     */
    @ColumnInfo(
        name = "validityEndTime",
        defaultValue = "0"
    )
    var validityEndTime: Long = 0L
)
