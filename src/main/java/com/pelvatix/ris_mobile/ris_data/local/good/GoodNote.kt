/*
 * Describes one row of tbl_ris_goods_notes: a product's note option with its group, brand and
 * product ids, price add-on, selection limits, sort order and audit fields.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id has no autoGenerate, so the caller must set a unique id on each row it inserts.
 */
@Entity(tableName = "tbl_ris_goods_notes")
data class GoodNote(
    // id
    @PrimaryKey
    var id: Long,
    // 商品分组ID
    var groupID: Long,
    // 连锁品牌Id
    var shopBrandID: Long,
    // 商品Id
    var productID: Long,
    // 商品分组名
    var groupName: String? = "",
    // 默认值
    var isDefault: Int,
    // 加价类型
    var addPriceType: Int?,
    // 加价值
    var addPriceValue: Double,
    // 制作说明
    var makeNotes: String?,
    // 属性名称
    var notesName: String?,
    // 属性类型
    var notesType: Int,
    // 最多选几项
    var maxNum: Int,
    // 最少选几项
    var minNum: Int,
    // 选择项数上下限
    var numLimit: Int,
    // 是否是分组
    var isNotesGroup: Int,
    // 行为标记
    var action: Int,
    var actionBy: String,
    var actionTime: Long,
    var createBy: String,
    var createTime: Long,
    var sortIndex: Int
)
