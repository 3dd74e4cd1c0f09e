/*
 * Implements GoodsBlacklistDao over tbl_ris_org_goods_blacklist on a RoomDatabase. The constructor
 * prepares one insertion adapter and two argument-free delete statements. Each write runs its
 * statement inside a transaction that commits only when execution returns normally, and shared
 * statements are released in finally blocks. Inserts bind fifteen fields by position, and
 * getAllGoods reads them back by fixed position from a query that names its columns in the same
 * order, then rebuilds each GoodsBlacklist through its full constructor. The insert column list,
 * bind indices, select list, cursor indices and constructor argument order therefore have to
 * change together.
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

public final class GoodsBlacklistDao_Impl implements GoodsBlacklistDao {
  private final RoomDatabase __db;

  /**
   * Reuses one compiled INSERT OR REPLACE statement for every element of a batch.
   */
  private final EntityInsertionAdapter<GoodsBlacklist> __insertionAdapterOfGoodsBlacklist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Nothing is compiled here; each helper builds its SQL the first time its statement is acquired.
   */
  public GoodsBlacklistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsBlacklist = new EntityInsertionAdapter<GoodsBlacklist>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders, filled in this order by the bind indices below; a row that
        // collides on a unique or primary key is replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `tbl_ris_org_goods_blacklist` (`id`,`actionTime`,`batchCode`,`code`,`description`,`extId`,`factory`,`line`,`productTimeEnd`,`productTimeStart`,`status`,`sys_delete`,`transmissionPos`,`type`,`vacuumShift`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBlacklist value) {
        // id, actionTime, productTimeEnd, productTimeStart, status and sys_delete are bound as
        // integers without a null check; every other column is nullable text.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getActionTime());
        // A null string goes through bindNull because binding a null through bindString throws
        // IllegalArgumentException; the same check repeats for each text column.
        if (value.getBatchCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBatchCode());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getExtId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtId());
        }
        if (value.getFactory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFactory());
        }
        if (value.getLine() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLine());
        }
        stmt.bindLong(9, value.getProductTimeEnd());
        stmt.bindLong(10, value.getProductTimeStart());
        // The stored status decides what happens to the row later: getAllGoods returns only rows
        // stored with 1, and deleteUselessData removes only rows stored with 0.
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getSys_delete());
        if (value.getTransmissionPos() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTransmissionPos());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getVacuumShift() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVacuumShift());
        }
      }
    };
    // Takes no arguments, so one compiled statement serves every call.
    this.__preparedStmtOfDeleteUselessData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_org_goods_blacklist where  status = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_org_goods_blacklist";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps to a primitive or a String.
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
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for reuse; without release, the next acquire would compile a
      // new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * With rows stored as status 0, 1 and 2, this leaves the rows with 1 and 2, and afterwards
   * getAllGoods returns only the row with 1.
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
   * Returns the rows with status 1 in the order SQLite yields them, since there is no ORDER BY;
   * when there are none, this code returns an empty list, not null.
   */
  @Override
  public List<GoodsBlacklist> getAllGoods() {
    // The select list names each column in a fixed order so that the cursor indices below can be
    // constants instead of lookups by name.
    final String _sql = "select `tbl_ris_org_goods_blacklist`.`id` AS `id`, `tbl_ris_org_goods_blacklist`.`actionTime` AS `actionTime`, `tbl_ris_org_goods_blacklist`.`batchCode` AS `batchCode`, `tbl_ris_org_goods_blacklist`.`code` AS `code`, `tbl_ris_org_goods_blacklist`.`description` AS `description`, `tbl_ris_org_goods_blacklist`.`extId` AS `extId`, `tbl_ris_org_goods_blacklist`.`factory` AS `factory`, `tbl_ris_org_goods_blacklist`.`line` AS `line`, `tbl_ris_org_goods_blacklist`.`productTimeEnd` AS `productTimeEnd`, `tbl_ris_org_goods_blacklist`.`productTimeStart` AS `productTimeStart`, `tbl_ris_org_goods_blacklist`.`status` AS `status`, `tbl_ris_org_goods_blacklist`.`sys_delete` AS `sys_delete`, `tbl_ris_org_goods_blacklist`.`transmissionPos` AS `transmissionPos`, `tbl_ris_org_goods_blacklist`.`type` AS `type`, `tbl_ris_org_goods_blacklist`.`vacuumShift` AS `vacuumShift` from tbl_ris_org_goods_blacklist where status = 1";
    // Zero bind arguments; the pooled query is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied into memory nor cancellable, and it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These constants are positions in the select list above, from id at 0 to vacuumShift at 14,
      // so reordering either side without the other reads values into the wrong fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfActionTime = 1;
      final int _cursorIndexOfBatchCode = 2;
      final int _cursorIndexOfCode = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfExtId = 5;
      final int _cursorIndexOfFactory = 6;
      final int _cursorIndexOfLine = 7;
      final int _cursorIndexOfProductTimeEnd = 8;
      final int _cursorIndexOfProductTimeStart = 9;
      final int _cursorIndexOfStatus = 10;
      final int _cursorIndexOfSysDelete = 11;
      final int _cursorIndexOfTransmissionPos = 12;
      final int _cursorIndexOfType = 13;
      final int _cursorIndexOfVacuumShift = 14;
      // getCount only presizes the list; rows are still added one by one in the loop.
      final List<GoodsBlacklist> _result = new ArrayList<GoodsBlacklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsBlacklist _item;
        final long _tmpId;
        // Integer columns are read without an isNull check, so a NULL stored in one reads back as
        // 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpBatchCode;
        // isNull is checked first so a SQL NULL stays a Java null instead of going through
        // getString.
        if (_cursor.isNull(_cursorIndexOfBatchCode)) {
          _tmpBatchCode = null;
        } else {
          _tmpBatchCode = _cursor.getString(_cursorIndexOfBatchCode);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpExtId;
        if (_cursor.isNull(_cursorIndexOfExtId)) {
          _tmpExtId = null;
        } else {
          _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
        }
        final String _tmpFactory;
        if (_cursor.isNull(_cursorIndexOfFactory)) {
          _tmpFactory = null;
        } else {
          _tmpFactory = _cursor.getString(_cursorIndexOfFactory);
        }
        final String _tmpLine;
        if (_cursor.isNull(_cursorIndexOfLine)) {
          _tmpLine = null;
        } else {
          _tmpLine = _cursor.getString(_cursorIndexOfLine);
        }
        final long _tmpProductTimeEnd;
        _tmpProductTimeEnd = _cursor.getLong(_cursorIndexOfProductTimeEnd);
        final long _tmpProductTimeStart;
        _tmpProductTimeStart = _cursor.getLong(_cursorIndexOfProductTimeStart);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpSys_delete;
        // sys_delete is only copied into the entity; no method here filters on it.
        _tmpSys_delete = _cursor.getInt(_cursorIndexOfSysDelete);
        final String _tmpTransmissionPos;
        if (_cursor.isNull(_cursorIndexOfTransmissionPos)) {
          _tmpTransmissionPos = null;
        } else {
          _tmpTransmissionPos = _cursor.getString(_cursorIndexOfTransmissionPos);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpVacuumShift;
        if (_cursor.isNull(_cursorIndexOfVacuumShift)) {
          _tmpVacuumShift = null;
        } else {
          _tmpVacuumShift = _cursor.getString(_cursorIndexOfVacuumShift);
        }
        // Arguments follow the constructor's parameter order; with so many adjacent String
        // parameters, a swap would still compile and silently mix the values.
        _item = new GoodsBlacklist(_tmpId,_tmpActionTime,_tmpBatchCode,_tmpCode,_tmpDescription,_tmpExtId,_tmpFactory,_tmpLine,_tmpProductTimeEnd,_tmpProductTimeStart,_tmpStatus,_tmpSys_delete,_tmpTransmissionPos,_tmpType,_tmpVacuumShift);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query released, also when building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one row ID per element in list order. If
   * any element fails, the batch is rolled back and none of it stays. An empty list returns an
   * empty list.
   */
  @Override
  public List<Long> insertGoods(final List<GoodsBlacklist> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGoodsBlacklist.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
