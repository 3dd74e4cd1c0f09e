/*
 * Stores, updates, deletes and reads OrderScanPayRecord rows in tbl_ris_scan_pay_record through
 * Room, implementing OrderScanPayRecordDao. Each write goes through a prebuilt adapter or shared
 * statement and runs inside its own transaction on the one RoomDatabase given to the constructor.
 * The two read methods build a fresh object per row from a cursor and then set its id separately,
 * because the constructor takes every column except id. Rows are split by the integer uploadState
 * column. One statement deletes those with value 2, and the reads return rows whose state differs
 * from 2 or from a caller-given value.
 */
package com.pelvatix.ris_mobile.ris_data.local.order;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

@SuppressWarnings("unchecked")
public final class OrderScanPayRecordDao_Impl implements OrderScanPayRecordDao {
  /**
   * Database that every method opens transactions and cursors against. All adapters and shared
   * statements below are bound to it, so they only work with this instance.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for one record. Its INSERT OR REPLACE statement means a row that conflicts on a
   * unique key is deleted and the new one written, instead of the insert failing.
   */
  private final EntityInsertionAdapter<OrderScanPayRecord> __insertionAdapterOfOrderScanPayRecord;

  /**
   * Update adapter that finds the row to change by the record's id and overwrites every column.
   */
  private final EntityDeletionOrUpdateAdapter<OrderScanPayRecord> __updateAdapterOfOrderScanPayRecord;

  /**
   * Reusable compiled delete statement. Each acquire must be paired with a release, or later calls
   * cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadedRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters and statements. Their SQL is compiled lazily, the first time a method
   * acquires them.
   */
  public OrderScanPayRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderScanPayRecord = new EntityInsertionAdapter<OrderScanPayRecord>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind index of each value, 1 to 20, and bind() below must
        // follow the same order. Wrapping the last value in nullif turns an id of 0 into NULL, so
        // an unsaved record with id 0 does not insert a literal 0 key.
        return "INSERT OR REPLACE INTO `tbl_ris_scan_pay_record` (`itemID`,`groupID`,`groupName`,`shopID`,`shopName`,`orderNo`,`orderPayKey`,`payOrderNo`,`paySubjectCode`,`paySubjectName`,`payStatus`,`paySubjectReceivedAmount`,`createBy`,`actionBy`,`action`,`actionTime`,`createTime`,`uploadState`,`uploadTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderScanPayRecord value) {
        stmt.bindLong(1, value.getItemID());
        stmt.bindLong(2, value.getGroupID());
        // Nullable text fields are bound as SQL NULL when absent; numeric fields are primitives
        // and are always bound directly.
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getShopID());
        if (value.getShopName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShopName());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderNo());
        }
        if (value.getOrderPayKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderPayKey());
        }
        if (value.getPayOrderNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPayOrderNo());
        }
        if (value.getPaySubjectCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaySubjectCode());
        }
        if (value.getPaySubjectName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaySubjectName());
        }
        stmt.bindLong(11, value.getPayStatus());
        // The received amount is bound as a double, so it is stored as a floating-point value with
        // binary rounding, not as an exact decimal.
        stmt.bindDouble(12, value.getPaySubjectReceivedAmount());
        if (value.getCreateBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateBy());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActionBy());
        }
        stmt.bindLong(15, value.getAction());
        stmt.bindLong(16, value.getActionTime());
        stmt.bindLong(17, value.getCreateTime());
        stmt.bindLong(18, value.getUploadState());
        stmt.bindLong(19, value.getUploadTime());
        // Id goes last so that it lands in the nullif(?, 0) slot of the statement.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__updateAdapterOfOrderScanPayRecord = new EntityDeletionOrUpdateAdapter<OrderScanPayRecord>(__db) {
      @Override
      public String createQuery() {
        // On a constraint violation, OR ABORT undoes this statement's change and raises an
        // exception instead of replacing another row. The last placeholder selects the row by id.
        return "UPDATE OR ABORT `tbl_ris_scan_pay_record` SET `itemID` = ?,`groupID` = ?,`groupName` = ?,`shopID` = ?,`shopName` = ?,`orderNo` = ?,`orderPayKey` = ?,`payOrderNo` = ?,`paySubjectCode` = ?,`paySubjectName` = ?,`payStatus` = ?,`paySubjectReceivedAmount` = ?,`createBy` = ?,`actionBy` = ?,`action` = ?,`actionTime` = ?,`createTime` = ?,`uploadState` = ?,`uploadTime` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderScanPayRecord value) {
        stmt.bindLong(1, value.getItemID());
        stmt.bindLong(2, value.getGroupID());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getShopID());
        if (value.getShopName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShopName());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderNo());
        }
        if (value.getOrderPayKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderPayKey());
        }
        if (value.getPayOrderNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPayOrderNo());
        }
        if (value.getPaySubjectCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaySubjectCode());
        }
        if (value.getPaySubjectName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaySubjectName());
        }
        stmt.bindLong(11, value.getPayStatus());
        stmt.bindDouble(12, value.getPaySubjectReceivedAmount());
        if (value.getCreateBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateBy());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActionBy());
        }
        stmt.bindLong(15, value.getAction());
        stmt.bindLong(16, value.getActionTime());
        stmt.bindLong(17, value.getCreateTime());
        stmt.bindLong(18, value.getUploadState());
        stmt.bindLong(19, value.getUploadTime());
        stmt.bindLong(20, value.getId());
        // Index 21 fills the WHERE id = ? clause with the same value that index 20 writes, so an
        // update never moves a record to a new id. A record whose id matches no row changes
        // nothing, and the caller sees 0.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfDeleteUploadedRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose uploadState equals 2. Rows with any other value, including NULL,
        // remain.
        final String _query = "delete from tbl_ris_scan_pay_record where uploadState =2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "delete from tbl_ris_scan_pay_record";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite rowid of the written row. With REPLACE this is the new row's id even when
   * an older conflicting row was deleted.
   */
  @Override
  public long insertOrderScanPayRecord(final OrderScanPayRecord orderPayRecord) {
    // Fails fast if called in a way that would conflict with a suspending Room transaction in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrderScanPayRecord.insertAndReturnId(orderPayRecord);
      // Must run before endTransaction. If an exception skips it, endTransaction in the finally
      // block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrderScanPayRecord(final OrderScanPayRecord orderScanPayRecord) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the id matches, 0 when it does not.
      _total +=__updateAdapterOfOrderScanPayRecord.handle(orderScanPayRecord);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrderScanPayRecords(final List<OrderScanPayRecord> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Runs one UPDATE per element inside this single transaction, so an exception on any element
      // rolls back all of them. The count is summed: for a list of three records where one id
      // matches no row, the result is 2. An empty list returns 0.
      _total +=__updateAdapterOfOrderScanPayRecord.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUploadedRecord() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it stays exclusive to this call for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadedRecord.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows had uploadState 2 and were deleted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploadedRecord.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted row count is discarded, since this method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderScanPayRecord> queryNotUploadRecord() {
    // Every column is listed with an explicit alias, which fixes its position in the cursor; the
    // loop below reads by position 0 to 19. Reordering this list without changing those indexes
    // would put values into the wrong fields. Rows with a NULL uploadState are also left out,
    // because != 2 yields NULL for them.
    final String _sql = "select `tbl_ris_scan_pay_record`.`itemID` AS `itemID`, `tbl_ris_scan_pay_record`.`groupID` AS `groupID`, `tbl_ris_scan_pay_record`.`groupName` AS `groupName`, `tbl_ris_scan_pay_record`.`shopID` AS `shopID`, `tbl_ris_scan_pay_record`.`shopName` AS `shopName`, `tbl_ris_scan_pay_record`.`orderNo` AS `orderNo`, `tbl_ris_scan_pay_record`.`orderPayKey` AS `orderPayKey`, `tbl_ris_scan_pay_record`.`payOrderNo` AS `payOrderNo`, `tbl_ris_scan_pay_record`.`paySubjectCode` AS `paySubjectCode`, `tbl_ris_scan_pay_record`.`paySubjectName` AS `paySubjectName`, `tbl_ris_scan_pay_record`.`payStatus` AS `payStatus`, `tbl_ris_scan_pay_record`.`paySubjectReceivedAmount` AS `paySubjectReceivedAmount`, `tbl_ris_scan_pay_record`.`createBy` AS `createBy`, `tbl_ris_scan_pay_record`.`actionBy` AS `actionBy`, `tbl_ris_scan_pay_record`.`action` AS `action`, `tbl_ris_scan_pay_record`.`actionTime` AS `actionTime`, `tbl_ris_scan_pay_record`.`createTime` AS `createTime`, `tbl_ris_scan_pay_record`.`uploadState` AS `uploadState`, `tbl_ris_scan_pay_record`.`uploadTime` AS `uploadTime`, `tbl_ris_scan_pay_record`.`id` AS `id` from tbl_ris_scan_pay_record where uploadState !=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<OrderScanPayRecord> _result = new ArrayList<OrderScanPayRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(0);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(1);
        final String _tmpGroupName;
        // Text columns are checked for NULL first so a missing value becomes a Java null. Numeric
        // columns are read straight into primitives.
        if (_cursor.isNull(2)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(2);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(3);
        final String _tmpShopName;
        if (_cursor.isNull(4)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(4);
        }
        final String _tmpOrderNo;
        if (_cursor.isNull(5)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(5);
        }
        final String _tmpOrderPayKey;
        if (_cursor.isNull(6)) {
          _tmpOrderPayKey = null;
        } else {
          _tmpOrderPayKey = _cursor.getString(6);
        }
        final String _tmpPayOrderNo;
        if (_cursor.isNull(7)) {
          _tmpPayOrderNo = null;
        } else {
          _tmpPayOrderNo = _cursor.getString(7);
        }
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(8)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(8);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(9)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(9);
        }
        final int _tmpPayStatus;
        _tmpPayStatus = _cursor.getInt(10);
        final double _tmpPaySubjectReceivedAmount;
        _tmpPaySubjectReceivedAmount = _cursor.getDouble(11);
        final String _tmpCreateBy;
        if (_cursor.isNull(12)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(12);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(13)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(13);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(14);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(15);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(16);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(17);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(18);
        final OrderScanPayRecord _item = new OrderScanPayRecord(_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpOrderPayKey,_tmpPayOrderNo,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPayStatus,_tmpPaySubjectReceivedAmount,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpUploadState,_tmpUploadTime);
        // Position 19 is the id column, set after construction because the constructor does not
        // accept an id.
        _item.setId(_cursor.getLong(19));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query back to Room's pool happen even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderScanPayRecord> queryOrderScanPayRecord(final int uploadState) {
    // Returns rows whose uploadState is NOT equal to the argument. For example, passing 2 returns
    // the same rows as queryNotUploadRecord, and passing 0 returns every row whose state is not 0.
    final String _sql = "select * from tbl_ris_scan_pay_record where uploadState <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uploadState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because of select *, column positions are looked up by name once before the loop. A column
      // missing from the table makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrderPayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPayKey");
      final int _cursorIndexOfPayOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payOrderNo");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
      final int _cursorIndexOfPaySubjectReceivedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectReceivedAmount");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<OrderScanPayRecord> _result = new ArrayList<OrderScanPayRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final String _tmpOrderPayKey;
        if (_cursor.isNull(_cursorIndexOfOrderPayKey)) {
          _tmpOrderPayKey = null;
        } else {
          _tmpOrderPayKey = _cursor.getString(_cursorIndexOfOrderPayKey);
        }
        final String _tmpPayOrderNo;
        if (_cursor.isNull(_cursorIndexOfPayOrderNo)) {
          _tmpPayOrderNo = null;
        } else {
          _tmpPayOrderNo = _cursor.getString(_cursorIndexOfPayOrderNo);
        }
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectCode)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(_cursorIndexOfPaySubjectCode);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectName)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(_cursorIndexOfPaySubjectName);
        }
        final int _tmpPayStatus;
        _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
        final double _tmpPaySubjectReceivedAmount;
        _tmpPaySubjectReceivedAmount = _cursor.getDouble(_cursorIndexOfPaySubjectReceivedAmount);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final OrderScanPayRecord _item = new OrderScanPayRecord(_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpOrderPayKey,_tmpPayOrderNo,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPayStatus,_tmpPaySubjectReceivedAmount,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpUploadState,_tmpUploadTime);
        // As in the other query, the id is set after construction from its own column.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
