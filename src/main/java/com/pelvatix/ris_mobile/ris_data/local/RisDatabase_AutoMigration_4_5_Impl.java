/*
 * Upgrades the Room database from version 4 to 5. It drops the GoodSearchPos view, adds two text
 * columns to tbl_ris_member_pay_record, and recreates the view with the same SQL text as the
 * 3-to-4 step. The drop must come before CREATE VIEW, since SQLite rejects creating a view whose
 * name already exists.
 */
package com.pelvatix.ris_mobile.ris_data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RisDatabase_AutoMigration_4_5_Impl extends Migration {
    public RisDatabase_AutoMigration_4_5_Impl() {
        // Room matches the pair (4, 5) against the installed and target versions to choose this
        // step.
        super(4, 5);
    }

    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP VIEW GoodSearchPos");
        // SQLite allows ADD COLUMN with NOT NULL only when a non-null default is given, so DEFAULT
        // '0' is required, and existing rows read the text '0'.
        db.execSQL("ALTER TABLE `tbl_ris_member_pay_record` ADD COLUMN `cardLevelName` TEXT NOT NULL DEFAULT '0'");
        // The same rule applies as for cardLevelName; the column is TEXT, so the default is the
        // string '0', not the integer 0.
        db.execSQL("ALTER TABLE `tbl_ris_member_pay_record` ADD COLUMN `cardLevelID` TEXT NOT NULL DEFAULT '0'");
        // In the second branch after UNION ALL, each tbl_master_goods_son row of type 2 whose
        // parent goods row has isGrading = 1 becomes a goods row with productType 7. The WHERE
        // test on g removes children without a parent, since g.isGrading is NULL there. isWeigh
        // comes from the parent unless m.isStandard is '1'; a NULL isStandard also yields 0,
        // because the comparison is NULL and the CASE falls to ELSE. saleUnit falls back to the
        // parent's when the child's is NULL or empty. Columns match the first branch by position,
        // and their names come from it.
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
