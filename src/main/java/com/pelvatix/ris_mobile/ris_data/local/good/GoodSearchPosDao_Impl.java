/*
 * Reads product rows from the GoodSearchPos table and turns each row into a GoodSearchPos object
 * through its 61-argument constructor. Every query method follows the same path: acquire a pooled
 * RoomSQLiteQuery, bind any arguments, check that no suspending transaction is active, open a
 * cursor, copy each row's columns into locals, and finally close the cursor and release the
 * statement. getAllGoods and getWeighGoods name their 61 columns explicitly and read them by fixed
 * position, while queryGoodsById, queryGoodsByIds and queryGoodsBySpu use select * and look up
 * each column's position by name. The row filters differ per method, so the same row can be
 * returned by one lookup and left out by another. The only state shared between calls is the
 * RoomDatabase held by the instance.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements GoodSearchPosDao with five read-only select methods; none of them writes to the table
 * or opens a transaction of its own. Each method blocks the calling thread until its cursor has
 * been read to the end, and each builds fresh objects and a fresh list per call, so nothing read
 * here is cached between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodSearchPosDao_Impl implements GoodSearchPosDao {
  // Database handle used by every query method to run statements and to check the transaction
  // state. It is final and set once in the constructor, so all calls on one instance go to the
  // same database.
  private final RoomDatabase __db;

  // The caller supplies the database; no null check is made here, so a null handle would only
  // surface as a NullPointerException at the first query, when assertNotSuspendingTransaction is
  // called on it.
  public GoodSearchPosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because every column is read straight from the cursor as long, int,
  // double, String, Long or Double, so no type converter class is needed to build a GoodSearchPos.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the sellable goods: rows whose isActive and status are non-zero, whose productType is
  // above zero, and whose productCode is neither of the two codes the query excludes. An empty
  // table or no matching row gives an empty list, never null.
  @Override
  public List<GoodSearchPos> getAllGoods() {
    // The select list fixes 61 columns in a set order, and the reads below depend on that order:
    // categoryID is position 0, salePrice 22, productType 42 and isSelectSet 60. In SQLite a
    // comparison with NULL yields NULL, which counts as false, so a row whose productCode,
    // isActive or status is NULL is left out here. Example: a row with isActive 1, status 1,
    // productCode '123', productType 2 is returned; the same row with productType 0 is not.
    final String _sql = "select `categoryID`, `categoryName`, `categoryCode`, `goodsID`, `productID`, `productName`, `productCode`, `productImgPath`, `productDesc`, `isRis`, `isSale`, `productMnemonicCode`, `isWeigh`, `isDivision`, `isGrading`, `pluCode`, `brandID`, `brandName`, `remark`, `grade`, `standardUnit`, `saleUnit`, `salePrice`, `memberPrice`, `purchasePrice`, `unitper`, `assistUnitName`, `convertRatio`, `isActive`, `shelfDay`, `isShelfLife`, `action`, `actionBy`, `actionTime`, `createBy`, `createTime`, `relationProductID`, `relationPluCode`, `relationProductCode`, `relationProductName`, `relationProductSpecID`, `stockConvertRate`, `productType`, `itemPrivilege`, `taxFreeflag`, `taxRevenueCode`, `taxRevenueName`, `isUsedTax`, `outputtaxValue`, `isShoppingBag`, `isDiscount`, `deductionOfInventory`, `status`, `weighUnitper`, `weighType`, `barcode`, `minSalePrice`, `traceSourceSwitch`, `shelfDays`, `discountMark`, `isSelectSet` from GoodSearchPos where isActive != 0 AND status != 0 AND productCode !='000000000' AND productCode !='000000001' AND productType >0";
    // The second argument is the number of bind parameters; this query has no '?' so it is 0. The
    // statement object comes from a shared pool and has to go back through release, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the call is made inside a coroutine-based transaction, because this
    // method blocks the thread and would not see that transaction's connection correctly.
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory first, and null means the query
    // cannot be cancelled; the cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Every step after the cursor is opened sits inside this try, so if a read or the constructor
    // throws, the cursor is still closed and the statement still released.
    try {
      // getCount sizes the list up front; with 250 matching rows the list starts with capacity 250
      // and never has to grow while rows are added.
      final List<GoodSearchPos> _result = new ArrayList<GoodSearchPos>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; with zero rows the body never runs and the empty list is returned.
      while (_cursor.moveToNext()) {
        final GoodSearchPos _item;
        final long _tmpCategoryID;
        // Positions are hard-coded to match the select list above; if a column is added, removed
        // or moved in that list without renumbering these reads, values land in the wrong fields
        // without any error, because many neighbouring columns share a type.
        _tmpCategoryID = _cursor.getLong(0);
        final String _tmpCategoryName;
        // Text columns are checked with isNull first so that a SQL NULL is passed on as a Java
        // null; the same two-step pattern is used for every String column below.
        if (_cursor.isNull(1)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(1);
        }
        final String _tmpCategoryCode;
        if (_cursor.isNull(2)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(2);
        }
        final long _tmpGoodsID;
        // goodsID at position 3 and productID at position 4 go into primitive longs with no null
        // check, so these columns are expected to hold a value in every row.
        _tmpGoodsID = _cursor.getLong(3);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(4);
        final String _tmpProductName;
        if (_cursor.isNull(5)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(5);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(6)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(6);
        }
        final String _tmpProductImgPath;
        if (_cursor.isNull(7)) {
          _tmpProductImgPath = null;
        } else {
          _tmpProductImgPath = _cursor.getString(7);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(8)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(8);
        }
        final int _tmpIsRis;
        // Flag-like columns such as isRis (9) and isSale (10) are read as plain ints; this code
        // passes the stored number on unchanged and does not restrict it to 0 or 1.
        _tmpIsRis = _cursor.getInt(9);
        final int _tmpIsSale;
        _tmpIsSale = _cursor.getInt(10);
        final String _tmpProductMnemonicCode;
        if (_cursor.isNull(11)) {
          _tmpProductMnemonicCode = null;
        } else {
          _tmpProductMnemonicCode = _cursor.getString(11);
        }
        final int _tmpIsWeigh;
        // isWeigh sits at position 12; in this method it can hold any value, unlike getWeighGoods
        // where the filter pins it to 1.
        _tmpIsWeigh = _cursor.getInt(12);
        final int _tmpIsDivision;
        _tmpIsDivision = _cursor.getInt(13);
        final int _tmpIsGrading;
        _tmpIsGrading = _cursor.getInt(14);
        final String _tmpPluCode;
        if (_cursor.isNull(15)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(15);
        }
        final String _tmpBrandID;
        if (_cursor.isNull(16)) {
          _tmpBrandID = null;
        } else {
          _tmpBrandID = _cursor.getString(16);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(17)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(17);
        }
        final String _tmpRemark;
        if (_cursor.isNull(18)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(18);
        }
        final String _tmpGrade;
        if (_cursor.isNull(19)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(19);
        }
        final String _tmpStandardUnit;
        if (_cursor.isNull(20)) {
          _tmpStandardUnit = null;
        } else {
          _tmpStandardUnit = _cursor.getString(20);
        }
        final String _tmpSaleUnit;
        if (_cursor.isNull(21)) {
          _tmpSaleUnit = null;
        } else {
          _tmpSaleUnit = _cursor.getString(21);
        }
        final double _tmpSalePrice;
        // Prices at positions 22 to 24 are read as doubles, so amounts are carried as binary
        // floating point; a stored 0.1 comes back as the nearest double, not an exact decimal.
        _tmpSalePrice = _cursor.getDouble(22);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(23);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(24);
        final double _tmpUnitper;
        _tmpUnitper = _cursor.getDouble(25);
        final String _tmpAssistUnitName;
        if (_cursor.isNull(26)) {
          _tmpAssistUnitName = null;
        } else {
          _tmpAssistUnitName = _cursor.getString(26);
        }
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(27);
        final int _tmpIsActive;
        // isActive at position 28; because the where clause requires isActive != 0, every row
        // reaching this line has a non-zero value here.
        _tmpIsActive = _cursor.getInt(28);
        final long _tmpShelfDay;
        _tmpShelfDay = _cursor.getLong(29);
        final int _tmpIsShelfLife;
        _tmpIsShelfLife = _cursor.getInt(30);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(31);
        final String _tmpActionBy;
        if (_cursor.isNull(32)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(32);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(33);
        final String _tmpCreateBy;
        if (_cursor.isNull(34)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(34);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(35);
        // relationProductID uses a boxed Long, unlike the other id columns, so a row with no
        // related product keeps null instead of being read as a number.
        final Long _tmpRelationProductID;
        // Position 36; the isNull check must come before getLong, since a primitive read could not
        // express the missing value.
        if (_cursor.isNull(36)) {
          _tmpRelationProductID = null;
        } else {
          _tmpRelationProductID = _cursor.getLong(36);
        }
        final String _tmpRelationPluCode;
        if (_cursor.isNull(37)) {
          _tmpRelationPluCode = null;
        } else {
          _tmpRelationPluCode = _cursor.getString(37);
        }
        final String _tmpRelationProductCode;
        if (_cursor.isNull(38)) {
          _tmpRelationProductCode = null;
        } else {
          _tmpRelationProductCode = _cursor.getString(38);
        }
        final String _tmpRelationProductName;
        if (_cursor.isNull(39)) {
          _tmpRelationProductName = null;
        } else {
          _tmpRelationProductName = _cursor.getString(39);
        }
        final String _tmpRelationProductSpecID;
        if (_cursor.isNull(40)) {
          _tmpRelationProductSpecID = null;
        } else {
          _tmpRelationProductSpecID = _cursor.getString(40);
        }
        // stockConvertRate at position 41 is a boxed Double for the same reason: a missing rate
        // stays null rather than becoming 0.0, which the constructor receives as is.
        final Double _tmpStockConvertRate;
        if (_cursor.isNull(41)) {
          _tmpStockConvertRate = null;
        } else {
          _tmpStockConvertRate = _cursor.getDouble(41);
        }
        final int _tmpProductType;
        // productType at position 42; the where clause guarantees it is greater than zero for
        // every row this method returns.
        _tmpProductType = _cursor.getInt(42);
        final int _tmpItemPrivilege;
        _tmpItemPrivilege = _cursor.getInt(43);
        final int _tmpTaxFreeflag;
        _tmpTaxFreeflag = _cursor.getInt(44);
        final String _tmpTaxRevenueCode;
        if (_cursor.isNull(45)) {
          _tmpTaxRevenueCode = null;
        } else {
          _tmpTaxRevenueCode = _cursor.getString(45);
        }
        final String _tmpTaxRevenueName;
        if (_cursor.isNull(46)) {
          _tmpTaxRevenueName = null;
        } else {
          _tmpTaxRevenueName = _cursor.getString(46);
        }
        final int _tmpIsUsedTax;
        _tmpIsUsedTax = _cursor.getInt(47);
        final double _tmpOutputtaxValue;
        _tmpOutputtaxValue = _cursor.getDouble(48);
        final int _tmpIsShoppingBag;
        _tmpIsShoppingBag = _cursor.getInt(49);
        final int _tmpIsDiscount;
        _tmpIsDiscount = _cursor.getInt(50);
        final int _tmpDeductionOfInventory;
        _tmpDeductionOfInventory = _cursor.getInt(51);
        final int _tmpStatus;
        // status at position 52; the filter status != 0 means a zero value never appears here.
        _tmpStatus = _cursor.getInt(52);
        final double _tmpWeighUnitper;
        _tmpWeighUnitper = _cursor.getDouble(53);
        final int _tmpWeighType;
        _tmpWeighType = _cursor.getInt(54);
        final String _tmpBarcode;
        if (_cursor.isNull(55)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(55);
        }
        final double _tmpMinSalePrice;
        _tmpMinSalePrice = _cursor.getDouble(56);
        final int _tmpTraceSourceSwitch;
        _tmpTraceSourceSwitch = _cursor.getInt(57);
        final long _tmpShelfDays;
        // shelfDays at position 58 is a separate column from shelfDay at position 29; both are
        // longs and both are passed to the constructor, so the two must not be swapped.
        _tmpShelfDays = _cursor.getLong(58);
        final String _tmpDiscountMark;
        if (_cursor.isNull(59)) {
          _tmpDiscountMark = null;
        } else {
          _tmpDiscountMark = _cursor.getString(59);
        }
        final int _tmpIsSelectSet;
        // isSelectSet at position 60 is the last of the 61 selected columns, positions 0 through
        // 60.
        _tmpIsSelectSet = _cursor.getInt(60);
        // The 61 arguments are passed strictly by position, so their order must match the
        // GoodSearchPos constructor's parameter order; because many adjacent parameters are both
        // String or both int, a swapped pair still compiles but mixes up fields.
        _item = new GoodSearchPos(_tmpCategoryID,_tmpCategoryName,_tmpCategoryCode,_tmpGoodsID,_tmpProductID,_tmpProductName,_tmpProductCode,_tmpProductImgPath,_tmpProductDesc,_tmpIsRis,_tmpIsSale,_tmpProductMnemonicCode,_tmpIsWeigh,_tmpIsDivision,_tmpIsGrading,_tmpPluCode,_tmpBrandID,_tmpBrandName,_tmpRemark,_tmpGrade,_tmpStandardUnit,_tmpSaleUnit,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpUnitper,_tmpAssistUnitName,_tmpConvertRatio,_tmpIsActive,_tmpShelfDay,_tmpIsShelfLife,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpRelationProductID,_tmpRelationPluCode,_tmpRelationProductCode,_tmpRelationProductName,_tmpRelationProductSpecID,_tmpStockConvertRate,_tmpProductType,_tmpItemPrivilege,_tmpTaxFreeflag,_tmpTaxRevenueCode,_tmpTaxRevenueName,_tmpIsUsedTax,_tmpOutputtaxValue,_tmpIsShoppingBag,_tmpIsDiscount,_tmpDeductionOfInventory,_tmpStatus,_tmpWeighUnitper,_tmpWeighType,_tmpBarcode,_tmpMinSalePrice,_tmpTraceSourceSwitch,_tmpShelfDays,_tmpDiscountMark,_tmpIsSelectSet);
        // Rows are appended in the order the cursor yields them; the query has no ORDER BY, so
        // that order is whatever SQLite returns.
        _result.add(_item);
      }
      // The list is newly built on each call and belongs to the caller; changing it has no effect
      // on the database or on later calls.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled statement is not
      // handed out again while a cursor still reads from it.
      _cursor.close();
      // After release the statement belongs to the pool again and may be reused by another query,
      // so it must not be touched after this point.
      _statement.release();
    }
  }

  // Returns the same rows as getAllGoods narrowed to isWeigh = 1, so at any moment its result is a
  // subset of getAllGoods; an empty match gives an empty list.
  @Override
  public List<GoodSearchPos> getWeighGoods() {
    // The extra condition isWeigh = 1 is an exact match: a row whose isWeigh is 2 or NULL is left
    // out even though it is non-zero. Example: isWeigh 1, isActive 1, status 1, productCode '555',
    // productType 1 passes; the same row with isWeigh 0 does not. The column list and positions
    // are identical to getAllGoods.
    final String _sql = "select `categoryID`, `categoryName`, `categoryCode`, `goodsID`, `productID`, `productName`, `productCode`, `productImgPath`, `productDesc`, `isRis`, `isSale`, `productMnemonicCode`, `isWeigh`, `isDivision`, `isGrading`, `pluCode`, `brandID`, `brandName`, `remark`, `grade`, `standardUnit`, `saleUnit`, `salePrice`, `memberPrice`, `purchasePrice`, `unitper`, `assistUnitName`, `convertRatio`, `isActive`, `shelfDay`, `isShelfLife`, `action`, `actionBy`, `actionTime`, `createBy`, `createTime`, `relationProductID`, `relationPluCode`, `relationProductCode`, `relationProductName`, `relationProductSpecID`, `stockConvertRate`, `productType`, `itemPrivilege`, `taxFreeflag`, `taxRevenueCode`, `taxRevenueName`, `isUsedTax`, `outputtaxValue`, `isShoppingBag`, `isDiscount`, `deductionOfInventory`, `status`, `weighUnitper`, `weighType`, `barcode`, `minSalePrice`, `traceSourceSwitch`, `shelfDays`, `discountMark`, `isSelectSet` from GoodSearchPos where isWeigh = 1 AND isActive != 0 AND status != 0 AND productCode !='000000000' AND productCode !='000000001' AND productType >0";
    // No '?' placeholders, so the pooled statement is acquired for zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same transaction check as in getAllGoods; it runs after the statement is acquired, so if it
    // throws, the statement is not released by the finally block below, which only starts once the
    // cursor exists.
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread and returns once the cursor is ready to
    // read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is taken from the row count, the same pre-sizing used in getAllGoods.
      final List<GoodSearchPos> _result = new ArrayList<GoodSearchPos>(_cursor.getCount());
      // An empty result skips the loop and returns an empty list.
      while (_cursor.moveToNext()) {
        final GoodSearchPos _item;
        final long _tmpCategoryID;
        _tmpCategoryID = _cursor.getLong(0);
        final String _tmpCategoryName;
        if (_cursor.isNull(1)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(1);
        }
        final String _tmpCategoryCode;
        if (_cursor.isNull(2)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(2);
        }
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(3);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(4);
        final String _tmpProductName;
        if (_cursor.isNull(5)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(5);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(6)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(6);
        }
        final String _tmpProductImgPath;
        if (_cursor.isNull(7)) {
          _tmpProductImgPath = null;
        } else {
          _tmpProductImgPath = _cursor.getString(7);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(8)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(8);
        }
        final int _tmpIsRis;
        _tmpIsRis = _cursor.getInt(9);
        final int _tmpIsSale;
        _tmpIsSale = _cursor.getInt(10);
        final String _tmpProductMnemonicCode;
        if (_cursor.isNull(11)) {
          _tmpProductMnemonicCode = null;
        } else {
          _tmpProductMnemonicCode = _cursor.getString(11);
        }
        final int _tmpIsWeigh;
        // isWeigh at position 12; the where clause makes it 1 for every row this method returns.
        _tmpIsWeigh = _cursor.getInt(12);
        final int _tmpIsDivision;
        _tmpIsDivision = _cursor.getInt(13);
        final int _tmpIsGrading;
        _tmpIsGrading = _cursor.getInt(14);
        final String _tmpPluCode;
        if (_cursor.isNull(15)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(15);
        }
        final String _tmpBrandID;
        if (_cursor.isNull(16)) {
          _tmpBrandID = null;
        } else {
          _tmpBrandID = _cursor.getString(16);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(17)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(17);
        }
        final String _tmpRemark;
        if (_cursor.isNull(18)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(18);
        }
        final String _tmpGrade;
        if (_cursor.isNull(19)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(19);
        }
        final String _tmpStandardUnit;
        if (_cursor.isNull(20)) {
          _tmpStandardUnit = null;
        } else {
          _tmpStandardUnit = _cursor.getString(20);
        }
        final String _tmpSaleUnit;
        if (_cursor.isNull(21)) {
          _tmpSaleUnit = null;
        } else {
          _tmpSaleUnit = _cursor.getString(21);
        }
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(22);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(23);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(24);
        final double _tmpUnitper;
        _tmpUnitper = _cursor.getDouble(25);
        final String _tmpAssistUnitName;
        if (_cursor.isNull(26)) {
          _tmpAssistUnitName = null;
        } else {
          _tmpAssistUnitName = _cursor.getString(26);
        }
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(27);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(28);
        final long _tmpShelfDay;
        // shelfDay at position 29 is read here and shelfDays at position 58 further down; the
        // positions are the same as in getAllGoods because the select list is identical.
        _tmpShelfDay = _cursor.getLong(29);
        final int _tmpIsShelfLife;
        _tmpIsShelfLife = _cursor.getInt(30);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(31);
        final String _tmpActionBy;
        if (_cursor.isNull(32)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(32);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(33);
        final String _tmpCreateBy;
        if (_cursor.isNull(34)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(34);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(35);
        final Long _tmpRelationProductID;
        if (_cursor.isNull(36)) {
          _tmpRelationProductID = null;
        } else {
          _tmpRelationProductID = _cursor.getLong(36);
        }
        final String _tmpRelationPluCode;
        if (_cursor.isNull(37)) {
          _tmpRelationPluCode = null;
        } else {
          _tmpRelationPluCode = _cursor.getString(37);
        }
        final String _tmpRelationProductCode;
        if (_cursor.isNull(38)) {
          _tmpRelationProductCode = null;
        } else {
          _tmpRelationProductCode = _cursor.getString(38);
        }
        final String _tmpRelationProductName;
        if (_cursor.isNull(39)) {
          _tmpRelationProductName = null;
        } else {
          _tmpRelationProductName = _cursor.getString(39);
        }
        final String _tmpRelationProductSpecID;
        if (_cursor.isNull(40)) {
          _tmpRelationProductSpecID = null;
        } else {
          _tmpRelationProductSpecID = _cursor.getString(40);
        }
        // stockConvertRate stays null when the column is NULL, the same boxed handling as in
        // getAllGoods.
        final Double _tmpStockConvertRate;
        if (_cursor.isNull(41)) {
          _tmpStockConvertRate = null;
        } else {
          _tmpStockConvertRate = _cursor.getDouble(41);
        }
        final int _tmpProductType;
        _tmpProductType = _cursor.getInt(42);
        final int _tmpItemPrivilege;
        _tmpItemPrivilege = _cursor.getInt(43);
        final int _tmpTaxFreeflag;
        _tmpTaxFreeflag = _cursor.getInt(44);
        final String _tmpTaxRevenueCode;
        if (_cursor.isNull(45)) {
          _tmpTaxRevenueCode = null;
        } else {
          _tmpTaxRevenueCode = _cursor.getString(45);
        }
        final String _tmpTaxRevenueName;
        if (_cursor.isNull(46)) {
          _tmpTaxRevenueName = null;
        } else {
          _tmpTaxRevenueName = _cursor.getString(46);
        }
        final int _tmpIsUsedTax;
        _tmpIsUsedTax = _cursor.getInt(47);
        final double _tmpOutputtaxValue;
        _tmpOutputtaxValue = _cursor.getDouble(48);
        final int _tmpIsShoppingBag;
        _tmpIsShoppingBag = _cursor.getInt(49);
        final int _tmpIsDiscount;
        _tmpIsDiscount = _cursor.getInt(50);
        final int _tmpDeductionOfInventory;
        _tmpDeductionOfInventory = _cursor.getInt(51);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(52);
        final double _tmpWeighUnitper;
        _tmpWeighUnitper = _cursor.getDouble(53);
        final int _tmpWeighType;
        _tmpWeighType = _cursor.getInt(54);
        final String _tmpBarcode;
        if (_cursor.isNull(55)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(55);
        }
        final double _tmpMinSalePrice;
        _tmpMinSalePrice = _cursor.getDouble(56);
        final int _tmpTraceSourceSwitch;
        _tmpTraceSourceSwitch = _cursor.getInt(57);
        final long _tmpShelfDays;
        _tmpShelfDays = _cursor.getLong(58);
        final String _tmpDiscountMark;
        if (_cursor.isNull(59)) {
          _tmpDiscountMark = null;
        } else {
          _tmpDiscountMark = _cursor.getString(59);
        }
        final int _tmpIsSelectSet;
        _tmpIsSelectSet = _cursor.getInt(60);
        // Same 61-argument constructor call with the same argument order as in getAllGoods; the
        // two methods have to be kept in step if the entity's constructor changes.
        _item = new GoodSearchPos(_tmpCategoryID,_tmpCategoryName,_tmpCategoryCode,_tmpGoodsID,_tmpProductID,_tmpProductName,_tmpProductCode,_tmpProductImgPath,_tmpProductDesc,_tmpIsRis,_tmpIsSale,_tmpProductMnemonicCode,_tmpIsWeigh,_tmpIsDivision,_tmpIsGrading,_tmpPluCode,_tmpBrandID,_tmpBrandName,_tmpRemark,_tmpGrade,_tmpStandardUnit,_tmpSaleUnit,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpUnitper,_tmpAssistUnitName,_tmpConvertRatio,_tmpIsActive,_tmpShelfDay,_tmpIsShelfLife,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpRelationProductID,_tmpRelationPluCode,_tmpRelationProductCode,_tmpRelationProductName,_tmpRelationProductSpecID,_tmpStockConvertRate,_tmpProductType,_tmpItemPrivilege,_tmpTaxFreeflag,_tmpTaxRevenueCode,_tmpTaxRevenueName,_tmpIsUsedTax,_tmpOutputtaxValue,_tmpIsShoppingBag,_tmpIsDiscount,_tmpDeductionOfInventory,_tmpStatus,_tmpWeighUnitper,_tmpWeighType,_tmpBarcode,_tmpMinSalePrice,_tmpTraceSourceSwitch,_tmpShelfDays,_tmpDiscountMark,_tmpIsSelectSet);
        _result.add(_item);
      }
      // The caller receives a new list each time; it is never null.
      return _result;
    } finally {
      // Closing the cursor first, then releasing the statement, matches the order used by every
      // method here.
      _cursor.close();
      // Returns the statement to the pool even when reading a row failed.
      _statement.release();
    }
  }

  // Looks up one good by its goodsID, requiring non-zero isActive and status and a productType
  // above zero. Unlike getAllGoods it does not exclude the two productCodes, so such a row can be
  // found here while missing from the list queries. Returns null when no row matches.
  @Override
  public GoodSearchPos queryGoodsById(final long goodsID) {
    // select * lets the table decide which columns come back and in what order, which is why this
    // method finds each column's position by name instead of assuming fixed positions.
    final String _sql = "select * from GoodSearchPos where goodsID = ? AND isActive != 0 AND status != 0 AND productType > 0";
    // Acquired for one bind argument, the single '?' in the where clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions in SQLite start at 1, so index 1 fills the first '?', the goodsID.
    _statement.bindLong(_argIndex, goodsID);
    // Checked after binding and before running the query; the call throws if made from within a
    // coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // Cursor is opened without a copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the named column is missing from
      // the result, so a table without one of these columns fails here, before any row is read.
      // The positions are found once and reused for the row.
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfProductImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "productImgPath");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "productDesc");
      final int _cursorIndexOfIsRis = CursorUtil.getColumnIndexOrThrow(_cursor, "isRis");
      final int _cursorIndexOfIsSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isSale");
      final int _cursorIndexOfProductMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productMnemonicCode");
      final int _cursorIndexOfIsWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeigh");
      final int _cursorIndexOfIsDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivision");
      final int _cursorIndexOfIsGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrading");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfStandardUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "standardUnit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfUnitper = CursorUtil.getColumnIndexOrThrow(_cursor, "unitper");
      final int _cursorIndexOfAssistUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistUnitName");
      final int _cursorIndexOfConvertRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRatio");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfShelfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfDay");
      final int _cursorIndexOfIsShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "isShelfLife");
      // itemPrivilege is looked up before action here, unlike the select-list order in
      // getAllGoods; the lookup order does not matter because each position comes from the column
      // name.
      final int _cursorIndexOfItemPrivilege = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPrivilege");
      final int _cursorIndexOfTaxFreeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "taxFreeflag");
      final int _cursorIndexOfTaxRevenueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueCode");
      final int _cursorIndexOfTaxRevenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueName");
      final int _cursorIndexOfIsUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedTax");
      final int _cursorIndexOfOutputtaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "outputtaxValue");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsShoppingBag = CursorUtil.getColumnIndexOrThrow(_cursor, "isShoppingBag");
      final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeductionOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionOfInventory");
      final int _cursorIndexOfWeighUnitper = CursorUtil.getColumnIndexOrThrow(_cursor, "weighUnitper");
      final int _cursorIndexOfWeighType = CursorUtil.getColumnIndexOrThrow(_cursor, "weighType");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfRelationProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductID");
      final int _cursorIndexOfRelationPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationPluCode");
      final int _cursorIndexOfRelationProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductCode");
      final int _cursorIndexOfRelationProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductName");
      final int _cursorIndexOfRelationProductSpecID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductSpecID");
      final int _cursorIndexOfStockConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "stockConvertRate");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfMinSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minSalePrice");
      final int _cursorIndexOfTraceSourceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "traceSourceSwitch");
      final int _cursorIndexOfShelfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfDays");
      final int _cursorIndexOfIsSelectSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectSet");
      final int _cursorIndexOfDiscountMark = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMark");
      // Declared final and assigned in both branches below, so the method returns either a built
      // object or null and nothing else.
      final GoodSearchPos _result;
      // Only the first row is used; if several rows share the same goodsID, the rest are ignored,
      // and without ORDER BY which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final long _tmpCategoryID;
        _tmpCategoryID = _cursor.getLong(_cursorIndexOfCategoryID);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final String _tmpProductImgPath;
        if (_cursor.isNull(_cursorIndexOfProductImgPath)) {
          _tmpProductImgPath = null;
        } else {
          _tmpProductImgPath = _cursor.getString(_cursorIndexOfProductImgPath);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final int _tmpIsRis;
        _tmpIsRis = _cursor.getInt(_cursorIndexOfIsRis);
        final int _tmpIsSale;
        _tmpIsSale = _cursor.getInt(_cursorIndexOfIsSale);
        final String _tmpProductMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfProductMnemonicCode)) {
          _tmpProductMnemonicCode = null;
        } else {
          _tmpProductMnemonicCode = _cursor.getString(_cursorIndexOfProductMnemonicCode);
        }
        final int _tmpIsWeigh;
        _tmpIsWeigh = _cursor.getInt(_cursorIndexOfIsWeigh);
        final int _tmpIsDivision;
        _tmpIsDivision = _cursor.getInt(_cursorIndexOfIsDivision);
        final int _tmpIsGrading;
        _tmpIsGrading = _cursor.getInt(_cursorIndexOfIsGrading);
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final String _tmpBrandID;
        if (_cursor.isNull(_cursorIndexOfBrandID)) {
          _tmpBrandID = null;
        } else {
          _tmpBrandID = _cursor.getString(_cursorIndexOfBrandID);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        final String _tmpStandardUnit;
        if (_cursor.isNull(_cursorIndexOfStandardUnit)) {
          _tmpStandardUnit = null;
        } else {
          _tmpStandardUnit = _cursor.getString(_cursorIndexOfStandardUnit);
        }
        final String _tmpSaleUnit;
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _tmpSaleUnit = null;
        } else {
          _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final double _tmpUnitper;
        _tmpUnitper = _cursor.getDouble(_cursorIndexOfUnitper);
        final String _tmpAssistUnitName;
        if (_cursor.isNull(_cursorIndexOfAssistUnitName)) {
          _tmpAssistUnitName = null;
        } else {
          _tmpAssistUnitName = _cursor.getString(_cursorIndexOfAssistUnitName);
        }
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(_cursorIndexOfConvertRatio);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final long _tmpShelfDay;
        _tmpShelfDay = _cursor.getLong(_cursorIndexOfShelfDay);
        final int _tmpIsShelfLife;
        _tmpIsShelfLife = _cursor.getInt(_cursorIndexOfIsShelfLife);
        // Reads follow the lookup order rather than the constructor's order; that is fine because
        // each value lands in its own named local, and the constructor call below restores the
        // required order.
        final int _tmpItemPrivilege;
        _tmpItemPrivilege = _cursor.getInt(_cursorIndexOfItemPrivilege);
        final int _tmpTaxFreeflag;
        _tmpTaxFreeflag = _cursor.getInt(_cursorIndexOfTaxFreeflag);
        final String _tmpTaxRevenueCode;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueCode)) {
          _tmpTaxRevenueCode = null;
        } else {
          _tmpTaxRevenueCode = _cursor.getString(_cursorIndexOfTaxRevenueCode);
        }
        final String _tmpTaxRevenueName;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueName)) {
          _tmpTaxRevenueName = null;
        } else {
          _tmpTaxRevenueName = _cursor.getString(_cursorIndexOfTaxRevenueName);
        }
        final int _tmpIsUsedTax;
        _tmpIsUsedTax = _cursor.getInt(_cursorIndexOfIsUsedTax);
        final double _tmpOutputtaxValue;
        _tmpOutputtaxValue = _cursor.getDouble(_cursorIndexOfOutputtaxValue);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsShoppingBag;
        _tmpIsShoppingBag = _cursor.getInt(_cursorIndexOfIsShoppingBag);
        final int _tmpIsDiscount;
        _tmpIsDiscount = _cursor.getInt(_cursorIndexOfIsDiscount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpDeductionOfInventory;
        _tmpDeductionOfInventory = _cursor.getInt(_cursorIndexOfDeductionOfInventory);
        final double _tmpWeighUnitper;
        _tmpWeighUnitper = _cursor.getDouble(_cursorIndexOfWeighUnitper);
        final int _tmpWeighType;
        _tmpWeighType = _cursor.getInt(_cursorIndexOfWeighType);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        // relationProductID keeps null when absent, matching the boxed handling in the list
        // queries.
        final Long _tmpRelationProductID;
        if (_cursor.isNull(_cursorIndexOfRelationProductID)) {
          _tmpRelationProductID = null;
        } else {
          _tmpRelationProductID = _cursor.getLong(_cursorIndexOfRelationProductID);
        }
        final String _tmpRelationPluCode;
        if (_cursor.isNull(_cursorIndexOfRelationPluCode)) {
          _tmpRelationPluCode = null;
        } else {
          _tmpRelationPluCode = _cursor.getString(_cursorIndexOfRelationPluCode);
        }
        final String _tmpRelationProductCode;
        if (_cursor.isNull(_cursorIndexOfRelationProductCode)) {
          _tmpRelationProductCode = null;
        } else {
          _tmpRelationProductCode = _cursor.getString(_cursorIndexOfRelationProductCode);
        }
        final String _tmpRelationProductName;
        if (_cursor.isNull(_cursorIndexOfRelationProductName)) {
          _tmpRelationProductName = null;
        } else {
          _tmpRelationProductName = _cursor.getString(_cursorIndexOfRelationProductName);
        }
        final String _tmpRelationProductSpecID;
        if (_cursor.isNull(_cursorIndexOfRelationProductSpecID)) {
          _tmpRelationProductSpecID = null;
        } else {
          _tmpRelationProductSpecID = _cursor.getString(_cursorIndexOfRelationProductSpecID);
        }
        final Double _tmpStockConvertRate;
        if (_cursor.isNull(_cursorIndexOfStockConvertRate)) {
          _tmpStockConvertRate = null;
        } else {
          _tmpStockConvertRate = _cursor.getDouble(_cursorIndexOfStockConvertRate);
        }
        final int _tmpProductType;
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        final double _tmpMinSalePrice;
        _tmpMinSalePrice = _cursor.getDouble(_cursorIndexOfMinSalePrice);
        final int _tmpTraceSourceSwitch;
        _tmpTraceSourceSwitch = _cursor.getInt(_cursorIndexOfTraceSourceSwitch);
        final long _tmpShelfDays;
        _tmpShelfDays = _cursor.getLong(_cursorIndexOfShelfDays);
        final int _tmpIsSelectSet;
        // isSelectSet is read before discountMark here, but the constructor call below still
        // passes discountMark first, as its parameter order requires.
        _tmpIsSelectSet = _cursor.getInt(_cursorIndexOfIsSelectSet);
        final String _tmpDiscountMark;
        if (_cursor.isNull(_cursorIndexOfDiscountMark)) {
          _tmpDiscountMark = null;
        } else {
          _tmpDiscountMark = _cursor.getString(_cursorIndexOfDiscountMark);
        }
        // Arguments are passed in the same fixed order as in the positional queries; the locals
        // are named per column, so reading them in a different order above does not change this
        // call.
        _result = new GoodSearchPos(_tmpCategoryID,_tmpCategoryName,_tmpCategoryCode,_tmpGoodsID,_tmpProductID,_tmpProductName,_tmpProductCode,_tmpProductImgPath,_tmpProductDesc,_tmpIsRis,_tmpIsSale,_tmpProductMnemonicCode,_tmpIsWeigh,_tmpIsDivision,_tmpIsGrading,_tmpPluCode,_tmpBrandID,_tmpBrandName,_tmpRemark,_tmpGrade,_tmpStandardUnit,_tmpSaleUnit,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpUnitper,_tmpAssistUnitName,_tmpConvertRatio,_tmpIsActive,_tmpShelfDay,_tmpIsShelfLife,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpRelationProductID,_tmpRelationPluCode,_tmpRelationProductCode,_tmpRelationProductName,_tmpRelationProductSpecID,_tmpStockConvertRate,_tmpProductType,_tmpItemPrivilege,_tmpTaxFreeflag,_tmpTaxRevenueCode,_tmpTaxRevenueName,_tmpIsUsedTax,_tmpOutputtaxValue,_tmpIsShoppingBag,_tmpIsDiscount,_tmpDeductionOfInventory,_tmpStatus,_tmpWeighUnitper,_tmpWeighType,_tmpBarcode,_tmpMinSalePrice,_tmpTraceSourceSwitch,_tmpShelfDays,_tmpDiscountMark,_tmpIsSelectSet);
      } else {
        // No matching row, or a row that fails the isActive, status or productType filter, gives
        // null, which callers have to check before use.
        _result = null;
      }
      // Returns the single object or null; nothing else is kept from the cursor.
      return _result;
    } finally {
      // Cursor and statement are cleaned up whether a row was found or not.
      _cursor.close();
      // The statement goes back to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // Fetches every row whose goodsID is in the given array and whose productType is above zero. It
  // does not check isActive, status or productCode, so inactive goods are returned here although
  // queryGoodsById would skip them. A null array throws NullPointerException when its length is
  // read, before any statement is acquired.
  @Override
  public List<GoodSearchPos> queryGoodsByIds(final Long[] goodsIDs) {
    // The SQL has to be built at call time because the number of '?' placeholders depends on the
    // array length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from GoodSearchPos where goodsID in (");
    final int _inputSize = goodsIDs.length;
    // Appends one '?' per element, separated by commas; for three ids the text becomes "in
    // (?,?,?)". With an empty array the list is "in ()", which SQLite accepts and which matches no
    // row, so an empty list is returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only productType is filtered; the closing parenthesis ends the IN list before this condition
    // is added.
    _stringBuilder.append(") AND productType >0");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, since the IN list holds the only
    // parameters; three ids give 3. SQLite limits how many parameters one statement may bind, so a
    // very large array can make the query fail.
    final int _argCount = 0 + _inputSize;
    // The pooled statement is acquired with room for exactly this many arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order to positions 1, 2, 3 and so on, matching the placeholders left
    // to right.
    for (Long _item : goodsIDs) {
      // A null element is bound as SQL NULL; since NULL never equals a goodsID, that placeholder
      // matches nothing and simply adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Advancing the index after each element keeps the next id on the next placeholder; for ids
      // {7, null, 9} the bindings are 1=7, 2=NULL, 3=9.
      _argIndex ++;
    }
    // Same transaction check as the other queries, done after all ids are bound.
    __db.assertNotSuspendingTransaction();
    // The cursor holds every matching row at once; it is read to the end below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, and reused for every row; a
      // missing column throws here.
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfProductImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "productImgPath");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "productDesc");
      final int _cursorIndexOfIsRis = CursorUtil.getColumnIndexOrThrow(_cursor, "isRis");
      final int _cursorIndexOfIsSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isSale");
      final int _cursorIndexOfProductMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productMnemonicCode");
      final int _cursorIndexOfIsWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeigh");
      final int _cursorIndexOfIsDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivision");
      final int _cursorIndexOfIsGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrading");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfStandardUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "standardUnit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfUnitper = CursorUtil.getColumnIndexOrThrow(_cursor, "unitper");
      final int _cursorIndexOfAssistUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistUnitName");
      final int _cursorIndexOfConvertRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRatio");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfShelfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfDay");
      final int _cursorIndexOfIsShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "isShelfLife");
      final int _cursorIndexOfItemPrivilege = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPrivilege");
      final int _cursorIndexOfTaxFreeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "taxFreeflag");
      final int _cursorIndexOfTaxRevenueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueCode");
      final int _cursorIndexOfTaxRevenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueName");
      final int _cursorIndexOfIsUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedTax");
      final int _cursorIndexOfOutputtaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "outputtaxValue");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsShoppingBag = CursorUtil.getColumnIndexOrThrow(_cursor, "isShoppingBag");
      final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeductionOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionOfInventory");
      final int _cursorIndexOfWeighUnitper = CursorUtil.getColumnIndexOrThrow(_cursor, "weighUnitper");
      final int _cursorIndexOfWeighType = CursorUtil.getColumnIndexOrThrow(_cursor, "weighType");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfRelationProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductID");
      final int _cursorIndexOfRelationPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationPluCode");
      final int _cursorIndexOfRelationProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductCode");
      final int _cursorIndexOfRelationProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductName");
      final int _cursorIndexOfRelationProductSpecID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductSpecID");
      final int _cursorIndexOfStockConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "stockConvertRate");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfMinSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minSalePrice");
      final int _cursorIndexOfTraceSourceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "traceSourceSwitch");
      final int _cursorIndexOfShelfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfDays");
      final int _cursorIndexOfIsSelectSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectSet");
      final int _cursorIndexOfDiscountMark = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMark");
      // List capacity is set from the matching row count, which can differ from the input length.
      final List<GoodSearchPos> _result = new ArrayList<GoodSearchPos>(_cursor.getCount());
      // Result order follows the cursor, not the input array; an id repeated in the array still
      // yields each matching row once, and an id with no row leaves no gap, so the list can be
      // shorter than the input.
      while (_cursor.moveToNext()) {
        final GoodSearchPos _item_1;
        final long _tmpCategoryID;
        _tmpCategoryID = _cursor.getLong(_cursorIndexOfCategoryID);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final String _tmpProductImgPath;
        if (_cursor.isNull(_cursorIndexOfProductImgPath)) {
          _tmpProductImgPath = null;
        } else {
          _tmpProductImgPath = _cursor.getString(_cursorIndexOfProductImgPath);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final int _tmpIsRis;
        _tmpIsRis = _cursor.getInt(_cursorIndexOfIsRis);
        final int _tmpIsSale;
        _tmpIsSale = _cursor.getInt(_cursorIndexOfIsSale);
        final String _tmpProductMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfProductMnemonicCode)) {
          _tmpProductMnemonicCode = null;
        } else {
          _tmpProductMnemonicCode = _cursor.getString(_cursorIndexOfProductMnemonicCode);
        }
        final int _tmpIsWeigh;
        _tmpIsWeigh = _cursor.getInt(_cursorIndexOfIsWeigh);
        final int _tmpIsDivision;
        _tmpIsDivision = _cursor.getInt(_cursorIndexOfIsDivision);
        final int _tmpIsGrading;
        _tmpIsGrading = _cursor.getInt(_cursorIndexOfIsGrading);
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final String _tmpBrandID;
        if (_cursor.isNull(_cursorIndexOfBrandID)) {
          _tmpBrandID = null;
        } else {
          _tmpBrandID = _cursor.getString(_cursorIndexOfBrandID);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        final String _tmpStandardUnit;
        if (_cursor.isNull(_cursorIndexOfStandardUnit)) {
          _tmpStandardUnit = null;
        } else {
          _tmpStandardUnit = _cursor.getString(_cursorIndexOfStandardUnit);
        }
        final String _tmpSaleUnit;
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _tmpSaleUnit = null;
        } else {
          _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final double _tmpUnitper;
        _tmpUnitper = _cursor.getDouble(_cursorIndexOfUnitper);
        final String _tmpAssistUnitName;
        if (_cursor.isNull(_cursorIndexOfAssistUnitName)) {
          _tmpAssistUnitName = null;
        } else {
          _tmpAssistUnitName = _cursor.getString(_cursorIndexOfAssistUnitName);
        }
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(_cursorIndexOfConvertRatio);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final long _tmpShelfDay;
        _tmpShelfDay = _cursor.getLong(_cursorIndexOfShelfDay);
        final int _tmpIsShelfLife;
        _tmpIsShelfLife = _cursor.getInt(_cursorIndexOfIsShelfLife);
        final int _tmpItemPrivilege;
        _tmpItemPrivilege = _cursor.getInt(_cursorIndexOfItemPrivilege);
        final int _tmpTaxFreeflag;
        _tmpTaxFreeflag = _cursor.getInt(_cursorIndexOfTaxFreeflag);
        final String _tmpTaxRevenueCode;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueCode)) {
          _tmpTaxRevenueCode = null;
        } else {
          _tmpTaxRevenueCode = _cursor.getString(_cursorIndexOfTaxRevenueCode);
        }
        final String _tmpTaxRevenueName;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueName)) {
          _tmpTaxRevenueName = null;
        } else {
          _tmpTaxRevenueName = _cursor.getString(_cursorIndexOfTaxRevenueName);
        }
        final int _tmpIsUsedTax;
        _tmpIsUsedTax = _cursor.getInt(_cursorIndexOfIsUsedTax);
        final double _tmpOutputtaxValue;
        _tmpOutputtaxValue = _cursor.getDouble(_cursorIndexOfOutputtaxValue);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsShoppingBag;
        _tmpIsShoppingBag = _cursor.getInt(_cursorIndexOfIsShoppingBag);
        final int _tmpIsDiscount;
        _tmpIsDiscount = _cursor.getInt(_cursorIndexOfIsDiscount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpDeductionOfInventory;
        _tmpDeductionOfInventory = _cursor.getInt(_cursorIndexOfDeductionOfInventory);
        final double _tmpWeighUnitper;
        _tmpWeighUnitper = _cursor.getDouble(_cursorIndexOfWeighUnitper);
        final int _tmpWeighType;
        _tmpWeighType = _cursor.getInt(_cursorIndexOfWeighType);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        // relationProductID keeps null for rows without a related product, as in the other
        // queries.
        final Long _tmpRelationProductID;
        if (_cursor.isNull(_cursorIndexOfRelationProductID)) {
          _tmpRelationProductID = null;
        } else {
          _tmpRelationProductID = _cursor.getLong(_cursorIndexOfRelationProductID);
        }
        final String _tmpRelationPluCode;
        if (_cursor.isNull(_cursorIndexOfRelationPluCode)) {
          _tmpRelationPluCode = null;
        } else {
          _tmpRelationPluCode = _cursor.getString(_cursorIndexOfRelationPluCode);
        }
        final String _tmpRelationProductCode;
        if (_cursor.isNull(_cursorIndexOfRelationProductCode)) {
          _tmpRelationProductCode = null;
        } else {
          _tmpRelationProductCode = _cursor.getString(_cursorIndexOfRelationProductCode);
        }
        final String _tmpRelationProductName;
        if (_cursor.isNull(_cursorIndexOfRelationProductName)) {
          _tmpRelationProductName = null;
        } else {
          _tmpRelationProductName = _cursor.getString(_cursorIndexOfRelationProductName);
        }
        final String _tmpRelationProductSpecID;
        if (_cursor.isNull(_cursorIndexOfRelationProductSpecID)) {
          _tmpRelationProductSpecID = null;
        } else {
          _tmpRelationProductSpecID = _cursor.getString(_cursorIndexOfRelationProductSpecID);
        }
        final Double _tmpStockConvertRate;
        if (_cursor.isNull(_cursorIndexOfStockConvertRate)) {
          _tmpStockConvertRate = null;
        } else {
          _tmpStockConvertRate = _cursor.getDouble(_cursorIndexOfStockConvertRate);
        }
        final int _tmpProductType;
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        final double _tmpMinSalePrice;
        _tmpMinSalePrice = _cursor.getDouble(_cursorIndexOfMinSalePrice);
        final int _tmpTraceSourceSwitch;
        _tmpTraceSourceSwitch = _cursor.getInt(_cursorIndexOfTraceSourceSwitch);
        final long _tmpShelfDays;
        _tmpShelfDays = _cursor.getLong(_cursorIndexOfShelfDays);
        final int _tmpIsSelectSet;
        _tmpIsSelectSet = _cursor.getInt(_cursorIndexOfIsSelectSet);
        final String _tmpDiscountMark;
        if (_cursor.isNull(_cursorIndexOfDiscountMark)) {
          _tmpDiscountMark = null;
        } else {
          _tmpDiscountMark = _cursor.getString(_cursorIndexOfDiscountMark);
        }
        // Same constructor and argument order as in the other methods; the differently named
        // variable holds the row object.
        _item_1 = new GoodSearchPos(_tmpCategoryID,_tmpCategoryName,_tmpCategoryCode,_tmpGoodsID,_tmpProductID,_tmpProductName,_tmpProductCode,_tmpProductImgPath,_tmpProductDesc,_tmpIsRis,_tmpIsSale,_tmpProductMnemonicCode,_tmpIsWeigh,_tmpIsDivision,_tmpIsGrading,_tmpPluCode,_tmpBrandID,_tmpBrandName,_tmpRemark,_tmpGrade,_tmpStandardUnit,_tmpSaleUnit,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpUnitper,_tmpAssistUnitName,_tmpConvertRatio,_tmpIsActive,_tmpShelfDay,_tmpIsShelfLife,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpRelationProductID,_tmpRelationPluCode,_tmpRelationProductCode,_tmpRelationProductName,_tmpRelationProductSpecID,_tmpStockConvertRate,_tmpProductType,_tmpItemPrivilege,_tmpTaxFreeflag,_tmpTaxRevenueCode,_tmpTaxRevenueName,_tmpIsUsedTax,_tmpOutputtaxValue,_tmpIsShoppingBag,_tmpIsDiscount,_tmpDeductionOfInventory,_tmpStatus,_tmpWeighUnitper,_tmpWeighType,_tmpBarcode,_tmpMinSalePrice,_tmpTraceSourceSwitch,_tmpShelfDays,_tmpDiscountMark,_tmpIsSelectSet);
        // Each matching row adds one object; no deduplication is done beyond what the IN clause
        // already gives.
        _result.add(_item_1);
      }
      // Returns a new, possibly empty list; it is never null.
      return _result;
    } finally {
      // The cursor is closed even if building a row failed partway through.
      _cursor.close();
      // The statement built for this array length goes back to the pool.
      _statement.release();
    }
  }

  // Returns every row sharing the given productID, which can be several goods under one product,
  // provided productType is above zero. No isActive, status or productCode filter is applied. No
  // match gives an empty list.
  @Override
  public List<GoodSearchPos> queryGoodsBySpu(final long productID) {
    // Only two conditions apply: the productID match and productType > 0, so inactive goods of
    // that product are included.
    final String _sql = "select * from GoodSearchPos where productID = ? AND productType >0";
    // One bind argument for the productID placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Position 1 is the first and only '?', filled with the productID.
    _statement.bindLong(_argIndex, productID);
    // Throws if called inside a coroutine-based transaction, before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name because select * does not fix the column order in this
      // source; a missing column throws before rows are read.
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfProductImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "productImgPath");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "productDesc");
      final int _cursorIndexOfIsRis = CursorUtil.getColumnIndexOrThrow(_cursor, "isRis");
      final int _cursorIndexOfIsSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isSale");
      final int _cursorIndexOfProductMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productMnemonicCode");
      final int _cursorIndexOfIsWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeigh");
      final int _cursorIndexOfIsDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivision");
      final int _cursorIndexOfIsGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrading");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfStandardUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "standardUnit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfUnitper = CursorUtil.getColumnIndexOrThrow(_cursor, "unitper");
      final int _cursorIndexOfAssistUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistUnitName");
      final int _cursorIndexOfConvertRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRatio");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfShelfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfDay");
      final int _cursorIndexOfIsShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "isShelfLife");
      final int _cursorIndexOfItemPrivilege = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPrivilege");
      final int _cursorIndexOfTaxFreeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "taxFreeflag");
      final int _cursorIndexOfTaxRevenueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueCode");
      final int _cursorIndexOfTaxRevenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueName");
      final int _cursorIndexOfIsUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedTax");
      final int _cursorIndexOfOutputtaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "outputtaxValue");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsShoppingBag = CursorUtil.getColumnIndexOrThrow(_cursor, "isShoppingBag");
      final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeductionOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionOfInventory");
      final int _cursorIndexOfWeighUnitper = CursorUtil.getColumnIndexOrThrow(_cursor, "weighUnitper");
      final int _cursorIndexOfWeighType = CursorUtil.getColumnIndexOrThrow(_cursor, "weighType");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfRelationProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductID");
      final int _cursorIndexOfRelationPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationPluCode");
      final int _cursorIndexOfRelationProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductCode");
      final int _cursorIndexOfRelationProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductName");
      final int _cursorIndexOfRelationProductSpecID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductSpecID");
      final int _cursorIndexOfStockConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "stockConvertRate");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfMinSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minSalePrice");
      final int _cursorIndexOfTraceSourceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "traceSourceSwitch");
      final int _cursorIndexOfShelfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfDays");
      final int _cursorIndexOfIsSelectSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectSet");
      final int _cursorIndexOfDiscountMark = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMark");
      // Capacity matches the number of goods found for this productID.
      final List<GoodSearchPos> _result = new ArrayList<GoodSearchPos>(_cursor.getCount());
      // Rows come back in cursor order; with no ORDER BY, goods of the same product have no
      // guaranteed sequence.
      while (_cursor.moveToNext()) {
        final GoodSearchPos _item;
        final long _tmpCategoryID;
        _tmpCategoryID = _cursor.getLong(_cursorIndexOfCategoryID);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final long _tmpProductID;
        // Every row here holds the requested productID, since the where clause matches it exactly.
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final String _tmpProductImgPath;
        if (_cursor.isNull(_cursorIndexOfProductImgPath)) {
          _tmpProductImgPath = null;
        } else {
          _tmpProductImgPath = _cursor.getString(_cursorIndexOfProductImgPath);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final int _tmpIsRis;
        _tmpIsRis = _cursor.getInt(_cursorIndexOfIsRis);
        final int _tmpIsSale;
        _tmpIsSale = _cursor.getInt(_cursorIndexOfIsSale);
        final String _tmpProductMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfProductMnemonicCode)) {
          _tmpProductMnemonicCode = null;
        } else {
          _tmpProductMnemonicCode = _cursor.getString(_cursorIndexOfProductMnemonicCode);
        }
        final int _tmpIsWeigh;
        _tmpIsWeigh = _cursor.getInt(_cursorIndexOfIsWeigh);
        final int _tmpIsDivision;
        _tmpIsDivision = _cursor.getInt(_cursorIndexOfIsDivision);
        final int _tmpIsGrading;
        _tmpIsGrading = _cursor.getInt(_cursorIndexOfIsGrading);
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final String _tmpBrandID;
        if (_cursor.isNull(_cursorIndexOfBrandID)) {
          _tmpBrandID = null;
        } else {
          _tmpBrandID = _cursor.getString(_cursorIndexOfBrandID);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        final String _tmpStandardUnit;
        if (_cursor.isNull(_cursorIndexOfStandardUnit)) {
          _tmpStandardUnit = null;
        } else {
          _tmpStandardUnit = _cursor.getString(_cursorIndexOfStandardUnit);
        }
        final String _tmpSaleUnit;
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _tmpSaleUnit = null;
        } else {
          _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final double _tmpUnitper;
        _tmpUnitper = _cursor.getDouble(_cursorIndexOfUnitper);
        final String _tmpAssistUnitName;
        if (_cursor.isNull(_cursorIndexOfAssistUnitName)) {
          _tmpAssistUnitName = null;
        } else {
          _tmpAssistUnitName = _cursor.getString(_cursorIndexOfAssistUnitName);
        }
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(_cursorIndexOfConvertRatio);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final long _tmpShelfDay;
        _tmpShelfDay = _cursor.getLong(_cursorIndexOfShelfDay);
        final int _tmpIsShelfLife;
        _tmpIsShelfLife = _cursor.getInt(_cursorIndexOfIsShelfLife);
        final int _tmpItemPrivilege;
        _tmpItemPrivilege = _cursor.getInt(_cursorIndexOfItemPrivilege);
        final int _tmpTaxFreeflag;
        _tmpTaxFreeflag = _cursor.getInt(_cursorIndexOfTaxFreeflag);
        final String _tmpTaxRevenueCode;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueCode)) {
          _tmpTaxRevenueCode = null;
        } else {
          _tmpTaxRevenueCode = _cursor.getString(_cursorIndexOfTaxRevenueCode);
        }
        final String _tmpTaxRevenueName;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueName)) {
          _tmpTaxRevenueName = null;
        } else {
          _tmpTaxRevenueName = _cursor.getString(_cursorIndexOfTaxRevenueName);
        }
        final int _tmpIsUsedTax;
        _tmpIsUsedTax = _cursor.getInt(_cursorIndexOfIsUsedTax);
        final double _tmpOutputtaxValue;
        _tmpOutputtaxValue = _cursor.getDouble(_cursorIndexOfOutputtaxValue);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsShoppingBag;
        _tmpIsShoppingBag = _cursor.getInt(_cursorIndexOfIsShoppingBag);
        final int _tmpIsDiscount;
        _tmpIsDiscount = _cursor.getInt(_cursorIndexOfIsDiscount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpDeductionOfInventory;
        _tmpDeductionOfInventory = _cursor.getInt(_cursorIndexOfDeductionOfInventory);
        final double _tmpWeighUnitper;
        _tmpWeighUnitper = _cursor.getDouble(_cursorIndexOfWeighUnitper);
        final int _tmpWeighType;
        _tmpWeighType = _cursor.getInt(_cursorIndexOfWeighType);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        // A null relationProductID is kept as null, as in the other methods.
        final Long _tmpRelationProductID;
        if (_cursor.isNull(_cursorIndexOfRelationProductID)) {
          _tmpRelationProductID = null;
        } else {
          _tmpRelationProductID = _cursor.getLong(_cursorIndexOfRelationProductID);
        }
        final String _tmpRelationPluCode;
        if (_cursor.isNull(_cursorIndexOfRelationPluCode)) {
          _tmpRelationPluCode = null;
        } else {
          _tmpRelationPluCode = _cursor.getString(_cursorIndexOfRelationPluCode);
        }
        final String _tmpRelationProductCode;
        if (_cursor.isNull(_cursorIndexOfRelationProductCode)) {
          _tmpRelationProductCode = null;
        } else {
          _tmpRelationProductCode = _cursor.getString(_cursorIndexOfRelationProductCode);
        }
        final String _tmpRelationProductName;
        if (_cursor.isNull(_cursorIndexOfRelationProductName)) {
          _tmpRelationProductName = null;
        } else {
          _tmpRelationProductName = _cursor.getString(_cursorIndexOfRelationProductName);
        }
        final String _tmpRelationProductSpecID;
        if (_cursor.isNull(_cursorIndexOfRelationProductSpecID)) {
          _tmpRelationProductSpecID = null;
        } else {
          _tmpRelationProductSpecID = _cursor.getString(_cursorIndexOfRelationProductSpecID);
        }
        final Double _tmpStockConvertRate;
        if (_cursor.isNull(_cursorIndexOfStockConvertRate)) {
          _tmpStockConvertRate = null;
        } else {
          _tmpStockConvertRate = _cursor.getDouble(_cursorIndexOfStockConvertRate);
        }
        final int _tmpProductType;
        // productType is above zero for every row here because of the where clause.
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        final double _tmpMinSalePrice;
        _tmpMinSalePrice = _cursor.getDouble(_cursorIndexOfMinSalePrice);
        final int _tmpTraceSourceSwitch;
        _tmpTraceSourceSwitch = _cursor.getInt(_cursorIndexOfTraceSourceSwitch);
        final long _tmpShelfDays;
        _tmpShelfDays = _cursor.getLong(_cursorIndexOfShelfDays);
        final int _tmpIsSelectSet;
        _tmpIsSelectSet = _cursor.getInt(_cursorIndexOfIsSelectSet);
        final String _tmpDiscountMark;
        if (_cursor.isNull(_cursorIndexOfDiscountMark)) {
          _tmpDiscountMark = null;
        } else {
          _tmpDiscountMark = _cursor.getString(_cursorIndexOfDiscountMark);
        }
        // Built with the same 61-argument order as in the other methods; a change to the
        // constructor has to be applied to all five copies.
        _item = new GoodSearchPos(_tmpCategoryID,_tmpCategoryName,_tmpCategoryCode,_tmpGoodsID,_tmpProductID,_tmpProductName,_tmpProductCode,_tmpProductImgPath,_tmpProductDesc,_tmpIsRis,_tmpIsSale,_tmpProductMnemonicCode,_tmpIsWeigh,_tmpIsDivision,_tmpIsGrading,_tmpPluCode,_tmpBrandID,_tmpBrandName,_tmpRemark,_tmpGrade,_tmpStandardUnit,_tmpSaleUnit,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpUnitper,_tmpAssistUnitName,_tmpConvertRatio,_tmpIsActive,_tmpShelfDay,_tmpIsShelfLife,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpRelationProductID,_tmpRelationPluCode,_tmpRelationProductCode,_tmpRelationProductName,_tmpRelationProductSpecID,_tmpStockConvertRate,_tmpProductType,_tmpItemPrivilege,_tmpTaxFreeflag,_tmpTaxRevenueCode,_tmpTaxRevenueName,_tmpIsUsedTax,_tmpOutputtaxValue,_tmpIsShoppingBag,_tmpIsDiscount,_tmpDeductionOfInventory,_tmpStatus,_tmpWeighUnitper,_tmpWeighType,_tmpBarcode,_tmpMinSalePrice,_tmpTraceSourceSwitch,_tmpShelfDays,_tmpDiscountMark,_tmpIsSelectSet);
        _result.add(_item);
      }
      // Returns a new list, empty when no row of that product passes the filter.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, the same order as in the other
      // methods.
      _cursor.close();
      // The statement goes back to the pool for reuse by later queries.
      _statement.release();
    }
  }
}
