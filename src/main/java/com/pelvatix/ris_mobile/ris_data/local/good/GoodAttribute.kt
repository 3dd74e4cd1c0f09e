package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_ris_org_goods_attribute_value")
data class GoodAttribute(
    @PrimaryKey
    var id: Long,  // 主键id
    var attributeID: Long, // 属性唯一序列id
    var attributeName: String, // 属性名称
    var attributeValue: String, // 属性值
    val attributeCName: String, // 属性中文描述
    val attributeDesc: String, // 属性描述
    val attributeType: Int, // 属性类型：1.文字2.数字3.枚举4.浮点5.日期
    var valueEnumID: Long, // 枚举值
    var enumName: String, // 枚举值名称
    var createTime: Long, // 创建时间

    var createBy: String, // 创建人
    val actionBy: String, // 更新人
    val actionTime: Long, // 更新时间
    val goodsID: Long, // 商品id
    val groupID: Long, // 属性组id
    val productID: Long, // 规格id
    val source: Int, // 来源
    val type: Int,   // 类型：1.商品；2；规格

    @ColumnInfo(name = "isOpenScore", defaultValue = "1")
    var isOpenScore: String//("1"有评分 "0"无评分)
)
