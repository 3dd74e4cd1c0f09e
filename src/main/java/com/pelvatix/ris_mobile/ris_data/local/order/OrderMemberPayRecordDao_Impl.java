/*
 * Stores, removes and reads rows of the tbl_ris_member_pay_record table as OrderMemberPayRecord
 * objects through a Room database. The constructor builds one insertion adapter, one key-based
 * deletion adapter and three reusable delete statements, all tied to the same database handle. The
 * public methods bind their arguments to these, or to statements compiled per call, and run them.
 * Every write runs in its own transaction that is committed only after the statement succeeds.
 * Both queries map each cursor row back to an OrderMemberPayRecord by column name. Writes and
 * reads share only the database handle and the table, so calls need no particular order.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class OrderMemberPayRecordDao_Impl implements OrderMemberPayRecordDao {
  /**
   * Database handle shared by every adapter and statement below; each method uses it to open and
   * end its own transaction and to compile or run SQL.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole OrderMemberPayRecord with INSERT OR REPLACE, so a row that collides with an
   * existing unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<OrderMemberPayRecord> __insertionAdapterOfOrderMemberPayRecord;

  /**
   * Deletes one record by its itemID only; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OrderMemberPayRecord> __deletionAdapterOfOrderMemberPayRecord;

  /**
   * Reusable compiled statement that deletes all rows for one orderNo; it is acquired and released
   * around each call of deleteOrderMemberPayRecords(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderMemberPayRecords;

  /**
   * Reusable statement that deletes rows created before a given time; it serves the long overload
   * of deleteOrderMemberPayRecords.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderMemberPayRecords_1;

  /**
   * Reusable statement that empties the whole table, used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and shared statement up front against the given database; each
   * createQuery only supplies SQL text when its statement is first acquired.
   */
  public OrderMemberPayRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderMemberPayRecord = new EntityInsertionAdapter<OrderMemberPayRecord>(__db) {
      @Override
      public String createQuery() {
        // The 32 column names and 32 placeholders must stay in the same order as the bind indexes
        // below. The last placeholder is wrapped in nullif(?, 0), so an itemID of 0 is stored as
        // NULL and the database picks the value when itemID is an auto-assigned integer key. A
        // nonzero itemID such as 7 is written as 7 and replaces any existing row with that key.
        return "INSERT OR REPLACE INTO `tbl_ris_member_pay_record` (`groupID`,`groupName`,`shopID`,`shopName`,`orderNo`,`memberMobile`,`memberName`,`cardID`,`cardNO`,`cardLevelName`,`cardLevelID`,`cardTypeID`,`cardTypeName`,`transID`,`consumptionAmount`,`transAfterGiveBalance`,`transBeforePointBalance`,`transAfterMoneyBalance`,`transAfterPointBalance`,`deductionPointMoneyAmount`,`deductionMoneyAmount`,`giveBalancePay`,`returnPointAmount`,`reducePoint`,`actionBy`,`action`,`actionTime`,`createTime`,`createBy`,`uploadState`,`uploadTime`,`itemID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderMemberPayRecord value) {
        stmt.bindLong(1, value.getGroupID());
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        stmt.bindLong(3, value.getShopID());
        if (value.getShopName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopName());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderNo());
        }
        if (value.getMemberMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberMobile());
        }
        if (value.getMemberName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMemberName());
        }
        if (value.getCardID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCardID());
        }
        if (value.getCardNO() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCardNO());
        }
        if (value.getCardLevelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCardLevelName());
        }
        if (value.getCardLevelID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCardLevelID());
        }
        if (value.getCardTypeID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCardTypeID());
        }
        if (value.getCardTypeName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCardTypeName());
        }
        if (value.getTransID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTransID());
        }
        // Indexes 15 to 24 hold amounts, balances and points, all bound as doubles, so they are
        // stored as SQLite REAL values.
        stmt.bindDouble(15, value.getConsumptionAmount());
        stmt.bindDouble(16, value.getTransAfterGiveBalance());
        stmt.bindDouble(17, value.getTransBeforePointBalance());
        stmt.bindDouble(18, value.getTransAfterMoneyBalance());
        stmt.bindDouble(19, value.getTransAfterPointBalance());
        stmt.bindDouble(20, value.getDeductionPointMoneyAmount());
        stmt.bindDouble(21, value.getDeductionMoneyAmount());
        stmt.bindDouble(22, value.getGiveBalancePay());
        stmt.bindDouble(23, value.getReturnPointAmount());
        stmt.bindDouble(24, value.getReducePoint());
        if (value.getActionBy() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getActionBy());
        }
        // Indexes 26 to 31 are bound with bindLong, including action and uploadState, which the
        // queries read back as int.
        stmt.bindLong(26, value.getAction());
        stmt.bindLong(27, value.getActionTime());
        stmt.bindLong(28, value.getCreateTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCreateBy());
        }
        stmt.bindLong(30, value.getUploadState());
        stmt.bindLong(31, value.getUploadTime());
        // itemID goes last to meet the nullif(?, 0) placeholder, so a value of 0 here becomes NULL
        // in the row.
        stmt.bindLong(32, value.getItemID());
      }
    };
    this.__deletionAdapterOfOrderMemberPayRecord = new EntityDeletionOrUpdateAdapter<OrderMemberPayRecord>(__db) {
      @Override
      public String createQuery() {
        // Matches on itemID alone, so a record whose itemID was never set from a stored row
        // deletes nothing unless some row holds that exact key.
        return "DELETE FROM `tbl_ris_member_pay_record` WHERE `itemID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderMemberPayRecord value) {
        // The key is the only bound value and must fill the single placeholder in the DELETE
        // above.
        stmt.bindLong(1, value.getItemID());
      }
    };
    this.__preparedStmtOfDeleteOrderMemberPayRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null orderNo bound here never matches, since SQL's = comparison with NULL is never
        // true, so passing null deletes no rows.
        final String _query = "delete from tbl_ris_member_pay_record where orderNo = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderMemberPayRecords_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: with an argument of 1000, a row with createTime 999 is removed but one
        // with 1000 is kept.
        final String _query = "delete from tbl_ris_member_pay_record where  createTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of the table is deleted.
        final String _query = "delete from tbl_ris_member_pay_record";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to long, int, double or String, none of which
   * needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrderMemberPayRecord(final OrderMemberPayRecord record) {
    // Checks that the caller is not inside a Room coroutine transaction before this blocking
    // transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
      // write back.
      final long _result = __insertionAdapterOfOrderMemberPayRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrderMemberPayRecord(final OrderMemberPayRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the itemID and runs the DELETE; a record with no matching row is not an error
      // and simply changes nothing.
      __deletionAdapterOfOrderMemberPayRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOrderMemberPayRecords(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free and a fresh one otherwise,
    // so concurrent callers do not overwrite each other's bound argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderMemberPayRecords.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed, for example 3 when the order had
      // three payment rows; that count is returned after endTransaction commits in finally.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderMemberPayRecords.release(_stmt);
    }
  }

  @Override
  public int deleteOrderMemberPayRecords(final List<String> orderNos) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_ris_member_pay_record where orderNo in (");
    final int _inputSize = orderNos.size();
    // The placeholder count equals the list size, so the SQL text changes with each size and is
    // compiled here rather than taken from a shared statement; an empty list gives "in ()" with
    // nothing bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : orderNos) {
      // A null entry binds NULL, which matches no row in an IN list, but it still takes its index
      // so later entries stay aligned with their placeholders.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Advances the index after each entry, giving 1-based positions that follow the list's
      // iteration order.
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrderMemberPayRecords(final long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderMemberPayRecords_1.acquire();
    int _argIndex = 1;
    // The time is bound as a long with no conversion, so it must use the same unit as the stored
    // createTime values.
    _stmt.bindLong(_argIndex, createTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderMemberPayRecords_1.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound because the statement has no placeholders.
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

  @Override
  public long deleteOrderMemberPayRecord(final String orderno, final String transID) {
    final String _sql = "delete from tbl_ris_member_pay_record where orderNo  = ? and transID=?";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (orderno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderno);
    }
    // transID always takes index 2, the second placeholder, whatever was bound at index 1.
    _argIndex = 2;
    if (transID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transID);
    }
    // The check runs before the transaction opens, so nothing is written if it fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderMemberPayRecord> queryOrderMemberPayRecord(final String orderno) {
    final String _sql = "select * from tbl_ris_member_pay_record where orderNo  = ? order by createTime desc";
    // Takes a pooled query object sized for one argument; release in the finally block returns it
    // to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderno);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the result into a separate cursor, and null means
    // no cancellation signal, so rows are read straight from this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the column order produced
      // by "select *" does not matter; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
      final int _cursorIndexOfCardNO = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNO");
      final int _cursorIndexOfCardLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelName");
      final int _cursorIndexOfCardLevelID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelID");
      final int _cursorIndexOfCardTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardTypeID");
      final int _cursorIndexOfCardTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardTypeName");
      final int _cursorIndexOfTransID = CursorUtil.getColumnIndexOrThrow(_cursor, "transID");
      final int _cursorIndexOfConsumptionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionAmount");
      final int _cursorIndexOfTransAfterGiveBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "transAfterGiveBalance");
      final int _cursorIndexOfTransBeforePointBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "transBeforePointBalance");
      final int _cursorIndexOfTransAfterMoneyBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "transAfterMoneyBalance");
      final int _cursorIndexOfTransAfterPointBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "transAfterPointBalance");
      final int _cursorIndexOfDeductionPointMoneyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionPointMoneyAmount");
      final int _cursorIndexOfDeductionMoneyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionMoneyAmount");
      final int _cursorIndexOfGiveBalancePay = CursorUtil.getColumnIndexOrThrow(_cursor, "giveBalancePay");
      final int _cursorIndexOfReturnPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnPointAmount");
      final int _cursorIndexOfReducePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "reducePoint");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      // Sizes the list to the row count up front so adding rows does not make it grow.
      final List<OrderMemberPayRecord> _result = new ArrayList<OrderMemberPayRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderMemberPayRecord _item;
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        // String columns are tested with isNull first so a SQL NULL reaches the record as Java
        // null; numeric columns below are read directly with no such check.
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
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardID;
        if (_cursor.isNull(_cursorIndexOfCardID)) {
          _tmpCardID = null;
        } else {
          _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
        }
        final String _tmpCardNO;
        if (_cursor.isNull(_cursorIndexOfCardNO)) {
          _tmpCardNO = null;
        } else {
          _tmpCardNO = _cursor.getString(_cursorIndexOfCardNO);
        }
        final String _tmpCardLevelName;
        if (_cursor.isNull(_cursorIndexOfCardLevelName)) {
          _tmpCardLevelName = null;
        } else {
          _tmpCardLevelName = _cursor.getString(_cursorIndexOfCardLevelName);
        }
        final String _tmpCardLevelID;
        if (_cursor.isNull(_cursorIndexOfCardLevelID)) {
          _tmpCardLevelID = null;
        } else {
          _tmpCardLevelID = _cursor.getString(_cursorIndexOfCardLevelID);
        }
        final String _tmpCardTypeID;
        if (_cursor.isNull(_cursorIndexOfCardTypeID)) {
          _tmpCardTypeID = null;
        } else {
          _tmpCardTypeID = _cursor.getString(_cursorIndexOfCardTypeID);
        }
        final String _tmpCardTypeName;
        if (_cursor.isNull(_cursorIndexOfCardTypeName)) {
          _tmpCardTypeName = null;
        } else {
          _tmpCardTypeName = _cursor.getString(_cursorIndexOfCardTypeName);
        }
        final String _tmpTransID;
        if (_cursor.isNull(_cursorIndexOfTransID)) {
          _tmpTransID = null;
        } else {
          _tmpTransID = _cursor.getString(_cursorIndexOfTransID);
        }
        // Doubles are read with getDouble, pairing with the bindDouble calls at insert indexes 15
        // to 24.
        final double _tmpConsumptionAmount;
        _tmpConsumptionAmount = _cursor.getDouble(_cursorIndexOfConsumptionAmount);
        final double _tmpTransAfterGiveBalance;
        _tmpTransAfterGiveBalance = _cursor.getDouble(_cursorIndexOfTransAfterGiveBalance);
        final double _tmpTransBeforePointBalance;
        _tmpTransBeforePointBalance = _cursor.getDouble(_cursorIndexOfTransBeforePointBalance);
        final double _tmpTransAfterMoneyBalance;
        _tmpTransAfterMoneyBalance = _cursor.getDouble(_cursorIndexOfTransAfterMoneyBalance);
        final double _tmpTransAfterPointBalance;
        _tmpTransAfterPointBalance = _cursor.getDouble(_cursorIndexOfTransAfterPointBalance);
        final double _tmpDeductionPointMoneyAmount;
        _tmpDeductionPointMoneyAmount = _cursor.getDouble(_cursorIndexOfDeductionPointMoneyAmount);
        final double _tmpDeductionMoneyAmount;
        _tmpDeductionMoneyAmount = _cursor.getDouble(_cursorIndexOfDeductionMoneyAmount);
        final double _tmpGiveBalancePay;
        _tmpGiveBalancePay = _cursor.getDouble(_cursorIndexOfGiveBalancePay);
        final double _tmpReturnPointAmount;
        _tmpReturnPointAmount = _cursor.getDouble(_cursorIndexOfReturnPointAmount);
        final double _tmpReducePoint;
        _tmpReducePoint = _cursor.getDouble(_cursorIndexOfReducePoint);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        // action and uploadState come back as int, while the time fields around them are read as
        // long.
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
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
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        // The constructor takes the 31 fields other than itemID, in column-list order, so itemID
        // is read and set separately afterwards.
        _item = new OrderMemberPayRecord(_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpMemberMobile,_tmpMemberName,_tmpCardID,_tmpCardNO,_tmpCardLevelName,_tmpCardLevelID,_tmpCardTypeID,_tmpCardTypeName,_tmpTransID,_tmpConsumptionAmount,_tmpTransAfterGiveBalance,_tmpTransBeforePointBalance,_tmpTransAfterMoneyBalance,_tmpTransAfterPointBalance,_tmpDeductionPointMoneyAmount,_tmpDeductionMoneyAmount,_tmpGiveBalancePay,_tmpReturnPointAmount,_tmpReducePoint,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpCreateBy,_tmpUploadState,_tmpUploadTime);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
        // Setting itemID from the row lets a later deleteOrderMemberPayRecord(record) find this
        // row, since that delete matches on itemID alone.
        _item.setItemID(_tmpItemID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, both on success and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderMemberPayRecord queryMemberTransactionRecord(final String transID) {
    // Has no ORDER BY, so when several rows share a transID the one returned is whichever SQLite
    // yields first.
    final String _sql = "select * from tbl_ris_member_pay_record where transID  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (transID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
      final int _cursorIndexOfCardNO = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNO");
      final int _cursorIndexOfCardLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelName");
      final int _cursorIndexOfCardLevelID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelID");
      final int _cursorIndexOfCardTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardTypeID");
      final int _cursorIndexOfCardTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardTypeName");
      final int _cursorIndexOfTransID = CursorUtil.getColumnIndexOrThrow(_cursor, "transID");
      final int _cursorIndexOfConsumptionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionAmount");
      final int _cursorIndexOfTransAfterGiveBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "transAfterGiveBalance");
      final int _cursorIndexOfTransBeforePointBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "transBeforePointBalance");
      final int _cursorIndexOfTransAfterMoneyBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "transAfterMoneyBalance");
      final int _cursorIndexOfTransAfterPointBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "transAfterPointBalance");
      final int _cursorIndexOfDeductionPointMoneyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionPointMoneyAmount");
      final int _cursorIndexOfDeductionMoneyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionMoneyAmount");
      final int _cursorIndexOfGiveBalancePay = CursorUtil.getColumnIndexOrThrow(_cursor, "giveBalancePay");
      final int _cursorIndexOfReturnPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnPointAmount");
      final int _cursorIndexOfReducePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "reducePoint");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final OrderMemberPayRecord _result;
      // Only the first row is mapped; moveToFirst returning false means an empty result and leads
      // to the null return below.
      if(_cursor.moveToFirst()) {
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
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardID;
        if (_cursor.isNull(_cursorIndexOfCardID)) {
          _tmpCardID = null;
        } else {
          _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
        }
        final String _tmpCardNO;
        if (_cursor.isNull(_cursorIndexOfCardNO)) {
          _tmpCardNO = null;
        } else {
          _tmpCardNO = _cursor.getString(_cursorIndexOfCardNO);
        }
        final String _tmpCardLevelName;
        if (_cursor.isNull(_cursorIndexOfCardLevelName)) {
          _tmpCardLevelName = null;
        } else {
          _tmpCardLevelName = _cursor.getString(_cursorIndexOfCardLevelName);
        }
        final String _tmpCardLevelID;
        if (_cursor.isNull(_cursorIndexOfCardLevelID)) {
          _tmpCardLevelID = null;
        } else {
          _tmpCardLevelID = _cursor.getString(_cursorIndexOfCardLevelID);
        }
        final String _tmpCardTypeID;
        if (_cursor.isNull(_cursorIndexOfCardTypeID)) {
          _tmpCardTypeID = null;
        } else {
          _tmpCardTypeID = _cursor.getString(_cursorIndexOfCardTypeID);
        }
        final String _tmpCardTypeName;
        if (_cursor.isNull(_cursorIndexOfCardTypeName)) {
          _tmpCardTypeName = null;
        } else {
          _tmpCardTypeName = _cursor.getString(_cursorIndexOfCardTypeName);
        }
        final String _tmpTransID;
        if (_cursor.isNull(_cursorIndexOfTransID)) {
          _tmpTransID = null;
        } else {
          _tmpTransID = _cursor.getString(_cursorIndexOfTransID);
        }
        final double _tmpConsumptionAmount;
        _tmpConsumptionAmount = _cursor.getDouble(_cursorIndexOfConsumptionAmount);
        final double _tmpTransAfterGiveBalance;
        _tmpTransAfterGiveBalance = _cursor.getDouble(_cursorIndexOfTransAfterGiveBalance);
        final double _tmpTransBeforePointBalance;
        _tmpTransBeforePointBalance = _cursor.getDouble(_cursorIndexOfTransBeforePointBalance);
        final double _tmpTransAfterMoneyBalance;
        _tmpTransAfterMoneyBalance = _cursor.getDouble(_cursorIndexOfTransAfterMoneyBalance);
        final double _tmpTransAfterPointBalance;
        _tmpTransAfterPointBalance = _cursor.getDouble(_cursorIndexOfTransAfterPointBalance);
        final double _tmpDeductionPointMoneyAmount;
        _tmpDeductionPointMoneyAmount = _cursor.getDouble(_cursorIndexOfDeductionPointMoneyAmount);
        final double _tmpDeductionMoneyAmount;
        _tmpDeductionMoneyAmount = _cursor.getDouble(_cursorIndexOfDeductionMoneyAmount);
        final double _tmpGiveBalancePay;
        _tmpGiveBalancePay = _cursor.getDouble(_cursorIndexOfGiveBalancePay);
        final double _tmpReturnPointAmount;
        _tmpReturnPointAmount = _cursor.getDouble(_cursorIndexOfReturnPointAmount);
        final double _tmpReducePoint;
        _tmpReducePoint = _cursor.getDouble(_cursorIndexOfReducePoint);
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
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        // Same 31-argument construction as in queryOrderMemberPayRecord, with itemID then set from
        // its own column.
        _result = new OrderMemberPayRecord(_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpMemberMobile,_tmpMemberName,_tmpCardID,_tmpCardNO,_tmpCardLevelName,_tmpCardLevelID,_tmpCardTypeID,_tmpCardTypeName,_tmpTransID,_tmpConsumptionAmount,_tmpTransAfterGiveBalance,_tmpTransBeforePointBalance,_tmpTransAfterMoneyBalance,_tmpTransAfterPointBalance,_tmpDeductionPointMoneyAmount,_tmpDeductionMoneyAmount,_tmpGiveBalancePay,_tmpReturnPointAmount,_tmpReducePoint,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpCreateBy,_tmpUploadState,_tmpUploadTime);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
        _result.setItemID(_tmpItemID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes first and the pooled query is released after it, whether or not mapping
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
