/*
 * Implements StoreParamsDao on a RoomDatabase, storing rows of a parameter name and its value
 * text. The batch insert and deleteAll each run inside one transaction, so a failure partway
 * through leaves the table as it was. Both reads run plain queries, map text columns with null
 * checks, and release the cursor and the pooled query in finally. getAllParams reads by fixed
 * position from an explicit column list, while getOrgParams uses select * and resolves columns by
 * name.
 */
package com.pelvatix.ris_mobile.ris_data.local.store;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreParamsDao_Impl implements StoreParamsDao {
  private final RoomDatabase __db;

  // Insert-or-replace adapter: a row that conflicts on a unique key is overwritten rather than
  // rejected.
  private final EntityInsertionAdapter<StoreParams> __insertionAdapterOfStoreParams;

  // Shared delete statement, acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreParams = new EntityInsertionAdapter<StoreParams>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_ris_store_param` (`paramName`,`paramValues`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreParams value) {
        // bindString does not take null, so a missing name or value is bound as SQL NULL.
        if (value.getParamName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParamName());
        }
        if (value.getParamValues() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParamValues());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_store_param";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertUserAuthorityList(final List<StoreParams> paramsList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any row fails, nothing is committed and
    // the exception propagates.
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the input list; an empty list gives an empty id list.
      List<Long> _result = __insertionAdapterOfStoreParams.insertAndReturnIdsList(paramsList);
      __db.setTransactionSuccessful();
      // The return happens after the transaction is marked successful, but the commit itself
      // happens in endTransaction in finally.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction, even when the delete
    // throws.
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
  public List<StoreParams> getAllParams() {
    // The explicit column order lets the loop read paramName at position 0 and paramValues at
    // position 1.
    final String _sql = "select `tbl_ris_store_param`.`paramName` AS `paramName`, `tbl_ris_store_param`.`paramValues` AS `paramValues` from tbl_ris_store_param";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table returns an empty list.
      final List<StoreParams> _result = new ArrayList<StoreParams>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoreParams _item;
        final String _tmpParamName;
        if (_cursor.isNull(0)) {
          _tmpParamName = null;
        } else {
          _tmpParamName = _cursor.getString(0);
        }
        final String _tmpParamValues;
        if (_cursor.isNull(1)) {
          _tmpParamValues = null;
        } else {
          _tmpParamValues = _cursor.getString(1);
        }
        // Both fields may be null when their columns hold SQL NULL.
        _item = new StoreParams(_tmpParamName,_tmpParamValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StoreParams getOrgParams(final String paramName) {
    final String _sql = "select * from tbl_ris_store_param where paramName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which never matches "=" in SQL, so the method returns null.
    if (paramName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paramName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParamName = CursorUtil.getColumnIndexOrThrow(_cursor, "paramName");
      final int _cursorIndexOfParamValues = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValues");
      final StoreParams _result;
      // Only the first matching row is used, and with no ordering in the query, which row comes
      // first among duplicates is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpParamName;
        if (_cursor.isNull(_cursorIndexOfParamName)) {
          _tmpParamName = null;
        } else {
          _tmpParamName = _cursor.getString(_cursorIndexOfParamName);
        }
        final String _tmpParamValues;
        if (_cursor.isNull(_cursorIndexOfParamValues)) {
          _tmpParamValues = null;
        } else {
          _tmpParamValues = _cursor.getString(_cursorIndexOfParamValues);
        }
        _result = new StoreParams(_tmpParamName,_tmpParamValues);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are released whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed; both columns are plain text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
