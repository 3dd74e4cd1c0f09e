/*
 * Implements PettyCashDao on a RoomDatabase: the constructor prepares one insert adapter and one
 * shared delete statement, and the methods reuse them on every call. Each write runs in its own
 * transaction that commits only once setTransactionSuccessful is reached, so a statement that
 * throws leaves the table as it was. The read builds at most one PettyCash from the first cursor
 * row, or returns null when the table is empty. Pooled query objects, shared statements and
 * cursors are handed back in finally blocks, so they are returned even when a call throws.
 */
package com.pelvatix.ris_mobile.ris_data.local.pettycash;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class PettyCashDao_Impl implements PettyCashDao {
  /**
   * Database that every statement, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE for one PettyCash; created once here and reused by
   * insert.
   */
  private final EntityInsertionAdapter<PettyCash> __insertionAdapterOfPettyCash;

  /**
   * Cached delete-all statement; acquire hands out the cached statement and release frees it for
   * the next caller, so every acquire has to be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePettyCash;

  public PettyCashDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPettyCash = new EntityInsertionAdapter<PettyCash>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match bind indexes 1 to 10 below. nullif turns an id of 0 into
        // NULL, so an object whose id is still 0 is not written with a literal id of 0; a nonzero
        // id that matches an existing key makes SQLite delete that row and insert this one.
        return "INSERT OR REPLACE INTO `tbl_ris_petty_cash` (`groupID`,`shopID`,`pettyCash`,`userId`,`actionBy`,`actionTime`,`action`,`createTime`,`createBy`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PettyCash value) {
        stmt.bindLong(1, value.getGroupID());
        stmt.bindLong(2, value.getShopID());
        stmt.bindDouble(3, value.getPettyCash());
        // Text fields are bound as NULL when absent, since bindString does not accept null;
        // numeric fields are always bound as values.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActionBy());
        }
        stmt.bindLong(6, value.getActionTime());
        stmt.bindLong(7, value.getAction());
        stmt.bindLong(8, value.getCreateTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateBy());
        }
        // This is the nullif(?, 0) placeholder, so an id of 0 reaches the table as NULL.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeletePettyCash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_petty_cash";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed: every column maps to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Same body as deletePettyCash: both acquire the one shared delete statement, so either call
    // clears every row.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePettyCash.acquire();
    __db.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the cached statement can be acquired
      // again even after an exception.
      __preparedStmtOfDeletePettyCash.release(_stmt);
    }
  }

  @Override
  public void deletePettyCash() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePettyCash.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePettyCash.release(_stmt);
    }
  }

  @Override
  public long insert(PettyCash info) {
    // insertAndReturnId returns the row id of the written row; the commit comes only after it
    // returns, so an exception leaves nothing written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPettyCash.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PettyCash queryLatestPettyCash() {
    final String _sql = "select `tbl_ris_petty_cash`.`groupID` AS `groupID`, `tbl_ris_petty_cash`.`shopID` AS `shopID`, `tbl_ris_petty_cash`.`pettyCash` AS `pettyCash`, `tbl_ris_petty_cash`.`userId` AS `userId`, `tbl_ris_petty_cash`.`actionBy` AS `actionBy`, `tbl_ris_petty_cash`.`actionTime` AS `actionTime`, `tbl_ris_petty_cash`.`action` AS `action`, `tbl_ris_petty_cash`.`createTime` AS `createTime`, `tbl_ris_petty_cash`.`createBy` AS `createBy`, `tbl_ris_petty_cash`.`id` AS `id` from tbl_ris_petty_cash order by createTime desc limit 1";
    // Zero bind arguments, as the query has no placeholders; the pooled object is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without copying it into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // column positions follow the select list above
      final int _cursorIndexOfGroupID = 0;
      final int _cursorIndexOfShopID = 1;
      final int _cursorIndexOfPettyCash = 2;
      final int _cursorIndexOfUserId = 3;
      final int _cursorIndexOfActionBy = 4;
      final int _cursorIndexOfActionTime = 5;
      final int _cursorIndexOfAction = 6;
      final int _cursorIndexOfCreateTime = 7;
      final int _cursorIndexOfCreateBy = 8;
      final int _cursorIndexOfId = 9;
      final PettyCash _result;
      // moveToFirst is false on an empty table, which yields null. When several rows share the
      // largest createTime, the query does not fix which one comes back.
      if(_cursor.moveToFirst()) {
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final double _tmpPettyCash;
        _tmpPettyCash = _cursor.getDouble(_cursorIndexOfPettyCash);
        final String _tmpUserId;
        // isNull is checked first so a NULL column becomes null rather than whatever getString
        // would give.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final long _tmpActionTime;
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
        // The constructor takes nine values without id, so id is read from column 9 and set
        // afterwards.
        _result = new PettyCash(_tmpGroupID,_tmpShopID,_tmpPettyCash,_tmpUserId,_tmpActionBy,_tmpActionTime,_tmpAction,_tmpCreateTime,_tmpCreateBy);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
