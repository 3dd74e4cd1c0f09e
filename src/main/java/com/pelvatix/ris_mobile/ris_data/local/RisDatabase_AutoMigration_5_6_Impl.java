/*
 * Moves the local SQLite schema from version 5 to version 6 in a single migrate call that runs DDL
 * statements in a fixed order. It drops the GoodSearchPos view, adds columns to three existing
 * tables, creates the new tbl_ris_good_group table, then recreates the view with its new
 * definition. Existing data is kept; new columns are filled from their defaults.
 */
package com.pelvatix.ris_mobile.ris_data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RisDatabase_AutoMigration_5_6_Impl extends Migration {
  public RisDatabase_AutoMigration_5_6_Impl() {
    // The pair (5, 6) means this step is chosen only for an upgrade from version 5 to version 6.
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The view must be dropped before the CREATE VIEW at the end, which has no IF NOT EXISTS and
    // would fail on the old view. With no IF EXISTS here, a version 5 database must already
    // contain the view, or the migration throws.
    db.execSQL("DROP VIEW GoodSearchPos");
    // SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given, so existing
    // rows take 0 here.
    db.execSQL("ALTER TABLE `tbl_ris_order_subject` ADD COLUMN `overAmt` REAL NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `tbl_master_goods_son` ADD COLUMN `combinationID` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `tbl_master_goods_son` ADD COLUMN `plusSalePrice` REAL NOT NULL DEFAULT 0");
    // Unlike the other numeric columns, existing detail rows get 1, not 0, for tmpGoodsQty.
    db.execSQL("ALTER TABLE `tbl_ris_sales_order_detail` ADD COLUMN `tmpGoodsQty` REAL NOT NULL DEFAULT 1");
    db.execSQL("ALTER TABLE `tbl_ris_sales_order_detail` ADD COLUMN `setMenuNameDetails` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `tbl_ris_sales_order_detail` ADD COLUMN `sequenceID` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `tbl_ris_sales_order_detail` ADD COLUMN `isSelectSet` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `tbl_ris_sales_order_detail` ADD COLUMN `setMenuDetails` TEXT DEFAULT NULL");
    // The new table starts empty, and id is a plain primary key, so callers must supply it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_good_group` (`id` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `shopBrandID` INTEGER NOT NULL, `orgID` INTEGER NOT NULL, `combinationName` TEXT NOT NULL, `productID` INTEGER NOT NULL, `goodsID` INTEGER NOT NULL, `type` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, `sortIndex` INTEGER NOT NULL, `minChoice` INTEGER NOT NULL, `maxChoice` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `createBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // The first branch keeps every tbl_ris_org_goods_pos row and joins son rows only when their
    // type is not 2 or 3 and the goods row is not grading and not type 4 or 5; otherwise the
    // relation columns are NULL. The productType CASE takes its first matching branch: a type 5
    // row gets no join, so m.type is NULL and it falls through to 9. The second branch lists type
    // 2 son rows whose goods row has isGrading 1, always with productType 7. Its WHERE on g
    // columns drops unmatched son rows.
    db.execSQL("CREATE VIEW `GoodSearchPos` AS SELECT  g.categoryID, g.categoryName, g.categoryCode, g.goodsID, g.productID, g.productName, g.productCode, g.productImgPath, g.productDesc, g.isRis, g.isSale, g.productMnemonicCode, g.isWeigh, g.isDivision, g.isGrading, g.pluCode, g.brandID, g.brandName, g.remark, g.grade, g.standardUnit, g.saleUnit, g.salePrice, g.memberPrice, g.purchasePrice, g.unitper, g.assistUnitName, g.convertRatio, g.isActive, g.shelfDay, g.isShelfLife, g.itemPrivilege, g.taxFreeflag, g.taxRevenueCode, g.taxRevenueName, g.isUsedTax, g.outputtaxValue, g.\"action\", g.actionBy, g.actionTime, g.createBy, g.createTime, g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, g.barcode, m.productID as relationProductID, m.pluCode as relationPluCode, m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, CASE WHEN g.type IS 5 THEN 1  ELSE m.convertRatio  END  as stockConvertRate, CASE WHEN g.isDivision IS 0 AND m.type IS 1 THEN 8  WHEN g.isDivision IS 1 THEN NULL  WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 1 THEN 9 WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 0 THEN NULL WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 1 THEN 11 WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 0 THEN NULL WHEN g.type IS 5 THEN 9 ELSE 6 END  as productType,  g.minSalePrice, g.traceSourceSwitch, g.shelfDays, CASE WHEN g.type IS 5 THEN 1  ELSE 0  END  as isSelectSet,  g.discountMark FROM tbl_ris_org_goods_pos g  LEFT JOIN tbl_master_goods_son m ON g.goodsID = m.subGoodsID AND m.type != 2 AND m.type!=3  AND g.isGrading!=1 AND g.type!=4 AND g.type!=5 UNION ALL SELECT  g.categoryID, g.categoryName, g.categoryCode, m.subGoodsID as goodsID, g.productID as productID, m.subProductName as productName, m.subProductCode as productCode, g.productImgPath, g.productDesc as productDesc, g.isRis, g.isSale, g.productMnemonicCode, CASE WHEN(m.isStandard != '1')  THEN g.isWeigh ELSE 0  END  as isWeigh, 0 as isDivision, 0 as isGrading, m.subPluCode as pluCode,  g.brandID, g.brandName, null as remark, g.grade, g.standardUnit, CASE WHEN(m.subSaleUnit IS NULL OR m.subSaleUnit = '')  THEN g.saleUnit ELSE m.subSaleUnit  END  as saleUnit, m.salePrice as salePrice, m.memberPrice as memberPrice, m.purchasePrice as purchasePrice, g.unitper, g.assistUnitName, g.convertRatio, g.isActive, g.shelfDay, g.isShelfLife, g.itemPrivilege, g.taxFreeflag, g.taxRevenueCode, g.taxRevenueName, g.isUsedTax, g.outputtaxValue, m.\"action\" as \"action\", m.actionBy as actionBy, m.actionTime as actionTime, m.createBy as createBy, m.createTime as createTime, g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, m.handBarCode as barcode, m.productID as relationProductID, m.pluCode as relationPluCode, m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, m.convertRatio as stockConvertRate, 7 as productType, g.minSalePrice, g.traceSourceSwitch, g.shelfDays, 0 as isSelectSet,  g.discountMark FROM  tbl_master_goods_son m  LEFT JOIN tbl_ris_org_goods_pos g ON g.goodsID = m.goodsID  WHERE g.isGrading = 1 AND m.type = 2");
  }
}
