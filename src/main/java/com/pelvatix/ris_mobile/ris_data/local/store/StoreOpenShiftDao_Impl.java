/*
 * Implements StoreOpenShiftDao on a RoomDatabase. An insert binds a StoreOpenShift into an
 * insert-or-replace statement inside a transaction, and an id of 0 is written as NULL. The lookup
 * binds the login name and work date, resolves columns by name, and maps only the first row,
 * returning null when nothing matches. The cursor and the pooled query are released in finally.
 */
package com.pelvatix.ris_mobile.ris_data.local.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreOpenShiftDao_Impl implements StoreOpenShiftDao {
  private final RoomDatabase __db;

  // Reused for every insert; its SQL text and bind order are fixed in the constructor.
  private final EntityInsertionAdapter<StoreOpenShift> __insertionAdapterOfStoreOpenShift;

  public StoreOpenShiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreOpenShift = new EntityInsertionAdapter<StoreOpenShift>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL when the id is 0 and the id itself otherwise. For example, id 0
        // stores NULL and id 7 stores 7, and OR REPLACE overwrites any row that conflicts on a
        // unique key.
        return "INSERT OR REPLACE INTO `tbl_ris_store_begin_end_Log` (`state`,`loginName`,`workDate`,`openTime`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreOpenShift value) {
        // Placeholder numbers match the column list: state, loginName, workDate and openTime, with
        // id last.
        stmt.bindLong(1, value.getState());
        if (value.getLoginName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginName());
        }
        if (value.getWorkDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkDate());
        }
        stmt.bindLong(4, value.getOpenTime());
        // Bound fifth to match the placeholder that is wrapped in nullif.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertStoreShift(final StoreOpenShift story) {
    // Throws inside a suspending transaction. The insert commits only if it returns normally;
    // otherwise endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreOpenShift.insert(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StoreOpenShift getStoreShift(final String loginName, final String workDate) {
    final String _sql = "select * from tbl_ris_store_begin_end_Log where loginName = ? and workDate = ? order by openTime desc limit 1";
    // Two placeholders; the pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and since "= NULL" is never true in SQL, the query then
    // finds no row and returns null.
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    _argIndex = 2;
    if (workDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query uses select *, so column indexes are looked up by name. getColumnIndexOrThrow
      // throws if a column is absent.
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfWorkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "workDate");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final StoreOpenShift _result;
      // Only the first row is read; the query's ordering and limit make it the entry with the
      // largest openTime.
      if(_cursor.moveToFirst()) {
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        final String _tmpWorkDate;
        if (_cursor.isNull(_cursorIndexOfWorkDate)) {
          _tmpWorkDate = null;
        } else {
          _tmpWorkDate = _cursor.getString(_cursorIndexOfWorkDate);
        }
        final long _tmpOpenTime;
        _tmpOpenTime = _cursor.getLong(_cursorIndexOfOpenTime);
        // id is not a constructor parameter, so it is set from its own column after the object is
        // built.
        _result = new StoreOpenShift(_tmpState,_tmpLoginName,_tmpWorkDate,_tmpOpenTime);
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

  // No type converters are needed; every field is a plain integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
