/*
 * Implements the shift-change data access operations on a Room database for the
 * tbl_ris_shift_change table. The constructor builds one insertion adapter and two reusable delete
 * statements, all tied to the same database, and the methods reuse them instead of recompiling
 * SQL. Each write runs inside an explicit transaction that commits only when the statement
 * finishes without throwing. The read maps at most one cursor row back into a HandOver. Insert and
 * read rely on the same columns, so a new column must be added to the insert SQL, bind, the index
 * lookups and the constructor call together.
 */
package com.pelvatix.ris_mobile.ris_data.local.handover;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HandOverDao_Impl implements HandOverDao {
  // Database every operation runs against; it also supplies the transactions and statement
  // compilation used by the adapter and shared statements.
  private final RoomDatabase __db;

  // Holds the insert-or-replace SQL and binds one HandOver to it for each insert.
  private final EntityInsertionAdapter<HandOver> __insertionAdapterOfHandOver;

  // Reusable statement for the time-cutoff delete; it must be acquired before use and released
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShiftChange;

  // Reusable statement that empties the table; it follows the same acquire and release rule as the
  // cutoff delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each holder shares the given database, so one instance of this DAO is tied to one
  // RoomDatabase.
  public HandOverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHandOver = new EntityInsertionAdapter<HandOver>(__db) {
      @Override
      public String createQuery() {
        // The 25 placeholders follow the column list in order, so bind index n must set column n.
        // nullif turns an id of 0 into NULL, so when id is a rowid primary key, a record with id 0
        // gets a new key picked by SQLite. A nonzero id such as 7 replaces any existing row 7.
        return "INSERT OR REPLACE INTO `tbl_ris_shift_change` (`handOverName`,`handOverID`,`successorName`,`successorID`,`actualAmt`,`cashPayAmt`,`cashRealAmt`,`cashRealCheckAmt`,`cashRefundAmt`,`differenceAmt`,`discountAmt`,`reservedFund`,`realTotalAmt`,`memberStoredAmt`,`wipeZeroAmt`,`refundTotalAmt`,`actionBy`,`actionTime`,`action`,`createTime`,`createBy`,`startTime`,`endTime`,`memberStoredTotalAmt`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HandOver value) {
        // Nullable text and amount fields bind SQL NULL when absent, because binding a null String
        // or unboxing a null Double would throw.
        if (value.getHandOverName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHandOverName());
        }
        if (value.getHandOverID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHandOverID());
        }
        if (value.getSuccessorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSuccessorName());
        }
        if (value.getSuccessorID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSuccessorID());
        }
        // Amounts from index 5 to 16 are Double values and are stored as REAL, or as NULL when
        // missing.
        if (value.getActualAmt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getActualAmt());
        }
        if (value.getCashPayAmt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCashPayAmt());
        }
        if (value.getCashRealAmt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getCashRealAmt());
        }
        if (value.getCashRealCheckAmt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getCashRealCheckAmt());
        }
        if (value.getCashRefundAmt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCashRefundAmt());
        }
        if (value.getDifferenceAmt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDifferenceAmt());
        }
        if (value.getDiscountAmt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDiscountAmt());
        }
        if (value.getReservedFund() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getReservedFund());
        }
        if (value.getRealTotalAmt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getRealTotalAmt());
        }
        if (value.getMemberStoredAmt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getMemberStoredAmt());
        }
        if (value.getWipeZeroAmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getWipeZeroAmt());
        }
        if (value.getRefundTotalAmt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getRefundTotalAmt());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getActionBy());
        }
        // The times, action code and createTime are primitive fields, so they are bound
        // unconditionally and this insert never writes NULL to them.
        stmt.bindLong(18, value.getActionTime());
        stmt.bindLong(19, value.getAction());
        stmt.bindLong(20, value.getCreateTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCreateBy());
        }
        stmt.bindLong(22, value.getStartTime());
        stmt.bindLong(23, value.getEndTime());
        // Unlike the other amounts, memberStoredTotalAmt is a primitive double, so it is always
        // bound as a number and never as NULL.
        stmt.bindDouble(24, value.getMemberStoredTotalAmt());
        // The id goes last to match the final nullif placeholder.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfDeleteShiftChange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows strictly older than the bound cutoff match; a row created exactly at the
        // cutoff is kept.
        final String _query = "delete from tbl_ris_shift_change where createTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_shift_change";
        return _query;
      }
    };
  }

  // Reports that no type converters are needed, since every bound value is text, a double or a
  // long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @NotNull
  @Override
  public long insert(@NotNull final HandOver shiftChange) {
    // Throws when a suspending (coroutine) transaction is in progress, because this blocking call
    // must not mix with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfHandOver.insertAndReturnId(shiftChange);
      // Marking success before endTransaction is what commits; if insertAndReturnId throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteShiftChange(final long day) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; if another caller already holds it, acquire hands out a
    // fresh one instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShiftChange.acquire();
    int _argIndex = 1;
    // Binding before the transaction starts is fine, because the statement only executes inside
    // it.
    _stmt.bindLong(_argIndex, day);
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted. For example, with rows at createTime 100, 200 and 300
      // and day 200, only the row at 100 is removed and the result is 1.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and also runs on failure, so the shared statement is
      // never left held.
      __preparedStmtOfDeleteShiftChange.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The delete count is discarded, since the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Nullable
  @Override
  public HandOver queryLatestShiftChange(final long time) {
    // Newest-first ordering with limit 1 yields the latest row at or after the cutoff. With rows
    // at 100, 200 and 300, time 150 returns the row at 300 and time 400 returns null.
    final String _sql = "select * from tbl_ris_shift_change where createTime >= ? order by createTime desc limit 1";
    // Borrows a pooled query object sized for one argument; the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name, so if the table lacks a column named here, this
      // throws before any row is read.
      final int _cursorIndexOfHandOverName = CursorUtil.getColumnIndexOrThrow(_cursor, "handOverName");
      final int _cursorIndexOfHandOverID = CursorUtil.getColumnIndexOrThrow(_cursor, "handOverID");
      final int _cursorIndexOfSuccessorName = CursorUtil.getColumnIndexOrThrow(_cursor, "successorName");
      final int _cursorIndexOfSuccessorID = CursorUtil.getColumnIndexOrThrow(_cursor, "successorID");
      final int _cursorIndexOfActualAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAmt");
      final int _cursorIndexOfCashPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashPayAmt");
      final int _cursorIndexOfCashRealAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashRealAmt");
      final int _cursorIndexOfCashRealCheckAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashRealCheckAmt");
      final int _cursorIndexOfCashRefundAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "cashRefundAmt");
      final int _cursorIndexOfDifferenceAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "differenceAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfReservedFund = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedFund");
      final int _cursorIndexOfRealTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "realTotalAmt");
      final int _cursorIndexOfMemberStoredAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStoredAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfRefundTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundTotalAmt");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMemberStoredTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStoredTotalAmt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final HandOver _result;
      // moveToFirst is false when no row meets the cutoff, which gives the null result below.
      if (_cursor.moveToFirst()) {
        final String _tmpHandOverName;
        // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null instead
        // of an empty string or 0.
        if (_cursor.isNull(_cursorIndexOfHandOverName)) {
          _tmpHandOverName = null;
        } else {
          _tmpHandOverName = _cursor.getString(_cursorIndexOfHandOverName);
        }
        final String _tmpHandOverID;
        if (_cursor.isNull(_cursorIndexOfHandOverID)) {
          _tmpHandOverID = null;
        } else {
          _tmpHandOverID = _cursor.getString(_cursorIndexOfHandOverID);
        }
        final String _tmpSuccessorName;
        if (_cursor.isNull(_cursorIndexOfSuccessorName)) {
          _tmpSuccessorName = null;
        } else {
          _tmpSuccessorName = _cursor.getString(_cursorIndexOfSuccessorName);
        }
        final String _tmpSuccessorID;
        if (_cursor.isNull(_cursorIndexOfSuccessorID)) {
          _tmpSuccessorID = null;
        } else {
          _tmpSuccessorID = _cursor.getString(_cursorIndexOfSuccessorID);
        }
        final Double _tmpActualAmt;
        if (_cursor.isNull(_cursorIndexOfActualAmt)) {
          _tmpActualAmt = null;
        } else {
          _tmpActualAmt = _cursor.getDouble(_cursorIndexOfActualAmt);
        }
        final Double _tmpCashPayAmt;
        if (_cursor.isNull(_cursorIndexOfCashPayAmt)) {
          _tmpCashPayAmt = null;
        } else {
          _tmpCashPayAmt = _cursor.getDouble(_cursorIndexOfCashPayAmt);
        }
        final Double _tmpCashRealAmt;
        if (_cursor.isNull(_cursorIndexOfCashRealAmt)) {
          _tmpCashRealAmt = null;
        } else {
          _tmpCashRealAmt = _cursor.getDouble(_cursorIndexOfCashRealAmt);
        }
        final Double _tmpCashRealCheckAmt;
        if (_cursor.isNull(_cursorIndexOfCashRealCheckAmt)) {
          _tmpCashRealCheckAmt = null;
        } else {
          _tmpCashRealCheckAmt = _cursor.getDouble(_cursorIndexOfCashRealCheckAmt);
        }
        final Double _tmpCashRefundAmt;
        if (_cursor.isNull(_cursorIndexOfCashRefundAmt)) {
          _tmpCashRefundAmt = null;
        } else {
          _tmpCashRefundAmt = _cursor.getDouble(_cursorIndexOfCashRefundAmt);
        }
        final Double _tmpDifferenceAmt;
        if (_cursor.isNull(_cursorIndexOfDifferenceAmt)) {
          _tmpDifferenceAmt = null;
        } else {
          _tmpDifferenceAmt = _cursor.getDouble(_cursorIndexOfDifferenceAmt);
        }
        final Double _tmpDiscountAmt;
        if (_cursor.isNull(_cursorIndexOfDiscountAmt)) {
          _tmpDiscountAmt = null;
        } else {
          _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        }
        final Double _tmpReservedFund;
        if (_cursor.isNull(_cursorIndexOfReservedFund)) {
          _tmpReservedFund = null;
        } else {
          _tmpReservedFund = _cursor.getDouble(_cursorIndexOfReservedFund);
        }
        final Double _tmpRealTotalAmt;
        if (_cursor.isNull(_cursorIndexOfRealTotalAmt)) {
          _tmpRealTotalAmt = null;
        } else {
          _tmpRealTotalAmt = _cursor.getDouble(_cursorIndexOfRealTotalAmt);
        }
        final Double _tmpMemberStoredAmt;
        if (_cursor.isNull(_cursorIndexOfMemberStoredAmt)) {
          _tmpMemberStoredAmt = null;
        } else {
          _tmpMemberStoredAmt = _cursor.getDouble(_cursorIndexOfMemberStoredAmt);
        }
        final Double _tmpWipeZeroAmt;
        if (_cursor.isNull(_cursorIndexOfWipeZeroAmt)) {
          _tmpWipeZeroAmt = null;
        } else {
          _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        }
        final Double _tmpRefundTotalAmt;
        if (_cursor.isNull(_cursorIndexOfRefundTotalAmt)) {
          _tmpRefundTotalAmt = null;
        } else {
          _tmpRefundTotalAmt = _cursor.getDouble(_cursorIndexOfRefundTotalAmt);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final long _tmpActionTime;
        // These columns map to primitive fields and are read without a null check.
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final double _tmpMemberStoredTotalAmt;
        _tmpMemberStoredTotalAmt = _cursor.getDouble(_cursorIndexOfMemberStoredTotalAmt);
        // The constructor takes every column except id, so the key is set separately right after.
        _result = new HandOver(_tmpHandOverName,_tmpHandOverID,_tmpSuccessorName,_tmpSuccessorID,_tmpActualAmt,_tmpCashPayAmt,_tmpCashRealAmt,_tmpCashRealCheckAmt,_tmpCashRefundAmt,_tmpDifferenceAmt,_tmpDiscountAmt,_tmpReservedFund,_tmpRealTotalAmt,_tmpMemberStoredAmt,_tmpWipeZeroAmt,_tmpRefundTotalAmt,_tmpActionBy,_tmpActionTime,_tmpAction,_tmpCreateTime,_tmpCreateBy,_tmpStartTime,_tmpEndTime,_tmpMemberStoredTotalAmt);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run whether or not mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
