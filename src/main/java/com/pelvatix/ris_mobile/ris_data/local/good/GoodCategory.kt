/*
 * Room entity for the tbl_ris_goods_category table, which Gson can also fill, with isActive and
 * isShow read through IntTypeAdapter; each row keeps its parent's and grandparent's id, code and
 * name alongside its own.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.JsonAdapter
import com.pelvatix.ris_mobile.ris_data.util.IntTypeAdapter

@Entity(tableName = "tbl_ris_goods_category")
data class GoodCategory(
    //物品分类ID
    @PrimaryKey
    var id: Long,
    //分类名称
    var categoryName: String,
    //分类编码
    var categoryCode: String,
    //父级ID
    var parentID: Long?,
    //父级编码
    var parentCode: String?,
    //父级名称
    var parentName: String?,
    //上级ID
    var grandParentID: Long?,
    //上级编码
    var grandPCode: String?,
    //上级名称
    var grandParentName: String?,
    var categoryLevel: Int,
    var categoryMnemonicCode: String?,
    @JsonAdapter(IntTypeAdapter::class)
    var isActive: Int,
    var remark: String?,
    var action: Int,
    var actionBy: String,
    var actionTime: Long,
    var createTime: Long,
    var createBy: String?,
    var version: Int,
    @ColumnInfo(name = "sortIndex", defaultValue = "0")
    val sortIndex: Int = 0,
    @ColumnInfo(name = "isShow", defaultValue = "1")
    @JsonAdapter(IntTypeAdapter::class)
    var isShow: Int
)
