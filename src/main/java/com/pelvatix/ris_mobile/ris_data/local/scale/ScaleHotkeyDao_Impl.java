/*
 * Implements ScaleHotkeyDao on a RoomDatabase, using one insert adapter and two shared delete
 * statements built in the constructor. Inserts and deletes each run in their own transaction,
 * committed only once the statement has succeeded, so a failure partway through a list insert
 * leaves none of that list stored. getHotkeys reads every row into a new list in cursor order; the
 * query has no ORDER BY, so that order is whatever SQLite returns. Statements, query objects and
 * cursors go back to their pools in finally blocks.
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

public final class ScaleHotkeyDao_Impl implements ScaleHotkeyDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds INSERT OR REPLACE for each ScaleHotkey; insertHotkeys runs it over a whole
   * list.
   */
  private final EntityInsertionAdapter<ScaleHotkey> __insertionAdapterOfScaleHotkey;

  /**
   * Holds the source-filtered delete; deleteAll(int) uses this one, while the no-argument
   * deleteAll uses __preparedStmtOfDeleteAll_1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Unfiltered delete of every row, used by the no-argument deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public ScaleHotkeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaleHotkey = new EntityInsertionAdapter<ScaleHotkey>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of 0; a nonzero id equal to a stored key
        // makes SQLite replace that row. Placeholder order must match bind indexes 1 to 10.
        return "INSERT OR REPLACE INTO `tbl_ris_scale_hotkey` (`hotkey`,`goodsID`,`pluCode`,`actionBy`,`action`,`createBy`,`actionTime`,`createTime`,`source`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleHotkey value) {
        // Text columns are bound as NULL when the field is null, since bindString does not accept
        // null.
        if (value.getHotkey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHotkey());
        }
        stmt.bindLong(2, value.getGoodsID());
        if (value.getPluCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPluCode());
        }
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
        // source is the value that deleteAll(int) later matches against.
        stmt.bindLong(9, value.getSource());
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the type argument in deleteAll(int).
        final String _query = "delete from tbl_ris_scale_hotkey where source = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_scale_hotkey";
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
    // Clears the table in one transaction; if the delete throws, setTransactionSuccessful is never
    // reached and endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the cached statement can be acquired again
      // even after an exception.
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public void deleteAll(int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Binding happens before the transaction starts; the shared statement keeps its last bound
    // value, so every call rebinds index 1. Example: deleteAll(2) removes only rows whose source
    // is 2 and keeps the rest.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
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
  public List<ScaleHotkey> getHotkeys() {
    final String _sql = "select `tbl_ris_scale_hotkey`.`hotkey` AS `hotkey`, `tbl_ris_scale_hotkey`.`goodsID` AS `goodsID`, `tbl_ris_scale_hotkey`.`pluCode` AS `pluCode`, `tbl_ris_scale_hotkey`.`actionBy` AS `actionBy`, `tbl_ris_scale_hotkey`.`action` AS `action`, `tbl_ris_scale_hotkey`.`createBy` AS `createBy`, `tbl_ris_scale_hotkey`.`actionTime` AS `actionTime`, `tbl_ris_scale_hotkey`.`createTime` AS `createTime`, `tbl_ris_scale_hotkey`.`source` AS `source`, `tbl_ris_scale_hotkey`.`id` AS `id` from tbl_ris_scale_hotkey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it into memory; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // column positions follow the select list above
      final int _cursorIndexOfHotkey = 0;
      final int _cursorIndexOfGoodsID = 1;
      final int _cursorIndexOfPluCode = 2;
      final int _cursorIndexOfActionBy = 3;
      final int _cursorIndexOfAction = 4;
      final int _cursorIndexOfCreateBy = 5;
      final int _cursorIndexOfActionTime = 6;
      final int _cursorIndexOfCreateTime = 7;
      final int _cursorIndexOfSource = 8;
      final int _cursorIndexOfId = 9;
      // Sized from the row count. On an empty table the loop never runs and an empty list, not
      // null, is returned.
      final List<ScaleHotkey> _result = new ArrayList<ScaleHotkey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaleHotkey _item;
        final String _tmpHotkey;
        // isNull is checked first so a NULL column maps to null.
        if (_cursor.isNull(_cursorIndexOfHotkey)) {
          _tmpHotkey = null;
        } else {
          _tmpHotkey = _cursor.getString(_cursorIndexOfHotkey);
        }
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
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
        _item = new ScaleHotkey(_tmpHotkey,_tmpGoodsID,_tmpPluCode,_tmpActionBy,_tmpAction,_tmpCreateBy,_tmpActionTime,_tmpCreateTime,_tmpSource);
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
  public List<Long> insertHotkeys(List<ScaleHotkey> hotkeys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input element, in input order. All elements share one transaction,
      // so an exception on any element rolls back the earlier ones too; an empty list gives an
      // empty result.
      List<Long> _result = __insertionAdapterOfScaleHotkey.insertAndReturnIdsList(hotkeys);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
