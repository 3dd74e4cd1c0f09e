/*
 * Stores and reads rows of the tbl_ris_goods_notes table for the GoodNoteDao interface, using
 * Room's helpers over the one RoomDatabase passed to the constructor. The constructor builds three
 * reusable statements once: an INSERT OR REPLACE adapter that copies all 21 GoodNote properties
 * into positional parameters, a DELETE for rows whose action is 2, and a DELETE for every row.
 * Each write method opens its own transaction and commits only if its statement finishes without
 * throwing. The two read methods run the same 21-column select, differing only in whether
 * isNotesGroup must be 1 or 0, and rebuild each row into a new GoodNote.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodNoteDao_Impl implements GoodNoteDao {
  // Every statement and transaction in this class runs against this one database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insertGoodNote call; it pairs the insert SQL
  // from createQuery with the bind method below.
  private final EntityInsertionAdapter<GoodNote> __insertionAdapterOfGoodNote;

  // Cached delete of rows whose action column is 2, reused by each deleteUselessData call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData;

  // Cached unconditional delete, reused by each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoodNoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodNote = new EntityInsertionAdapter<GoodNote>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new row that clashes with an existing one on a primary key or
        // unique constraint deletes the old row instead of failing, so inserting the same note
        // again overwrites it. The 21 column names here fix the order of the ? placeholders that
        // bind fills in.
        return "INSERT OR REPLACE INTO `tbl_ris_goods_notes` (`id`,`groupID`,`shopBrandID`,`productID`,`groupName`,`isDefault`,`addPriceType`,`addPriceValue`,`makeNotes`,`notesName`,`notesType`,`maxNum`,`minNum`,`numLimit`,`isNotesGroup`,`action`,`actionBy`,`actionTime`,`createBy`,`createTime`,`sortIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodNote value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupID());
        stmt.bindLong(3, value.getShopBrandID());
        stmt.bindLong(4, value.getProductID());
        // For example, a note with no group name stores NULL in column 5 rather than an empty
        // string.
        if (value.getGroupName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupName());
        }
        // isDefault is an int widened to long; the other int fields bound with bindLong work the
        // same way.
        stmt.bindLong(6, value.isDefault());
        // addPriceType is a boxed Integer, so a missing price type is stored as NULL and reads
        // back as null rather than 0.
        if (value.getAddPriceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAddPriceType());
        }
        stmt.bindDouble(8, value.getAddPriceValue());
        if (value.getMakeNotes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMakeNotes());
        }
        if (value.getNotesName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotesName());
        }
        stmt.bindLong(11, value.getNotesType());
        stmt.bindLong(12, value.getMaxNum());
        stmt.bindLong(13, value.getMinNum());
        stmt.bindLong(14, value.getNumLimit());
        stmt.bindLong(15, value.isNotesGroup());
        stmt.bindLong(16, value.getAction());
        if (value.getActionBy() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getActionBy());
        }
        stmt.bindLong(18, value.getActionTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreateBy());
        }
        stmt.bindLong(20, value.getCreateTime());
        stmt.bindLong(21, value.getSortIndex());
      }
    };
    this.__preparedStmtOfDeleteUselessData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_goods_notes where `action` =2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_goods_notes";
        return _query;
      }
    };
  }

  // No type converters are needed because every GoodNote field maps directly to a SQLite integer,
  // real or text value.
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertGoodNote(final List<GoodNote> list) {
    // Room check that throws if this blocking call runs while a suspending (coroutine) transaction
    // is open, before any work is done.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole batch: if any row fails to bind or insert,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      // Returns one SQLite row id per entity, in list order; an empty list inserts nothing and
      // returns an empty list.
      List<Long> _result = __insertionAdapterOfGoodNote.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert threw, so the transaction is always closed; without the
      // success mark it is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUselessData() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if another caller holds it. It
    // is acquired before the transaction opens and released only after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUselessData.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row whose action equals 2; zero matching rows is not an error, and the
      // returned count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, so the next call can reuse the compiled statement even after a
      // failure.
      __preparedStmtOfDeleteUselessData.release(_stmt);
    }
  }

  // Uses the same acquire, transaction and release pattern as deleteUselessData, but with no WHERE
  // clause, so every note row is removed, whatever its isNotesGroup value.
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

  // Returns the rows with isNotesGroup equal to 1 as new GoodNote objects and never returns null;
  // with no matching rows the list is empty. The query has no ORDER BY, so callers must not rely
  // on any row order.
  @Override
  public List<GoodNote> getNoteList() {
    final String _sql = "select `tbl_ris_goods_notes`.`id` AS `id`, `tbl_ris_goods_notes`.`groupID` AS `groupID`, `tbl_ris_goods_notes`.`shopBrandID` AS `shopBrandID`, `tbl_ris_goods_notes`.`productID` AS `productID`, `tbl_ris_goods_notes`.`groupName` AS `groupName`, `tbl_ris_goods_notes`.`isDefault` AS `isDefault`, `tbl_ris_goods_notes`.`addPriceType` AS `addPriceType`, `tbl_ris_goods_notes`.`addPriceValue` AS `addPriceValue`, `tbl_ris_goods_notes`.`makeNotes` AS `makeNotes`, `tbl_ris_goods_notes`.`notesName` AS `notesName`, `tbl_ris_goods_notes`.`notesType` AS `notesType`, `tbl_ris_goods_notes`.`maxNum` AS `maxNum`, `tbl_ris_goods_notes`.`minNum` AS `minNum`, `tbl_ris_goods_notes`.`numLimit` AS `numLimit`, `tbl_ris_goods_notes`.`isNotesGroup` AS `isNotesGroup`, `tbl_ris_goods_notes`.`action` AS `action`, `tbl_ris_goods_notes`.`actionBy` AS `actionBy`, `tbl_ris_goods_notes`.`actionTime` AS `actionTime`, `tbl_ris_goods_notes`.`createBy` AS `createBy`, `tbl_ris_goods_notes`.`createTime` AS `createTime`, `tbl_ris_goods_notes`.`sortIndex` AS `sortIndex` from tbl_ris_goods_notes where isNotesGroup = 1";
    // Takes zero bind arguments because the filter value is written into the SQL text. The query
    // object comes from Room's pool and is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions run fixed from 0 to 20 because the select names each column explicitly in this
      // order, so no lookup by name is needed; changing the select list means renumbering these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGroupID = 1;
      final int _cursorIndexOfShopBrandID = 2;
      final int _cursorIndexOfProductID = 3;
      final int _cursorIndexOfGroupName = 4;
      final int _cursorIndexOfIsDefault = 5;
      final int _cursorIndexOfAddPriceType = 6;
      final int _cursorIndexOfAddPriceValue = 7;
      final int _cursorIndexOfMakeNotes = 8;
      final int _cursorIndexOfNotesName = 9;
      final int _cursorIndexOfNotesType = 10;
      final int _cursorIndexOfMaxNum = 11;
      final int _cursorIndexOfMinNum = 12;
      final int _cursorIndexOfNumLimit = 13;
      final int _cursorIndexOfIsNotesGroup = 14;
      final int _cursorIndexOfAction = 15;
      final int _cursorIndexOfActionBy = 16;
      final int _cursorIndexOfActionTime = 17;
      final int _cursorIndexOfCreateBy = 18;
      final int _cursorIndexOfCreateTime = 19;
      final int _cursorIndexOfSortIndex = 20;
      // getCount sizes the list up front; for 0 matching rows the loop body never runs and an
      // empty list is returned.
      final List<GoodNote> _result = new ArrayList<GoodNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodNote _item;
        final long _tmpId;
        // Primitive columns are read directly, so a NULL stored in one of them comes back as 0
        // rather than failing.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final long _tmpShopBrandID;
        _tmpShopBrandID = _cursor.getLong(_cursorIndexOfShopBrandID);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final String _tmpGroupName;
        // Nullable text columns are tested with isNull first, so a NULL becomes a Java null
        // instead of a string.
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final Integer _tmpAddPriceType;
        // Stays nullable through the boxed Integer, matching how bind writes a null addPriceType.
        if (_cursor.isNull(_cursorIndexOfAddPriceType)) {
          _tmpAddPriceType = null;
        } else {
          _tmpAddPriceType = _cursor.getInt(_cursorIndexOfAddPriceType);
        }
        final double _tmpAddPriceValue;
        _tmpAddPriceValue = _cursor.getDouble(_cursorIndexOfAddPriceValue);
        final String _tmpMakeNotes;
        if (_cursor.isNull(_cursorIndexOfMakeNotes)) {
          _tmpMakeNotes = null;
        } else {
          _tmpMakeNotes = _cursor.getString(_cursorIndexOfMakeNotes);
        }
        final String _tmpNotesName;
        if (_cursor.isNull(_cursorIndexOfNotesName)) {
          _tmpNotesName = null;
        } else {
          _tmpNotesName = _cursor.getString(_cursorIndexOfNotesName);
        }
        final int _tmpNotesType;
        _tmpNotesType = _cursor.getInt(_cursorIndexOfNotesType);
        final int _tmpMaxNum;
        _tmpMaxNum = _cursor.getInt(_cursorIndexOfMaxNum);
        final int _tmpMinNum;
        _tmpMinNum = _cursor.getInt(_cursorIndexOfMinNum);
        final int _tmpNumLimit;
        _tmpNumLimit = _cursor.getInt(_cursorIndexOfNumLimit);
        final int _tmpIsNotesGroup;
        _tmpIsNotesGroup = _cursor.getInt(_cursorIndexOfIsNotesGroup);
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
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        // Arguments follow the GoodNote constructor's parameter order, which is the same order as
        // the selected columns.
        _item = new GoodNote(_tmpId,_tmpGroupID,_tmpShopBrandID,_tmpProductID,_tmpGroupName,_tmpIsDefault,_tmpAddPriceType,_tmpAddPriceValue,_tmpMakeNotes,_tmpNotesName,_tmpNotesType,_tmpMaxNum,_tmpMinNum,_tmpNumLimit,_tmpIsNotesGroup,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpSortIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even if reading a row throws, so neither the cursor nor the pooled
      // query is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  // Performs the same read as getNoteList except for the filter isNotesGroup = 0. A row with any
  // other isNotesGroup value, for example 2, appears in neither list.
  @Override
  public List<GoodNote> getNoteDetailList() {
    final String _sql = "select `tbl_ris_goods_notes`.`id` AS `id`, `tbl_ris_goods_notes`.`groupID` AS `groupID`, `tbl_ris_goods_notes`.`shopBrandID` AS `shopBrandID`, `tbl_ris_goods_notes`.`productID` AS `productID`, `tbl_ris_goods_notes`.`groupName` AS `groupName`, `tbl_ris_goods_notes`.`isDefault` AS `isDefault`, `tbl_ris_goods_notes`.`addPriceType` AS `addPriceType`, `tbl_ris_goods_notes`.`addPriceValue` AS `addPriceValue`, `tbl_ris_goods_notes`.`makeNotes` AS `makeNotes`, `tbl_ris_goods_notes`.`notesName` AS `notesName`, `tbl_ris_goods_notes`.`notesType` AS `notesType`, `tbl_ris_goods_notes`.`maxNum` AS `maxNum`, `tbl_ris_goods_notes`.`minNum` AS `minNum`, `tbl_ris_goods_notes`.`numLimit` AS `numLimit`, `tbl_ris_goods_notes`.`isNotesGroup` AS `isNotesGroup`, `tbl_ris_goods_notes`.`action` AS `action`, `tbl_ris_goods_notes`.`actionBy` AS `actionBy`, `tbl_ris_goods_notes`.`actionTime` AS `actionTime`, `tbl_ris_goods_notes`.`createBy` AS `createBy`, `tbl_ris_goods_notes`.`createTime` AS `createTime`, `tbl_ris_goods_notes`.`sortIndex` AS `sortIndex` from tbl_ris_goods_notes where isNotesGroup = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGroupID = 1;
      final int _cursorIndexOfShopBrandID = 2;
      final int _cursorIndexOfProductID = 3;
      final int _cursorIndexOfGroupName = 4;
      final int _cursorIndexOfIsDefault = 5;
      final int _cursorIndexOfAddPriceType = 6;
      final int _cursorIndexOfAddPriceValue = 7;
      final int _cursorIndexOfMakeNotes = 8;
      final int _cursorIndexOfNotesName = 9;
      final int _cursorIndexOfNotesType = 10;
      final int _cursorIndexOfMaxNum = 11;
      final int _cursorIndexOfMinNum = 12;
      final int _cursorIndexOfNumLimit = 13;
      final int _cursorIndexOfIsNotesGroup = 14;
      final int _cursorIndexOfAction = 15;
      final int _cursorIndexOfActionBy = 16;
      final int _cursorIndexOfActionTime = 17;
      final int _cursorIndexOfCreateBy = 18;
      final int _cursorIndexOfCreateTime = 19;
      final int _cursorIndexOfSortIndex = 20;
      final List<GoodNote> _result = new ArrayList<GoodNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final long _tmpShopBrandID;
        _tmpShopBrandID = _cursor.getLong(_cursorIndexOfShopBrandID);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final Integer _tmpAddPriceType;
        if (_cursor.isNull(_cursorIndexOfAddPriceType)) {
          _tmpAddPriceType = null;
        } else {
          _tmpAddPriceType = _cursor.getInt(_cursorIndexOfAddPriceType);
        }
        final double _tmpAddPriceValue;
        _tmpAddPriceValue = _cursor.getDouble(_cursorIndexOfAddPriceValue);
        final String _tmpMakeNotes;
        if (_cursor.isNull(_cursorIndexOfMakeNotes)) {
          _tmpMakeNotes = null;
        } else {
          _tmpMakeNotes = _cursor.getString(_cursorIndexOfMakeNotes);
        }
        final String _tmpNotesName;
        if (_cursor.isNull(_cursorIndexOfNotesName)) {
          _tmpNotesName = null;
        } else {
          _tmpNotesName = _cursor.getString(_cursorIndexOfNotesName);
        }
        final int _tmpNotesType;
        _tmpNotesType = _cursor.getInt(_cursorIndexOfNotesType);
        final int _tmpMaxNum;
        _tmpMaxNum = _cursor.getInt(_cursorIndexOfMaxNum);
        final int _tmpMinNum;
        _tmpMinNum = _cursor.getInt(_cursorIndexOfMinNum);
        final int _tmpNumLimit;
        _tmpNumLimit = _cursor.getInt(_cursorIndexOfNumLimit);
        final int _tmpIsNotesGroup;
        _tmpIsNotesGroup = _cursor.getInt(_cursorIndexOfIsNotesGroup);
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
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        _item = new GoodNote(_tmpId,_tmpGroupID,_tmpShopBrandID,_tmpProductID,_tmpGroupName,_tmpIsDefault,_tmpAddPriceType,_tmpAddPriceValue,_tmpMakeNotes,_tmpNotesName,_tmpNotesType,_tmpMaxNum,_tmpMinNum,_tmpNumLimit,_tmpIsNotesGroup,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpSortIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This cleanup runs on every exit path, including a failure while a GoodNote is being built.
      _cursor.close();
      _statement.release();
    }
  }
}
