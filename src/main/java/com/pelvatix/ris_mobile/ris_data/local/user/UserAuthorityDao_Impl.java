/*
 * Implements UserAuthorityDao on a RoomDatabase, binding entity fields into SQLite statements and
 * mapping cursor rows back to UserAuthority objects. The insert adapter and the delete statement
 * are built once in the constructor and reused, so each call acquires and releases them rather
 * than compiling new SQL. Writes run inside a transaction that commits only if the statement
 * finishes, while the read runs without one.
 */
package com.pelvatix.ris_mobile.ris_data.local.user;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAuthorityDao_Impl implements UserAuthorityDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement; bind fills its three placeholders from one entity.
  private final EntityInsertionAdapter<UserAuthority> __insertionAdapterOfUserAuthority;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthority;

  public UserAuthorityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAuthority = new EntityInsertionAdapter<UserAuthority>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL, which leaves the key for the database to
        // assign; any nonzero id is kept and, on conflict, replaces that row.
        return "INSERT OR REPLACE INTO `tbl_ris_user_authority` (`loginName`,`rightCode`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserAuthority value) {
        // Null strings go through bindNull, because bindString does not accept null.
        if (value.getLoginName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoginName());
        }
        if (value.getRightCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRightCode());
        }
        // id is a primitive long, so it is always bound; a value of 0 becomes NULL through the SQL
        // above.
        stmt.bindLong(3, value.getId());
      }
    };
    // The delete is compiled once and handed out by acquire; each caller must release it
    // afterwards so the next call can reuse it.
    this.__preparedStmtOfDeleteAuthority = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from tbl_ris_user_authority where loginName =?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertUserAuthorityList(
      @NonNull final List<UserAuthority> authorityList) {
    // Refuses to run this blocking call from inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction. If any insert throws, endTransaction runs without
      // setTransactionSuccessful, so the whole batch rolls back and no ids are returned.
      final List<Long> _result = __insertionAdapterOfUserAuthority.insertAndReturnIdsList(authorityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserAuthority> getAuthority(@NonNull final String loginName) {
    final String _sql = "select * from tbl_ris_user_authority where loginName =?";
    // Takes a pooled query with room for one argument; it is returned to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null login name is bound as SQL NULL, and since "loginName = NULL" never matches, the
    // result is then an empty list.
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because select * gives no fixed order; a missing column throws.
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfRightCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rightCode");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count. An empty result gives an empty list, never null.
      final List<UserAuthority> _result = new ArrayList<UserAuthority>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAuthority _item;
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        final String _tmpRightCode;
        if (_cursor.isNull(_cursorIndexOfRightCode)) {
          _tmpRightCode = null;
        } else {
          _tmpRightCode = _cursor.getString(_cursorIndexOfRightCode);
        }
        // The constructor takes only the login name and right code, so id is set afterwards from
        // its own column.
        _item = new UserAuthority(_tmpLoginName,_tmpRightCode);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAuthority(@NonNull final String loginName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthority.acquire();
    int _argIndex = 1;
    if (loginName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginName);
    }
    // The delete runs in its own transaction. The shared statement is released in finally so it is
    // handed back even if the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuthority.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a String or a long.
    return Collections.emptyList();
  }
}
