package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table of barcodes keyed by a caller-supplied id. action 1 marks a deletion rather than
 * removing the row.
 */
@Entity(tableName = "tbl_ris_goods_barcode")
data class GoodBarcode(
    @PrimaryKey
    var id: Long,
    var productID: Long,//商品规格id
    var goodsID: Long,//商品id
    var barcode: String,//商品条码
    var order: Int,//排序
    var remark: String,//备注
    var actionBy: String,//更新人
    var action: Int,//操作状态 0:新增，1:删除
    var createBy: String,//创建人
    var actionTime: Long,//更新时间
    var createTime: Long,//创建时间

    var version: Int
)
