/*
 * Implements ScaleIPConfigDao on a RoomDatabase with one insert adapter and two shared delete
 * statements, all created in the constructor and reused by every call. Each write is wrapped in
 * its own transaction that commits only after the statement succeeds, so a failing list insert or
 * delete changes nothing. getConfig turns each cursor row into a ScaleIPConfig, setting id after
 * construction, and returns an empty list when the table has no rows. Cursors, query objects and
 * shared statements are released in finally blocks.
 */
package com.pelvatix.ris_mobile.ris_data.local.scale;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScaleIPConfigDao_Impl implements ScaleIPConfigDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds INSERT OR REPLACE for each ScaleIPConfig; insertConfig runs it over the whole
   * list.
   */
  private final EntityInsertionAdapter<ScaleIPConfig> __insertionAdapterOfScaleIPConfig;

  /**
   * Source-filtered delete used by deleteConfig.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteConfig;

  /**
   * Unfiltered delete used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScaleIPConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaleIPConfig = new EntityInsertionAdapter<ScaleIPConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than 0; a nonzero id matching a stored key
        // makes SQLite replace that row. Placeholder order must match bind indexes 1 to 10.
        return "INSERT OR REPLACE INTO `tbl_ris_scale_config` (`ipAddress`,`port`,`isOnLine`,`actionBy`,`action`,`createBy`,`actionTime`,`createTime`,`source`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleIPConfig value) {
        // Text columns are bound as NULL when the field is null, since bindString does not accept
        // null.
        if (value.getIpAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIpAddress());
        }
        stmt.bindLong(2, value.getPort());
        // isOnLine is written with bindLong, so it is stored as an integer, and getConfig reads it
        // back with getInt.
        stmt.bindLong(3, value.isOnLine());
        if (value.getActionBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActionBy());
        }
        stmt.bindLong(5, value.getAction());
        if (value.getCreateBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateBy());
        }
        stmt.bindLong(7, value.getActionTime());
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getSource());
        // This is the nullif(?, 0) placeholder, so an id of 0 reaches the table as NULL.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the type argument in deleteConfig.
        final String _query = "delete from tbl_ris_scale_config where source = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_scale_config";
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
  public void deleteConfig(int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConfig.acquire();
    int _argIndex = 1;
    // The shared statement keeps its last bound value, so every call rebinds index 1 before
    // running. Example: deleteConfig(1) removes only rows whose source is 1.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls it
      // back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the cached statement is freed even after an
      // exception.
      __preparedStmtOfDeleteConfig.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the unfiltered statement, so every row goes regardless of source.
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
  public List<ScaleIPConfig> getConfig() {
    final String _sql = "select `tbl_ris_scale_config`.`ipAddress` AS `ipAddress`, `tbl_ris_scale_config`.`port` AS `port`, `tbl_ris_scale_config`.`isOnLine` AS `isOnLine`, `tbl_ris_scale_config`.`actionBy` AS `actionBy`, `tbl_ris_scale_config`.`action` AS `action`, `tbl_ris_scale_config`.`createBy` AS `createBy`, `tbl_ris_scale_config`.`actionTime` AS `actionTime`, `tbl_ris_scale_config`.`createTime` AS `createTime`, `tbl_ris_scale_config`.`source` AS `source`, `tbl_ris_scale_config`.`id` AS `id` from tbl_ris_scale_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it into memory; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // column positions follow the select list above
      final int _cursorIndexOfIpAddress = 0;
      final int _cursorIndexOfPort = 1;
      final int _cursorIndexOfIsOnLine = 2;
      final int _cursorIndexOfActionBy = 3;
      final int _cursorIndexOfAction = 4;
      final int _cursorIndexOfCreateBy = 5;
      final int _cursorIndexOfActionTime = 6;
      final int _cursorIndexOfCreateTime = 7;
      final int _cursorIndexOfSource = 8;
      final int _cursorIndexOfId = 9;
      // Sized from the row count. On an empty table the loop never runs and an empty list, not
      // null, is returned.
      final List<ScaleIPConfig> _result = new ArrayList<ScaleIPConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaleIPConfig _item;
        final String _tmpIpAddress;
        // isNull is checked first so a NULL column maps to null.
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        final int _tmpPort;
        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
        final int _tmpIsOnLine;
        _tmpIsOnLine = _cursor.getInt(_cursorIndexOfIsOnLine);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // id is not a constructor argument, so it is read from column 9 and set after the item is
        // built.
        _item = new ScaleIPConfig(_tmpIpAddress,_tmpPort,_tmpIsOnLine,_tmpActionBy,_tmpAction,_tmpCreateBy,_tmpActionTime,_tmpCreateTime,_tmpSource);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertConfig(List<ScaleIPConfig> config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input element, in input order. All elements share one transaction,
      // so an exception on any element rolls back the earlier ones too; an empty list gives an
      // empty result.
      List<Long> _result = __insertionAdapterOfScaleIPConfig.insertAndReturnIdsList(config);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
