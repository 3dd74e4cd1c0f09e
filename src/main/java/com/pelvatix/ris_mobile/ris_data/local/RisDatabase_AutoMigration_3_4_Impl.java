/*
 * Upgrades the Room database from version 3 to 4 in one migrate call. It drops the GoodSearchPos
 * view, adds two integer columns to tbl_ris_order_goods_coupons, and creates the view again.
 * SQLite has no ALTER VIEW, so changing the view means dropping it and running a full CREATE VIEW.
 */
package com.pelvatix.ris_mobile.ris_data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RisDatabase_AutoMigration_3_4_Impl extends Migration {
    public RisDatabase_AutoMigration_3_4_Impl() {
        // Room runs this object only for a step from version 3 to version 4.
        super(3, 4);
    }

    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // There is no IF EXISTS, so the view must be present at version 3; if it is absent, this
        // statement throws and the migration stops.
        db.execSQL("DROP VIEW GoodSearchPos");
        // The column is nullable, and rows already in the table read 0 for promotionType after the
        // upgrade.
        db.execSQL("ALTER TABLE `tbl_ris_order_goods_coupons` ADD COLUMN `promotionType` INTEGER DEFAULT 0");
        // Existing rows get 1 here, not 0, through the column DEFAULT.
        db.execSQL("ALTER TABLE `tbl_ris_order_goods_coupons` ADD COLUMN `recordType` INTEGER DEFAULT 1");
        // In the first branch, every tbl_ris_org_goods_pos row appears at least once, left-joined
        // to tbl_master_goods_son on m.subGoodsID. The g.isGrading and g.type tests sit in the ON
        // clause, so they suppress a match but never drop the goods row. productType follows the
        // CASE in order: isDivision 0 with m.type 1 gives 8, isDivision 1 gives NULL, assembly
        // sons give 9, price-zone sons give 11, other assembly or price-zone rows give NULL, and
        // everything else gives 6. Example: isDivision 0, no match, isAssembly 0 and isPriceZone 0
        // gives 6, because m.type IS 1 is false when m is NULL.
        db.execSQL("CREATE VIEW `GoodSearchPos` AS SELECT " +
                " g.categoryID, g.categoryName, g.categoryCode, g.goodsID, g.productID, g.productName, g.productCode, g.productImgPath, g.productDesc, g.isRis, g.isSale, g.productMnemonicCode, g.isWeigh, g.isDivision, g.isGrading, g.pluCode, g.brandID, g.brandName, g.remark, g.grade, g.standardUnit, g.saleUnit, g.salePrice, g.memberPrice, g.purchasePrice, g.unitper, g.assistUnitName, g.convertRatio, g.isActive, g.shelfDay, g.isShelfLife, g.itemPrivilege, g.taxFreeflag, g.taxRevenueCode, g.taxRevenueName, g.isUsedTax, g.outputtaxValue, g.\"action\", g.actionBy, g.actionTime, g.createBy, g.createTime, g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, g.barcode, m.productID as relationProductID, m.pluCode as relationPluCode, m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, m.convertRatio as stockConvertRate, CASE WHEN g.isDivision IS 0 AND m.type IS 1 THEN 8 " +
                " WHEN g.isDivision IS 1 THEN NULL " +
                " WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 1 THEN 9 WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 0 THEN NULL WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 1 THEN 11 WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 0 THEN NULL ELSE 6 END " +
                " as productType, " +
                " g.minSalePrice, g.traceSourceSwitch, g.shelfDays, g.discountMark FROM tbl_ris_org_goods_pos g " +
                " LEFT JOIN tbl_master_goods_son m ON g.goodsID = m.subGoodsID AND m.type != 2 AND m.type!=3 " +
                " AND g.isGrading!=1 AND g.type!=4 UNION ALL SELECT " +
                " g.categoryID, g.categoryName, g.categoryCode, m.subGoodsID as goodsID, g.productID as productID, m.subProductName as productName, m.subProductCode as productCode, g.productImgPath, g.productDesc as productDesc, g.isRis, g.isSale, g.productMnemonicCode, CASE WHEN(m.isStandard != '1') " +
                " THEN g.isWeigh ELSE 0 " +
                " END " +
                " as isWeigh, 0 as isDivision, 0 as isGrading, m.subPluCode as pluCode, " +
                " g.brandID, g.brandName, null as remark, g.grade, g.standardUnit, CASE WHEN(m.subSaleUnit IS NULL OR m.subSaleUnit = '') " +
                " THEN g.saleUnit ELSE m.subSaleUnit " +
                " END " +
                " as saleUnit, m.salePrice as salePrice, m.memberPrice as memberPrice, m.purchasePrice as purchasePrice, g.unitper, g.assistUnitName, g.convertRatio, g.isActive, g.shelfDay, g.isShelfLife, g.itemPrivilege, g.taxFreeflag, g.taxRevenueCode, g.taxRevenueName, g.isUsedTax, g.outputtaxValue, m.\"action\" as \"action\", m.actionBy as actionBy, m.actionTime as actionTime, m.createBy as createBy, m.createTime as createTime, g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, m.handBarCode as barcode, m.productID as relationProductID, m.pluCode as relationPluCode, m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, m.convertRatio as stockConvertRate, 7 as productType, g.minSalePrice, g.traceSourceSwitch, g.shelfDays, g.discountMark FROM " +
                " tbl_master_goods_son m " +
                " LEFT JOIN tbl_ris_org_goods_pos g ON g.goodsID = m.goodsID " +
                " WHERE g.isGrading = 1 AND m.type = 2");
    }
}
