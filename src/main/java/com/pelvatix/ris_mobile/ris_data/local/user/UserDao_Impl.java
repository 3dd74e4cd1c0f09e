/*
 * Implements UserDao over a RoomDatabase. One insertion adapter and two shared statements are
 * created in the constructor and reused by insertUser, updatePassword and deleteAll, each of which
 * runs in its own transaction that commits only when the statement finishes. The two reads bind
 * their arguments into a pooled RoomSQLiteQuery and run it without a transaction. They turn at
 * most the first row into a User and return null when no row comes back. Every acquired statement,
 * query and cursor is released in a finally block.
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

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Owns the INSERT OR REPLACE statement for all eight columns; bind fills it from one User.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Columns are listed in the same order as bind indexes 1 to 8 below. A row whose key
        // already exists is replaced as a whole, loginTime included.
        return "INSERT OR REPLACE INTO `tbl_ris_user` (`accountID`,`loginName`,`empName`,`password`,`loginTime`,`maxFreeAmount`,`maxFullDiscountRate`,`goodMaxDiscountRate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final User value) {
        // String fields may be null and go in as SQL NULL, since bindString does not accept null.
        if (value.getAccountID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountID());
        }
        if (value.getLoginName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginName());
        }
        if (value.getEmpName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmpName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        // loginTime and the three limits come from primitive getters, so they are always bound and
        // never stored as NULL.
        stmt.bindLong(5, value.getLoginTime());
        stmt.bindDouble(6, value.getMaxFreeAmount());
        stmt.bindDouble(7, value.getMaxFullDiscountRate());
        stmt.bindDouble(8, value.getGoodMaxDiscountRate());
      }
    };
    // Placeholders follow the SQL, not the method's parameters: password is placeholder 1 and
    // loginName is placeholder 2.
    this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update tbl_ris_user set password = ?  where loginName = ?";
        return _query;
      }
    };
    // Shared delete statement with no arguments, acquired and released by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from tbl_ris_user";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(@NonNull final User user) {
    // Refuses to run this blocking call from inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replace-on-conflict insert; the new row id is not returned.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePassword(@NonNull final String loginName, @NonNull final String password) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassword.acquire();
    int _argIndex = 1;
    // password is bound first because it fills the first placeholder. Swapping the bind order
    // would store the login name as the password.
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 2;
    if (loginName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginName);
    }
    // If no row has this login name, the update changes nothing and raises no error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its shared holder even if the update throws.
      __preparedStmtOfUpdatePassword.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every user row in one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public User getUserByPwd(@NonNull final String loginName, @NonNull final String loginPWD) {
    final String _sql = "select * from tbl_ris_user where loginName = ? and password = ?";
    // Pooled query with room for two arguments, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    _argIndex = 2;
    // A null password binds NULL, and since "password = NULL" never matches, the method then
    // returns null.
    if (loginPWD == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginPWD);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because select * gives no guaranteed order; a missing column
      // throws.
      final int _cursorIndexOfAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "accountID");
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(_cursor, "empName");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
      final int _cursorIndexOfMaxFreeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFreeAmount");
      final int _cursorIndexOfMaxFullDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFullDiscountRate");
      final int _cursorIndexOfGoodMaxDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "goodMaxDiscountRate");
      final User _result;
      // Only the first row is read. Further matching rows are ignored, and an empty result gives
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpAccountID;
        if (_cursor.isNull(_cursorIndexOfAccountID)) {
          _tmpAccountID = null;
        } else {
          _tmpAccountID = _cursor.getString(_cursorIndexOfAccountID);
        }
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        final String _tmpEmpName;
        if (_cursor.isNull(_cursorIndexOfEmpName)) {
          _tmpEmpName = null;
        } else {
          _tmpEmpName = _cursor.getString(_cursorIndexOfEmpName);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        // The numeric columns skip the null check because User takes primitives for them.
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        final double _tmpMaxFreeAmount;
        _tmpMaxFreeAmount = _cursor.getDouble(_cursorIndexOfMaxFreeAmount);
        final double _tmpMaxFullDiscountRate;
        _tmpMaxFullDiscountRate = _cursor.getDouble(_cursorIndexOfMaxFullDiscountRate);
        final double _tmpGoodMaxDiscountRate;
        _tmpGoodMaxDiscountRate = _cursor.getDouble(_cursorIndexOfGoodMaxDiscountRate);
        // Arguments follow the column order: account id, login name, employee name, password,
        // login time, then the three limits.
        _result = new User(_tmpAccountID,_tmpLoginName,_tmpEmpName,_tmpPassword,_tmpLoginTime,_tmpMaxFreeAmount,_tmpMaxFullDiscountRate,_tmpGoodMaxDiscountRate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User queryLastLoginAccount() {
    // Sorting by loginTime descending with limit 1 picks the most recent login. An empty table
    // yields no row, and the method then returns null.
    final String _sql = "select `tbl_ris_user`.`accountID` AS `accountID`, `tbl_ris_user`.`loginName` AS `loginName`, `tbl_ris_user`.`empName` AS `empName`, `tbl_ris_user`.`password` AS `password`, `tbl_ris_user`.`loginTime` AS `loginTime`, `tbl_ris_user`.`maxFreeAmount` AS `maxFreeAmount`, `tbl_ris_user`.`maxFullDiscountRate` AS `maxFullDiscountRate`, `tbl_ris_user`.`goodMaxDiscountRate` AS `goodMaxDiscountRate` from tbl_ris_user order by loginTime desc limit 1";
    // Takes a pooled query with no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit select list above
      final int _cursorIndexOfAccountID = 0;
      final int _cursorIndexOfLoginName = 1;
      final int _cursorIndexOfEmpName = 2;
      final int _cursorIndexOfPassword = 3;
      final int _cursorIndexOfLoginTime = 4;
      final int _cursorIndexOfMaxFreeAmount = 5;
      final int _cursorIndexOfMaxFullDiscountRate = 6;
      final int _cursorIndexOfGoodMaxDiscountRate = 7;
      final User _result;
      // Only the single row that limit 1 allows is read; without it the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpAccountID;
        if (_cursor.isNull(_cursorIndexOfAccountID)) {
          _tmpAccountID = null;
        } else {
          _tmpAccountID = _cursor.getString(_cursorIndexOfAccountID);
        }
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        final String _tmpEmpName;
        if (_cursor.isNull(_cursorIndexOfEmpName)) {
          _tmpEmpName = null;
        } else {
          _tmpEmpName = _cursor.getString(_cursorIndexOfEmpName);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        final double _tmpMaxFreeAmount;
        _tmpMaxFreeAmount = _cursor.getDouble(_cursorIndexOfMaxFreeAmount);
        final double _tmpMaxFullDiscountRate;
        _tmpMaxFullDiscountRate = _cursor.getDouble(_cursorIndexOfMaxFullDiscountRate);
        final double _tmpGoodMaxDiscountRate;
        _tmpGoodMaxDiscountRate = _cursor.getDouble(_cursorIndexOfGoodMaxDiscountRate);
        // Same argument order as in getUserByPwd: account id, login name, employee name, password,
        // login time, then the three limits.
        _result = new User(_tmpAccountID,_tmpLoginName,_tmpEmpName,_tmpPassword,_tmpLoginTime,_tmpMaxFreeAmount,_tmpMaxFullDiscountRate,_tmpGoodMaxDiscountRate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field is a String, a long or a double.
    return Collections.emptyList();
  }
}
