/*
 * Implements GoodPosDao over one RoomDatabase. The constructor prepares an INSERT OR REPLACE
 * adapter for all 59 GoodPos columns and two shared DELETE statements for tbl_ris_org_goods_pos.
 * insertGoodPos binds each GoodPos and inserts the whole list in one transaction, returning the
 * row ids. The two delete methods each acquire their shared statement, run it inside its own
 * transaction and release it afterwards, so repeated calls reuse the compiled SQL.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodPosDao_Impl implements GoodPosDao {
  private final RoomDatabase __db;

  // Pairs the 59-column insert SQL with bind; built once and reused by each insertGoodPos call.
  private final EntityInsertionAdapter<GoodPos> __insertionAdapterOfGoodPos;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoodPosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodPos = new EntityInsertionAdapter<GoodPos>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a primary key or unique constraint replaces the existing row
        // rather than aborting the batch.
        return "INSERT OR REPLACE INTO `tbl_ris_org_goods_pos` (`id`,`categoryID`,`categoryName`,`categoryCode`,`goodsID`,`productID`,`productName`,`productCode`,`productImgPath`,`productDesc`,`isRis`,`isSale`,`productMnemonicCode`,`isWeigh`,`isDivision`,`isGrading`,`pluCode`,`brandID`,`brandName`,`remark`,`grade`,`standardUnit`,`saleUnit`,`salePrice`,`memberPrice`,`purchasePrice`,`unitper`,`assistUnitName`,`convertRatio`,`isActive`,`shelfDay`,`isShelfLife`,`action`,`actionBy`,`actionTime`,`createBy`,`createTime`,`itemPrivilege`,`taxFreeflag`,`taxRevenueCode`,`taxRevenueName`,`isUsedTax`,`outputtaxValue`,`isAssembly`,`isAssemblySon`,`isShoppingBag`,`isPriceZone`,`isPriceZoneSon`,`type`,`deductionOfInventory`,`status`,`isDiscount`,`weighUnitper`,`weighType`,`barcode`,`traceSourceSwitch`,`shelfDays`,`minSalePrice`,`discountMark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodPos value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryID());
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryCode());
        }
        stmt.bindLong(5, value.getGoodsID());
        stmt.bindLong(6, value.getProductID());
        if (value.getProductName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductName());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductCode());
        }
        if (value.getProductImgPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductImgPath());
        }
        if (value.getProductDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductDesc());
        }
        stmt.bindLong(11, value.isRis());
        stmt.bindLong(12, value.isSale());
        if (value.getProductMnemonicCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductMnemonicCode());
        }
        stmt.bindLong(14, value.isWeigh());
        stmt.bindLong(15, value.isDivision());
        stmt.bindLong(16, value.isGrading());
        if (value.getPluCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPluCode());
        }
        // brandID is bound as text, unlike categoryID, goodsID and productID, which are bound as
        // numbers.
        if (value.getBrandID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBrandID());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBrandName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRemark());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGrade());
        }
        if (value.getStandardUnit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStandardUnit());
        }
        if (value.getSaleUnit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSaleUnit());
        }
        // Prices, unit values and ratios are bound as doubles, so fractional amounts are kept.
        stmt.bindDouble(24, value.getSalePrice());
        stmt.bindDouble(25, value.getMemberPrice());
        stmt.bindDouble(26, value.getPurchasePrice());
        stmt.bindDouble(27, value.getUnitper());
        if (value.getAssistUnitName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAssistUnitName());
        }
        stmt.bindDouble(29, value.getConvertRatio());
        stmt.bindLong(30, value.isActive());
        stmt.bindLong(31, value.getShelfDay());
        stmt.bindLong(32, value.isShelfLife());
        stmt.bindLong(33, value.getAction());
        if (value.getActionBy() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getActionBy());
        }
        stmt.bindLong(35, value.getActionTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCreateBy());
        }
        stmt.bindLong(37, value.getCreateTime());
        stmt.bindLong(38, value.getItemPrivilege());
        stmt.bindLong(39, value.getTaxFreeflag());
        if (value.getTaxRevenueCode() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTaxRevenueCode());
        }
        if (value.getTaxRevenueName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTaxRevenueName());
        }
        stmt.bindLong(42, value.isUsedTax());
        stmt.bindDouble(43, value.getOutputtaxValue());
        stmt.bindLong(44, value.isAssembly());
        stmt.bindLong(45, value.isAssemblySon());
        stmt.bindLong(46, value.isShoppingBag());
        stmt.bindLong(47, value.isPriceZone());
        stmt.bindLong(48, value.isPriceZoneSon());
        stmt.bindLong(49, value.getType());
        stmt.bindLong(50, value.getDeductionOfInventory());
        stmt.bindLong(51, value.getStatus());
        stmt.bindLong(52, value.isDiscount());
        stmt.bindDouble(53, value.getWeighUnitper());
        stmt.bindLong(54, value.getWeighType());
        if (value.getBarcode() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getBarcode());
        }
        stmt.bindLong(56, value.getTraceSourceSwitch());
        stmt.bindLong(57, value.getShelfDays());
        stmt.bindDouble(58, value.getMinSalePrice());
        if (value.getDiscountMark() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getDiscountMark());
        }
      }
    };
    // Removes a row when any one of the three conditions holds. For example, a row with action 1
    // and isActive 1 but status 0 is still deleted.
    this.__preparedStmtOfDeleteUselessData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_org_goods_pos where `action` = 2 OR isActive = 0 OR status = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_org_goods_pos";
        return _query;
      }
    };
  }

  // Empty because every GoodPos field maps straight to a SQLite type.
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertGoodPos(final List<GoodPos> list) {
    __db.assertNotSuspendingTransaction();
    // All rows go in under one transaction, so a failure on any row leaves none of this call's
    // rows written; an empty list returns an empty id list.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGoodPos.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUselessData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so a failed delete
    // still frees the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUselessData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUselessData.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the count of removed rows that executeUpdateDelete returns is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
