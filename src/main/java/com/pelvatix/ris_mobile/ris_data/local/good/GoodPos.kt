/*
 * Describes one product record stored locally by Room in table tbl_ris_org_goods_pos and also read
 * from JSON by Gson through the same class. Several 0/1 flags are parsed through IntTypeAdapter
 * instead of Gson's default int handling. Columns that carry a ColumnInfo defaultValue get that
 * value as an SQLite DEFAULT in the table schema, so SQL that adds or fills rows without naming
 * those columns, such as ALTER TABLE ADD COLUMN on existing rows, still leaves them set.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.JsonAdapter
import com.pelvatix.ris_mobile.ris_data.util.IntTypeAdapter

/**
 * The only primary key is id, so a row is matched by it and not by goodsID or productID, and two
 * objects with the same id refer to the same row. Room turns non-null Kotlin types into NOT NULL
 * columns. Only productMnemonicCode, taxRevenueCode and taxRevenueName may hold null. Being a data
 * class, equality compares every field, so two copies that differ only in actionTime are not
 * equal.
 */
@Entity(tableName = "tbl_ris_org_goods_pos")
data class GoodPos(
    @PrimaryKey var id: Long,//RIS系统主键
    var categoryID: Long,//商品类别ID
    var categoryName: String,//商品类别名称
    var categoryCode: String,//商品类别编码
    var goodsID: Long,//POS系统商品主键
    var productID: Long,//RIS系统商品主键
    var productName: String,//商品名称
    var productCode: String,//产品编码
    var productImgPath: String,//产品图片路径
    var productDesc: String,//产品描述
    var isRis: Int,
    var isSale: Int,//是否在售菜
    var productMnemonicCode: String?,//商品助记码
    var isWeigh: Int,//是否称重菜 0-否 1-是
    @JsonAdapter(IntTypeAdapter::class)
    var isDivision: Int,//是否可拆份
    @JsonAdapter(IntTypeAdapter::class)
    var isGrading: Int,//是否可分档
    var pluCode: String,
    var brandID: String,//品牌ID
    var brandName: String,//品牌名
    var remark: String,//备注
    var grade: String,//档位编号
    var standardUnit: String,//标准计量单位
    var saleUnit: String,//销售(下单)计量单位
    var salePrice: Double,//销售价格
    var memberPrice: Double,//会员价格
    var purchasePrice: Double,//采购(成本)价格
    var unitper: Double,//商品单位比例
    var assistUnitName: String,//辅助单位
    var convertRatio: Double,// 【销售计量单位】转换为【标准计量单位】的转换比  如 1袋薯条=100g薯条 则该值=100
    var isActive: Int,//启用状态(1-启用，0-禁用)
    var shelfDay: Long,//保质期
    var isShelfLife: Int,//是否检查保质期(1-是，0-否)
    var action: Int,//操作动作(1-添加 2-修改 3-删除)
    var actionBy: String,//操作人
    var actionTime: Long,//操作时间
    var createBy: String,//创建人
    var createTime: Long,//创建时间
    var itemPrivilege: Int,//商品权限
    var taxFreeflag: Int,//是否免税标志
    var taxRevenueCode: String?,//税目代码
    var taxRevenueName: String?,//税目名称
    @JsonAdapter(IntTypeAdapter::class)
    var isUsedTax: Int,//是否启用税率
    var outputtaxValue: Double,//税率
    @JsonAdapter(IntTypeAdapter::class)
    var isAssembly: Int,//是否是套餐
    @JsonAdapter(IntTypeAdapter::class)
    var isAssemblySon: Int,//是否是子菜
    @JsonAdapter(IntTypeAdapter::class)
    var isShoppingBag: Int,//是否是打包盒
    @JsonAdapter(IntTypeAdapter::class)
    var isPriceZone: Int,//是否是区间价商品
    @JsonAdapter(IntTypeAdapter::class)
    @ColumnInfo(name = "isPriceZoneSon", defaultValue = "0")
    var isPriceZoneSon: Int,//是否项区间价子菜
    var type: Int,//商品种类（1-普通商品，2-套餐商品，3-规格商品杯型商品）
    @JsonAdapter(IntTypeAdapter::class)
    var deductionOfInventory: Int,
    var status: Int,
    @JsonAdapter(IntTypeAdapter::class)
    var isDiscount: Int,//是否参与折扣
    @ColumnInfo(name = "weighUnitper", defaultValue = "1")
    var weighUnitper: Double,
    @ColumnInfo(name = "weighType", defaultValue = "1")
    var weighType: Int,
    @ColumnInfo(name = "barcode", defaultValue = "")
    var barcode: String,
    @ColumnInfo(name = "traceSourceSwitch", defaultValue = "0")
    var traceSourceSwitch: Int,
    @ColumnInfo(name = "shelfDays", defaultValue = "0")
    var shelfDays: Int,
    @ColumnInfo(name = "minSalePrice", defaultValue = "0")
    var minSalePrice: Double,
    @ColumnInfo(name = "discountMark", defaultValue = "")
    var discountMark: String
)
