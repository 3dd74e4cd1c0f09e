/*
 * Holds one row of a goods inventory report, linking a voucher (number, type, request number,
 * audit time) to a product's brand, category, spec and unit.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 * Inventory amount and quantity are typed as String, not numbers, so any arithmetic on them needs
 * parsing first.
 */
data class GoodsStoreRecord(
    val actionBy:String,
    val cGroupID:Long,
    val auditTime:String,//审核时间
    val cShopID:Long,
    val inventoryAmt:String,//库存金额
    val inventoryNum:String,//库存数量
    val productBrandID:String,
    val productBrandName:String,
    val productCode:String,
    val productID:String,
    val productName:String,
    val purchaseNo:String,//请购单号
    val shopProductCategoryName:String,
    val specContent:String,//商品规格详述
    val standardUnit:String,
    val voucherNo:String,//单据号
    val voucherType: String//单据名称
)
