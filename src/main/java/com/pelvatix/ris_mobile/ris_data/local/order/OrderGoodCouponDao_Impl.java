/*
 * Stores, reads and deletes rows of the tbl_ris_order_goods_coupons table through Room on top of
 * SQLite, turning each row into an OrderGoodCoupon and back again. The constructor builds one
 * insertion adapter and six shared delete statements, all bound to the same RoomDatabase. Each
 * write method first checks that no suspending transaction is open, then runs its statement inside
 * a blocking transaction and returns the number of affected rows or the new row ids. The read
 * methods run a pooled query outside any transaction and map every cursor row into a new entity,
 * checking nullable columns one by one. Methods that take a list build their SQL on each call,
 * because the number of placeholders depends on the size of the list.
 */
package com.pelvatix.ris_mobile.ris_data.local.order;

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

/**
 * Implements OrderGoodCouponDao against one RoomDatabase. Every method here blocks until SQLite is
 * done, so callers must keep these calls off threads that cannot wait, and must not call them from
 * inside a suspending Room transaction.
 */
@SuppressWarnings("unchecked")
public final class OrderGoodCouponDao_Impl implements OrderGoodCouponDao {
  /**
   * The database that owns every statement and transaction in this class. The insertion adapter
   * and all shared statements are created against this same instance, so the transactions opened
   * here include their work.
   */
  private final RoomDatabase __db;

  /**
   * Turns OrderGoodCoupon objects into INSERT OR REPLACE statements. It is used only by
   * insertOrderGoodCoupons, which hands it the whole list so that all rows are written inside one
   * transaction.
   */
  private final EntityInsertionAdapter<OrderGoodCoupon> __insertionAdapterOfOrderGoodCoupon;

  /**
   * Shared statement that deletes by a single orderNo. It is acquired and released by
   * deleteGoodCoupons(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodCoupons;

  /**
   * Shared statement that deletes rows whose createTime is below a cutoff. It is used by
   * deleteGoodCoupons(long).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodCoupons_1;

  /**
   * Shared statement that deletes by paySubjectCode alone. It is used by
   * deleteGoodPromotion(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodPromotion;

  /**
   * Shared statement that deletes by payID. It is used by deleteGoodPromotion(long).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodPromotion_1;

  /**
   * Shared statement that deletes by orderNo and paySubjectCode together. It is used by
   * deleteGoodPromotion(String, String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodPromotion_2;

  /**
   * Shared statement with no WHERE clause, so it empties the whole table. It is used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds each statement holder once and keeps it for the life of the DAO. The SQL strings are
   * only supplied through createQuery, and a holder compiles its statement the first time it is
   * acquired, not here.
   */
  public OrderGoodCouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderGoodCoupon = new EntityInsertionAdapter<OrderGoodCoupon>(__db) {
      @Override
      public String createQuery() {
        // Lists 29 columns, and the bind method below must fill exactly these positions in the
        // same order. nullif(?, 0) stores an id of 0 as NULL, so a new, unsaved entity does not
        // write 0 as its key. OR REPLACE means a row that clashes with an existing key or unique
        // value replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `tbl_ris_order_goods_coupons` (`id`,`itemID`,`groupID`,`groupName`,`shopID`,`shopName`,`orderNo`,`goodsID`,`productName`,`goodsQty`,`discountAmt`,`paySubjectCode`,`paySubjectName`,`createBy`,`actionBy`,`action`,`actionTime`,`createTime`,`detailID`,`promotionID`,`promotionName`,`isJoinReceived`,`isIncludeScore`,`payID`,`reconciliatMoney`,`discountMoney`,`isBilling`,`promotionType`,`recordType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderGoodCoupon value) {
        // Each bind index is the 1-based position of its column in the INSERT list above. If a
        // column is added, removed or reordered there, every index after it here must move to
        // match, or values land in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemID());
        stmt.bindLong(3, value.getGroupID());
        // Reference-typed getters are checked for null and bound as SQL NULL, because a null
        // String cannot be passed to bindString. Getters that return primitives, such as
        // getItemID, are bound directly with no check.
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        stmt.bindLong(5, value.getShopID());
        if (value.getShopName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShopName());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderNo());
        }
        stmt.bindLong(8, value.getGoodsID());
        if (value.getProductName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductName());
        }
        // Quantity and discount amount are bound as REAL values through bindDouble. They are not
        // rounded or scaled on the way into the table.
        stmt.bindDouble(10, value.getGoodsQty());
        stmt.bindDouble(11, value.getDiscountAmt());
        if (value.getPaySubjectCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaySubjectCode());
        }
        if (value.getPaySubjectName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPaySubjectName());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateBy());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getActionBy());
        }
        // action is read back with getInt in the query methods but written here with bindLong. An
        // int fits in a long without any loss.
        stmt.bindLong(16, value.getAction());
        stmt.bindLong(17, value.getActionTime());
        stmt.bindLong(18, value.getCreateTime());
        // detailID is nullable, like promotionType and recordType further down. A null here is
        // stored as SQL NULL and comes back as a null Long in the read methods.
        if (value.getDetailID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDetailID());
        }
        if (value.getPromotionID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromotionID());
        }
        if (value.getPromotionName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPromotionName());
        }
        // isJoinReceived, isIncludeScore and isBilling are stored as integers, not booleans.
        // getDetailIdGoodCoupon filters on isJoinReceived being 0.
        stmt.bindLong(22, value.isJoinReceived());
        stmt.bindLong(23, value.isIncludeScore());
        stmt.bindLong(24, value.getPayID());
        stmt.bindDouble(25, value.getReconciliatMoney());
        stmt.bindDouble(26, value.getDiscountMoney());
        stmt.bindLong(27, value.isBilling());
        // promotionType and recordType may be null, so each one is checked before the call to
        // bindLong, in the same way as detailID.
        if (value.getPromotionType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getPromotionType());
        }
        if (value.getRecordType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getRecordType());
        }
      }
    };
    // Deletes every row with the given orderNo. A null orderNo is bound as NULL, and orderNo =
    // NULL matches no row in SQL, so nothing is deleted.
    this.__preparedStmtOfDeleteGoodCoupons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_goods_coupons where orderNo = ?";
        return _query;
      }
    };
    // The comparison is strict. With a cutoff of 1000, a row whose createTime is 999 is deleted
    // and a row whose createTime is 1000 is kept.
    this.__preparedStmtOfDeleteGoodCoupons_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_goods_coupons where createTime < ?";
        return _query;
      }
    };
    // Removes every row that has the given paySubjectCode, across all orders.
    this.__preparedStmtOfDeleteGoodPromotion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_goods_coupons where paySubjectCode = ?";
        return _query;
      }
    };
    // Removes every row carrying the given payID.
    this.__preparedStmtOfDeleteGoodPromotion_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_goods_coupons where payID = ?";
        return _query;
      }
    };
    // Both conditions must match. A null for either argument therefore deletes nothing.
    this.__preparedStmtOfDeleteGoodPromotion_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_goods_coupons where orderNo = ? and paySubjectCode = ?";
        return _query;
      }
    };
    // No WHERE clause, so every row in the table is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_goods_coupons";
        return _query;
      }
    };
  }

  /**
   * Room asks for this list to find the type converters the DAO needs. The list is empty because
   * every column maps to a String, a boxed number or a primitive.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Throws if a suspending Room transaction is active, because this blocking call would run
    // outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, so the SQL is not compiled again on every
    // call. The matching release in the finally block returns it for reuse, whether the delete
    // succeeded or failed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The delete runs in its own transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped, and endTransaction then rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must come before the statement is released, and it must run on every path.
      // Otherwise the transaction would stay open on this connection.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes rows whose createTime is below date and returns how many were removed. Both values are
   * compared as plain integers; the method does not assume any time unit.
   */
  @Override
  public int deleteGoodCoupons(long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoodCoupons_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGoodCoupons_1.release(_stmt);
    }
  }

  /**
   * Returns the number of rows removed for one order number. The result is 0 when orderNo is null,
   * or when no row has that orderNo.
   */
  @Override
  public int deleteGoodCoupons(String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoodCoupons.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGoodCoupons.release(_stmt);
    }
  }

  /**
   * Deletes the rows of several orders in one statement and returns the total number removed. For
   * a list of three numbers the SQL ends with "in (?,?,?)", and the values are bound to positions
   * 1 to 3.
   */
  @Override
  public int deleteGoodCoupons(List<String> orderNo) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_ris_order_goods_coupons where orderNo in (");
    final int _inputSize = orderNo.size();
    // Adds one "?" per list element, separated by commas. An empty list gives "in ()", which
    // SQLite accepts and which matches no row, so the method returns 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call, since the SQL text changes with the size of the list. For this
    // reason it is not drawn from a shared holder like the fixed-size deletes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the items in list order, starting at position 1. A null item is bound as NULL and
    // therefore matches no orderNo.
    for (String _item : orderNo) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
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

  /**
   * Deletes every row with the given payID and returns the count. Unlike the String overloads, no
   * null check is needed because payId is a primitive long.
   */
  @Override
  public int deleteGoodPromotion(long payId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoodPromotion_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, payId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGoodPromotion_1.release(_stmt);
    }
  }

  /**
   * Removes rows by paySubjectCode in every order at once and returns the count. A null code
   * matches nothing.
   */
  @Override
  public int deleteGoodPromotion(String paySubjectCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoodPromotion.acquire();
    int _argIndex = 1;
    if (paySubjectCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paySubjectCode);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGoodPromotion.release(_stmt);
    }
  }

  /**
   * Narrows the paySubjectCode delete to a single order. Position 1 holds orderNo and position 2
   * holds paySubjectCode, matching their order in the WHERE clause.
   */
  @Override
  public int deleteGoodPromotion(String orderNo, String paySubjectCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoodPromotion_2.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    // _argIndex is set directly to 2 instead of being incremented, since only two placeholders
    // exist in this statement.
    _argIndex = 2;
    if (paySubjectCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paySubjectCode);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGoodPromotion_2.release(_stmt);
    }
  }

  /**
   * Deletes rows of one order whose paySubjectCode is any value in the list. With three codes the
   * SQL is "orderNo = ? and paySubjectCode in (?,?,?)": orderNO goes to position 1 and the codes
   * to positions 2, 3 and 4.
   */
  @Override
  public int deleteGoodPromotion(String orderNO, List<String> paySubjectCode) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_ris_order_goods_coupons where orderNo = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and paySubjectCode in (");
    // The size of the list decides how many placeholders follow the fixed one for orderNo. An
    // empty list produces "in ()", so no row is deleted.
    final int _inputSize = paySubjectCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (orderNO == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNO);
    }
    // The list values start at position 2 because position 1 is taken by orderNO.
    _argIndex = 2;
    for (String _item : paySubjectCode) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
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

  /**
   * Returns the rows whose detailID equals id and whose isJoinReceived is 0, in the order SQLite
   * yields them. The result is an empty list when nothing matches or when id is null.
   */
  @Override
  public List<OrderGoodCoupon> getDetailIdGoodCoupon(String id) {
    final String _sql = "select * from tbl_ris_order_goods_coupons where detailID =? and isJoinReceived == 0";
    // Takes a query object from Room's pool, sized for one argument. The release call in the
    // finally block below returns it to that pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The read runs without a transaction. The assertion still rejects a call made while a
    // suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled. The cursor must therefore stay open while the rows are read, and it is closed in
    // the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. Each lookup throws if the
      // result set lacks that column, so a schema that does not match fails before any entity is
      // built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "detailID");
      final int _cursorIndexOfPromotionID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionID");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfPayID = CursorUtil.getColumnIndexOrThrow(_cursor, "payID");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      // The list is sized to the cursor's row count, so adding the rows never grows the backing
      // array.
      final List<OrderGoodCoupon> _result = new ArrayList<OrderGoodCoupon>(_cursor.getCount());
      // Builds one new OrderGoodCoupon per row. The String columns and the boxed detailID,
      // promotionType and recordType columns are checked with isNull; the rest are read directly
      // as primitives.
      while (_cursor.moveToNext()) {
        final OrderGoodCoupon _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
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
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final double _tmpGoodsQty;
        _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectCode)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(_cursorIndexOfPaySubjectCode);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectName)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(_cursorIndexOfPaySubjectName);
        }
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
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
        // detailID is kept as a boxed Long so that a NULL in the column reaches the entity as null
        // and not as a number.
        final Long _tmpDetailID;
        if (_cursor.isNull(_cursorIndexOfDetailID)) {
          _tmpDetailID = null;
        } else {
          _tmpDetailID = _cursor.getLong(_cursorIndexOfDetailID);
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
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final long _tmpPayID;
        _tmpPayID = _cursor.getLong(_cursorIndexOfPayID);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final Integer _tmpPromotionType;
        if (_cursor.isNull(_cursorIndexOfPromotionType)) {
          _tmpPromotionType = null;
        } else {
          _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        }
        final Integer _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        // The arguments follow the same column order used by the INSERT and bind code. The
        // constructor's parameter order must stay in line with this call.
        _item = new OrderGoodCoupon(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpGoodsID,_tmpProductName,_tmpGoodsQty,_tmpDiscountAmt,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpDetailID,_tmpPromotionID,_tmpPromotionName,_tmpIsJoinReceived,_tmpIsIncludeScore,_tmpPayID,_tmpReconciliatMoney,_tmpDiscountMoney,_tmpIsBilling,_tmpPromotionType,_tmpRecordType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both, even when a
      // column lookup or a row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row for one order number, with the same row mapping as getDetailIdGoodCoupon but
   * without the isJoinReceived filter.
   */
  @Override
  public List<OrderGoodCoupon> getOrderGoodCoupon(String orderNO) {
    // orderNO in this SQL matches the orderNo column, because SQLite compares column names without
    // regard to case.
    final String _sql = "select * from tbl_ris_order_goods_coupons where orderNO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNO == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNO);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "detailID");
      final int _cursorIndexOfPromotionID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionID");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfPayID = CursorUtil.getColumnIndexOrThrow(_cursor, "payID");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final List<OrderGoodCoupon> _result = new ArrayList<OrderGoodCoupon>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderGoodCoupon _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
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
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final double _tmpGoodsQty;
        _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectCode)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(_cursorIndexOfPaySubjectCode);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectName)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(_cursorIndexOfPaySubjectName);
        }
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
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
        final Long _tmpDetailID;
        if (_cursor.isNull(_cursorIndexOfDetailID)) {
          _tmpDetailID = null;
        } else {
          _tmpDetailID = _cursor.getLong(_cursorIndexOfDetailID);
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
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final long _tmpPayID;
        _tmpPayID = _cursor.getLong(_cursorIndexOfPayID);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final Integer _tmpPromotionType;
        if (_cursor.isNull(_cursorIndexOfPromotionType)) {
          _tmpPromotionType = null;
        } else {
          _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        }
        final Integer _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        _item = new OrderGoodCoupon(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpGoodsID,_tmpProductName,_tmpGoodsQty,_tmpDiscountAmt,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpDetailID,_tmpPromotionID,_tmpPromotionName,_tmpIsJoinReceived,_tmpIsIncludeScore,_tmpPayID,_tmpReconciliatMoney,_tmpDiscountMoney,_tmpIsBilling,_tmpPromotionType,_tmpRecordType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of several orders in one query, mapped the same way as the single-order
   * version. An empty list produces "in ()" and therefore an empty result.
   */
  @Override
  public List<OrderGoodCoupon> getOrderGoodCoupon(List<String> orderNo) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from tbl_ris_order_goods_coupons where orderNO in (");
    final int _inputSize = orderNo.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because this SQL has no placeholder apart from the
    // IN list. The pooled query must be acquired with exactly this count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the order numbers to positions 1 to n in list order. Null items become NULL and match
    // no row.
    for (String _item : orderNo) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "detailID");
      final int _cursorIndexOfPromotionID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionID");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfPayID = CursorUtil.getColumnIndexOrThrow(_cursor, "payID");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final List<OrderGoodCoupon> _result = new ArrayList<OrderGoodCoupon>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderGoodCoupon _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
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
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final double _tmpGoodsQty;
        _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectCode)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(_cursorIndexOfPaySubjectCode);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectName)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(_cursorIndexOfPaySubjectName);
        }
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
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
        final Long _tmpDetailID;
        if (_cursor.isNull(_cursorIndexOfDetailID)) {
          _tmpDetailID = null;
        } else {
          _tmpDetailID = _cursor.getLong(_cursorIndexOfDetailID);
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
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final long _tmpPayID;
        _tmpPayID = _cursor.getLong(_cursorIndexOfPayID);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final Integer _tmpPromotionType;
        if (_cursor.isNull(_cursorIndexOfPromotionType)) {
          _tmpPromotionType = null;
        } else {
          _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        }
        final Integer _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        _item_1 = new OrderGoodCoupon(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpGoodsID,_tmpProductName,_tmpGoodsQty,_tmpDiscountAmt,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpDetailID,_tmpPromotionID,_tmpPromotionName,_tmpIsJoinReceived,_tmpIsIncludeScore,_tmpPayID,_tmpReconciliatMoney,_tmpDiscountMoney,_tmpIsBilling,_tmpPromotionType,_tmpRecordType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces every entity in one transaction and returns their row ids in list order.
   * If any insert throws, the transaction is not marked successful, so endTransaction rolls back
   * the whole batch.
   */
  @Override
  public List<Long> insertOrderGoodCoupons(List<OrderGoodCoupon> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT once per element and collects each new row id. An
      // empty list returns an empty list and changes nothing.
      final List<Long> _result = __insertionAdapterOfOrderGoodCoupon.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
