/*
 * Implements GoodPrice data access on a Room database for the tbl_ris_price table. Writes go
 * through one insertion adapter and three reusable delete statements, all built once in the
 * constructor. Each write opens a transaction, runs its statement, marks success and ends the
 * transaction in a finally block, so a thrown exception leaves the table unchanged. Each read
 * binds its arguments, runs the query and maps each row's columns by name into a GoodPrice, then
 * closes the cursor and releases the query in a finally block. The price lookups pick rows for
 * given goods whose startTime..realendTime window contains a time, newest createTime first.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the database handle and statement holders created once per instance. The holders are
 * reused across calls, so each acquire below is paired with a release in a finally block.
 */
public final class GoodPriceDao_Impl implements GoodPriceDao {
  private final RoomDatabase __db;

  /**
   * Writes each GoodPrice with INSERT OR REPLACE, so a row that clashes with an existing key
   * replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<GoodPrice> __insertionAdapterOfGoodPrice;

  /**
   * Deletes every row whose action column equals 2 and takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData;

  /**
   * Deletes rows whose realendTime is strictly below the value bound to its single placeholder.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData_1;

  /**
   * Removes every row of tbl_ris_price, with no filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoodPriceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodPrice = new EntityInsertionAdapter<GoodPrice>(__db) {
      @Override
      public String createQuery() {
        // The 21 columns listed here map to placeholders 1 to 21 in this order. bind below uses
        // the same indices, so adding or moving a column means changing both places together.
        return "INSERT OR REPLACE INTO `tbl_ris_price` (`id`,`rateID`,`goodsID`,`salePrice`,`memberPrice`,`purchasePrice`,`startTime`,`endTime`,`priceStatus`,`priceOrderNo`,`priceOrderID`,`invalidID`,`source`,`action`,`actionBy`,`actionTime`,`createTime`,`createBy`,`version`,`realendTime`,`priceOrderType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one GoodPrice per execution of the insert statement. Numeric getters are bound
      // directly by position.
      @Override
      public void bind(SupportSQLiteStatement stmt, GoodPrice value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRateID());
        stmt.bindLong(3, value.getGoodsID());
        stmt.bindDouble(4, value.getSalePrice());
        stmt.bindDouble(5, value.getMemberPrice());
        stmt.bindDouble(6, value.getPurchasePrice());
        stmt.bindLong(7, value.getStartTime());
        stmt.bindLong(8, value.getEndTime());
        stmt.bindLong(9, value.getPriceStatus());
        // bindString rejects null, so each of the three String fields (priceOrderNo, actionBy,
        // createBy) is checked first and bound as SQL NULL when absent.
        if (value.getPriceOrderNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPriceOrderNo());
        }
        stmt.bindLong(11, value.getPriceOrderID());
        stmt.bindLong(12, value.getInvalidID());
        stmt.bindLong(13, value.getSource());
        stmt.bindLong(14, value.getAction());
        if (value.getActionBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getActionBy());
        }
        stmt.bindLong(16, value.getActionTime());
        stmt.bindLong(17, value.getCreateTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreateBy());
        }
        stmt.bindLong(19, value.getVersion());
        stmt.bindLong(20, value.getRealendTime());
        stmt.bindLong(21, value.getPriceOrderType());
      }
    };
    // The SQL text is compiled when the statement is first acquired. The compiled statement is
    // then reused by later acquire calls while no other call holds it.
    this.__preparedStmtOfDeleteUselessData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_price where `action` =2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUselessData_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: binding 1000 removes a row with realendTime 999 but keeps one with 1000, which
        // the realendTime >= test in the price lookups can still return.
        final String _query = "delete from tbl_ris_price where realendTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_price";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every GoodPrice column binds as a long, double or String, so no
   * type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list inside one transaction, so either every row is written or, if any
   * insert throws, none are. The returned list holds one row id per input element, in the same
   * order.
   */
  @Override
  public List<Long> insertGoodPrice(final List<GoodPrice> goodPriceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGoodPrice.insertAndReturnIdsList(goodPriceList);
      // Must run before endTransaction. Without it, endTransaction rolls back every insert made
      // above.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception. After an exception setTransactionSuccessful was skipped,
      // so the whole batch is rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Removes rows with action 2 in its own transaction, following the order acquire, begin,
   * execute, mark success, end, release.
   */
  @Override
  public void deleteUselessData() {
    __db.assertNotSuspendingTransaction();
    // acquire hands this call the shared compiled statement. The matching release in finally
    // returns it so later calls reuse it instead of compiling again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUselessData.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUselessData.release(_stmt);
    }
  }

  /**
   * Deletes rows whose realendTime is below endTime. The value is bound into the acquired
   * statement before the transaction starts, and the statement stays with this call until release.
   */
  @Override
  public void deleteUselessData(final long endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUselessData_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, endTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUselessData_1.release(_stmt);
    }
  }

  /**
   * Clears the table in one transaction, using the same acquire, execute, commit and release order
   * as the other deletes.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the one GoodPrice for goodsID whose window holds time, meaning startTime <= time <=
   * realendTime. When several rows match it picks the newest createTime; when none match it
   * returns null. Example: with time 1000, a row spanning 900..1200 qualifies and one starting at
   * 1100 does not. Between two qualifying rows created at 50 and 80, the one created at 80 is
   * returned.
   */
  @Override
  public GoodPrice getGoodPrice(final long goodsID, final long time) {
    final String _sql = "select * from tbl_ris_price where goodsID in (?) and startTime <= ? and realendTime >= ? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // time is bound twice, to placeholder 2 for the startTime test and to placeholder 3 for the
    // realendTime test, because each ? takes its own value.
    _statement.bindLong(_argIndex, goodsID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied before use, and null means no cancellation signal is
    // attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before any row is read. The call throws if the
      // result lacks an expected column, so a schema mismatch fails here rather than mapping wrong
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRateID = CursorUtil.getColumnIndexOrThrow(_cursor, "rateID");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPriceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "priceStatus");
      final int _cursorIndexOfPriceOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrderNo");
      final int _cursorIndexOfPriceOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrderID");
      final int _cursorIndexOfInvalidID = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidID");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfRealendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "realendTime");
      final int _cursorIndexOfPriceOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrderType");
      final GoodPrice _result;
      // Only the first row is read. The ORDER BY createTime desc makes that row the newest match,
      // and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRateID;
        _tmpRateID = _cursor.getLong(_cursorIndexOfRateID);
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpPriceStatus;
        _tmpPriceStatus = _cursor.getInt(_cursorIndexOfPriceStatus);
        final String _tmpPriceOrderNo;
        // priceOrderNo, actionBy and createBy are the only columns checked with isNull, so only
        // these three fields can come back as null. Every other field is read straight into a
        // primitive.
        if (_cursor.isNull(_cursorIndexOfPriceOrderNo)) {
          _tmpPriceOrderNo = null;
        } else {
          _tmpPriceOrderNo = _cursor.getString(_cursorIndexOfPriceOrderNo);
        }
        final long _tmpPriceOrderID;
        _tmpPriceOrderID = _cursor.getLong(_cursorIndexOfPriceOrderID);
        final long _tmpInvalidID;
        _tmpInvalidID = _cursor.getLong(_cursorIndexOfInvalidID);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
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
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final long _tmpRealendTime;
        _tmpRealendTime = _cursor.getLong(_cursorIndexOfRealendTime);
        final int _tmpPriceOrderType;
        _tmpPriceOrderType = _cursor.getInt(_cursorIndexOfPriceOrderType);
        _result = new GoodPrice(_tmpId,_tmpRateID,_tmpGoodsID,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpStartTime,_tmpEndTime,_tmpPriceStatus,_tmpPriceOrderNo,_tmpPriceOrderID,_tmpInvalidID,_tmpSource,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateTime,_tmpCreateBy,_tmpVersion,_tmpRealendTime,_tmpPriceOrderType);
      } else {
        // No row matched, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping throws. release hands
      // the RoomSQLiteQuery back to Room, so _statement must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every GoodPrice whose goodsID is in goodsIDs and whose startTime..realendTime window
   * holds time, newest createTime first. Unlike getGoodPrice it keeps all matching rows, so one
   * goods id can appear several times.
   */
  @Override
  public List<GoodPrice> getGoodPriceList(final Long[] goodsIDs, final long time) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from tbl_ris_price where goodsID in (");
    final int _inputSize = goodsIDs.length;
    // One ? per id is appended inside IN (...), so the SQL text changes with the array length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and startTime <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and realendTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by createTime desc");
    final String _sql = _stringBuilder.toString();
    // The placeholders are the ids followed by two time values. Example: 3 ids give ?,?,? at
    // indices 1..3, then time at 4 and 5, so _argCount is 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : goodsIDs) {
      // A null element is bound as SQL NULL. An IN test never matches NULL, so such an element
      // selects no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is set outright instead of taken from the loop counter, giving n+1 for the
    // startTime test and n+2 for the realendTime test.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, time);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRateID = CursorUtil.getColumnIndexOrThrow(_cursor, "rateID");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPriceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "priceStatus");
      final int _cursorIndexOfPriceOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrderNo");
      final int _cursorIndexOfPriceOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrderID");
      final int _cursorIndexOfInvalidID = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidID");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfRealendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "realendTime");
      final int _cursorIndexOfPriceOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrderType");
      // The list is presized to the row count. moveToNext starts before the first row, so each row
      // is visited once and an empty result yields an empty list.
      final List<GoodPrice> _result = new ArrayList<GoodPrice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodPrice _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRateID;
        _tmpRateID = _cursor.getLong(_cursorIndexOfRateID);
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpPriceStatus;
        _tmpPriceStatus = _cursor.getInt(_cursorIndexOfPriceStatus);
        final String _tmpPriceOrderNo;
        if (_cursor.isNull(_cursorIndexOfPriceOrderNo)) {
          _tmpPriceOrderNo = null;
        } else {
          _tmpPriceOrderNo = _cursor.getString(_cursorIndexOfPriceOrderNo);
        }
        final long _tmpPriceOrderID;
        _tmpPriceOrderID = _cursor.getLong(_cursorIndexOfPriceOrderID);
        final long _tmpInvalidID;
        _tmpInvalidID = _cursor.getLong(_cursorIndexOfInvalidID);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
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
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final long _tmpRealendTime;
        _tmpRealendTime = _cursor.getLong(_cursorIndexOfRealendTime);
        final int _tmpPriceOrderType;
        _tmpPriceOrderType = _cursor.getInt(_cursorIndexOfPriceOrderType);
        _item_1 = new GoodPrice(_tmpId,_tmpRateID,_tmpGoodsID,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpStartTime,_tmpEndTime,_tmpPriceStatus,_tmpPriceOrderNo,_tmpPriceOrderID,_tmpInvalidID,_tmpSource,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateTime,_tmpCreateBy,_tmpVersion,_tmpRealendTime,_tmpPriceOrderType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows for the given goods ids whose startTime is strictly after time, newest createTime
   * first; realendTime is not tested. Example: with time 1000, a row starting at 1100 is returned
   * and one starting at 1000 is not.
   */
  @Override
  public List<GoodPrice> getGoodPriceInvalidList(final Long[] goodsIDs, final long time) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from tbl_ris_price where goodsID in (");
    final int _inputSize = goodsIDs.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and startTime > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by createTime desc");
    final String _sql = _stringBuilder.toString();
    // The arguments are n ids plus one time value, with time at index n+1. For example, 2 ids put
    // time at index 3.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : goodsIDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRateID = CursorUtil.getColumnIndexOrThrow(_cursor, "rateID");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPriceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "priceStatus");
      final int _cursorIndexOfPriceOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrderNo");
      final int _cursorIndexOfPriceOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrderID");
      final int _cursorIndexOfInvalidID = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidID");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfRealendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "realendTime");
      final int _cursorIndexOfPriceOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrderType");
      final List<GoodPrice> _result = new ArrayList<GoodPrice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodPrice _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRateID;
        _tmpRateID = _cursor.getLong(_cursorIndexOfRateID);
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final double _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpPriceStatus;
        _tmpPriceStatus = _cursor.getInt(_cursorIndexOfPriceStatus);
        final String _tmpPriceOrderNo;
        if (_cursor.isNull(_cursorIndexOfPriceOrderNo)) {
          _tmpPriceOrderNo = null;
        } else {
          _tmpPriceOrderNo = _cursor.getString(_cursorIndexOfPriceOrderNo);
        }
        final long _tmpPriceOrderID;
        _tmpPriceOrderID = _cursor.getLong(_cursorIndexOfPriceOrderID);
        final long _tmpInvalidID;
        _tmpInvalidID = _cursor.getLong(_cursorIndexOfInvalidID);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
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
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final long _tmpRealendTime;
        _tmpRealendTime = _cursor.getLong(_cursorIndexOfRealendTime);
        final int _tmpPriceOrderType;
        _tmpPriceOrderType = _cursor.getInt(_cursorIndexOfPriceOrderType);
        _item_1 = new GoodPrice(_tmpId,_tmpRateID,_tmpGoodsID,_tmpSalePrice,_tmpMemberPrice,_tmpPurchasePrice,_tmpStartTime,_tmpEndTime,_tmpPriceStatus,_tmpPriceOrderNo,_tmpPriceOrderID,_tmpInvalidID,_tmpSource,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateTime,_tmpCreateBy,_tmpVersion,_tmpRealendTime,_tmpPriceOrderType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the startTime of each row with startTime >= the argument. The query has no ORDER BY or
   * DISTINCT, so the order is unset and duplicates are kept.
   */
  @Override
  public List<Long> getStartTime(final long startTime) {
    final String _sql = "select startTime from tbl_ris_price where   startTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // The single selected column is always at index 0. A NULL value becomes a null element in
        // the list instead of being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite its parameter name, this filters on realendTime >= startTime and returns the endTime
   * column, which is a different column from realendTime. The order is unset and duplicates are
   * kept.
   */
  @Override
  public List<Long> getEndTime(final long startTime) {
    final String _sql = "select endTime from tbl_ris_price where   realendTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
