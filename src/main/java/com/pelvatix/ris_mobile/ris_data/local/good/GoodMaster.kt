package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.JsonAdapter
import com.pelvatix.ris_mobile.ris_data.util.IntTypeAdapter

/**
 * 主子品
 */
@Entity(tableName = "tbl_master_goods_son")
data class GoodMaster(
    @PrimaryKey var id: Long,
    var productID: Long,//主品ID
    var goodsID: Long,//主品ID
    var productName: String? = "",//主品名称
    var productCode: String? = "",//主品CODE
    var subGoodsID: Long,//子品ID
    var subProductCode: String,//子品CODE
    var subProductName: String,//子品名称
    @ColumnInfo(defaultValue = "0")
    var subProductID: Long,//子品ID
    var type: Int,//类型
    var convertRatio: Double,//换算比例
    var pluCode: String = "",//主品PLU码
    var subPluCode: String? = "",//子品PLU码
    var salePrice: Double,//售价
    var memberPrice: Double,//会员价
    var purchasePrice: Double,//采购价
    @ColumnInfo(name = "handBarCode") var handBarCode: String? = "",//条形码
    var action: Int,//操作
    var actionBy: String,//操作人
    var actionTime: Long,//操作时间
    var createBy: String,//创建人
    var createTime: Long,//创建时间
    @ColumnInfo(name = "subSaleUnit") var subSaleUnit: String? = "",//规格
    @JsonAdapter(IntTypeAdapter::class)
    @ColumnInfo(name = "isStandard") var isStandard: Int?,//是否标品
    @ColumnInfo(defaultValue = "0", name = "plusSalePrice") var plusSalePrice: Double,//子品加价
    @ColumnInfo(defaultValue = "0", name = "combinationID") var combinationID: Long
)
