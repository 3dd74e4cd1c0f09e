/*
 * Implements the attribute DAO on a RoomDatabase by binding SQL parameters and reading cursor
 * columns by position. Each write runs inside a transaction. The insertion adapter binds every
 * GoodAttribute to a 19-column INSERT OR REPLACE, and deleteAll reuses one shared statement. The
 * two product-keyed reads build their IN list at run time with one placeholder per array element,
 * bind the ids, and turn each row into an Address or a GuaranteeDay. The isOpenScore read uses a
 * fixed query. Every read closes its cursor and releases its query in a finally block.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoodAttributeDao_Impl implements GoodAttributeDao {
  private final RoomDatabase __db;

  /**
   * The column order in createQuery fixes the bind indexes 1 to 19, so adding or moving a column
   * means changing both.
   */
  private final EntityInsertionAdapter<GoodAttribute> __insertionAdapterOfGoodAttribute;

  /**
   * Kept for the life of the DAO so that repeated deleteAll calls reuse one compiled statement
   * through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoodAttributeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodAttribute = new EntityInsertionAdapter<GoodAttribute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_ris_org_goods_attribute_value` (`id`,`attributeID`,`attributeName`,`attributeValue`,`attributeCName`,`attributeDesc`,`attributeType`,`valueEnumID`,`enumName`,`createTime`,`createBy`,`actionBy`,`actionTime`,`goodsID`,`groupID`,`productID`,`source`,`type`,`isOpenScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodAttribute value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAttributeID());
        // Each nullable String column is written as SQL NULL when its getter returns null;
        // primitive fields are bound directly.
        if (value.getAttributeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeName());
        }
        if (value.getAttributeValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttributeValue());
        }
        if (value.getAttributeCName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttributeCName());
        }
        if (value.getAttributeDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAttributeDesc());
        }
        stmt.bindLong(7, value.getAttributeType());
        stmt.bindLong(8, value.getValueEnumID());
        if (value.getEnumName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnumName());
        }
        stmt.bindLong(10, value.getCreateTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateBy());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getActionBy());
        }
        stmt.bindLong(13, value.getActionTime());
        stmt.bindLong(14, value.getGoodsID());
        stmt.bindLong(15, value.getGroupID());
        stmt.bindLong(16, value.getProductID());
        stmt.bindLong(17, value.getSource());
        stmt.bindLong(18, value.getType());
        // isOpenScore is stored as text in the last placeholder, 19.
        if (value.isOpenScore() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.isOpenScore());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_org_goods_attribute_value";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because none of these queries needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Checks that the caller is not inside a suspending transaction before this blocking call
    // runs.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Long> insertGoodAttribute(final List<GoodAttribute> attributes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction, so a failure on any row rolls back the whole batch;
      // the ids are returned only after the transaction is marked successful.
      List<Long> _result = __insertionAdapterOfGoodAttribute.insertAndReturnIdsList(attributes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Address> getGoodAttributeList(Long[] productID) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Per productID group, each max(case …) picks that product's province value and its city
    // value, and || joins them: province "P" and city "C" give "PC". A product with only one of
    // the two rows gets a null address, because concatenating NULL yields NULL.
    _stringBuilder.append("SELECT productID, (max(case attributeName when 'province' then attributeValue end) || max(case attributeName when 'city' then attributeValue end)) as address FROM tbl_ris_org_goods_attribute_value where attributeName in ('province', 'city') and productID in (");
    final int _inputSize = productID.length;
    // Appends one placeholder per id, so three ids make the text end "in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") group by productID");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids because the rest of the query has no parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : productID) {
      // A null id is bound as NULL, which equals no productID, so it adds no row.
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
      // The list is sized from the row count, with one Address per product group; column 0 is
      // productID and column 1 is the joined address.
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Address _item_1;
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(0);
        final String _tmpAddress;
        if (_cursor.isNull(1)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(1);
        }
        _item_1 = new Address(_tmpProductID,_tmpAddress);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GuaranteeDay> getGoodGuaranteeDay(Long[] productID) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no grouping here, so a product with several guaranteeDay rows yields one entry per
    // row.
    _stringBuilder.append("SELECT productID, attributeValue as GuaranteeDay FROM tbl_ris_org_goods_attribute_value where attributeName = 'guaranteeDay' and productID in (");
    final int _inputSize = productID.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : productID) {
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
      final List<GuaranteeDay> _result = new ArrayList<GuaranteeDay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuaranteeDay _item_1;
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(0);
        final String _tmpGuaranteeDay;
        if (_cursor.isNull(1)) {
          _tmpGuaranteeDay = null;
        } else {
          // The value is kept as the stored String; no numeric parsing happens here.
          _tmpGuaranteeDay = _cursor.getString(1);
        }
        _item_1 = new GuaranteeDay(_tmpProductID,_tmpGuaranteeDay);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SimpleGoodsAttr> getOpenScoreAttrs() {
    // The query has no parameters, so acquire gets 0 arguments and it returns isOpenScore rows for
    // every product.
    final String _sql = "SELECT productID, attributeName,attributeValue FROM tbl_ris_org_goods_attribute_value where attributeName = 'isOpenScore'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SimpleGoodsAttr> _result = new ArrayList<SimpleGoodsAttr>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimpleGoodsAttr _item;
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(0);
        final String _tmpAttributeName;
        if (_cursor.isNull(1)) {
          _tmpAttributeName = null;
        } else {
          _tmpAttributeName = _cursor.getString(1);
        }
        final String _tmpAttributeValue;
        if (_cursor.isNull(2)) {
          _tmpAttributeValue = null;
        } else {
          _tmpAttributeValue = _cursor.getString(2);
        }
        _item = new SimpleGoodsAttr(_tmpProductID,_tmpAttributeName,_tmpAttributeValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
