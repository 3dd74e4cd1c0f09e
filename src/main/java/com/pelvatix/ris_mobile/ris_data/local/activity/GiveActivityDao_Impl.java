/*
 * Stores and reads give records in the SQLite table tbl_ris_giveRecord through Room, implementing
 * GiveActivityDao on top of the one RoomDatabase passed to the constructor. Writes go either
 * through an insertion adapter that upserts whole GiveActivity objects or through DELETE
 * statements keyed by orderNo. Each write runs inside its own transaction, so a write that throws
 * is rolled back and leaves the table unchanged. Reads bind order numbers into a pooled query,
 * walk the cursor, rebuild each row into a GiveActivity and then set its id. Every DAO method
 * first checks that it is not called from inside a suspending transaction, and pooled or shared
 * statements are handed back in finally blocks.
 */
package com.pelvatix.ris_mobile.ris_data.local.activity;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class GiveActivityDao_Impl implements GiveActivityDao {
  // Database that every statement runs against; the transactions begun in this class are on this
  // database.
  private final RoomDatabase __db;

  // Upserts GiveActivity rows; insertGive and insertGiveList share it, so both use the same column
  // order and binding.
  private final EntityInsertionAdapter<GiveActivity> __insertionAdapterOfGiveActivity;

  // Cached compiled DELETE by a single orderNo; each use pairs acquire with release so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGive;

  // Cached compiled DELETE of every row, used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GiveActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGiveActivity = new EntityInsertionAdapter<GiveActivity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row with a conflicting key is deleted and the new one written,
        // so inserting the same record twice leaves one row. The last placeholder is wrapped in
        // nullif(?, 0): an id of 0 is stored as NULL while an id of 7 stays 7, which lets SQLite
        // pick a fresh key when id is an integer primary key.
        return "INSERT OR REPLACE INTO `tbl_ris_giveRecord` (`orderNo`,`groupID`,`groupName`,`shopID`,`shopName`,`giveType`,`giveCount`,`giveTargetID`,`giveTargetName`,`promotionID`,`promotionName`,`couponCode`,`validityStartTime`,`validityEndTime`,`tradeNo`,`createTime`,`createBy`,`action`,`actionTime`,`actionBy`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiveActivity value) {
        // Parameter numbers follow the column list in createQuery one to one: orderNo is 1 and id
        // is 21, so inserting a column means shifting every later index. Nullable String fields
        // bind NULL explicitly because the SQLite bindString call rejects null.
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        // Numeric fields go straight to bindLong with no null branch.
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
        stmt.bindLong(6, value.getGiveType());
        stmt.bindLong(7, value.getGiveCount());
        if (value.getGiveTargetID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGiveTargetID());
        }
        if (value.getGiveTargetName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGiveTargetName());
        }
        if (value.getPromotionID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPromotionID());
        }
        if (value.getPromotionName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPromotionName());
        }
        if (value.getCouponCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCouponCode());
        }
        stmt.bindLong(13, value.getValidityStartTime());
        stmt.bindLong(14, value.getValidityEndTime());
        if (value.getTradeNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTradeNo());
        }
        stmt.bindLong(16, value.getCreateTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateBy());
        }
        stmt.bindLong(18, value.getAction());
        stmt.bindLong(19, value.getActionTime());
        if (value.getActionBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getActionBy());
        }
        // Bound last, into the nullif wrapper, so an id of 0 reaches the table as NULL.
        stmt.bindLong(21, value.getId());
      }
    };
    // createQuery is called when the shared statement is first compiled, not in this constructor.
    this.__preparedStmtOfDeleteGive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_giveRecord where orderNo = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_giveRecord";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column is bound and read as a String or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one record inside a transaction and returns the row id SQLite reports for
  // it. The transaction commits only if setTransactionSuccessful is reached; if the insert throws,
  // endTransaction in finally rolls it back.
  @Override
  public long insertGive(final GiveActivity give) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfGiveActivity.insertAndReturnId(give);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so if any element fails, none of the list is kept.
  // The returned ids follow the input order, one per element.
  @Override
  public List<Long> insertGiveList(final List<GiveActivity> giveList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGiveActivity.insertAndReturnIdsList(giveList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose orderNo equals the argument. Passing null binds NULL, and orderNo =
  // NULL is never true in SQL, so null deletes nothing rather than deleting rows whose orderNo is
  // null.
  @Override
  public void deleteGive(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before beginTransaction. The statement is released in finally after the
    // transaction ends, so the shared slot is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGive.acquire();
    if (orderNo == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGive.release(_stmt);
    }
  }

  // Builds the IN list at call time because its length depends on the input: three order numbers
  // give in (?,?,?). The list itself must not be null, since its size is read before anything
  // else.
  @Override
  public void deleteGive(final List<String> orderNos) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_ris_giveRecord where orderNo in (");
    final int _inputSize = orderNos.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of cached, because the SQL text changes with the list
    // length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are filled in iteration order starting at 1. A null element binds NULL, which
    // matches no row, and a duplicate element only repeats a value already in the IN list.
    for (String _item : orderNos) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table with one statement inside a transaction, using the shared cached
  // DELETE.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Returns all rows with the given orderNo, possibly several, since orderNo is only a filter
  // here. A null argument matches nothing, for the same reason as in deleteGive. There is no ORDER
  // BY, so the row order is whatever SQLite returns.
  @Override
  public List<GiveActivity> queryGive(final String orderNo) {
    final String _sql = "select * from tbl_ris_giveRecord where orderNo = ?";
    // Borrows a pooled query object sized for one argument; it goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any explicit transaction. The cursor is closed in finally even if building an
    // object throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so reading does not depend
      // on the table's column order; a missing column throws here.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "giveType");
      final int _cursorIndexOfGiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giveCount");
      final int _cursorIndexOfGiveTargetID = CursorUtil.getColumnIndexOrThrow(_cursor, "giveTargetID");
      final int _cursorIndexOfGiveTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "giveTargetName");
      final int _cursorIndexOfPromotionID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionID");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfValidityStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityStartTime");
      final int _cursorIndexOfValidityEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityEndTime");
      final int _cursorIndexOfTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeNo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Pre-sizes the result list to the cursor's row count.
      final List<GiveActivity> _result = new ArrayList<GiveActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GiveActivity _item;
        final String _tmpOrderNo;
        // Text columns keep NULL as null, while numeric columns are read with getLong or getInt
        // and no null check.
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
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
        final int _tmpGiveType;
        _tmpGiveType = _cursor.getInt(_cursorIndexOfGiveType);
        final int _tmpGiveCount;
        _tmpGiveCount = _cursor.getInt(_cursorIndexOfGiveCount);
        final String _tmpGiveTargetID;
        if (_cursor.isNull(_cursorIndexOfGiveTargetID)) {
          _tmpGiveTargetID = null;
        } else {
          _tmpGiveTargetID = _cursor.getString(_cursorIndexOfGiveTargetID);
        }
        final String _tmpGiveTargetName;
        if (_cursor.isNull(_cursorIndexOfGiveTargetName)) {
          _tmpGiveTargetName = null;
        } else {
          _tmpGiveTargetName = _cursor.getString(_cursorIndexOfGiveTargetName);
        }
        final String _tmpPromotionID;
        if (_cursor.isNull(_cursorIndexOfPromotionID)) {
          _tmpPromotionID = null;
        } else {
          _tmpPromotionID = _cursor.getString(_cursorIndexOfPromotionID);
        }
        final String _tmpPromotionName;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotionName = null;
        } else {
          _tmpPromotionName = _cursor.getString(_cursorIndexOfPromotionName);
        }
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        final long _tmpValidityStartTime;
        _tmpValidityStartTime = _cursor.getLong(_cursorIndexOfValidityStartTime);
        final long _tmpValidityEndTime;
        _tmpValidityEndTime = _cursor.getLong(_cursorIndexOfValidityEndTime);
        final String _tmpTradeNo;
        if (_cursor.isNull(_cursorIndexOfTradeNo)) {
          _tmpTradeNo = null;
        } else {
          _tmpTradeNo = _cursor.getString(_cursorIndexOfTradeNo);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        // The constructor takes the twenty data columns; id is not among them and is applied
        // afterwards with setId.
        _item = new GiveActivity(_tmpOrderNo,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpGiveType,_tmpGiveCount,_tmpGiveTargetID,_tmpGiveTargetName,_tmpPromotionID,_tmpPromotionName,_tmpCouponCode,_tmpValidityStartTime,_tmpValidityEndTime,_tmpTradeNo,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy);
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

  // Same row mapping as the single-key query, but for any number of order numbers at once.
  @Override
  public List<GiveActivity> queryGive(final List<String> orderNos) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from tbl_ris_giveRecord where orderNo in (");
    final int _inputSize = orderNos.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size: for two order numbers the SQL ends in (?,?) and the
    // pooled query is acquired for 2 arguments. A row still matches only once even if its orderNo
    // appears twice in the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : orderNos) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Here the check comes after binding, but still before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "giveType");
      final int _cursorIndexOfGiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giveCount");
      final int _cursorIndexOfGiveTargetID = CursorUtil.getColumnIndexOrThrow(_cursor, "giveTargetID");
      final int _cursorIndexOfGiveTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "giveTargetName");
      final int _cursorIndexOfPromotionID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionID");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfValidityStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityStartTime");
      final int _cursorIndexOfValidityEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityEndTime");
      final int _cursorIndexOfTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeNo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GiveActivity> _result = new ArrayList<GiveActivity>(_cursor.getCount());
      // Each row is rebuilt exactly as in queryGive(String). A change to the column set has to be
      // made in both loops and in the insert binding.
      while (_cursor.moveToNext()) {
        final GiveActivity _item_1;
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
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
        final int _tmpGiveType;
        _tmpGiveType = _cursor.getInt(_cursorIndexOfGiveType);
        final int _tmpGiveCount;
        _tmpGiveCount = _cursor.getInt(_cursorIndexOfGiveCount);
        final String _tmpGiveTargetID;
        if (_cursor.isNull(_cursorIndexOfGiveTargetID)) {
          _tmpGiveTargetID = null;
        } else {
          _tmpGiveTargetID = _cursor.getString(_cursorIndexOfGiveTargetID);
        }
        final String _tmpGiveTargetName;
        if (_cursor.isNull(_cursorIndexOfGiveTargetName)) {
          _tmpGiveTargetName = null;
        } else {
          _tmpGiveTargetName = _cursor.getString(_cursorIndexOfGiveTargetName);
        }
        final String _tmpPromotionID;
        if (_cursor.isNull(_cursorIndexOfPromotionID)) {
          _tmpPromotionID = null;
        } else {
          _tmpPromotionID = _cursor.getString(_cursorIndexOfPromotionID);
        }
        final String _tmpPromotionName;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotionName = null;
        } else {
          _tmpPromotionName = _cursor.getString(_cursorIndexOfPromotionName);
        }
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        final long _tmpValidityStartTime;
        _tmpValidityStartTime = _cursor.getLong(_cursorIndexOfValidityStartTime);
        final long _tmpValidityEndTime;
        _tmpValidityEndTime = _cursor.getLong(_cursorIndexOfValidityEndTime);
        final String _tmpTradeNo;
        if (_cursor.isNull(_cursorIndexOfTradeNo)) {
          _tmpTradeNo = null;
        } else {
          _tmpTradeNo = _cursor.getString(_cursorIndexOfTradeNo);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        _item_1 = new GiveActivity(_tmpOrderNo,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpGiveType,_tmpGiveCount,_tmpGiveTargetID,_tmpGiveTargetName,_tmpPromotionID,_tmpPromotionName,_tmpCouponCode,_tmpValidityStartTime,_tmpValidityEndTime,_tmpTradeNo,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released whatever happens while reading rows.
      _cursor.close();
      _statement.release();
    }
  }
}
