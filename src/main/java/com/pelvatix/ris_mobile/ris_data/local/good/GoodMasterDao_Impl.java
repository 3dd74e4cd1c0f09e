/*
 * Stores and reads GoodMaster rows in tbl_master_goods_son through the RoomDatabase passed to the
 * constructor. The constructor builds one insertion adapter and four shared delete statements
 * once. The write methods then reuse these, wrapping each write in its own transaction and
 * returning the compiled statement to its pool afterwards. Inserts use INSERT OR REPLACE, so a row
 * whose key already exists is overwritten rather than rejected. The two read methods select by an
 * id plus a fixed type value (3 or 5) and map each cursor row into a new GoodMaster.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoodMasterDao_Impl implements GoodMasterDao {
  /**
   * Every statement and query runs against this database, and each write method opens and closes
   * its transaction through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every batch insert; it compiles the text from createQuery and fills
   * the placeholders through bind for each entity.
   */
  private final EntityInsertionAdapter<GoodMaster> __insertionAdapterOfGoodMaster;

  /**
   * Shared statements are compiled once and handed out by acquire; each one acquired must be
   * released, which every delete method does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSetMaster;

  /**
   * Deletes every row whose type is not 3, which also covers the type-5 rows that deleteSetMaster
   * targets.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMaster;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoodMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodMaster = new EntityInsertionAdapter<GoodMaster>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders are matched by position: the 26 ? marks pair with the 26
        // columns in order, and bind must use the same indexes. Adding or moving a column
        // therefore means changing both this text and bind. OR REPLACE makes a conflicting key
        // replace the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `tbl_master_goods_son` (`id`,`productID`,`goodsID`,`productName`,`productCode`,`subGoodsID`,`subProductCode`,`subProductName`,`subProductID`,`type`,`convertRatio`,`pluCode`,`subPluCode`,`salePrice`,`memberPrice`,`purchasePrice`,`handBarCode`,`action`,`actionBy`,`actionTime`,`createBy`,`createTime`,`subSaleUnit`,`isStandard`,`plusSalePrice`,`combinationID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodMaster value) {
        // Primitive getters are bound directly; only reference-typed fields get the null checks
        // below, because bindString must not be given null and SQL NULL has to be bound
        // explicitly.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductID());
        stmt.bindLong(3, value.getGoodsID());
        if (value.getProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductName());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductCode());
        }
        stmt.bindLong(6, value.getSubGoodsID());
        if (value.getSubProductCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubProductCode());
        }
        if (value.getSubProductName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubProductName());
        }
        stmt.bindLong(9, value.getSubProductID());
        stmt.bindLong(10, value.getType());
        // The ratio and the prices are bound as doubles; the other numeric fields go through
        // bindLong.
        stmt.bindDouble(11, value.getConvertRatio());
        if (value.getPluCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPluCode());
        }
        if (value.getSubPluCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubPluCode());
        }
        stmt.bindDouble(14, value.getSalePrice());
        stmt.bindDouble(15, value.getMemberPrice());
        stmt.bindDouble(16, value.getPurchasePrice());
        if (value.getHandBarCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHandBarCode());
        }
        stmt.bindLong(18, value.getAction());
        if (value.getActionBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getActionBy());
        }
        stmt.bindLong(20, value.getActionTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCreateBy());
        }
        stmt.bindLong(22, value.getCreateTime());
        if (value.getSubSaleUnit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSubSaleUnit());
        }
        // isStandard is a nullable Integer: null is stored as SQL NULL, otherwise the value is
        // unboxed and bound as a long, e.g. 1 becomes 1L.
        if (value.isStandard() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.isStandard());
        }
        stmt.bindDouble(25, value.getPlusSalePrice());
        // Index 26 must stay last, lining up with combinationID at the end of the column list.
        stmt.bindLong(26, value.getCombinationID());
      }
    };
    this.__preparedStmtOfDeleteUselessData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose action column equals 2, whatever its type.
        final String _query = "delete from tbl_master_goods_son where `action` =2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSetMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only type-5 rows; rows of every other type stay.
        final String _query = "delete from tbl_master_goods_son where `type` = 5 ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, a table holding rows of types 1, 3 and 5 keeps only the type-3 row after
        // this runs.
        final String _query = "delete from tbl_master_goods_son where `type` !=3";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed, type-3 rows included.
        final String _query = "delete from tbl_master_goods_son";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertGoodMaster(final List<GoodMaster> goodMaster) {
    // Room rejects this blocking call when it is made inside a suspending transaction, so the
    // check runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the batch back.
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order; an empty list yields an empty id list
      // and an empty committed transaction.
      List<Long> _result = __insertionAdapterOfGoodMaster.insertAndReturnIdsList(goodMaster);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on success and on failure, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUselessData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it stays reserved for this call throughout.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUselessData.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so a failed delete still returns the
      // statement to its pool.
      __preparedStmtOfDeleteUselessData.release(_stmt);
    }
  }

  @Override
  public void deleteSetMaster() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSetMaster.acquire();
    __db.beginTransaction();
    try {
      // Same acquire, transaction and release sequence as deleteUselessData; only the compiled
      // query differs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSetMaster.release(_stmt);
    }
  }

  @Override
  public void deleteAllMaster() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMaster.acquire();
    __db.beginTransaction();
    try {
      // type != 3 does not match a NULL type, but bind always writes type as a long, so rows
      // inserted through this class always have one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMaster.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the whole table; the rows are gone only if the transaction commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<GoodMaster> queryAssemblyGoodById(final long goodsId) {
    // Only rows matching both the goods id and type 3 are returned; an unmatched id yields an
    // empty list, never null.
    final String _sql = "select * from tbl_master_goods_son where goodsID = ? AND type = 3";
    // Takes a pooled query object sized for one argument; the finally block releases it after
    // closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, goodsId);
    __db.assertNotSuspendingTransaction();
    // Runs outside any explicit transaction; the finally block closes the returned cursor even if
    // mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, because select * gives no
      // fixed order; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfSubGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "subGoodsID");
      final int _cursorIndexOfSubProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subProductCode");
      final int _cursorIndexOfSubProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProductName");
      final int _cursorIndexOfSubProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "subProductID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConvertRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRatio");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfSubPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subPluCode");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfHandBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "handBarCode");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSubSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "subSaleUnit");
      final int _cursorIndexOfIsStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "isStandard");
      final int _cursorIndexOfPlusSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "plusSalePrice");
      final int _cursorIndexOfCombinationID = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationID");
      // Sized to the row count so the list does not need to grow while rows are added.
      final List<GoodMaster> _result = new ArrayList<GoodMaster>(_cursor.getCount());
      // Each iteration builds one new GoodMaster; rows arrive in whatever order SQLite returns,
      // since the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final GoodMaster _item;
        final long _tmpId;
        // Numeric columns are read straight into primitives. Only text columns and isStandard are
        // checked with isNull first, so a SQL NULL in those becomes Java null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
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
        final long _tmpSubGoodsID;
        _tmpSubGoodsID = _cursor.getLong(_cursorIndexOfSubGoodsID);
        final String _tmpSubProductCode;
        if (_cursor.isNull(_cursorIndexOfSubProductCode)) {
          _tmpSubProductCode = null;
        } else {
          _tmpSubProductCode = _cursor.getString(_cursorIndexOfSubProductCode);
        }
        final String _tmpSubProductName;
        if (_cursor.isNull(_cursorIndexOfSubProductName)) {
          _tmpSubProductName = null;
        } else {
          _tmpSubProductName = _cursor.getString(_cursorIndexOfSubProductName);
        }
        final long _tmpSubProductID;
        _tmpSubProductID = _cursor.getLong(_cursorIndexOfSubProductID);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(_cursorIndexOfConvertRatio);
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final String _tmpSubPluCode;
        if (_cursor.isNull(_cursorIndexOfSubPluCode)) {
          _tmpSubPluCode = null;
        } else {
          _tmpSubPluCode = _cursor.getString(_cursorIndexOfSubPluCode);
        }
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final String _tmpHandBarCode;
        if (_cursor.isNull(_cursorIndexOfHandBarCode)) {
          _tmpHandBarCode = null;
        } else {
          _tmpHandBarCode = _cursor.getString(_cursorIndexOfHandBarCode);
        }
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
        final String _tmpSubSaleUnit;
        if (_cursor.isNull(_cursorIndexOfSubSaleUnit)) {
          _tmpSubSaleUnit = null;
        } else {
          _tmpSubSaleUnit = _cursor.getString(_cursorIndexOfSubSaleUnit);
        }
        // isStandard is read as a boxed Integer so a NULL written by bind's null branch comes back
        // as null instead of 0.
        final Integer _tmpIsStandard;
        if (_cursor.isNull(_cursorIndexOfIsStandard)) {
          _tmpIsStandard = null;
        } else {
          _tmpIsStandard = _cursor.getInt(_cursorIndexOfIsStandard);
        }
        final double _tmpPlusSalePrice;
        _tmpPlusSalePrice = _cursor.getDouble(_cursorIndexOfPlusSalePrice);
        final long _tmpCombinationID;
        _tmpCombinationID = _cursor.getLong(_cursorIndexOfCombinationID);
        // The arguments follow the GoodMaster constructor's parameter order, which here is the
        // same as the column order used by the insert.
        _item = new GoodMaster(_tmpId,_tmpProductID,_tmpGoodsID,_tmpProductName,_tmpProductCode,_tmpSubGoodsID,_tmpSubProductCode,_tmpSubProductName,_tmpSubProductID,_tmpType,_tmpConvertRatio,_tmpPluCode,_tmpSubPluCode,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpHandBarCode,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpSubSaleUnit,_tmpIsStandard,_tmpPlusSalePrice,_tmpCombinationID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GoodMaster> querySetMealGoodById(final long combinationId) {
    // Same mapping as queryAssemblyGoodById, but filtered on combinationID and type 5, the rows
    // that deleteSetMaster removes.
    final String _sql = "select * from tbl_master_goods_son where combinationID = ? AND type = 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, combinationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfSubGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "subGoodsID");
      final int _cursorIndexOfSubProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subProductCode");
      final int _cursorIndexOfSubProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProductName");
      final int _cursorIndexOfSubProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "subProductID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConvertRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRatio");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfSubPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subPluCode");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfHandBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "handBarCode");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSubSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "subSaleUnit");
      final int _cursorIndexOfIsStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "isStandard");
      final int _cursorIndexOfPlusSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "plusSalePrice");
      final int _cursorIndexOfCombinationID = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationID");
      final List<GoodMaster> _result = new ArrayList<GoodMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodMaster _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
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
        final long _tmpSubGoodsID;
        _tmpSubGoodsID = _cursor.getLong(_cursorIndexOfSubGoodsID);
        final String _tmpSubProductCode;
        if (_cursor.isNull(_cursorIndexOfSubProductCode)) {
          _tmpSubProductCode = null;
        } else {
          _tmpSubProductCode = _cursor.getString(_cursorIndexOfSubProductCode);
        }
        final String _tmpSubProductName;
        if (_cursor.isNull(_cursorIndexOfSubProductName)) {
          _tmpSubProductName = null;
        } else {
          _tmpSubProductName = _cursor.getString(_cursorIndexOfSubProductName);
        }
        final long _tmpSubProductID;
        _tmpSubProductID = _cursor.getLong(_cursorIndexOfSubProductID);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(_cursorIndexOfConvertRatio);
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final String _tmpSubPluCode;
        if (_cursor.isNull(_cursorIndexOfSubPluCode)) {
          _tmpSubPluCode = null;
        } else {
          _tmpSubPluCode = _cursor.getString(_cursorIndexOfSubPluCode);
        }
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final String _tmpHandBarCode;
        if (_cursor.isNull(_cursorIndexOfHandBarCode)) {
          _tmpHandBarCode = null;
        } else {
          _tmpHandBarCode = _cursor.getString(_cursorIndexOfHandBarCode);
        }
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
        final String _tmpSubSaleUnit;
        if (_cursor.isNull(_cursorIndexOfSubSaleUnit)) {
          _tmpSubSaleUnit = null;
        } else {
          _tmpSubSaleUnit = _cursor.getString(_cursorIndexOfSubSaleUnit);
        }
        final Integer _tmpIsStandard;
        if (_cursor.isNull(_cursorIndexOfIsStandard)) {
          _tmpIsStandard = null;
        } else {
          _tmpIsStandard = _cursor.getInt(_cursorIndexOfIsStandard);
        }
        final double _tmpPlusSalePrice;
        _tmpPlusSalePrice = _cursor.getDouble(_cursorIndexOfPlusSalePrice);
        final long _tmpCombinationID;
        _tmpCombinationID = _cursor.getLong(_cursorIndexOfCombinationID);
        // Built in the same argument order as queryAssemblyGoodById; a column change must be made
        // in both read methods and in bind.
        _item = new GoodMaster(_tmpId,_tmpProductID,_tmpGoodsID,_tmpProductName,_tmpProductCode,_tmpSubGoodsID,_tmpSubProductCode,_tmpSubProductName,_tmpSubProductID,_tmpType,_tmpConvertRatio,_tmpPluCode,_tmpSubPluCode,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpHandBarCode,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpSubSaleUnit,_tmpIsStandard,_tmpPlusSalePrice,_tmpCombinationID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps to a long, double, String or nullable Integer
   * column, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
