/*
 * Stores and reads revenue and expenditure rows in the table tbl_revenue_expenditure_details
 * through Room. The constructor builds one insert adapter and three shared delete statements
 * against the given database, and the methods reuse them on every call. Each write marks its
 * transaction successful only after the statement returns, so a thrown exception leaves the
 * transaction unmarked and endTransaction rolls it back. The two read methods bind order numbers,
 * run a select, and turn each cursor row into a RevenueExpenditureDetails by column name. The 23
 * insert placeholders, the bind calls and the read constructor arguments all follow one column
 * order, so a change to one must be made in all three.
 */
package com.pelvatix.ris_mobile.ris_data.local.order;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
 * Implements RevenueExpenditureDao on top of the RoomDatabase passed to the constructor; the class
 * keeps no row data of its own, only precompiled statements tied to that database.
 */
@SuppressWarnings("unchecked")
public final class RevenueExpenditureDao_Impl implements RevenueExpenditureDao {
  /**
   * Database that every query and transaction in this class runs on; the adapter and the shared
   * statements are also bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insertRevenue; one adapter object
   * serves every insert call.
   */
  private final EntityInsertionAdapter<RevenueExpenditureDetails> __insertionAdapterOfRevenueExpenditureDetails;

  /**
   * Holds the delete-by-createTime statement so it is compiled once and lent out per call by
   * deleteRevenue(long).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRevenue;

  /**
   * Holds the single order number delete used by deleteRevenues(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRevenues;

  /**
   * Holds the unconditional delete used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the adapter and statement objects here; no SQL runs until a DAO method acquires
   * one of them.
   */
  public RevenueExpenditureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRevenueExpenditureDetails = new EntityInsertionAdapter<RevenueExpenditureDetails>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, so an item whose id is 0 does not write
        // the literal key 0; OR REPLACE means a row that clashes on a unique key is removed and
        // the new one takes its place.
        return "INSERT OR REPLACE INTO `tbl_revenue_expenditure_details` (`id`,`groupID`,`groupName`,`shopID`,`shopName`,`orderNO`,`costType`,`categoryName`,`makeYear`,`makeMonth`,`makeDay`,`makeDate`,`costName`,`costKey`,`oldCost`,`cost`,`discountCost`,`comments`,`action`,`actionBy`,`actionTime`,`createBy`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RevenueExpenditureDetails value) {
        // Indexes 1 to 23 must match the column list above one to one; for example, index 6 is
        // orderNO and index 16 is cost, so moving a column in the SQL without moving its bind call
        // stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupID());
        // Every String field is checked for null and bound with bindNull, because a null would
        // otherwise be passed to bindString; primitive fields such as groupID are bound directly.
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
        if (value.getOrderNO() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderNO());
        }
        stmt.bindLong(7, value.getCostType());
        if (value.getCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryName());
        }
        stmt.bindLong(9, value.getMakeYear());
        stmt.bindLong(10, value.getMakeMonth());
        stmt.bindLong(11, value.getMakeDay());
        stmt.bindLong(12, value.getMakeDate());
        if (value.getCostName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCostName());
        }
        if (value.getCostKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCostKey());
        }
        // The three money fields are bound as doubles, so they are stored as floating point values
        // and keep no exact decimal scale.
        stmt.bindDouble(15, value.getOldCost());
        stmt.bindDouble(16, value.getCost());
        stmt.bindDouble(17, value.getDiscountCost());
        if (value.getComments() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getComments());
        }
        stmt.bindLong(19, value.getAction());
        if (value.getActionBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getActionBy());
        }
        stmt.bindLong(21, value.getActionTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCreateBy());
        }
        stmt.bindLong(23, value.getCreateTime());
      }
    };
    // Rows qualify only when createTime is strictly below the bound value, so with day = 1000 a
    // row with createTime 999 is deleted and one with createTime 1000 stays.
    this.__preparedStmtOfDeleteRevenue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from tbl_revenue_expenditure_details where createTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRevenues = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite column names are case-insensitive, so orderNo here names the same column as
        // orderNO in the insert and select.
        final String _query = "delete from tbl_revenue_expenditure_details where orderNo =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from tbl_revenue_expenditure_details";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a primitive or a String and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertRevenue(final List<RevenueExpenditureDetails> order) {
    // Fails fast if called from inside a suspending transaction; the same check opens every method
    // in this class.
    this.__db.assertNotSuspendingTransaction();
    // All items are inserted in one transaction, so a failure on any item rolls back the ones
    // inserted before it.
    this.__db.beginTransaction();
    try {
      // Returns one row id per item in list order; for a list of three items the result holds
      // three ids, the first belonging to the first item.
      final List<Long> _result = __insertionAdapterOfRevenueExpenditureDetails.insertAndReturnIdsList(order);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally always closes the transaction; it commits only if
      // setTransactionSuccessful ran, otherwise it rolls back.
      this.__db.endTransaction();
    }
  }

  /**
   * Deletes every row with createTime below day and returns how many rows were removed, which is 0
   * when none match.
   */
  @Override
  public int deleteRevenue(final long day) {
    this.__db.assertNotSuspendingTransaction();
    // acquire lends the shared compiled statement; it must be handed back with release in the
    // finally block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRevenue.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, day);
    this.__db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteRevenue.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose order number is in the list and returns the count removed; the SQL text
   * depends on the list size, so it is built on every call.
   */
  @Override
  public int deleteRevenue(final List<String> orderNo) {
    this.__db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_revenue_expenditure_details where orderNo in (");
    final int _inputSize = orderNo.size();
    // Adds one placeholder per list element; for a list of three order numbers the SQL ends in "in
    // (?,?,?) ". For an empty list no placeholder is added and nothing is bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, since the number of
    // placeholders changes with the list.
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : orderNo) {
      // A null element is bound as NULL, and because IN compares by equality a NULL entry matches
      // no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.__db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Deletes the rows with exactly this order number and returns the count; a null orderNo is bound
   * as NULL and, since "= NULL" is never true, deletes nothing and returns 0.
   */
  @Override
  public int deleteRevenues(final String orderNo) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRevenues.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    this.__db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteRevenues.release(_stmt);
    }
  }

  /**
   * Empties the table inside a transaction; the affected row count from executeUpdateDelete is
   * dropped because the method returns void.
   */
  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns all rows whose orderNO equals the argument, as a new list that is empty when none
   * match; a null argument binds NULL, which matches no row.
   */
  @Override
  public List<RevenueExpenditureDetails> queryRevenue(final String orderNo) {
    final String _sql = "select * from tbl_revenue_expenditure_details where orderNO = ?";
    // Takes a query object for one bound argument from Room's pool; the release in finally returns
    // it to that pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    this.__db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null passes no
    // cancellation signal, so the query runs until done.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the result lacks a column, so a table missing one of these columns fails here instead
      // of reading bad data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfCostType = CursorUtil.getColumnIndexOrThrow(_cursor, "costType");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfMakeYear = CursorUtil.getColumnIndexOrThrow(_cursor, "makeYear");
      final int _cursorIndexOfMakeMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "makeMonth");
      final int _cursorIndexOfMakeDay = CursorUtil.getColumnIndexOrThrow(_cursor, "makeDay");
      final int _cursorIndexOfMakeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "makeDate");
      final int _cursorIndexOfCostName = CursorUtil.getColumnIndexOrThrow(_cursor, "costName");
      final int _cursorIndexOfCostKey = CursorUtil.getColumnIndexOrThrow(_cursor, "costKey");
      final int _cursorIndexOfOldCost = CursorUtil.getColumnIndexOrThrow(_cursor, "oldCost");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfDiscountCost = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCost");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The list is sized from the cursor's row count so adding the rows does not need to regrow
      // it.
      final List<RevenueExpenditureDetails> _result = new ArrayList<RevenueExpenditureDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RevenueExpenditureDetails _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        // Text columns go through isNull so a NULL cell becomes a null field; numeric columns are
        // read with getLong, getInt or getDouble without that check.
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
        final String _tmpOrderNO;
        if (_cursor.isNull(_cursorIndexOfOrderNO)) {
          _tmpOrderNO = null;
        } else {
          _tmpOrderNO = _cursor.getString(_cursorIndexOfOrderNO);
        }
        final int _tmpCostType;
        _tmpCostType = _cursor.getInt(_cursorIndexOfCostType);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpMakeYear;
        _tmpMakeYear = _cursor.getInt(_cursorIndexOfMakeYear);
        final int _tmpMakeMonth;
        _tmpMakeMonth = _cursor.getInt(_cursorIndexOfMakeMonth);
        final int _tmpMakeDay;
        _tmpMakeDay = _cursor.getInt(_cursorIndexOfMakeDay);
        final long _tmpMakeDate;
        _tmpMakeDate = _cursor.getLong(_cursorIndexOfMakeDate);
        final String _tmpCostName;
        if (_cursor.isNull(_cursorIndexOfCostName)) {
          _tmpCostName = null;
        } else {
          _tmpCostName = _cursor.getString(_cursorIndexOfCostName);
        }
        final String _tmpCostKey;
        if (_cursor.isNull(_cursorIndexOfCostKey)) {
          _tmpCostKey = null;
        } else {
          _tmpCostKey = _cursor.getString(_cursorIndexOfCostKey);
        }
        final double _tmpOldCost;
        _tmpOldCost = _cursor.getDouble(_cursorIndexOfOldCost);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        final double _tmpDiscountCost;
        _tmpDiscountCost = _cursor.getDouble(_cursorIndexOfDiscountCost);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // Arguments follow the same 23-column order as the insert bindings, from id through
        // createTime, so the constructor's parameter order must stay in step with it.
        _item = new RevenueExpenditureDetails(_tmpId,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNO,_tmpCostType,_tmpCategoryName,_tmpMakeYear,_tmpMakeMonth,_tmpMakeDay,_tmpMakeDate,_tmpCostName,_tmpCostKey,_tmpOldCost,_tmpCost,_tmpDiscountCost,_tmpComments,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so they also run
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose orderNO is any of the given values, with one placeholder per element;
   * duplicate values in the list do not duplicate rows in the result.
   */
  @Override
  public List<RevenueExpenditureDetails> queryRevenue(final List<String> orderNo) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from tbl_revenue_expenditure_details where orderNO in (");
    final int _inputSize = orderNo.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query must be acquired with exactly as many argument slots as placeholders; for
    // three order numbers this is 3, bound at indexes 1 to 3 in list order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : orderNo) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction check runs only after binding and just before the query, as in the single
    // order number version.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfCostType = CursorUtil.getColumnIndexOrThrow(_cursor, "costType");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfMakeYear = CursorUtil.getColumnIndexOrThrow(_cursor, "makeYear");
      final int _cursorIndexOfMakeMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "makeMonth");
      final int _cursorIndexOfMakeDay = CursorUtil.getColumnIndexOrThrow(_cursor, "makeDay");
      final int _cursorIndexOfMakeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "makeDate");
      final int _cursorIndexOfCostName = CursorUtil.getColumnIndexOrThrow(_cursor, "costName");
      final int _cursorIndexOfCostKey = CursorUtil.getColumnIndexOrThrow(_cursor, "costKey");
      final int _cursorIndexOfOldCost = CursorUtil.getColumnIndexOrThrow(_cursor, "oldCost");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfDiscountCost = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCost");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<RevenueExpenditureDetails> _result = new ArrayList<RevenueExpenditureDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RevenueExpenditureDetails _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpOrderNO;
        if (_cursor.isNull(_cursorIndexOfOrderNO)) {
          _tmpOrderNO = null;
        } else {
          _tmpOrderNO = _cursor.getString(_cursorIndexOfOrderNO);
        }
        final int _tmpCostType;
        _tmpCostType = _cursor.getInt(_cursorIndexOfCostType);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpMakeYear;
        _tmpMakeYear = _cursor.getInt(_cursorIndexOfMakeYear);
        final int _tmpMakeMonth;
        _tmpMakeMonth = _cursor.getInt(_cursorIndexOfMakeMonth);
        final int _tmpMakeDay;
        _tmpMakeDay = _cursor.getInt(_cursorIndexOfMakeDay);
        final long _tmpMakeDate;
        _tmpMakeDate = _cursor.getLong(_cursorIndexOfMakeDate);
        final String _tmpCostName;
        if (_cursor.isNull(_cursorIndexOfCostName)) {
          _tmpCostName = null;
        } else {
          _tmpCostName = _cursor.getString(_cursorIndexOfCostName);
        }
        final String _tmpCostKey;
        if (_cursor.isNull(_cursorIndexOfCostKey)) {
          _tmpCostKey = null;
        } else {
          _tmpCostKey = _cursor.getString(_cursorIndexOfCostKey);
        }
        final double _tmpOldCost;
        _tmpOldCost = _cursor.getDouble(_cursorIndexOfOldCost);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        final double _tmpDiscountCost;
        _tmpDiscountCost = _cursor.getDouble(_cursorIndexOfDiscountCost);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1 = new RevenueExpenditureDetails(_tmpId,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNO,_tmpCostType,_tmpCategoryName,_tmpMakeYear,_tmpMakeMonth,_tmpMakeDay,_tmpMakeDate,_tmpCostName,_tmpCostKey,_tmpOldCost,_tmpCost,_tmpDiscountCost,_tmpComments,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
