/*
 * Holds one attribute name and its value for a product, filled by Room from query columns with
 * these names.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.ColumnInfo

data class SimpleGoodsAttr(
    @ColumnInfo(name = "productID")
    var productID: Long, // 产品id
    @ColumnInfo(name = "attributeName")
    var attributeName: String, // 属性名称
    @ColumnInfo(name = "attributeValue")
    var attributeValue: String, // 属性值
)
