/*
 * Stores and loads sales order detail rows of the tbl_ris_sales_order_detail table through a Room
 * database: one batch insert, four kinds of delete and two lookups by order number. The
 * constructor builds one insertion adapter and three reusable delete statements, all bound to the
 * same database. The list-based delete and both queries build their SQL on each call, because the
 * number of placeholders depends on the input. Every write runs inside its own beginTransaction,
 * setTransactionSuccessful and endTransaction bracket, so a statement that throws rolls back and
 * leaves the table as it was. Reads look up column positions by name once per query, then turn
 * each cursor row into an OrderDetail through its positional constructor.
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
 * Silences unchecked and deprecation warnings for the library calls below; it has no effect on
 * what the code does at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDetailDao_Impl implements OrderDetailDao {
  // The single database that every statement and query in this class runs against. Its transaction
  // methods bracket each write, and its assertNotSuspendingTransaction check runs before every
  // operation.
  private final RoomDatabase __db;

  // Pairs the INSERT OR REPLACE text with the code that copies one OrderDetail onto it.
  // insertOrderDetailList hands it the whole list, so the same statement is bound and executed
  // once per element.
  private final EntityInsertionAdapter<OrderDetail> __insertionAdapterOfOrderDetail;

  // Reusable delete-by-order-number statement. deleteOrderDetail(String) borrows it with acquire
  // and must hand it back with release, even when the delete fails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderDetail;

  // Reusable delete-older-than statement used by deleteOrderDetail(long), with the same acquire
  // and release discipline as the order-number delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderDetailByCreateTime;

  // Reusable statement that empties the whole table. It has no parameters, so deleteAll binds
  // nothing before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the three shared statements and the insertion adapter to the database. Each
  // createQuery override supplies the SQL text that its statement is built from when it is first
  // acquired, so no database work happens here.
  public OrderDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderDetail = new EntityInsertionAdapter<OrderDetail>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when a new row collides with an existing one on the primary
        // key or another unique constraint, SQLite deletes the old row and writes the new one
        // instead of failing. The first value is wrapped in nullif(?, 0), so an id of 0 is written
        // as NULL and the database is left to choose the key, while any other id is written as
        // given.
        return "INSERT OR REPLACE INTO `tbl_ris_sales_order_detail` (`id`,`orderNO`,`groupID`,`groupName`,`shopID`,`shopName`,`goodsID`,`productName`,`productID`,`goodsCode`,`productCode`,`categoryID`,`categoryCode`,`categoryName`,`goodsQty`,`goodsPrice`,`goodsTotalAmt`,`goodsPayPrice`,`goodsPayAmt`,`goodsSalePrice`,`goodsSaleAmt`,`isDiscount`,`discountAmt`,`saleUnit`,`convertRate`,`standardUnit`,`standardPrice`,`standardNum`,`workdate`,`isRefundedDiscount`,`isGift`,`action`,`createBy`,`actionBy`,`createTime`,`actionTime`,`barcode`,`goodsPackage`,`isWeigh`,`grade`,`modifyStartDate`,`modifyEndDate`,`detailRemark`,`pluCode`,`relationProductID`,`relationProductName`,`relationProductCode`,`relationProductSpecID`,`relationPluCode`,`stockConvertRate`,`productType`,`itemPrivilege`,`taxFreeflag`,`taxRevenueCode`,`taxRevenueName`,`isUsedTax`,`outputtaxValue`,`combinationDiscountAmount`,`deductionOfInventory`,`orderNotes`,`productNoteAmount`,`productNoteAllList`,`productNoteSelectList`,`weighType`,`memberPrice`,`productImgPath`,`isOpenScore`,`traceSourceSwitch`,`sourceCode`,`batchNo`,`barCodeInputType`,`productDiscountType`,`convertRatio`,`relationProductDetailID`,`setMenuDetails`,`setMenuNameDetails`,`sequenceID`,`isSelectSet`,`tmpGoodsQty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDetail value) {
        // Position 1 feeds nullif. For example, an entity whose getId returns 0 ends up with NULL
        // in the id slot, and one returning 42 is stored with id 42. If a row with id 42 already
        // exists, OR REPLACE overwrites it.
        stmt.bindLong(1, value.getId());
        // String getters can return null, and bindString does not accept null on the platform
        // statement. So each nullable String column is split into bindNull or bindString. The same
        // pattern repeats for every String column below.
        if (value.getOrderNO() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNO());
        }
        // Primitive long getters cannot be null, so they are bound directly with no branch. The
        // bind positions 1 through 79 follow the column list of the INSERT in order.
        stmt.bindLong(3, value.getGroupID());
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
        stmt.bindLong(7, value.getGoodsID());
        if (value.getProductName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductName());
        }
        stmt.bindLong(9, value.getProductID());
        if (value.getGoodsCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGoodsCode());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductCode());
        }
        stmt.bindLong(12, value.getCategoryID());
        if (value.getCategoryCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryCode());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoryName());
        }
        // The quantity, price and amount columns from position 15 to 21 are primitive doubles and
        // are bound as REAL values without any null handling.
        stmt.bindDouble(15, value.getGoodsQty());
        stmt.bindDouble(16, value.getGoodsPrice());
        stmt.bindDouble(17, value.getGoodsTotalAmt());
        stmt.bindDouble(18, value.getGoodsPayPrice());
        stmt.bindDouble(19, value.getGoodsPayAmt());
        stmt.bindDouble(20, value.getGoodsSalePrice());
        stmt.bindDouble(21, value.getGoodsSaleAmt());
        // Flag-like values such as isDiscount are read as int from the entity and widened to long
        // for bindLong. The query methods read them back with getInt, which keeps the round trip
        // lossless for any int value.
        stmt.bindLong(22, value.isDiscount());
        stmt.bindDouble(23, value.getDiscountAmt());
        if (value.getSaleUnit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSaleUnit());
        }
        // convertRate is a primitive double, while stockConvertRate at position 50 is boxed and
        // can be null. Only the boxed one gets a null branch.
        stmt.bindDouble(25, value.getConvertRate());
        if (value.getStandardUnit() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStandardUnit());
        }
        stmt.bindDouble(27, value.getStandardPrice());
        stmt.bindDouble(28, value.getStandardNum());
        // workdate, like createTime, actionTime and the modify dates further down, is a primitive
        // long, so an unset value is stored as 0 rather than NULL.
        stmt.bindLong(29, value.getWorkdate());
        stmt.bindLong(30, value.isRefundedDiscount());
        stmt.bindLong(31, value.isGift());
        stmt.bindLong(32, value.getAction());
        if (value.getCreateBy() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCreateBy());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getActionBy());
        }
        // createTime at position 35 is the value compared by the deleteOrderDetail(long) cleanup,
        // which removes rows whose stored value is smaller than its argument.
        stmt.bindLong(35, value.getCreateTime());
        stmt.bindLong(36, value.getActionTime());
        if (value.getBarcode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getBarcode());
        }
        stmt.bindLong(38, value.getGoodsPackage());
        stmt.bindLong(39, value.isWeigh());
        if (value.getGrade() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getGrade());
        }
        stmt.bindLong(41, value.getModifyStartDate());
        stmt.bindLong(42, value.getModifyEndDate());
        if (value.getDetailRemark() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDetailRemark());
        }
        if (value.getPluCode() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getPluCode());
        }
        // getRelationProductID returns a boxed Long. Calling bindLong on a null Long would unbox
        // it and throw NullPointerException, so the null case must be checked first and stored as
        // SQL NULL.
        if (value.getRelationProductID() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getRelationProductID());
        }
        if (value.getRelationProductName() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getRelationProductName());
        }
        if (value.getRelationProductCode() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getRelationProductCode());
        }
        if (value.getRelationProductSpecID() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getRelationProductSpecID());
        }
        if (value.getRelationPluCode() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getRelationPluCode());
        }
        // A boxed Double follows the same rule: a null stock conversion rate becomes NULL in the
        // column, and getOrderDetail later turns that NULL back into a null Double rather than
        // 0.0.
        if (value.getStockConvertRate() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindDouble(50, value.getStockConvertRate());
        }
        // A boxed Integer for productType, again checked before unboxing so that a missing value
        // survives as NULL instead of collapsing to 0.
        if (value.getProductType() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getProductType());
        }
        stmt.bindLong(52, value.getItemPrivilege());
        stmt.bindLong(53, value.getTaxFreeflag());
        if (value.getTaxRevenueCode() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getTaxRevenueCode());
        }
        if (value.getTaxRevenueName() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getTaxRevenueName());
        }
        stmt.bindLong(56, value.isUsedTax());
        stmt.bindDouble(57, value.getOutputtaxValue());
        stmt.bindDouble(58, value.getCombinationDiscountAmount());
        stmt.bindLong(59, value.getDeductionOfInventory());
        if (value.getOrderNotes() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getOrderNotes());
        }
        // productNoteAmount is one of the few nullable doubles. The read side checks isNull for
        // it, so null is preserved, whereas the other amount columns come back as plain doubles.
        if (value.getProductNoteAmount() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindDouble(61, value.getProductNoteAmount());
        }
        if (value.getProductNoteAllList() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getProductNoteAllList());
        }
        if (value.getProductNoteSelectList() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getProductNoteSelectList());
        }
        stmt.bindLong(64, value.getWeighType());
        stmt.bindDouble(65, value.getMemberPrice());
        if (value.getProductImgPath() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getProductImgPath());
        }
        stmt.bindLong(67, value.isOpenScore());
        stmt.bindLong(68, value.getTraceSourceSwitch());
        if (value.getSourceCode() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getSourceCode());
        }
        // Position 70 is the batchNo column in the INSERT, and it is filled from getFifoID. Both
        // query methods read the batchNo column back into the value passed to the constructor at
        // the fifo position, so the two stay in step.
        if (value.getFifoID() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getFifoID());
        }
        // barCodeInputType is a boxed Integer and is null-checked for the same unboxing reason as
        // productType.
        if (value.getBarCodeInputType() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindLong(71, value.getBarCodeInputType());
        }
        if (value.getProductDiscountType() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getProductDiscountType());
        }
        stmt.bindDouble(73, value.getConvertRatio());
        if (value.getRelationProductDetailID() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getRelationProductDetailID());
        }
        if (value.getSetMenuDetails() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getSetMenuDetails());
        }
        if (value.getSetMenuNameDetails() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getSetMenuNameDetails());
        }
        if (value.getSequenceID() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getSequenceID());
        }
        // Position 78 is the isSelectSet column and is filled from getCombinationType. The queries
        // read isSelectSet back with getInt into the constructor argument at that position, so any
        // change to one side must be mirrored on the other.
        stmt.bindLong(78, value.getCombinationType());
        // Position 79, the last one, is the tmpGoodsQty column and is filled from getStandardQty.
        // It is read back with getDouble into the final constructor argument.
        stmt.bindDouble(79, value.getStandardQty());
      }
    };
    // The WHERE clause names orderNo while the table column is written orderNO. SQLite compares
    // identifiers without regard to case, so both refer to the same column.
    this.__preparedStmtOfDeleteOrderDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_sales_order_detail where orderNo = ?";
        return _query;
      }
    };
    // The comparison is strict. With an argument of 1000, a row whose createTime is 999 is
    // deleted, while rows with 1000 or more are kept.
    this.__preparedStmtOfDeleteOrderDetailByCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_sales_order_detail where  createTime < ?";
        return _query;
      }
    };
    // No WHERE clause and no parameters: running this statement removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_sales_order_detail";
        return _query;
      }
    };
  }

  // Reports that this DAO needs no type converter classes. Every column maps straight to a
  // primitive, a boxed number or a String, so no conversion step sits between the entity and
  // SQLite.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the row id produced by each insert, in the same order as the input list. An empty list
  // runs no statement and returns an empty list.
  @Override
  public List<Long> insertOrderDetailList(final List<OrderDetail> orderDetailList) {
    // Throws if called from inside a suspending (coroutine) transaction on this database, where a
    // blocking call like this one is not allowed. Every public method here starts with this check
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the adapter statement once per element and collects the resulting row
      // ids. For three entities with ids 0, 0 and 7, the first two get keys chosen by the
      // database, and the third is written as id 7, replacing any existing row 7.
      List<Long> _result = __insertionAdapterOfOrderDetail.insertAndReturnIdsList(orderDetailList);
      // Marks the batch as committed only after every element went in. If any insert throws, this
      // line is skipped and endTransaction rolls back the rows already written earlier in the same
      // call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction is always closed, committing when it was
      // marked successful and rolling back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrderDetail(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free, or a new one when another
    // caller holds it. Either way, the statement must be returned with release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderDetail.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    // Binding happens before the transaction starts. Only the execution itself is inside the
    // transaction bracket.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is discarded, so
      // callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the shared statement goes back
      // for reuse even when the delete throws.
      __preparedStmtOfDeleteOrderDetail.release(_stmt);
    }
  }

  @Override
  public void deleteOrderDetail(final List<String> orderNos) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_ris_sales_order_detail where orderNo in (");
    final int _inputSize = orderNos.size();
    // Appends one placeholder per list entry, separated by commas. For three order numbers the SQL
    // becomes "delete from tbl_ris_sales_order_detail where orderNo in (?,?,?) ". For an empty
    // list it becomes "in ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Compiles a fresh statement for this exact SQL text on every call. Unlike the shared
    // statements, it is neither acquired nor released.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are filled from position 1 upward in list order. For ["A", "B", null], position
    // 1 gets A, position 2 gets B and position 3 gets NULL. A NULL inside IN never equals a stored
    // value, so only rows of orders A and B are removed.
    for (String _item : orderNos) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All matched rows go in one transaction, so either every listed order loses its detail rows
    // or, if the statement fails, none does.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrderDetail(final long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderDetailByCreateTime.acquire();
    int _argIndex = 1;
    // The cutoff is the statement's only parameter. For example, passing 5000 removes rows with
    // createTime 4999 or lower.
    _stmt.bindLong(_argIndex, createTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // As with the other shared statements, release follows endTransaction in finally, so the
      // statement is returned whether the purge succeeds or not.
      __preparedStmtOfDeleteOrderDetailByCreateTime.release(_stmt);
    }
  }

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

  @Override
  public List<OrderDetail> getOrderDetail(final String orderNo) {
    final String _sql = "select * from tbl_ris_sales_order_detail where orderNO = ?";
    // Borrows a pooled query object sized for one argument. It is handed back with release in the
    // finally block at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // The coroutine-transaction check runs after binding but before any database access, so a
    // misuse fails before a cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor as the database returns it rather than copying it
    // first, and null passes no cancellation signal, so the query cannot be cancelled from
    // outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop. getColumnIndexOrThrow
      // raises an exception if a column is missing from the SELECT * result, which happens when
      // the table and these names disagree.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfGoodsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCode");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
      final int _cursorIndexOfGoodsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPrice");
      final int _cursorIndexOfGoodsTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalAmt");
      final int _cursorIndexOfGoodsPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPayPrice");
      final int _cursorIndexOfGoodsPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPayAmt");
      final int _cursorIndexOfGoodsSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSalePrice");
      final int _cursorIndexOfGoodsSaleAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSaleAmt");
      final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRate");
      final int _cursorIndexOfStandardUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "standardUnit");
      final int _cursorIndexOfStandardPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "standardPrice");
      final int _cursorIndexOfStandardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "standardNum");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfIsRefundedDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefundedDiscount");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfGoodsPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPackage");
      final int _cursorIndexOfIsWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeigh");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfModifyStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyStartDate");
      final int _cursorIndexOfModifyEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyEndDate");
      final int _cursorIndexOfDetailRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "detailRemark");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfRelationProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductID");
      final int _cursorIndexOfRelationProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductName");
      final int _cursorIndexOfRelationProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductCode");
      final int _cursorIndexOfRelationProductSpecID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductSpecID");
      final int _cursorIndexOfRelationPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationPluCode");
      final int _cursorIndexOfStockConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "stockConvertRate");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfItemPrivilege = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPrivilege");
      final int _cursorIndexOfTaxFreeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "taxFreeflag");
      final int _cursorIndexOfTaxRevenueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueCode");
      final int _cursorIndexOfTaxRevenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueName");
      final int _cursorIndexOfIsUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedTax");
      final int _cursorIndexOfOutputtaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "outputtaxValue");
      final int _cursorIndexOfCombinationDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationDiscountAmount");
      final int _cursorIndexOfDeductionOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionOfInventory");
      final int _cursorIndexOfOrderNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNotes");
      final int _cursorIndexOfProductNoteAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "productNoteAmount");
      final int _cursorIndexOfProductNoteAllList = CursorUtil.getColumnIndexOrThrow(_cursor, "productNoteAllList");
      final int _cursorIndexOfProductNoteSelectList = CursorUtil.getColumnIndexOrThrow(_cursor, "productNoteSelectList");
      final int _cursorIndexOfWeighType = CursorUtil.getColumnIndexOrThrow(_cursor, "weighType");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfProductImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "productImgPath");
      final int _cursorIndexOfIsOpenScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenScore");
      final int _cursorIndexOfTraceSourceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "traceSourceSwitch");
      final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCode");
      // The cursor position for the batchNo column is stored under the fifo name. Its value later
      // reaches the constructor at the fifo position, matching how insertion writes getFifoID into
      // batchNo.
      final int _cursorIndexOfFifoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchNo");
      final int _cursorIndexOfBarCodeInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodeInputType");
      final int _cursorIndexOfProductDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "productDiscountType");
      final int _cursorIndexOfConvertRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRatio");
      final int _cursorIndexOfRelationProductDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductDetailID");
      final int _cursorIndexOfSetMenuDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "setMenuDetails");
      final int _cursorIndexOfSetMenuNameDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "setMenuNameDetails");
      final int _cursorIndexOfSequenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceID");
      final int _cursorIndexOfIsSelectSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectSet");
      final int _cursorIndexOfTmpGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpGoodsQty");
      // The list is pre-sized to the cursor's row count, so adding rows does not force the backing
      // array to grow.
      final List<OrderDetail> _result = new ArrayList<OrderDetail>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so an empty
      // result skips the loop and returns the empty list.
      while(_cursor.moveToNext()) {
        final OrderDetail _item;
        final long _tmpId;
        // Primitive columns such as id are read without an isNull check. On the platform cursor a
        // NULL in such a column comes back as 0, so a NULL cannot be told apart from a stored 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOrderNO;
        // Nullable String columns are tested with isNull first, so a SQL NULL reaches the entity
        // as a Java null rather than through getString.
        if (_cursor.isNull(_cursorIndexOfOrderNO)) {
          _tmpOrderNO = null;
        } else {
          _tmpOrderNO = _cursor.getString(_cursorIndexOfOrderNO);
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
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final String _tmpGoodsCode;
        if (_cursor.isNull(_cursorIndexOfGoodsCode)) {
          _tmpGoodsCode = null;
        } else {
          _tmpGoodsCode = _cursor.getString(_cursorIndexOfGoodsCode);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final long _tmpCategoryID;
        _tmpCategoryID = _cursor.getLong(_cursorIndexOfCategoryID);
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        // The amount columns are read straight into primitive doubles. Values written by
        // insertOrderDetailList always come from primitive getters, so they are never NULL there.
        final double _tmpGoodsQty;
        _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
        final double _tmpGoodsPrice;
        _tmpGoodsPrice = _cursor.getDouble(_cursorIndexOfGoodsPrice);
        final double _tmpGoodsTotalAmt;
        _tmpGoodsTotalAmt = _cursor.getDouble(_cursorIndexOfGoodsTotalAmt);
        final double _tmpGoodsPayPrice;
        _tmpGoodsPayPrice = _cursor.getDouble(_cursorIndexOfGoodsPayPrice);
        final double _tmpGoodsPayAmt;
        _tmpGoodsPayAmt = _cursor.getDouble(_cursorIndexOfGoodsPayAmt);
        final double _tmpGoodsSalePrice;
        _tmpGoodsSalePrice = _cursor.getDouble(_cursorIndexOfGoodsSalePrice);
        final double _tmpGoodsSaleAmt;
        _tmpGoodsSaleAmt = _cursor.getDouble(_cursorIndexOfGoodsSaleAmt);
        final int _tmpIsDiscount;
        // Flags written with bindLong are read back with getInt. A stored 1 becomes int 1 and a
        // stored 0 becomes int 0, matching the int getters used on the insert side.
        _tmpIsDiscount = _cursor.getInt(_cursorIndexOfIsDiscount);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final String _tmpSaleUnit;
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _tmpSaleUnit = null;
        } else {
          _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        final double _tmpConvertRate;
        _tmpConvertRate = _cursor.getDouble(_cursorIndexOfConvertRate);
        final String _tmpStandardUnit;
        if (_cursor.isNull(_cursorIndexOfStandardUnit)) {
          _tmpStandardUnit = null;
        } else {
          _tmpStandardUnit = _cursor.getString(_cursorIndexOfStandardUnit);
        }
        final double _tmpStandardPrice;
        _tmpStandardPrice = _cursor.getDouble(_cursorIndexOfStandardPrice);
        final double _tmpStandardNum;
        _tmpStandardNum = _cursor.getDouble(_cursorIndexOfStandardNum);
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpIsRefundedDiscount;
        _tmpIsRefundedDiscount = _cursor.getInt(_cursorIndexOfIsRefundedDiscount);
        final int _tmpIsGift;
        _tmpIsGift = _cursor.getInt(_cursorIndexOfIsGift);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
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
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final int _tmpGoodsPackage;
        _tmpGoodsPackage = _cursor.getInt(_cursorIndexOfGoodsPackage);
        final int _tmpIsWeigh;
        _tmpIsWeigh = _cursor.getInt(_cursorIndexOfIsWeigh);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        final long _tmpModifyStartDate;
        _tmpModifyStartDate = _cursor.getLong(_cursorIndexOfModifyStartDate);
        final long _tmpModifyEndDate;
        _tmpModifyEndDate = _cursor.getLong(_cursorIndexOfModifyEndDate);
        final String _tmpDetailRemark;
        if (_cursor.isNull(_cursorIndexOfDetailRemark)) {
          _tmpDetailRemark = null;
        } else {
          _tmpDetailRemark = _cursor.getString(_cursorIndexOfDetailRemark);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        // Boxed columns are the ones where NULL is kept. relationProductID becomes a null Long
        // when the column is NULL, and is boxed from getLong otherwise.
        final Long _tmpRelationProductID;
        if (_cursor.isNull(_cursorIndexOfRelationProductID)) {
          _tmpRelationProductID = null;
        } else {
          _tmpRelationProductID = _cursor.getLong(_cursorIndexOfRelationProductID);
        }
        final String _tmpRelationProductName;
        if (_cursor.isNull(_cursorIndexOfRelationProductName)) {
          _tmpRelationProductName = null;
        } else {
          _tmpRelationProductName = _cursor.getString(_cursorIndexOfRelationProductName);
        }
        final String _tmpRelationProductCode;
        if (_cursor.isNull(_cursorIndexOfRelationProductCode)) {
          _tmpRelationProductCode = null;
        } else {
          _tmpRelationProductCode = _cursor.getString(_cursorIndexOfRelationProductCode);
        }
        final String _tmpRelationProductSpecID;
        if (_cursor.isNull(_cursorIndexOfRelationProductSpecID)) {
          _tmpRelationProductSpecID = null;
        } else {
          _tmpRelationProductSpecID = _cursor.getString(_cursorIndexOfRelationProductSpecID);
        }
        final String _tmpRelationPluCode;
        if (_cursor.isNull(_cursorIndexOfRelationPluCode)) {
          _tmpRelationPluCode = null;
        } else {
          _tmpRelationPluCode = _cursor.getString(_cursorIndexOfRelationPluCode);
        }
        // stockConvertRate comes back as a boxed Double, so a NULL written for a null rate on
        // insert returns as null, not as 0.0.
        final Double _tmpStockConvertRate;
        if (_cursor.isNull(_cursorIndexOfStockConvertRate)) {
          _tmpStockConvertRate = null;
        } else {
          _tmpStockConvertRate = _cursor.getDouble(_cursorIndexOfStockConvertRate);
        }
        // productType follows the boxed Integer pattern, mirroring the null branch in the
        // insertion binding.
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        final int _tmpItemPrivilege;
        _tmpItemPrivilege = _cursor.getInt(_cursorIndexOfItemPrivilege);
        final int _tmpTaxFreeflag;
        _tmpTaxFreeflag = _cursor.getInt(_cursorIndexOfTaxFreeflag);
        final String _tmpTaxRevenueCode;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueCode)) {
          _tmpTaxRevenueCode = null;
        } else {
          _tmpTaxRevenueCode = _cursor.getString(_cursorIndexOfTaxRevenueCode);
        }
        final String _tmpTaxRevenueName;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueName)) {
          _tmpTaxRevenueName = null;
        } else {
          _tmpTaxRevenueName = _cursor.getString(_cursorIndexOfTaxRevenueName);
        }
        final int _tmpIsUsedTax;
        _tmpIsUsedTax = _cursor.getInt(_cursorIndexOfIsUsedTax);
        final double _tmpOutputtaxValue;
        _tmpOutputtaxValue = _cursor.getDouble(_cursorIndexOfOutputtaxValue);
        final double _tmpCombinationDiscountAmount;
        _tmpCombinationDiscountAmount = _cursor.getDouble(_cursorIndexOfCombinationDiscountAmount);
        final int _tmpDeductionOfInventory;
        _tmpDeductionOfInventory = _cursor.getInt(_cursorIndexOfDeductionOfInventory);
        final String _tmpOrderNotes;
        if (_cursor.isNull(_cursorIndexOfOrderNotes)) {
          _tmpOrderNotes = null;
        } else {
          _tmpOrderNotes = _cursor.getString(_cursorIndexOfOrderNotes);
        }
        final Double _tmpProductNoteAmount;
        if (_cursor.isNull(_cursorIndexOfProductNoteAmount)) {
          _tmpProductNoteAmount = null;
        } else {
          _tmpProductNoteAmount = _cursor.getDouble(_cursorIndexOfProductNoteAmount);
        }
        final String _tmpProductNoteAllList;
        if (_cursor.isNull(_cursorIndexOfProductNoteAllList)) {
          _tmpProductNoteAllList = null;
        } else {
          _tmpProductNoteAllList = _cursor.getString(_cursorIndexOfProductNoteAllList);
        }
        final String _tmpProductNoteSelectList;
        if (_cursor.isNull(_cursorIndexOfProductNoteSelectList)) {
          _tmpProductNoteSelectList = null;
        } else {
          _tmpProductNoteSelectList = _cursor.getString(_cursorIndexOfProductNoteSelectList);
        }
        final int _tmpWeighType;
        _tmpWeighType = _cursor.getInt(_cursorIndexOfWeighType);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final String _tmpProductImgPath;
        if (_cursor.isNull(_cursorIndexOfProductImgPath)) {
          _tmpProductImgPath = null;
        } else {
          _tmpProductImgPath = _cursor.getString(_cursorIndexOfProductImgPath);
        }
        final int _tmpIsOpenScore;
        _tmpIsOpenScore = _cursor.getInt(_cursorIndexOfIsOpenScore);
        final int _tmpTraceSourceSwitch;
        _tmpTraceSourceSwitch = _cursor.getInt(_cursorIndexOfTraceSourceSwitch);
        final String _tmpSourceCode;
        if (_cursor.isNull(_cursorIndexOfSourceCode)) {
          _tmpSourceCode = null;
        } else {
          _tmpSourceCode = _cursor.getString(_cursorIndexOfSourceCode);
        }
        // The value read from the batchNo column is held in the fifo temporary and passed to the
        // constructor at the position where getFifoID's value belongs.
        final String _tmpFifoID;
        if (_cursor.isNull(_cursorIndexOfFifoID)) {
          _tmpFifoID = null;
        } else {
          _tmpFifoID = _cursor.getString(_cursorIndexOfFifoID);
        }
        final Integer _tmpBarCodeInputType;
        if (_cursor.isNull(_cursorIndexOfBarCodeInputType)) {
          _tmpBarCodeInputType = null;
        } else {
          _tmpBarCodeInputType = _cursor.getInt(_cursorIndexOfBarCodeInputType);
        }
        final String _tmpProductDiscountType;
        if (_cursor.isNull(_cursorIndexOfProductDiscountType)) {
          _tmpProductDiscountType = null;
        } else {
          _tmpProductDiscountType = _cursor.getString(_cursorIndexOfProductDiscountType);
        }
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(_cursorIndexOfConvertRatio);
        final String _tmpRelationProductDetailID;
        if (_cursor.isNull(_cursorIndexOfRelationProductDetailID)) {
          _tmpRelationProductDetailID = null;
        } else {
          _tmpRelationProductDetailID = _cursor.getString(_cursorIndexOfRelationProductDetailID);
        }
        final String _tmpSetMenuDetails;
        if (_cursor.isNull(_cursorIndexOfSetMenuDetails)) {
          _tmpSetMenuDetails = null;
        } else {
          _tmpSetMenuDetails = _cursor.getString(_cursorIndexOfSetMenuDetails);
        }
        final String _tmpSetMenuNameDetails;
        if (_cursor.isNull(_cursorIndexOfSetMenuNameDetails)) {
          _tmpSetMenuNameDetails = null;
        } else {
          _tmpSetMenuNameDetails = _cursor.getString(_cursorIndexOfSetMenuNameDetails);
        }
        final String _tmpSequenceID;
        if (_cursor.isNull(_cursorIndexOfSequenceID)) {
          _tmpSequenceID = null;
        } else {
          _tmpSequenceID = _cursor.getString(_cursorIndexOfSequenceID);
        }
        // isSelectSet is read as an int. Insertion filled this column from getCombinationType, so
        // both sides refer to that same stored value.
        final int _tmpIsSelectSet;
        _tmpIsSelectSet = _cursor.getInt(_cursorIndexOfIsSelectSet);
        final double _tmpTmpGoodsQty;
        _tmpTmpGoodsQty = _cursor.getDouble(_cursorIndexOfTmpGoodsQty);
        // Arguments are positional and must stay in the constructor's parameter order. Many
        // neighbours share a type (long, String, double), so swapping two of them would compile
        // and still store values in the wrong fields.
        _item = new OrderDetail(_tmpId,_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpGoodsID,_tmpProductName,_tmpProductID,_tmpGoodsCode,_tmpProductCode,_tmpCategoryID,_tmpCategoryCode,_tmpCategoryName,_tmpGoodsQty,_tmpGoodsPrice,_tmpGoodsTotalAmt,_tmpGoodsPayPrice,_tmpGoodsPayAmt,_tmpGoodsSalePrice,_tmpGoodsSaleAmt,_tmpIsDiscount,_tmpDiscountAmt,_tmpSaleUnit,_tmpConvertRate,_tmpStandardUnit,_tmpStandardPrice,_tmpStandardNum,_tmpWorkdate,_tmpIsRefundedDiscount,_tmpIsGift,_tmpAction,_tmpCreateBy,_tmpActionBy,_tmpCreateTime,_tmpActionTime,_tmpBarcode,_tmpGoodsPackage,_tmpIsWeigh,_tmpGrade,_tmpModifyStartDate,_tmpModifyEndDate,_tmpDetailRemark,_tmpPluCode,_tmpRelationProductID,_tmpRelationProductName,_tmpRelationProductCode,_tmpRelationProductSpecID,_tmpRelationPluCode,_tmpStockConvertRate,_tmpProductType,_tmpItemPrivilege,_tmpTaxFreeflag,_tmpTaxRevenueCode,_tmpTaxRevenueName,_tmpIsUsedTax,_tmpOutputtaxValue,_tmpCombinationDiscountAmount,_tmpDeductionOfInventory,_tmpOrderNotes,_tmpProductNoteAmount,_tmpProductNoteAllList,_tmpProductNoteSelectList,_tmpWeighType,_tmpMemberPrice,_tmpProductImgPath,_tmpIsOpenScore,_tmpTraceSourceSwitch,_tmpSourceCode,_tmpFifoID,_tmpBarCodeInputType,_tmpProductDiscountType,_tmpConvertRatio,_tmpRelationProductDetailID,_tmpSetMenuDetails,_tmpSetMenuNameDetails,_tmpSequenceID,_tmpIsSelectSet,_tmpTmpGoodsQty);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite produces, because the query has no ORDER BY.
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query in finally frees both even when a
      // column lookup or a read throws. The query object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderDetail> getOrderDetail(final List<String> orderNos) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from tbl_ris_sales_order_detail where orderNo in (");
    final int _inputSize = orderNos.size();
    // For two order numbers the query reads "select * from tbl_ris_sales_order_detail where
    // orderNo in (?,?)". An empty list produces "in ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query must be sized to the exact number of placeholders. Here that equals the
    // list size because the query has no other parameters; for example, three order numbers need
    // an argument count of 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the order numbers from position 1 in list order. For ["A", "A", "B"], positions 1 and
    // 2 both hold A. IN tests membership, so each row of order A is still returned once, not
    // twice.
    for (String _item : orderNos) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The coroutine-transaction check runs just before the query, after the SQL and its bindings
    // are complete.
    __db.assertNotSuspendingTransaction();
    // Same cursor options as the single-order lookup: no copy of the cursor and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once for the whole result. A missing column fails
      // here, before any row is turned into an OrderDetail.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfGoodsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCode");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
      final int _cursorIndexOfGoodsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPrice");
      final int _cursorIndexOfGoodsTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalAmt");
      final int _cursorIndexOfGoodsPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPayPrice");
      final int _cursorIndexOfGoodsPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPayAmt");
      final int _cursorIndexOfGoodsSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSalePrice");
      final int _cursorIndexOfGoodsSaleAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSaleAmt");
      final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRate");
      final int _cursorIndexOfStandardUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "standardUnit");
      final int _cursorIndexOfStandardPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "standardPrice");
      final int _cursorIndexOfStandardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "standardNum");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfIsRefundedDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefundedDiscount");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfGoodsPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPackage");
      final int _cursorIndexOfIsWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeigh");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfModifyStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyStartDate");
      final int _cursorIndexOfModifyEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyEndDate");
      final int _cursorIndexOfDetailRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "detailRemark");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfRelationProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductID");
      final int _cursorIndexOfRelationProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductName");
      final int _cursorIndexOfRelationProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductCode");
      final int _cursorIndexOfRelationProductSpecID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductSpecID");
      final int _cursorIndexOfRelationPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationPluCode");
      final int _cursorIndexOfStockConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "stockConvertRate");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfItemPrivilege = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPrivilege");
      final int _cursorIndexOfTaxFreeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "taxFreeflag");
      final int _cursorIndexOfTaxRevenueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueCode");
      final int _cursorIndexOfTaxRevenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRevenueName");
      final int _cursorIndexOfIsUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedTax");
      final int _cursorIndexOfOutputtaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "outputtaxValue");
      final int _cursorIndexOfCombinationDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationDiscountAmount");
      final int _cursorIndexOfDeductionOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionOfInventory");
      final int _cursorIndexOfOrderNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNotes");
      final int _cursorIndexOfProductNoteAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "productNoteAmount");
      final int _cursorIndexOfProductNoteAllList = CursorUtil.getColumnIndexOrThrow(_cursor, "productNoteAllList");
      final int _cursorIndexOfProductNoteSelectList = CursorUtil.getColumnIndexOrThrow(_cursor, "productNoteSelectList");
      final int _cursorIndexOfWeighType = CursorUtil.getColumnIndexOrThrow(_cursor, "weighType");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfProductImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "productImgPath");
      final int _cursorIndexOfIsOpenScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenScore");
      final int _cursorIndexOfTraceSourceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "traceSourceSwitch");
      final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCode");
      // As in the single-order query, the batchNo position is kept under the fifo name so the
      // batchNo value lands in the constructor's fifo argument.
      final int _cursorIndexOfFifoID = CursorUtil.getColumnIndexOrThrow(_cursor, "batchNo");
      final int _cursorIndexOfBarCodeInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodeInputType");
      final int _cursorIndexOfProductDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "productDiscountType");
      final int _cursorIndexOfConvertRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRatio");
      final int _cursorIndexOfRelationProductDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "relationProductDetailID");
      final int _cursorIndexOfSetMenuDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "setMenuDetails");
      final int _cursorIndexOfSetMenuNameDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "setMenuNameDetails");
      final int _cursorIndexOfSequenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceID");
      final int _cursorIndexOfIsSelectSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectSet");
      final int _cursorIndexOfTmpGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpGoodsQty");
      // Pre-sized to the matched row count. With an empty input list nothing matches and the list
      // stays empty.
      final List<OrderDetail> _result = new ArrayList<OrderDetail>(_cursor.getCount());
      // One OrderDetail is built per row. No grouping by order number takes place, so rows of
      // different orders are mixed in database order.
      while(_cursor.moveToNext()) {
        final OrderDetail _item_1;
        final long _tmpId;
        // id is read as a primitive long, the key either chosen by the database through nullif or
        // written explicitly on insert.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOrderNO;
        if (_cursor.isNull(_cursorIndexOfOrderNO)) {
          _tmpOrderNO = null;
        } else {
          _tmpOrderNO = _cursor.getString(_cursorIndexOfOrderNO);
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
        final long _tmpGoodsID;
        _tmpGoodsID = _cursor.getLong(_cursorIndexOfGoodsID);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final long _tmpProductID;
        _tmpProductID = _cursor.getLong(_cursorIndexOfProductID);
        final String _tmpGoodsCode;
        if (_cursor.isNull(_cursorIndexOfGoodsCode)) {
          _tmpGoodsCode = null;
        } else {
          _tmpGoodsCode = _cursor.getString(_cursorIndexOfGoodsCode);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final long _tmpCategoryID;
        _tmpCategoryID = _cursor.getLong(_cursorIndexOfCategoryID);
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final double _tmpGoodsQty;
        // Quantities and amounts are read with getDouble and no null check, the same way as in the
        // single-order lookup.
        _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
        final double _tmpGoodsPrice;
        _tmpGoodsPrice = _cursor.getDouble(_cursorIndexOfGoodsPrice);
        final double _tmpGoodsTotalAmt;
        _tmpGoodsTotalAmt = _cursor.getDouble(_cursorIndexOfGoodsTotalAmt);
        final double _tmpGoodsPayPrice;
        _tmpGoodsPayPrice = _cursor.getDouble(_cursorIndexOfGoodsPayPrice);
        final double _tmpGoodsPayAmt;
        _tmpGoodsPayAmt = _cursor.getDouble(_cursorIndexOfGoodsPayAmt);
        final double _tmpGoodsSalePrice;
        _tmpGoodsSalePrice = _cursor.getDouble(_cursorIndexOfGoodsSalePrice);
        final double _tmpGoodsSaleAmt;
        _tmpGoodsSaleAmt = _cursor.getDouble(_cursorIndexOfGoodsSaleAmt);
        final int _tmpIsDiscount;
        _tmpIsDiscount = _cursor.getInt(_cursorIndexOfIsDiscount);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final String _tmpSaleUnit;
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _tmpSaleUnit = null;
        } else {
          _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        final double _tmpConvertRate;
        _tmpConvertRate = _cursor.getDouble(_cursorIndexOfConvertRate);
        final String _tmpStandardUnit;
        if (_cursor.isNull(_cursorIndexOfStandardUnit)) {
          _tmpStandardUnit = null;
        } else {
          _tmpStandardUnit = _cursor.getString(_cursorIndexOfStandardUnit);
        }
        final double _tmpStandardPrice;
        _tmpStandardPrice = _cursor.getDouble(_cursorIndexOfStandardPrice);
        final double _tmpStandardNum;
        _tmpStandardNum = _cursor.getDouble(_cursorIndexOfStandardNum);
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpIsRefundedDiscount;
        _tmpIsRefundedDiscount = _cursor.getInt(_cursorIndexOfIsRefundedDiscount);
        final int _tmpIsGift;
        _tmpIsGift = _cursor.getInt(_cursorIndexOfIsGift);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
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
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final int _tmpGoodsPackage;
        _tmpGoodsPackage = _cursor.getInt(_cursorIndexOfGoodsPackage);
        final int _tmpIsWeigh;
        _tmpIsWeigh = _cursor.getInt(_cursorIndexOfIsWeigh);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        final long _tmpModifyStartDate;
        _tmpModifyStartDate = _cursor.getLong(_cursorIndexOfModifyStartDate);
        final long _tmpModifyEndDate;
        _tmpModifyEndDate = _cursor.getLong(_cursorIndexOfModifyEndDate);
        final String _tmpDetailRemark;
        if (_cursor.isNull(_cursorIndexOfDetailRemark)) {
          _tmpDetailRemark = null;
        } else {
          _tmpDetailRemark = _cursor.getString(_cursorIndexOfDetailRemark);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        // relationProductID stays nullable here as well, so callers must handle a null Long before
        // unboxing it.
        final Long _tmpRelationProductID;
        if (_cursor.isNull(_cursorIndexOfRelationProductID)) {
          _tmpRelationProductID = null;
        } else {
          _tmpRelationProductID = _cursor.getLong(_cursorIndexOfRelationProductID);
        }
        final String _tmpRelationProductName;
        if (_cursor.isNull(_cursorIndexOfRelationProductName)) {
          _tmpRelationProductName = null;
        } else {
          _tmpRelationProductName = _cursor.getString(_cursorIndexOfRelationProductName);
        }
        final String _tmpRelationProductCode;
        if (_cursor.isNull(_cursorIndexOfRelationProductCode)) {
          _tmpRelationProductCode = null;
        } else {
          _tmpRelationProductCode = _cursor.getString(_cursorIndexOfRelationProductCode);
        }
        final String _tmpRelationProductSpecID;
        if (_cursor.isNull(_cursorIndexOfRelationProductSpecID)) {
          _tmpRelationProductSpecID = null;
        } else {
          _tmpRelationProductSpecID = _cursor.getString(_cursorIndexOfRelationProductSpecID);
        }
        final String _tmpRelationPluCode;
        if (_cursor.isNull(_cursorIndexOfRelationPluCode)) {
          _tmpRelationPluCode = null;
        } else {
          _tmpRelationPluCode = _cursor.getString(_cursorIndexOfRelationPluCode);
        }
        final Double _tmpStockConvertRate;
        if (_cursor.isNull(_cursorIndexOfStockConvertRate)) {
          _tmpStockConvertRate = null;
        } else {
          _tmpStockConvertRate = _cursor.getDouble(_cursorIndexOfStockConvertRate);
        }
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        final int _tmpItemPrivilege;
        _tmpItemPrivilege = _cursor.getInt(_cursorIndexOfItemPrivilege);
        final int _tmpTaxFreeflag;
        _tmpTaxFreeflag = _cursor.getInt(_cursorIndexOfTaxFreeflag);
        final String _tmpTaxRevenueCode;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueCode)) {
          _tmpTaxRevenueCode = null;
        } else {
          _tmpTaxRevenueCode = _cursor.getString(_cursorIndexOfTaxRevenueCode);
        }
        final String _tmpTaxRevenueName;
        if (_cursor.isNull(_cursorIndexOfTaxRevenueName)) {
          _tmpTaxRevenueName = null;
        } else {
          _tmpTaxRevenueName = _cursor.getString(_cursorIndexOfTaxRevenueName);
        }
        final int _tmpIsUsedTax;
        _tmpIsUsedTax = _cursor.getInt(_cursorIndexOfIsUsedTax);
        final double _tmpOutputtaxValue;
        _tmpOutputtaxValue = _cursor.getDouble(_cursorIndexOfOutputtaxValue);
        final double _tmpCombinationDiscountAmount;
        _tmpCombinationDiscountAmount = _cursor.getDouble(_cursorIndexOfCombinationDiscountAmount);
        final int _tmpDeductionOfInventory;
        _tmpDeductionOfInventory = _cursor.getInt(_cursorIndexOfDeductionOfInventory);
        final String _tmpOrderNotes;
        if (_cursor.isNull(_cursorIndexOfOrderNotes)) {
          _tmpOrderNotes = null;
        } else {
          _tmpOrderNotes = _cursor.getString(_cursorIndexOfOrderNotes);
        }
        // productNoteAmount keeps the NULL-to-null mapping that matches the boxed binding at
        // insert position 61.
        final Double _tmpProductNoteAmount;
        if (_cursor.isNull(_cursorIndexOfProductNoteAmount)) {
          _tmpProductNoteAmount = null;
        } else {
          _tmpProductNoteAmount = _cursor.getDouble(_cursorIndexOfProductNoteAmount);
        }
        final String _tmpProductNoteAllList;
        if (_cursor.isNull(_cursorIndexOfProductNoteAllList)) {
          _tmpProductNoteAllList = null;
        } else {
          _tmpProductNoteAllList = _cursor.getString(_cursorIndexOfProductNoteAllList);
        }
        final String _tmpProductNoteSelectList;
        if (_cursor.isNull(_cursorIndexOfProductNoteSelectList)) {
          _tmpProductNoteSelectList = null;
        } else {
          _tmpProductNoteSelectList = _cursor.getString(_cursorIndexOfProductNoteSelectList);
        }
        final int _tmpWeighType;
        _tmpWeighType = _cursor.getInt(_cursorIndexOfWeighType);
        final double _tmpMemberPrice;
        _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        final String _tmpProductImgPath;
        if (_cursor.isNull(_cursorIndexOfProductImgPath)) {
          _tmpProductImgPath = null;
        } else {
          _tmpProductImgPath = _cursor.getString(_cursorIndexOfProductImgPath);
        }
        final int _tmpIsOpenScore;
        _tmpIsOpenScore = _cursor.getInt(_cursorIndexOfIsOpenScore);
        final int _tmpTraceSourceSwitch;
        _tmpTraceSourceSwitch = _cursor.getInt(_cursorIndexOfTraceSourceSwitch);
        final String _tmpSourceCode;
        if (_cursor.isNull(_cursorIndexOfSourceCode)) {
          _tmpSourceCode = null;
        } else {
          _tmpSourceCode = _cursor.getString(_cursorIndexOfSourceCode);
        }
        // Carries the batchNo value into the fifo slot, the counterpart of insertion writing
        // getFifoID into that column.
        final String _tmpFifoID;
        if (_cursor.isNull(_cursorIndexOfFifoID)) {
          _tmpFifoID = null;
        } else {
          _tmpFifoID = _cursor.getString(_cursorIndexOfFifoID);
        }
        final Integer _tmpBarCodeInputType;
        if (_cursor.isNull(_cursorIndexOfBarCodeInputType)) {
          _tmpBarCodeInputType = null;
        } else {
          _tmpBarCodeInputType = _cursor.getInt(_cursorIndexOfBarCodeInputType);
        }
        final String _tmpProductDiscountType;
        if (_cursor.isNull(_cursorIndexOfProductDiscountType)) {
          _tmpProductDiscountType = null;
        } else {
          _tmpProductDiscountType = _cursor.getString(_cursorIndexOfProductDiscountType);
        }
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(_cursorIndexOfConvertRatio);
        final String _tmpRelationProductDetailID;
        if (_cursor.isNull(_cursorIndexOfRelationProductDetailID)) {
          _tmpRelationProductDetailID = null;
        } else {
          _tmpRelationProductDetailID = _cursor.getString(_cursorIndexOfRelationProductDetailID);
        }
        final String _tmpSetMenuDetails;
        if (_cursor.isNull(_cursorIndexOfSetMenuDetails)) {
          _tmpSetMenuDetails = null;
        } else {
          _tmpSetMenuDetails = _cursor.getString(_cursorIndexOfSetMenuDetails);
        }
        final String _tmpSetMenuNameDetails;
        if (_cursor.isNull(_cursorIndexOfSetMenuNameDetails)) {
          _tmpSetMenuNameDetails = null;
        } else {
          _tmpSetMenuNameDetails = _cursor.getString(_cursorIndexOfSetMenuNameDetails);
        }
        final String _tmpSequenceID;
        if (_cursor.isNull(_cursorIndexOfSequenceID)) {
          _tmpSequenceID = null;
        } else {
          _tmpSequenceID = _cursor.getString(_cursorIndexOfSequenceID);
        }
        final int _tmpIsSelectSet;
        _tmpIsSelectSet = _cursor.getInt(_cursorIndexOfIsSelectSet);
        // tmpGoodsQty is read as a double. Insertion filled that column from getStandardQty, so
        // the final constructor argument receives that stored quantity.
        final double _tmpTmpGoodsQty;
        _tmpTmpGoodsQty = _cursor.getDouble(_cursorIndexOfTmpGoodsQty);
        // The argument list must match the single-order lookup and the constructor exactly. A
        // column added to the table needs matching changes in the INSERT, in the binding and in
        // both reading loops.
        _item_1 = new OrderDetail(_tmpId,_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpGoodsID,_tmpProductName,_tmpProductID,_tmpGoodsCode,_tmpProductCode,_tmpCategoryID,_tmpCategoryCode,_tmpCategoryName,_tmpGoodsQty,_tmpGoodsPrice,_tmpGoodsTotalAmt,_tmpGoodsPayPrice,_tmpGoodsPayAmt,_tmpGoodsSalePrice,_tmpGoodsSaleAmt,_tmpIsDiscount,_tmpDiscountAmt,_tmpSaleUnit,_tmpConvertRate,_tmpStandardUnit,_tmpStandardPrice,_tmpStandardNum,_tmpWorkdate,_tmpIsRefundedDiscount,_tmpIsGift,_tmpAction,_tmpCreateBy,_tmpActionBy,_tmpCreateTime,_tmpActionTime,_tmpBarcode,_tmpGoodsPackage,_tmpIsWeigh,_tmpGrade,_tmpModifyStartDate,_tmpModifyEndDate,_tmpDetailRemark,_tmpPluCode,_tmpRelationProductID,_tmpRelationProductName,_tmpRelationProductCode,_tmpRelationProductSpecID,_tmpRelationPluCode,_tmpStockConvertRate,_tmpProductType,_tmpItemPrivilege,_tmpTaxFreeflag,_tmpTaxRevenueCode,_tmpTaxRevenueName,_tmpIsUsedTax,_tmpOutputtaxValue,_tmpCombinationDiscountAmount,_tmpDeductionOfInventory,_tmpOrderNotes,_tmpProductNoteAmount,_tmpProductNoteAllList,_tmpProductNoteSelectList,_tmpWeighType,_tmpMemberPrice,_tmpProductImgPath,_tmpIsOpenScore,_tmpTraceSourceSwitch,_tmpSourceCode,_tmpFifoID,_tmpBarCodeInputType,_tmpProductDiscountType,_tmpConvertRatio,_tmpRelationProductDetailID,_tmpSetMenuDetails,_tmpSetMenuNameDetails,_tmpSequenceID,_tmpIsSelectSet,_tmpTmpGoodsQty);
        _result.add(_item_1);
      }
      // The returned list holds every row whose order number is in the input. Order numbers with
      // no rows add nothing, and duplicates in the input add no extra rows.
      return _result;
    } finally {
      // Close the cursor, then return the pooled query for reuse. Both run in finally so an
      // exception during reading leaks neither.
      _cursor.close();
      _statement.release();
    }
  }
}
