/*
 * Implements GoodCategoryDao on a Room database for the tbl_ris_goods_category table: it inserts
 * categories with replace-on-conflict, reads them back by level, and deletes either every row or
 * only the rows whose action column equals 2. The constructor builds one insertion adapter and two
 * reusable delete statements, all tied to the same RoomDatabase. Every method first asserts that
 * it is not running inside a suspending transaction. Writes run inside an explicit begin,
 * mark-successful and end transaction, so a failure rolls them back. Reads acquire a pooled
 * RoomSQLiteQuery, copy each cursor row column by column into a GoodCategory, and close the cursor
 * and release the query in a finally block.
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

/**
 * All four methods share the one RoomDatabase passed to the constructor, so their transactions and
 * statements use that database's connection.
 */
public final class GoodCategoryDao_Impl implements GoodCategoryDao {
  private final RoomDatabase __db;
  /**
   * Compiles the INSERT OR REPLACE statement once and binds each GoodCategory to it, which is what
   * insertGoodCategory relies on.
   */
  private final EntityInsertionAdapter<GoodCategory> __insertionAdapterOfGoodCategory;
  /**
   * Shared statements are lent out by acquire and must be handed back by release after each use,
   * which both delete methods do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  public GoodCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodCategory = new EntityInsertionAdapter<GoodCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes an existing row that conflicts on a unique or primary key and inserts
        // the new one, so inserting the same category again overwrites it instead of failing. The
        // 21 placeholders line up with the column list in this order.
        return "INSERT OR REPLACE INTO `tbl_ris_goods_category` (`id`,`categoryName`,`categoryCode`,`parentID`,`parentCode`,`parentName`,`grandParentID`,`grandPCode`,`grandParentName`,`categoryLevel`,`categoryMnemonicCode`,`isActive`,`remark`,`action`,`actionBy`,`actionTime`,`createTime`,`createBy`,`version`,`sortIndex`,`isShow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodCategory value) {
        // Placeholder numbers must follow the column order of the INSERT text. Object-typed fields
        // get a null branch that stores SQL NULL, while id and the other numeric fields are bound
        // directly.
        stmt.bindLong(1, value.getId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryCode());
        }
        // A null parentID is stored as NULL rather than 0, and the readers below turn that NULL
        // back into a null Long.
        if (value.getParentID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParentID());
        }
        if (value.getParentCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentCode());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParentName());
        }
        if (value.getGrandParentID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGrandParentID());
        }
        if (value.getGrandPCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGrandPCode());
        }
        if (value.getGrandParentName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGrandParentName());
        }
        // categoryLevel is bound with no null branch, and it is the value getGoodCategory and
        // getPrimaryCategory filter on.
        stmt.bindLong(10, value.getCategoryLevel());
        if (value.getCategoryMnemonicCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryMnemonicCode());
        }
        // isActive and isShow are stored as integers, and getGoodCategory keeps only rows whose
        // isShow is not 0.
        stmt.bindLong(12, value.isActive());
        if (value.getRemark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemark());
        }
        stmt.bindLong(14, value.getAction());
        if (value.getActionBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getActionBy());
        }
        stmt.bindLong(16, value.getActionTime());
        stmt.bindLong(17, value.getCreateTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreateBy());
        }
        stmt.bindLong(19, value.getVersion());
        stmt.bindLong(20, value.getSortIndex());
        stmt.bindLong(21, value.isShow());
      }
    };
    this.__preparedStmtOfDeleteUselessData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows whose action is 2, leaving every other row in place; GoodMasterDao
        // uses the same rule for its own table.
        final String _query = "delete from tbl_ris_goods_category where `action` =2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_goods_category";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no column in this table needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Fails fast if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is returned to the pool on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is ignored, so deleting from an
      // empty table finishes normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; if the delete
      // throws, the transaction is rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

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

  @Override
  public List<GoodCategory> getGoodCategory(final int level) {
    // The query keeps rows at the requested level and drops hidden ones. For example, level 2
    // returns rows with categoryLevel 2 and isShow 1, but skips those with isShow 0.
    final String _sql = "select * from tbl_ris_goods_category where categoryLevel == ? AND isShow != 0";
    // The 1 is the number of bind arguments, and the query slot is returned to the pool by release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    __db.assertNotSuspendingTransaction();
    // Passing false asks that the cursor not be copied, and null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because select * has no fixed column order, each index is looked up by name once before
      // the loop; getColumnIndexOrThrow throws if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfParentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCode");
      final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
      final int _cursorIndexOfGrandParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "grandParentID");
      final int _cursorIndexOfGrandPCode = CursorUtil.getColumnIndexOrThrow(_cursor, "grandPCode");
      final int _cursorIndexOfGrandParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "grandParentName");
      final int _cursorIndexOfCategoryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLevel");
      final int _cursorIndexOfCategoryMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryMnemonicCode");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
      // The list is sized to the row count, so a query with no matches returns an empty list
      // rather than null.
      final List<GoodCategory> _result = new ArrayList<GoodCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodCategory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        // The isNull check keeps a NULL parentID as null, because getLong would read it as 0 and
        // make it look like a real id.
        final Long _tmpParentID;
        if (_cursor.isNull(_cursorIndexOfParentID)) {
          _tmpParentID = null;
        } else {
          _tmpParentID = _cursor.getLong(_cursorIndexOfParentID);
        }
        final String _tmpParentCode;
        if (_cursor.isNull(_cursorIndexOfParentCode)) {
          _tmpParentCode = null;
        } else {
          _tmpParentCode = _cursor.getString(_cursorIndexOfParentCode);
        }
        final String _tmpParentName;
        if (_cursor.isNull(_cursorIndexOfParentName)) {
          _tmpParentName = null;
        } else {
          _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
        }
        final Long _tmpGrandParentID;
        if (_cursor.isNull(_cursorIndexOfGrandParentID)) {
          _tmpGrandParentID = null;
        } else {
          _tmpGrandParentID = _cursor.getLong(_cursorIndexOfGrandParentID);
        }
        final String _tmpGrandPCode;
        if (_cursor.isNull(_cursorIndexOfGrandPCode)) {
          _tmpGrandPCode = null;
        } else {
          _tmpGrandPCode = _cursor.getString(_cursorIndexOfGrandPCode);
        }
        final String _tmpGrandParentName;
        if (_cursor.isNull(_cursorIndexOfGrandParentName)) {
          _tmpGrandParentName = null;
        } else {
          _tmpGrandParentName = _cursor.getString(_cursorIndexOfGrandParentName);
        }
        final int _tmpCategoryLevel;
        // categoryLevel, isActive, action, the two times, version, sortIndex and isShow are read
        // with no null check, so a NULL in any of them becomes 0.
        _tmpCategoryLevel = _cursor.getInt(_cursorIndexOfCategoryLevel);
        final String _tmpCategoryMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfCategoryMnemonicCode)) {
          _tmpCategoryMnemonicCode = null;
        } else {
          _tmpCategoryMnemonicCode = _cursor.getString(_cursorIndexOfCategoryMnemonicCode);
        }
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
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
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final int _tmpIsShow;
        _tmpIsShow = _cursor.getInt(_cursorIndexOfIsShow);
        // Arguments follow the GoodCategory constructor's parameter order, so a change to that
        // constructor must be matched here.
        _item = new GoodCategory(_tmpId,_tmpCategoryName,_tmpCategoryCode,_tmpParentID,_tmpParentCode,_tmpParentName,_tmpGrandParentID,_tmpGrandPCode,_tmpGrandParentName,_tmpCategoryLevel,_tmpCategoryMnemonicCode,_tmpIsActive,_tmpRemark,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateTime,_tmpCreateBy,_tmpVersion,_tmpSortIndex,_tmpIsShow);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GoodCategory> getPrimaryCategory() {
    // Returns level 1 rows, but unlike getGoodCategory(1) it applies no isShow filter, so hidden
    // categories are included. The explicit alias list fixes the columns at positions 0 to 20,
    // which is why the loop reads by number.
    final String _sql = "select `tbl_ris_goods_category`.`id` AS `id`, `tbl_ris_goods_category`.`categoryName` AS `categoryName`, `tbl_ris_goods_category`.`categoryCode` AS `categoryCode`, `tbl_ris_goods_category`.`parentID` AS `parentID`, `tbl_ris_goods_category`.`parentCode` AS `parentCode`, `tbl_ris_goods_category`.`parentName` AS `parentName`, `tbl_ris_goods_category`.`grandParentID` AS `grandParentID`, `tbl_ris_goods_category`.`grandPCode` AS `grandPCode`, `tbl_ris_goods_category`.`grandParentName` AS `grandParentName`, `tbl_ris_goods_category`.`categoryLevel` AS `categoryLevel`, `tbl_ris_goods_category`.`categoryMnemonicCode` AS `categoryMnemonicCode`, `tbl_ris_goods_category`.`isActive` AS `isActive`, `tbl_ris_goods_category`.`remark` AS `remark`, `tbl_ris_goods_category`.`action` AS `action`, `tbl_ris_goods_category`.`actionBy` AS `actionBy`, `tbl_ris_goods_category`.`actionTime` AS `actionTime`, `tbl_ris_goods_category`.`createTime` AS `createTime`, `tbl_ris_goods_category`.`createBy` AS `createBy`, `tbl_ris_goods_category`.`version` AS `version`, `tbl_ris_goods_category`.`sortIndex` AS `sortIndex`, `tbl_ris_goods_category`.`isShow` AS `isShow` from tbl_ris_goods_category where categoryLevel =1 ";
    // Zero bind arguments, since the level is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GoodCategory> _result = new ArrayList<GoodCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodCategory _item;
        final long _tmpId;
        // Position 0 is id because id comes first in the alias list; reordering that list means
        // renumbering every read below.
        _tmpId = _cursor.getLong(0);
        final String _tmpCategoryName;
        if (_cursor.isNull(1)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(1);
        }
        final String _tmpCategoryCode;
        if (_cursor.isNull(2)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(2);
        }
        final Long _tmpParentID;
        // The same null handling as getGoodCategory: NULL parentID and grandParentID stay null
        // instead of becoming 0.
        if (_cursor.isNull(3)) {
          _tmpParentID = null;
        } else {
          _tmpParentID = _cursor.getLong(3);
        }
        final String _tmpParentCode;
        if (_cursor.isNull(4)) {
          _tmpParentCode = null;
        } else {
          _tmpParentCode = _cursor.getString(4);
        }
        final String _tmpParentName;
        if (_cursor.isNull(5)) {
          _tmpParentName = null;
        } else {
          _tmpParentName = _cursor.getString(5);
        }
        final Long _tmpGrandParentID;
        if (_cursor.isNull(6)) {
          _tmpGrandParentID = null;
        } else {
          _tmpGrandParentID = _cursor.getLong(6);
        }
        final String _tmpGrandPCode;
        if (_cursor.isNull(7)) {
          _tmpGrandPCode = null;
        } else {
          _tmpGrandPCode = _cursor.getString(7);
        }
        final String _tmpGrandParentName;
        if (_cursor.isNull(8)) {
          _tmpGrandParentName = null;
        } else {
          _tmpGrandParentName = _cursor.getString(8);
        }
        final int _tmpCategoryLevel;
        _tmpCategoryLevel = _cursor.getInt(9);
        final String _tmpCategoryMnemonicCode;
        if (_cursor.isNull(10)) {
          _tmpCategoryMnemonicCode = null;
        } else {
          _tmpCategoryMnemonicCode = _cursor.getString(10);
        }
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(11);
        final String _tmpRemark;
        if (_cursor.isNull(12)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(12);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(13);
        final String _tmpActionBy;
        if (_cursor.isNull(14)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(14);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(15);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(16);
        final String _tmpCreateBy;
        if (_cursor.isNull(17)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(17);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(18);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(19);
        final int _tmpIsShow;
        _tmpIsShow = _cursor.getInt(20);
        // Built exactly as in getGoodCategory, so both readers give the same object for the same
        // row.
        _item = new GoodCategory(_tmpId,_tmpCategoryName,_tmpCategoryCode,_tmpParentID,_tmpParentCode,_tmpParentName,_tmpGrandParentID,_tmpGrandPCode,_tmpGrandParentName,_tmpCategoryLevel,_tmpCategoryMnemonicCode,_tmpIsActive,_tmpRemark,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateTime,_tmpCreateBy,_tmpVersion,_tmpSortIndex,_tmpIsShow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertGoodCategory(final List<GoodCategory> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every insert runs in one transaction, so the batch commits as a whole. The returned list
      // holds a row id for each input category, in input order.
      List<Long> _result = __insertionAdapterOfGoodCategory.insertAndReturnIdsList(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If any insert throws, setTransactionSuccessful is never reached and endTransaction rolls
      // back the whole batch.
      __db.endTransaction();
    }
  }
}
