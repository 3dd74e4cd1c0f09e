/*
 * Defines a read-only Room view that flattens POS goods into one searchable row type, mapped onto
 * the GoodSearchPos data class below. The view stacks two SELECTs with UNION ALL: one row per
 * goods record, then one extra row per type-2 child record under a graded parent. Room fills each
 * property from the result column of the same name, so renaming a view column or a property breaks
 * the mapping.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.DatabaseView

/**
 * UNION ALL pairs columns by position, so any new column must sit at the same position in both
 * SELECTs. In the first SELECT the g-side conditions sit in the ON clause, not in WHERE, so graded
 * goods and types 4 and 5 still appear, just with null relation columns. productType takes the
 * first matching WHEN: an undivided goods with a type-1 match gives 8; a type-5 goods never
 * matches a child, so it skips that branch and lands on 9; an unmatched plain goods gives 6. In
 * the second SELECT, the WHERE on g.isGrading turns the LEFT JOIN into an inner match. Child rows
 * take goodsID, name, code, PLU, barcode, prices and audit columns from the child record, and have
 * productType fixed at 7. Their saleUnit falls back to the parent's when the child's is null or
 * empty, and isWeigh is kept from the parent only when isStandard is not '1'.
 */
@DatabaseView(
    " SELECT  g.categoryID, g.categoryName, g.categoryCode, " +
            "g.goodsID, g.productID, g.productName, g.productCode, g.productImgPath, g.productDesc, g.isRis, g.isSale, " +
            "g.productMnemonicCode, g.isWeigh, g.isDivision, g.isGrading, g.pluCode, g.brandID, g.brandName, " +
            "g.remark, g.grade, g.standardUnit, g.saleUnit, g.salePrice, g.memberPrice, g.purchasePrice, g.unitper, g.assistUnitName, g.convertRatio, " +
            "g.isActive, g.shelfDay, g.isShelfLife, g.itemPrivilege, g.taxFreeflag, g.taxRevenueCode, g.taxRevenueName, " +
            "g.isUsedTax, g.outputtaxValue, g.\"action\", g.actionBy, g.actionTime, g.createBy, g.createTime, " +

            "g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, g.barcode, " +

            "m.productID as relationProductID, m.pluCode as relationPluCode, " +
            "m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, " +

            "CASE WHEN g.type IS 5 THEN 1 " +
            " ELSE m.convertRatio " +
            " END " +
            " as stockConvertRate, " +

            "CASE WHEN g.isDivision IS 0 AND m.type IS 1 THEN 8 " +
            " WHEN g.isDivision IS 1 THEN NULL " +
            " WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 1 THEN 9 " +
            "WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 0 THEN NULL " +
            "WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 1 THEN 11 " +
            "WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 0 THEN NULL" +
            " WHEN g.type IS 5 THEN 9" +
            " ELSE 6 END " +
            " as productType, " +

            " g.minSalePrice, g.traceSourceSwitch, g.shelfDays, " +
            "CASE WHEN g.type IS 5 THEN 1 " +
            " ELSE 0 " +
            " END " +

            " as isSelectSet, " +
            " g.discountMark " +

            "FROM " +
            "tbl_ris_org_goods_pos g " +
            " LEFT JOIN tbl_master_goods_son m " +
            "ON g.goodsID = m.subGoodsID AND m.type != 2 AND m.type!=3 " +
            " AND g.isGrading!=1 AND g.type!=4 AND g.type!=5 " +


            "UNION ALL SELECT " +

            " g.categoryID, g.categoryName, g.categoryCode, m.subGoodsID as goodsID, g.productID as productID, m.subProductName as productName, m.subProductCode as productCode," +
            " g.productImgPath, g.productDesc as productDesc, g.isRis, g.isSale, " +
            "g.productMnemonicCode, " +
            "CASE WHEN(m.isStandard != '1') " +
            " THEN g.isWeigh " +
            "ELSE 0 " +
            " END " +
            " as isWeigh, " +
            "0 as isDivision, 0 as isGrading, m.subPluCode as pluCode, " +
            " g.brandID, g.brandName, " +

            "null as remark, g.grade, g.standardUnit, " +

            "CASE WHEN(m.subSaleUnit IS NULL OR m.subSaleUnit = '') " +
            " THEN g.saleUnit " +
            "ELSE m.subSaleUnit " +
            " END " +
            " as saleUnit, " +
            "m.salePrice as salePrice, m.memberPrice as memberPrice, m.purchasePrice as purchasePrice, g.unitper, g.assistUnitName, " +
            "g.convertRatio, g.isActive, g.shelfDay, g.isShelfLife," +


            " g.itemPrivilege, g.taxFreeflag, " +
            "g.taxRevenueCode, g.taxRevenueName, " +

            "g.isUsedTax, g.outputtaxValue," +
            " m.\"action\" as \"action\", m.actionBy as actionBy, m.actionTime as actionTime, m.createBy as createBy, m.createTime as createTime, " +

            "g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, m.handBarCode as barcode, " +


            "m.productID as relationProductID, m.pluCode as relationPluCode, " +
            "m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, " +

            "m.convertRatio as stockConvertRate, " +

            "7 as productType, " +

            "g.minSalePrice, g.traceSourceSwitch, g.shelfDays, 0 as isSelectSet, " +
            " g.discountMark " +

            "FROM " +
            " tbl_master_goods_son m " +
            " LEFT JOIN tbl_ris_org_goods_pos g ON " +
            "g.goodsID = m.goodsID " +

            " WHERE g.isGrading = 1 AND m.type = 2"
)
/**
 * Row shape of the view. Nullable relation properties and stockConvertRate cover goods rows that
 * found no child match in the LEFT JOIN. isSelectSet is 1 only for type-5 goods. Because child
 * rows report isGrading 0 and productType 7, they can be told apart from their graded parent,
 * which keeps its own row from the first SELECT.
 */
data class GoodSearchPos constructor(

    var categoryID: Long,
    var categoryName: String,
    var categoryCode: String,

    var goodsID: Long,
    var productID: Long,
    var productName: String,
    var productCode: String,
    var productImgPath: String?,

    var productDesc: String?,

    var isRis: Int,
    var isSale: Int,
    var productMnemonicCode: String?,

    var isWeigh: Int,
    var isDivision: Int,
    var isGrading: Int,

    var pluCode: String?,
    var brandID: String?,
    var brandName: String?,
    var remark: String?,
    var grade: String,
    var standardUnit: String,
    var saleUnit: String,

    var salePrice: Double,
    var memberPrice: Double,
    var purchasePrice: Double,

    var unitper: Double,
    var assistUnitName: String?,
    var convertRatio: Double,

    var isActive: Int,
    var shelfDay: Long,
    var isShelfLife: Int,
    var action: Int,
    var actionBy: String,
    var actionTime: Long,
    var createBy: String,
    var createTime: Long,

    var relationProductID: Long?,
    var relationPluCode: String?,
    var relationProductCode: String?,
    var relationProductName: String?,
    var relationProductSpecID: String?,
    var stockConvertRate: Double?,

    var productType: Int,

    var itemPrivilege: Int,
    var taxFreeflag: Int,
    var taxRevenueCode: String?,
    var taxRevenueName: String?,
    var isUsedTax: Int,
    var outputtaxValue: Double,

    var isShoppingBag: Int,
    var isDiscount: Int,
    var deductionOfInventory: Int,
    var status: Int,

    var weighUnitper: Double,
    var weighType: Int,
    var barcode: String,
    var minSalePrice: Double,
    var traceSourceSwitch: Int,
    var shelfDays: Long,
    var discountMark: String,
    var isSelectSet: Int,

    )
