/*
 * Implements GoodSetGroupDao against a RoomDatabase with fixed SQL over tbl_ris_good_group. The
 * constructor builds one insertion adapter and two shared delete statements, all tied to the same
 * database. Each write method runs its statement inside a transaction that commits only if
 * execution returns normally. Inserts bind the eighteen entity fields by position, and the query
 * reads them back by column name and rebuilds each GoodSetGroup through its full constructor. The
 * insert column list, the bind indices and the constructor argument order must therefore change
 * together.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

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

public final class GoodSetGroupDao_Impl implements GoodSetGroupDao {
  private final RoomDatabase __db;

  /**
   * Binds each list element into one INSERT OR REPLACE statement, so a batch insert reuses a
   * single compiled statement.
   */
  private final EntityInsertionAdapter<GoodSetGroup> __insertionAdapterOfGoodSetGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the helpers here; each one compiles its SQL the first time its statement is
   * acquired.
   */
  public GoodSetGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodSetGroup = new EntityInsertionAdapter<GoodSetGroup>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders, filled in this order by the bind indices below; OR REPLACE means
        // a row that collides on a unique or primary key is deleted and the new one written,
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `tbl_ris_good_group` (`id`,`groupID`,`shopBrandID`,`orgID`,`combinationName`,`productID`,`goodsID`,`type`,`totalPrice`,`sortIndex`,`minChoice`,`maxChoice`,`isRepeat`,`actionBy`,`createBy`,`action`,`actionTime`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodSetGroup value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupID());
        stmt.bindLong(3, value.getShopBrandID());
        stmt.bindLong(4, value.getOrgID());
        // Nullable text goes through bindNull because binding a null through bindString throws
        // IllegalArgumentException; the same check repeats for actionBy and createBy.
        if (value.getCombinationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCombinationName());
        }
        stmt.bindLong(6, value.getProductID());
        stmt.bindLong(7, value.getGoodsID());
        stmt.bindLong(8, value.getType());
        // totalPrice is stored as a floating value; the other numeric fields go through bindLong,
        // and the int ones widen without loss.
        stmt.bindDouble(9, value.getTotalPrice());
        stmt.bindLong(10, value.getSortIndex());
        stmt.bindLong(11, value.getMinChoice());
        stmt.bindLong(12, value.getMaxChoice());
        // isRepeat is bound as a plain integer, so whatever number it holds is stored as given,
        // not only 0 or 1.
        stmt.bindLong(13, value.isRepeat());
        if (value.getActionBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActionBy());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateBy());
        }
        stmt.bindLong(16, value.getAction());
        stmt.bindLong(17, value.getActionTime());
        stmt.bindLong(18, value.getCreateTime());
      }
    };
    // Both delete statements take no arguments, so each is compiled once and reused across calls
    // through acquire and release.
    this.__preparedStmtOfDeleteUselessData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_good_group where `action` =2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_good_group";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps to a primitive or a String, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Throws IllegalStateException when called from a coroutine context inherited from a
    // suspending transaction that this thread does not hold.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins, so the finally block always has a statement to
    // release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is closed before the statement is released; leaving it unreleased would
      // make the next acquire compile a new statement.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes only rows whose action is 2: with three rows holding action 0, 1 and 2, the first two
   * remain.
   */
  @Override
  public void deleteUselessData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUselessData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUselessData.release(_stmt);
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one row ID per element, in list order.
   * If any insert throws, the batch is rolled back, so none of it stays. An empty list returns an
   * empty list. When two elements collide on a key, the later one replaces the earlier.
   */
  @Override
  public List<Long> insertSetGroup(final List<GoodSetGroup> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGoodSetGroup.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row with the given goodsID in the order SQLite yields them, since there is no
   * ORDER BY; when nothing matches, this code returns an empty list, not null.
   */
  @Override
  public List<GoodSetGroup> querySetGroupById(final long goodsID) {
    final String _sql = "select * from tbl_ris_good_group where goodsID = ? ";
    // Takes a pooled query object sized for one bind argument; the finally block releases it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, goodsID);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory and null means no cancellation signal, so
    // the cursor must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With select * the column positions depend on the table definition, so each index is looked
      // up by name; a missing column throws IllegalArgumentException here instead of filling the
      // wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfShopBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopBrandID");
      final int _cursorIndexOfOrgID = CursorUtil.getColumnIndexOrThrow(_cursor, "orgID");
      final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final int _cursorIndexOfMinChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "minChoice");
      final int _cursorIndexOfMaxChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "maxChoice");
      final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // getCount only presizes the list; rows are still added one by one as the loop advances.
      final List<GoodSetGroup> _result = new ArrayList<GoodSetGroup>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // ends when it returns false.
      while(_cursor.moveToNext()) {
        final GoodSetGroup _item;
        final long _tmpId;
        // Integer and floating columns are read without an isNull check, so a NULL stored in one
        // of them reads back as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final long _tmpShopBrandID;
        _tmpShopBrandID = _cursor.getLong(_cursorIndexOfShopBrandID);
        final long _tmpOrgID;
        _tmpOrgID = _cursor.getLong(_cursorIndexOfOrgID);
        final String _tmpCombinationName;
        // Text columns check isNull first so a SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfCombinationName)) {
          _tmpCombinationName = null;
        } else {
          _tmpCombinationName = _cursor.getString(_cursorIndexOfCombinationName);
        }
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final double _tmpTotalPrice;
        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final int _tmpMinChoice;
        _tmpMinChoice = _cursor.getInt(_cursorIndexOfMinChoice);
        final int _tmpMaxChoice;
        _tmpMaxChoice = _cursor.getInt(_cursorIndexOfMaxChoice);
        final int _tmpIsRepeat;
        _tmpIsRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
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
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // Arguments must follow the constructor's parameter order exactly; swapping two long
        // columns such as groupID and productID would still compile and silently mix the values.
        _item = new GoodSetGroup(_tmpId,_tmpGroupID,_tmpShopBrandID,_tmpOrgID,_tmpCombinationName,_tmpProductID,_tmpGoodsID,_tmpType,_tmpTotalPrice,_tmpSortIndex,_tmpMinChoice,_tmpMaxChoice,_tmpIsRepeat,_tmpActionBy,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query released, also when building a row throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }
}
