/*
 * Implements StoreDao against a RoomDatabase using fixed SQL text and a fixed column order. The
 * constructor builds two reusable statement holders that share the one database: an
 * insert-or-replace adapter that binds sixteen Store fields, and a shared delete statement. Each
 * write runs inside a transaction begun and ended on that database, so a failed bind or execute is
 * rolled back. The read runs a plain query, walks the cursor row by row into Store objects, and
 * releases the cursor and the pooled query in a finally block. The insert's column list, the
 * select's column list and the Store constructor all use the same sixteen-column order.
 */
package com.pelvatix.ris_mobile.ris_data.local.store;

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

/**
 * Keeps no cached rows, so each getStoreList call reads the table afresh through the shared
 * database handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDao_Impl implements StoreDao {
  // Database that every statement here runs on; its transaction calls bracket each write.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it compiles the text from createQuery and binds one
  // Store before each execution.
  private final EntityInsertionAdapter<Store> __insertionAdapterOfStore;

  // Shared delete statement; deleteAll must acquire it and then release it so it can be reused on
  // the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStore = new EntityInsertionAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique or primary key and then
        // inserts this one. id is bound as given, not through nullif, so an id of 0 is stored as
        // 0.
        return "INSERT OR REPLACE INTO `tbl_ris_store` (`id`,`groupID`,`groupName`,`orgDuty`,`orgTypeID`,`orgID`,`orgCode`,`orgName`,`shopID`,`shopName`,`brandID`,`brandName`,`posCode`,`authCode`,`linkTel`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Store value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupID());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getOrgDuty() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrgDuty());
        }
        // getStoreList reads this column back with getInt, so it round-trips as an int.
        stmt.bindLong(5, value.getOrgTypeID());
        stmt.bindLong(6, value.getOrgID());
        if (value.getOrgCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrgCode());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrgName());
        }
        stmt.bindLong(9, value.getShopID());
        if (value.getShopName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShopName());
        }
        stmt.bindLong(11, value.getBrandID());
        if (value.getBrandName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBrandName());
        }
        if (value.getPosCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPosCode());
        }
        if (value.getAuthCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuthCode());
        }
        if (value.getLinkTel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLinkTel());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAddress());
        }
      }
    };
    // The SQL has no placeholders, so nothing is bound before it executes.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_store";
        return _query;
      }
    };
  }

  @Override
  public void insertStore(final Store store) {
    // Throws when called inside a suspending transaction, because this call is blocking and cannot
    // join that transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if it returns normally. An exception skips setTransactionSuccessful,
    // and endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStore.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Store> getStoreList() {
    // The explicit column list fixes the order, so the loop below reads positions 0 to 15 instead
    // of looking up columns by name.
    final String _sql = "select `tbl_ris_store`.`id` AS `id`, `tbl_ris_store`.`groupID` AS `groupID`, `tbl_ris_store`.`groupName` AS `groupName`, `tbl_ris_store`.`orgDuty` AS `orgDuty`, `tbl_ris_store`.`orgTypeID` AS `orgTypeID`, `tbl_ris_store`.`orgID` AS `orgID`, `tbl_ris_store`.`orgCode` AS `orgCode`, `tbl_ris_store`.`orgName` AS `orgName`, `tbl_ris_store`.`shopID` AS `shopID`, `tbl_ris_store`.`shopName` AS `shopName`, `tbl_ris_store`.`brandID` AS `brandID`, `tbl_ris_store`.`brandName` AS `brandName`, `tbl_ris_store`.`posCode` AS `posCode`, `tbl_ris_store`.`authCode` AS `authCode`, `tbl_ris_store`.`linkTel` AS `linkTel`, `tbl_ris_store`.`address` AS `address` from tbl_ris_store";
    // Zero bind arguments. The query object comes from a pool, which is why it is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The third argument false leaves the result as a live cursor rather than a copy in memory, so
    // it stays open until every row has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is preset from the row count, and an empty table yields an empty list.
      final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Store _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(1);
        final String _tmpGroupName;
        // Each text column is checked with isNull, so SQL NULL becomes a null field; numeric
        // columns are read with no null check.
        if (_cursor.isNull(2)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(2);
        }
        final String _tmpOrgDuty;
        if (_cursor.isNull(3)) {
          _tmpOrgDuty = null;
        } else {
          _tmpOrgDuty = _cursor.getString(3);
        }
        final int _tmpOrgTypeID;
        _tmpOrgTypeID = _cursor.getInt(4);
        final long _tmpOrgID;
        _tmpOrgID = _cursor.getLong(5);
        final String _tmpOrgCode;
        if (_cursor.isNull(6)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(6);
        }
        final String _tmpOrgName;
        if (_cursor.isNull(7)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(7);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(8);
        final String _tmpShopName;
        if (_cursor.isNull(9)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(9);
        }
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(10);
        final String _tmpBrandName;
        if (_cursor.isNull(11)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(11);
        }
        final String _tmpPosCode;
        if (_cursor.isNull(12)) {
          _tmpPosCode = null;
        } else {
          _tmpPosCode = _cursor.getString(12);
        }
        final String _tmpAuthCode;
        if (_cursor.isNull(13)) {
          _tmpAuthCode = null;
        } else {
          _tmpAuthCode = _cursor.getString(13);
        }
        final String _tmpLinkTel;
        if (_cursor.isNull(14)) {
          _tmpLinkTel = null;
        } else {
          _tmpLinkTel = _cursor.getString(14);
        }
        final String _tmpAddress;
        if (_cursor.isNull(15)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(15);
        }
        // Arguments follow the constructor's parameter order, which matches the select's column
        // order from 0 to 15.
        _item = new Store(_tmpId,_tmpGroupID,_tmpGroupName,_tmpOrgDuty,_tmpOrgTypeID,_tmpOrgID,_tmpOrgCode,_tmpOrgName,_tmpShopID,_tmpShopName,_tmpBrandID,_tmpBrandName,_tmpPosCode,_tmpAuthCode,_tmpLinkTel,_tmpAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both a normal return and an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every field here maps to a plain integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
