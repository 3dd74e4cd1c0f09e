/*
 * Implements the barcode DAO on a RoomDatabase. Writes run in a transaction. The insertion adapter
 * binds each GoodBarcode to a 12-column INSERT OR REPLACE, and each of the two deletes reuses its
 * own shared statement. Reads select every column, look up column indexes by name, and then build
 * each GoodBarcode field by field. getGoodBarcode returns one object or null, and
 * getGoodBarcodeList sizes its IN list to the input array. Every read closes its cursor and
 * releases its query in a finally block.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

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

public final class GoodBarcodeDao_Impl implements GoodBarcodeDao {
  private final RoomDatabase __db;

  /**
   * The column order in createQuery fixes the bind indexes 1 to 12, so adding a column means
   * changing both places.
   */
  private final EntityInsertionAdapter<GoodBarcode> __insertionAdapterOfGoodBarcode;

  /**
   * Kept separate from the delete-all statement so that each compiled delete is reused on its own.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoodBarcodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodBarcode = new EntityInsertionAdapter<GoodBarcode>(__db) {
      @Override
      public String createQuery() {
        // The names order and action are quoted with backticks because both are SQL keywords in
        // SQLite.
        return "INSERT OR REPLACE INTO `tbl_ris_goods_barcode` (`id`,`productID`,`goodsID`,`barcode`,`order`,`remark`,`actionBy`,`action`,`createBy`,`actionTime`,`createTime`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodBarcode value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductID());
        stmt.bindLong(3, value.getGoodsID());
        // barcode, remark, actionBy and createBy are the nullable columns and are written as NULL
        // when absent; ids, times, order, action and version are bound as integers.
        if (value.getBarcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBarcode());
        }
        stmt.bindLong(5, value.getOrder());
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActionBy());
        }
        // This is the value deleteUselessData tests: a row written with action 2 is removed by
        // that call.
        stmt.bindLong(8, value.getAction());
        if (value.getCreateBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateBy());
        }
        stmt.bindLong(10, value.getActionTime());
        stmt.bindLong(11, value.getCreateTime());
        stmt.bindLong(12, value.getVersion());
      }
    };
    this.__preparedStmtOfDeleteUselessData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_goods_barcode where `action` =2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_goods_barcode";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no query here needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so the shared slot
    // is freed even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If this mark is skipped, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteUselessData() {
    __db.assertNotSuspendingTransaction();
    // Removes only the rows whose action is 2 in its own transaction; if execution throws, the
    // transaction ends unmarked and no row is removed.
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
  public List<Long> insertGoodBarcode(final List<GoodBarcode> goodBarcodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch is one transaction: a failure on any element rolls back all of them, and
      // the list holds one row id per input barcode.
      List<Long> _result = __insertionAdapterOfGoodBarcode.insertAndReturnIdsList(goodBarcodes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GoodBarcode getGoodBarcode(long goodsID) {
    final String _sql = "select * from tbl_ris_goods_barcode where goodsID = ? order by goodsID limit 1";
    // The single goodsID is bound at index 1, the only placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, goodsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name because selecting every column leaves the order to the
      // table; getColumnIndexOrThrow throws when a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final GoodBarcode _result;
      // When moveToFirst fails, no barcode exists for this goodsID and the method returns null;
      // otherwise only the first row is read.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final int _tmpOrder;
        // order, action and version are read as int, while ids and times are read as long.
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // The constructor arguments follow GoodBarcode's parameter order, which is the same order
        // as the columns.
        _result = new GoodBarcode(_tmpId,_tmpProductID,_tmpGoodsID,_tmpBarcode,_tmpOrder,_tmpRemark,_tmpActionBy,_tmpAction,_tmpCreateBy,_tmpActionTime,_tmpCreateTime,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GoodBarcode> getGoodBarcodeList(Long[] goodsIDs) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With ids {5, 9}, the finished text reads "… where goodsID in (?,?) order by goodsID ".
    _stringBuilder.append("select * from tbl_ris_goods_barcode where goodsID in (");
    final int _inputSize = goodsIDs.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by goodsID ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : goodsIDs) {
      // A null id is bound as NULL, which matches no goodsID and so adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop and then reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // There is one entry per barcode row, so a goods item with two barcodes appears twice, next
      // to each other because of the ordering by goodsID.
      final List<GoodBarcode> _result = new ArrayList<GoodBarcode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodBarcode _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item_1 = new GoodBarcode(_tmpId,_tmpProductID,_tmpGoodsID,_tmpBarcode,_tmpOrder,_tmpRemark,_tmpActionBy,_tmpAction,_tmpCreateBy,_tmpActionTime,_tmpCreateTime,_tmpVersion);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the query are freed even if building any GoodBarcode throws.
      _cursor.close();
      _statement.release();
    }
  }
}
