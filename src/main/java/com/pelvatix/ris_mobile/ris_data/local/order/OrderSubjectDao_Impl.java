/*
 * Stores, reads and deletes OrderSubject rows of the SQLite table tbl_ris_order_subject through
 * Room, with every method running one SQL statement on the RoomDatabase held in __db. The
 * constructor prepares an insert adapter that maps the 51 columns of an OrderSubject to statement
 * arguments, plus five reusable delete statements whose SQL never changes. Methods that take a
 * list build their SQL on each call, because the number of placeholders follows the list size.
 * Every write runs in its own transaction that is marked successful only after the statement
 * returns, so an exception rolls it back. Reads rebuild each cursor row into an OrderSubject by
 * column name, turning SQL NULL into Java null for the object-typed fields.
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
 * Implements OrderSubjectDao, so callers only ever see the interface methods. Every field is final
 * and assigned once in the constructor, so the set of prepared statements is fixed for the life of
 * the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderSubjectDao_Impl implements OrderSubjectDao {
  // Database that every statement is compiled against and every transaction is opened on. The
  // insert adapter and the five shared delete statements are built on this same instance, so their
  // work joins the transactions begun here.
  private final RoomDatabase __db;

  // Turns one OrderSubject into the arguments of an INSERT OR REPLACE statement.
  // insertOrderSubjects hands it the whole list, and it binds and runs the statement once per
  // element.
  private final EntityInsertionAdapter<OrderSubject> __insertionAdapterOfOrderSubject;

  // Reusable "delete by orderNo" statement for deleteOrderSubjects(String). Each use must pair
  // acquire with release so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderSubjects;

  // Reusable delete of rows whose createTime is strictly below a bound, used by
  // deleteOrderSubjects(long). The numeric suffixes on these fields don't follow the order in
  // which the overloads appear below.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderSubjects_1;

  // Reusable delete matching both orderNo and promotionID, used by deleteOrderSubjects(String,
  // String).
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderSubjects_2;

  // Reusable delete matching both orderNo and payID, used by deleteOrderSubjects(String, long).
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderSubjects_3;

  // Reusable statement that empties the whole table, used by deleteAll; it binds no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapter and the five delete statements. No SQL is compiled here: each createQuery
  // only supplies the text when a statement is first acquired.
  public OrderSubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderSubject = new EntityInsertionAdapter<OrderSubject>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholders must stay in the same order as the bind indexes below.
        // nullif(?, 0) sends an id of 0 to SQLite as NULL, so a new object with id 0 gets its key
        // from the table if id is an INTEGER PRIMARY KEY. An id of 7 is sent as 7. If a row
        // already clashes on a unique or primary key, OR REPLACE deletes that row and inserts this
        // one instead of failing.
        return "INSERT OR REPLACE INTO `tbl_ris_order_subject` (`id`,`itemID`,`groupID`,`groupName`,`shopID`,`shopName`,`orderNo`,`paySubjectKey`,`paySubjectCode`,`paySubjectName`,`paySubjectGroupKey`,`paySubjectGroupCode`,`paySubjectGroupName`,`isIncludeScore`,`paySubjectReceivedAmount`,`debitAmountGiftTotal`,`giftItemNoLst`,`giftItemCount`,`memberCardID`,`memberCardNO`,`crmChannelID`,`promotionID`,`promotionName`,`remarks`,`refundBy`,`payRemark`,`isJoinReceived`,`isMoneyWipeZero`,`paySubjectRate`,`invoiceAmount`,`isPhysicalEvidence`,`createBy`,`actionBy`,`action`,`actionTime`,`createTime`,`orderPayKey`,`payOrderNo`,`isBilling`,`reconciliatMoney`,`discountMoney`,`reconcileDiscountType`,`reconcileDiscountAmount`,`reconcileDiscountRate`,`integral`,`paySuccessChannelTransNo`,`platformSubsidy`,`commercialSubsidy`,`payID`,`promotionType`,`overAmt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSubject value) {
        // Index 1 feeds the nullif placeholder. Every later index is the 1-based position of its
        // column in the INSERT list, so adding or moving a column means renumbering all the binds
        // after it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemID());
        stmt.bindLong(3, value.getGroupID());
        // Each nullable String gets this same check: a null value is bound as SQL NULL and is
        // never passed to bindString. Reading it back with isNull gives null again, so null
        // survives the round trip.
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        // Primitive long fields such as shopID can't be null in Java, so they are bound without a
        // check.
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
        if (value.getPaySubjectKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaySubjectKey());
        }
        if (value.getPaySubjectCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaySubjectCode());
        }
        if (value.getPaySubjectName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaySubjectName());
        }
        if (value.getPaySubjectGroupKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaySubjectGroupKey());
        }
        if (value.getPaySubjectGroupCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaySubjectGroupCode());
        }
        if (value.getPaySubjectGroupName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPaySubjectGroupName());
        }
        // isIncludeScore returns an int, which is widened to long for bindLong. The flag is
        // therefore stored as an integer, and the read side gets it back with getInt.
        stmt.bindLong(14, value.isIncludeScore());
        // Amounts are bound as doubles, so the column holds a floating-point value, not a
        // fixed-point decimal.
        stmt.bindDouble(15, value.getPaySubjectReceivedAmount());
        stmt.bindDouble(16, value.getDebitAmountGiftTotal());
        if (value.getGiftItemNoLst() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGiftItemNoLst());
        }
        // giftItemCount is an int widened to long. The read side uses getInt, so a value stored
        // outside the int range would not round-trip.
        stmt.bindLong(18, value.getGiftItemCount());
        if (value.getMemberCardID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMemberCardID());
        }
        if (value.getMemberCardNO() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMemberCardNO());
        }
        // crmChannelID is an int on the object and goes through bindLong by widening.
        stmt.bindLong(21, value.getCrmChannelID());
        if (value.getPromotionID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPromotionID());
        }
        if (value.getPromotionName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPromotionName());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRemarks());
        }
        if (value.getRefundBy() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRefundBy());
        }
        if (value.getPayRemark() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPayRemark());
        }
        // isJoinReceived, isMoneyWipeZero and isPhysicalEvidence below are int flags that are
        // stored as integers, like isIncludeScore.
        stmt.bindLong(27, value.isJoinReceived());
        stmt.bindLong(28, value.isMoneyWipeZero());
        stmt.bindDouble(29, value.getPaySubjectRate());
        stmt.bindDouble(30, value.getInvoiceAmount());
        stmt.bindLong(31, value.isPhysicalEvidence());
        if (value.getCreateBy() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCreateBy());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getActionBy());
        }
        // action, actionTime and createTime are bound as integers. createTime is the value that
        // deleteOrderSubjects(long) compares against its bound.
        stmt.bindLong(34, value.getAction());
        stmt.bindLong(35, value.getActionTime());
        stmt.bindLong(36, value.getCreateTime());
        if (value.getOrderPayKey() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getOrderPayKey());
        }
        if (value.getPayOrderNo() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPayOrderNo());
        }
        // isBilling is another int flag stored as an integer.
        stmt.bindLong(39, value.isBilling());
        stmt.bindDouble(40, value.getReconciliatMoney());
        stmt.bindDouble(41, value.getDiscountMoney());
        stmt.bindLong(42, value.getReconcileDiscountType());
        stmt.bindDouble(43, value.getReconcileDiscountAmount());
        stmt.bindDouble(44, value.getReconcileDiscountRate());
        // integral is an int on the object, widened to long here and read back with getInt.
        stmt.bindLong(45, value.getIntegral());
        if (value.getPaySuccessChannelTransNo() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getPaySuccessChannelTransNo());
        }
        // platformSubsidy is a boxed Double. null becomes SQL NULL, and anything else is unboxed
        // and bound as a double, so "no subsidy" and 0.0 stay distinguishable.
        if (value.getPlatformSubsidy() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindDouble(47, value.getPlatformSubsidy());
        }
        // commercialSubsidy follows the same boxed-Double rule as platformSubsidy.
        if (value.getCommercialSubsidy() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindDouble(48, value.getCommercialSubsidy());
        }
        // payID is a primitive long, so it is always bound as a number.
        // deleteOrderSubjects(String, long) matches on this column.
        stmt.bindLong(49, value.getPayID());
        // promotionType is a boxed Integer: null goes in as SQL NULL, otherwise intValue is
        // widened to long. The read side rebuilds it as Integer, so null is preserved.
        if (value.getPromotionType() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.getPromotionType().intValue());
        }
        // overAmt fills the last placeholder. Index 51 equals the number of columns named in the
        // INSERT, which is how to check that the binds and the column list still line up.
        stmt.bindDouble(51, value.getOverAmt());
      }
    };
    // Deletes every row whose orderNo equals the bound value.
    this.__preparedStmtOfDeleteOrderSubjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_subject where orderNo = ?";
        return _query;
      }
    };
    // Deletes rows strictly older than the bound. A row whose createTime equals the bound is kept.
    this.__preparedStmtOfDeleteOrderSubjects_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_subject where createTime < ?";
        return _query;
      }
    };
    // Deletes only rows matching both the order number and the promotion id.
    this.__preparedStmtOfDeleteOrderSubjects_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_subject where orderNo = ? and promotionID = ?";
        return _query;
      }
    };
    // Deletes only rows matching both the order number and the payment id.
    this.__preparedStmtOfDeleteOrderSubjects_3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_subject where orderNo = ? and payID = ?";
        return _query;
      }
    };
    // No WHERE clause, so every row in the table is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_order_subject";
        return _query;
      }
    };
  }

  // Returns an empty list, so this DAO declares no type-converter classes it depends on; every
  // field maps to a column with plain binds and getters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Enforces Room's rule that this blocking call isn't made inside a suspending transaction. It
    // runs before anything is acquired, so a failure here leaves no statement checked out.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only in the
    // finally block, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Only reached if the delete returned normally. Without this call, endTransaction would roll
      // the delete back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction, committing only if it was marked successful, and then releases the
      // statement. Releasing it before ending the transaction would let another caller reuse it
      // while this transaction is still open.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteOrderSubjects(final long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderSubjects_1.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction starts. Binding only touches the statement, not
    // the database.
    _stmt.bindLong(_argIndex, createTime);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed. That count is returned
      // only after setTransactionSuccessful, so a failed commit path never reports it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderSubjects_1.release(_stmt);
    }
  }

  @Override
  public int deleteOrderSubjects(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderSubjects.acquire();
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
      __preparedStmtOfDeleteOrderSubjects.release(_stmt);
    }
  }

  @Override
  public int deleteOrderSubjects(final String orderNo, final long payID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderSubjects_3.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    // The second placeholder, payID, always takes index 2 because orderNo fills exactly one slot
    // before it.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, payID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderSubjects_3.release(_stmt);
    }
  }

  @Override
  public int deleteOrderSubjects(final String orderNo, final String promotionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderSubjects_2.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    // promotionID takes index 2, after orderNo at index 1, matching the order of the placeholders
    // in the shared SQL.
    _argIndex = 2;
    if (promotionID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, promotionID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderSubjects_2.release(_stmt);
    }
  }

  @Override
  public int deleteOrderSubjects(final List<String> orderNo) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_ris_order_subject where orderNo in (");
    // A null list throws NullPointerException here, before any SQL is built. An empty list
    // produces "in ()", which SQLite accepts and which matches no row, so the method returns 0.
    final int _inputSize = orderNo.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call rather than taken from a shared statement, because the SQL text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Indexes run from 1 in list order. Duplicates just repeat a value inside IN and delete
    // nothing extra. A null element is bound as NULL, which IN never matches.
    for (String _item : orderNo) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is fully bound before the transaction opens, and the delete, the success mark
    // and the end of the transaction follow the same pattern as the single-key deletes.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderSubject> getOrderSubject(final String orderNo) {
    // SQLite matches column names without regard to case, so orderNO here reaches the orderNo
    // column.
    final String _sql = "select * from tbl_ris_order_subject where orderNO = ?";
    // Takes a pooled query object sized for one argument. It is handed back through release in the
    // finally block, whatever happens while reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // The check comes after binding but before the query runs, so a violation throws before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so a started read can't be aborted from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name rather than assumed, so the physical column
      // order of the table doesn't matter. A column missing from the result makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPaySubjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectKey");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfPaySubjectGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupKey");
      final int _cursorIndexOfPaySubjectGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupCode");
      final int _cursorIndexOfPaySubjectGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupName");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfPaySubjectReceivedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectReceivedAmount");
      final int _cursorIndexOfDebitAmountGiftTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "debitAmountGiftTotal");
      final int _cursorIndexOfGiftItemNoLst = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemNoLst");
      final int _cursorIndexOfGiftItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemCount");
      final int _cursorIndexOfMemberCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardID");
      final int _cursorIndexOfMemberCardNO = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardNO");
      final int _cursorIndexOfCrmChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "crmChannelID");
      final int _cursorIndexOfPromotionID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionID");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfRefundBy = CursorUtil.getColumnIndexOrThrow(_cursor, "refundBy");
      final int _cursorIndexOfPayRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "payRemark");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsMoneyWipeZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoneyWipeZero");
      final int _cursorIndexOfPaySubjectRate = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectRate");
      final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
      final int _cursorIndexOfIsPhysicalEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhysicalEvidence");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOrderPayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPayKey");
      final int _cursorIndexOfPayOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payOrderNo");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      final int _cursorIndexOfReconcileDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountType");
      final int _cursorIndexOfReconcileDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountAmount");
      final int _cursorIndexOfReconcileDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountRate");
      final int _cursorIndexOfIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "integral");
      final int _cursorIndexOfPaySuccessChannelTransNo = CursorUtil.getColumnIndexOrThrow(_cursor, "paySuccessChannelTransNo");
      final int _cursorIndexOfPlatformSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "platformSubsidy");
      final int _cursorIndexOfCommercialSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialSubsidy");
      final int _cursorIndexOfPayID = CursorUtil.getColumnIndexOrThrow(_cursor, "payID");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      // The list is pre-sized to the cursor's row count, so it doesn't grow while rows are added.
      final List<OrderSubject> _result = new ArrayList<OrderSubject>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both reaches each row and ends the
      // loop after the last one.
      while(_cursor.moveToNext()) {
        final OrderSubject _item;
        final long _tmpId;
        // Primitive fields are read without an isNull check, because their Java types can't hold
        // null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        // Object-typed columns are checked with isNull first, so SQL NULL becomes Java null, the
        // exact reverse of the null binds in the insert adapter.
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
        final String _tmpPaySubjectKey;
        if (_cursor.isNull(_cursorIndexOfPaySubjectKey)) {
          _tmpPaySubjectKey = null;
        } else {
          _tmpPaySubjectKey = _cursor.getString(_cursorIndexOfPaySubjectKey);
        }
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
        final String _tmpPaySubjectGroupKey;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupKey)) {
          _tmpPaySubjectGroupKey = null;
        } else {
          _tmpPaySubjectGroupKey = _cursor.getString(_cursorIndexOfPaySubjectGroupKey);
        }
        final String _tmpPaySubjectGroupCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupCode)) {
          _tmpPaySubjectGroupCode = null;
        } else {
          _tmpPaySubjectGroupCode = _cursor.getString(_cursorIndexOfPaySubjectGroupCode);
        }
        final String _tmpPaySubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupName)) {
          _tmpPaySubjectGroupName = null;
        } else {
          _tmpPaySubjectGroupName = _cursor.getString(_cursorIndexOfPaySubjectGroupName);
        }
        final int _tmpIsIncludeScore;
        // Flags come back with getInt, matching the int the insert adapter widened to long.
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final double _tmpPaySubjectReceivedAmount;
        _tmpPaySubjectReceivedAmount = _cursor.getDouble(_cursorIndexOfPaySubjectReceivedAmount);
        final double _tmpDebitAmountGiftTotal;
        _tmpDebitAmountGiftTotal = _cursor.getDouble(_cursorIndexOfDebitAmountGiftTotal);
        final String _tmpGiftItemNoLst;
        if (_cursor.isNull(_cursorIndexOfGiftItemNoLst)) {
          _tmpGiftItemNoLst = null;
        } else {
          _tmpGiftItemNoLst = _cursor.getString(_cursorIndexOfGiftItemNoLst);
        }
        final int _tmpGiftItemCount;
        _tmpGiftItemCount = _cursor.getInt(_cursorIndexOfGiftItemCount);
        final String _tmpMemberCardID;
        if (_cursor.isNull(_cursorIndexOfMemberCardID)) {
          _tmpMemberCardID = null;
        } else {
          _tmpMemberCardID = _cursor.getString(_cursorIndexOfMemberCardID);
        }
        final String _tmpMemberCardNO;
        if (_cursor.isNull(_cursorIndexOfMemberCardNO)) {
          _tmpMemberCardNO = null;
        } else {
          _tmpMemberCardNO = _cursor.getString(_cursorIndexOfMemberCardNO);
        }
        final int _tmpCrmChannelID;
        _tmpCrmChannelID = _cursor.getInt(_cursorIndexOfCrmChannelID);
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
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final String _tmpRefundBy;
        if (_cursor.isNull(_cursorIndexOfRefundBy)) {
          _tmpRefundBy = null;
        } else {
          _tmpRefundBy = _cursor.getString(_cursorIndexOfRefundBy);
        }
        final String _tmpPayRemark;
        if (_cursor.isNull(_cursorIndexOfPayRemark)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(_cursorIndexOfPayRemark);
        }
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsMoneyWipeZero;
        _tmpIsMoneyWipeZero = _cursor.getInt(_cursorIndexOfIsMoneyWipeZero);
        final double _tmpPaySubjectRate;
        _tmpPaySubjectRate = _cursor.getDouble(_cursorIndexOfPaySubjectRate);
        final double _tmpInvoiceAmount;
        _tmpInvoiceAmount = _cursor.getDouble(_cursorIndexOfInvoiceAmount);
        final int _tmpIsPhysicalEvidence;
        _tmpIsPhysicalEvidence = _cursor.getInt(_cursorIndexOfIsPhysicalEvidence);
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
        final String _tmpOrderPayKey;
        if (_cursor.isNull(_cursorIndexOfOrderPayKey)) {
          _tmpOrderPayKey = null;
        } else {
          _tmpOrderPayKey = _cursor.getString(_cursorIndexOfOrderPayKey);
        }
        final String _tmpPayOrderNo;
        if (_cursor.isNull(_cursorIndexOfPayOrderNo)) {
          _tmpPayOrderNo = null;
        } else {
          _tmpPayOrderNo = _cursor.getString(_cursorIndexOfPayOrderNo);
        }
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        final int _tmpReconcileDiscountType;
        _tmpReconcileDiscountType = _cursor.getInt(_cursorIndexOfReconcileDiscountType);
        final double _tmpReconcileDiscountAmount;
        _tmpReconcileDiscountAmount = _cursor.getDouble(_cursorIndexOfReconcileDiscountAmount);
        final double _tmpReconcileDiscountRate;
        _tmpReconcileDiscountRate = _cursor.getDouble(_cursorIndexOfReconcileDiscountRate);
        final int _tmpIntegral;
        _tmpIntegral = _cursor.getInt(_cursorIndexOfIntegral);
        final String _tmpPaySuccessChannelTransNo;
        if (_cursor.isNull(_cursorIndexOfPaySuccessChannelTransNo)) {
          _tmpPaySuccessChannelTransNo = null;
        } else {
          _tmpPaySuccessChannelTransNo = _cursor.getString(_cursorIndexOfPaySuccessChannelTransNo);
        }
        // Both subsidies come back as boxed Double, with null kept for SQL NULL, so callers must
        // handle null before unboxing.
        final Double _tmpPlatformSubsidy;
        if (_cursor.isNull(_cursorIndexOfPlatformSubsidy)) {
          _tmpPlatformSubsidy = null;
        } else {
          _tmpPlatformSubsidy = _cursor.getDouble(_cursorIndexOfPlatformSubsidy);
        }
        final Double _tmpCommercialSubsidy;
        if (_cursor.isNull(_cursorIndexOfCommercialSubsidy)) {
          _tmpCommercialSubsidy = null;
        } else {
          _tmpCommercialSubsidy = _cursor.getDouble(_cursorIndexOfCommercialSubsidy);
        }
        final long _tmpPayID;
        _tmpPayID = _cursor.getLong(_cursorIndexOfPayID);
        // promotionType is rebuilt as Integer. The conditional assignment boxes the int only when
        // the column is not NULL.
        final Integer _tmpPromotionType;
        if (_cursor.isNull(_cursorIndexOfPromotionType)) {
          _tmpPromotionType = null;
        } else {
          _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        }
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        // Arguments follow OrderSubject's constructor parameter order. Swapping two neighbours of
        // the same type, such as two double amounts, would still compile and would silently mix up
        // the values.
        _item = new OrderSubject(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpPaySubjectKey,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPaySubjectGroupKey,_tmpPaySubjectGroupCode,_tmpPaySubjectGroupName,_tmpIsIncludeScore,_tmpPaySubjectReceivedAmount,_tmpDebitAmountGiftTotal,_tmpGiftItemNoLst,_tmpGiftItemCount,_tmpMemberCardID,_tmpMemberCardNO,_tmpCrmChannelID,_tmpPromotionID,_tmpPromotionName,_tmpRemarks,_tmpRefundBy,_tmpPayRemark,_tmpIsJoinReceived,_tmpIsMoneyWipeZero,_tmpPaySubjectRate,_tmpInvoiceAmount,_tmpIsPhysicalEvidence,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpOrderPayKey,_tmpPayOrderNo,_tmpIsBilling,_tmpReconciliatMoney,_tmpDiscountMoney,_tmpReconcileDiscountType,_tmpReconcileDiscountAmount,_tmpReconcileDiscountRate,_tmpIntegral,_tmpPaySuccessChannelTransNo,_tmpPlatformSubsidy,_tmpCommercialSubsidy,_tmpPayID,_tmpPromotionType,_tmpOverAmt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if building
      // an OrderSubject throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderSubject> getOrderSubject(final List<String> orderNo) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from tbl_ris_order_subject where orderNo in (");
    // A null list throws here. An empty list yields "in ()", which SQLite accepts, so the result
    // is an empty list.
    final int _inputSize = orderNo.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because this query has no fixed placeholders ahead
    // of the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per element, so the n-th list element fills the
    // n-th placeholder. Null elements match nothing.
    for (String _item : orderNo) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Same blocking-call check as the single-order read, made only once all arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name in the same way as the single-order read, so a change to the
      // table needs the same change in every read method of this class.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPaySubjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectKey");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfPaySubjectGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupKey");
      final int _cursorIndexOfPaySubjectGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupCode");
      final int _cursorIndexOfPaySubjectGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupName");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfPaySubjectReceivedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectReceivedAmount");
      final int _cursorIndexOfDebitAmountGiftTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "debitAmountGiftTotal");
      final int _cursorIndexOfGiftItemNoLst = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemNoLst");
      final int _cursorIndexOfGiftItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemCount");
      final int _cursorIndexOfMemberCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardID");
      final int _cursorIndexOfMemberCardNO = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardNO");
      final int _cursorIndexOfCrmChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "crmChannelID");
      final int _cursorIndexOfPromotionID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionID");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfRefundBy = CursorUtil.getColumnIndexOrThrow(_cursor, "refundBy");
      final int _cursorIndexOfPayRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "payRemark");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsMoneyWipeZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoneyWipeZero");
      final int _cursorIndexOfPaySubjectRate = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectRate");
      final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
      final int _cursorIndexOfIsPhysicalEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhysicalEvidence");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOrderPayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPayKey");
      final int _cursorIndexOfPayOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payOrderNo");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      final int _cursorIndexOfReconcileDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountType");
      final int _cursorIndexOfReconcileDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountAmount");
      final int _cursorIndexOfReconcileDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountRate");
      final int _cursorIndexOfIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "integral");
      final int _cursorIndexOfPaySuccessChannelTransNo = CursorUtil.getColumnIndexOrThrow(_cursor, "paySuccessChannelTransNo");
      final int _cursorIndexOfPlatformSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "platformSubsidy");
      final int _cursorIndexOfCommercialSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialSubsidy");
      final int _cursorIndexOfPayID = CursorUtil.getColumnIndexOrThrow(_cursor, "payID");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      // Capacity comes from the cursor's row count, which can be larger than the number of order
      // numbers, since one order may have many rows.
      final List<OrderSubject> _result = new ArrayList<OrderSubject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each iteration builds one new OrderSubject, and the list keeps every one of them.
        final OrderSubject _item_1;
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
        final String _tmpPaySubjectKey;
        if (_cursor.isNull(_cursorIndexOfPaySubjectKey)) {
          _tmpPaySubjectKey = null;
        } else {
          _tmpPaySubjectKey = _cursor.getString(_cursorIndexOfPaySubjectKey);
        }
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
        final String _tmpPaySubjectGroupKey;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupKey)) {
          _tmpPaySubjectGroupKey = null;
        } else {
          _tmpPaySubjectGroupKey = _cursor.getString(_cursorIndexOfPaySubjectGroupKey);
        }
        final String _tmpPaySubjectGroupCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupCode)) {
          _tmpPaySubjectGroupCode = null;
        } else {
          _tmpPaySubjectGroupCode = _cursor.getString(_cursorIndexOfPaySubjectGroupCode);
        }
        final String _tmpPaySubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupName)) {
          _tmpPaySubjectGroupName = null;
        } else {
          _tmpPaySubjectGroupName = _cursor.getString(_cursorIndexOfPaySubjectGroupName);
        }
        // isIncludeScore is read as an int flag, mirroring the widened bind on insert.
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final double _tmpPaySubjectReceivedAmount;
        _tmpPaySubjectReceivedAmount = _cursor.getDouble(_cursorIndexOfPaySubjectReceivedAmount);
        final double _tmpDebitAmountGiftTotal;
        _tmpDebitAmountGiftTotal = _cursor.getDouble(_cursorIndexOfDebitAmountGiftTotal);
        final String _tmpGiftItemNoLst;
        if (_cursor.isNull(_cursorIndexOfGiftItemNoLst)) {
          _tmpGiftItemNoLst = null;
        } else {
          _tmpGiftItemNoLst = _cursor.getString(_cursorIndexOfGiftItemNoLst);
        }
        final int _tmpGiftItemCount;
        _tmpGiftItemCount = _cursor.getInt(_cursorIndexOfGiftItemCount);
        final String _tmpMemberCardID;
        if (_cursor.isNull(_cursorIndexOfMemberCardID)) {
          _tmpMemberCardID = null;
        } else {
          _tmpMemberCardID = _cursor.getString(_cursorIndexOfMemberCardID);
        }
        final String _tmpMemberCardNO;
        if (_cursor.isNull(_cursorIndexOfMemberCardNO)) {
          _tmpMemberCardNO = null;
        } else {
          _tmpMemberCardNO = _cursor.getString(_cursorIndexOfMemberCardNO);
        }
        // crmChannelID is read with getInt, so it follows the int type of the object field.
        final int _tmpCrmChannelID;
        _tmpCrmChannelID = _cursor.getInt(_cursorIndexOfCrmChannelID);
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
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final String _tmpRefundBy;
        if (_cursor.isNull(_cursorIndexOfRefundBy)) {
          _tmpRefundBy = null;
        } else {
          _tmpRefundBy = _cursor.getString(_cursorIndexOfRefundBy);
        }
        final String _tmpPayRemark;
        if (_cursor.isNull(_cursorIndexOfPayRemark)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(_cursorIndexOfPayRemark);
        }
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsMoneyWipeZero;
        _tmpIsMoneyWipeZero = _cursor.getInt(_cursorIndexOfIsMoneyWipeZero);
        final double _tmpPaySubjectRate;
        _tmpPaySubjectRate = _cursor.getDouble(_cursorIndexOfPaySubjectRate);
        final double _tmpInvoiceAmount;
        _tmpInvoiceAmount = _cursor.getDouble(_cursorIndexOfInvoiceAmount);
        final int _tmpIsPhysicalEvidence;
        _tmpIsPhysicalEvidence = _cursor.getInt(_cursorIndexOfIsPhysicalEvidence);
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
        // createTime is read as a long, the same value that the time-based delete compares.
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpOrderPayKey;
        if (_cursor.isNull(_cursorIndexOfOrderPayKey)) {
          _tmpOrderPayKey = null;
        } else {
          _tmpOrderPayKey = _cursor.getString(_cursorIndexOfOrderPayKey);
        }
        final String _tmpPayOrderNo;
        if (_cursor.isNull(_cursorIndexOfPayOrderNo)) {
          _tmpPayOrderNo = null;
        } else {
          _tmpPayOrderNo = _cursor.getString(_cursorIndexOfPayOrderNo);
        }
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        final int _tmpReconcileDiscountType;
        _tmpReconcileDiscountType = _cursor.getInt(_cursorIndexOfReconcileDiscountType);
        final double _tmpReconcileDiscountAmount;
        _tmpReconcileDiscountAmount = _cursor.getDouble(_cursorIndexOfReconcileDiscountAmount);
        final double _tmpReconcileDiscountRate;
        _tmpReconcileDiscountRate = _cursor.getDouble(_cursorIndexOfReconcileDiscountRate);
        final int _tmpIntegral;
        _tmpIntegral = _cursor.getInt(_cursorIndexOfIntegral);
        final String _tmpPaySuccessChannelTransNo;
        if (_cursor.isNull(_cursorIndexOfPaySuccessChannelTransNo)) {
          _tmpPaySuccessChannelTransNo = null;
        } else {
          _tmpPaySuccessChannelTransNo = _cursor.getString(_cursorIndexOfPaySuccessChannelTransNo);
        }
        // A NULL platformSubsidy stays null in the rebuilt object rather than becoming 0.0.
        final Double _tmpPlatformSubsidy;
        if (_cursor.isNull(_cursorIndexOfPlatformSubsidy)) {
          _tmpPlatformSubsidy = null;
        } else {
          _tmpPlatformSubsidy = _cursor.getDouble(_cursorIndexOfPlatformSubsidy);
        }
        final Double _tmpCommercialSubsidy;
        if (_cursor.isNull(_cursorIndexOfCommercialSubsidy)) {
          _tmpCommercialSubsidy = null;
        } else {
          _tmpCommercialSubsidy = _cursor.getDouble(_cursorIndexOfCommercialSubsidy);
        }
        // payID comes back as a primitive long, the same column that the payID delete filters on.
        final long _tmpPayID;
        _tmpPayID = _cursor.getLong(_cursorIndexOfPayID);
        final Integer _tmpPromotionType;
        if (_cursor.isNull(_cursorIndexOfPromotionType)) {
          _tmpPromotionType = null;
        } else {
          _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        }
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        // Built with the same argument order as in the single-order read. Both calls must change
        // together if the constructor of OrderSubject changes.
        _item_1 = new OrderSubject(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpPaySubjectKey,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPaySubjectGroupKey,_tmpPaySubjectGroupCode,_tmpPaySubjectGroupName,_tmpIsIncludeScore,_tmpPaySubjectReceivedAmount,_tmpDebitAmountGiftTotal,_tmpGiftItemNoLst,_tmpGiftItemCount,_tmpMemberCardID,_tmpMemberCardNO,_tmpCrmChannelID,_tmpPromotionID,_tmpPromotionName,_tmpRemarks,_tmpRefundBy,_tmpPayRemark,_tmpIsJoinReceived,_tmpIsMoneyWipeZero,_tmpPaySubjectRate,_tmpInvoiceAmount,_tmpIsPhysicalEvidence,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpOrderPayKey,_tmpPayOrderNo,_tmpIsBilling,_tmpReconciliatMoney,_tmpDiscountMoney,_tmpReconcileDiscountType,_tmpReconcileDiscountAmount,_tmpReconcileDiscountRate,_tmpIntegral,_tmpPaySuccessChannelTransNo,_tmpPlatformSubsidy,_tmpCommercialSubsidy,_tmpPayID,_tmpPromotionType,_tmpOverAmt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query sit in finally, so neither leaks when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderSubject getOrderSubjectBySubject(final String orderNo,
      final List<String> paySubjectCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The orderNo placeholder is appended on its own so that it always holds index 1, ahead of the
    // variable-length IN list.
    _stringBuilder.append("select * from tbl_ris_order_subject where orderNo = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and paySubjectCode in (");
    // A null code list throws here. An empty list makes "in ()" match nothing, so the method
    // returns null.
    final int _inputSize = paySubjectCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One fixed placeholder for orderNo plus one per code. A list of 3 codes therefore needs 4
    // arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // Codes start at index 2, because index 1 is already taken by orderNo.
    _argIndex = 2;
    for (String _item : paySubjectCode) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction here, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPaySubjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectKey");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfPaySubjectGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupKey");
      final int _cursorIndexOfPaySubjectGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupCode");
      final int _cursorIndexOfPaySubjectGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupName");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfPaySubjectReceivedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectReceivedAmount");
      final int _cursorIndexOfDebitAmountGiftTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "debitAmountGiftTotal");
      final int _cursorIndexOfGiftItemNoLst = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemNoLst");
      final int _cursorIndexOfGiftItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemCount");
      final int _cursorIndexOfMemberCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardID");
      final int _cursorIndexOfMemberCardNO = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardNO");
      final int _cursorIndexOfCrmChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "crmChannelID");
      final int _cursorIndexOfPromotionID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionID");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfRefundBy = CursorUtil.getColumnIndexOrThrow(_cursor, "refundBy");
      final int _cursorIndexOfPayRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "payRemark");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsMoneyWipeZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoneyWipeZero");
      final int _cursorIndexOfPaySubjectRate = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectRate");
      final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
      final int _cursorIndexOfIsPhysicalEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhysicalEvidence");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOrderPayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPayKey");
      final int _cursorIndexOfPayOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payOrderNo");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      final int _cursorIndexOfReconcileDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountType");
      final int _cursorIndexOfReconcileDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountAmount");
      final int _cursorIndexOfReconcileDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountRate");
      final int _cursorIndexOfIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "integral");
      final int _cursorIndexOfPaySuccessChannelTransNo = CursorUtil.getColumnIndexOrThrow(_cursor, "paySuccessChannelTransNo");
      final int _cursorIndexOfPlatformSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "platformSubsidy");
      final int _cursorIndexOfCommercialSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialSubsidy");
      final int _cursorIndexOfPayID = CursorUtil.getColumnIndexOrThrow(_cursor, "payID");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      // Holds either the first matching row or null. It is assigned exactly once on each branch,
      // which the final modifier requires.
      final OrderSubject _result;
      // Only the first row is read. When several rows of the order match the codes, the rest are
      // ignored, and without an ORDER BY, SQLite decides which row comes first.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // Builds the single result from the current row with the same per-column rules as the list
        // reads.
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
        final String _tmpPaySubjectKey;
        if (_cursor.isNull(_cursorIndexOfPaySubjectKey)) {
          _tmpPaySubjectKey = null;
        } else {
          _tmpPaySubjectKey = _cursor.getString(_cursorIndexOfPaySubjectKey);
        }
        // paySubjectCode is read back like any other nullable String. A row can only reach here if
        // its code matched one of the listed values, so it is not NULL in this method.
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
        final String _tmpPaySubjectGroupKey;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupKey)) {
          _tmpPaySubjectGroupKey = null;
        } else {
          _tmpPaySubjectGroupKey = _cursor.getString(_cursorIndexOfPaySubjectGroupKey);
        }
        final String _tmpPaySubjectGroupCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupCode)) {
          _tmpPaySubjectGroupCode = null;
        } else {
          _tmpPaySubjectGroupCode = _cursor.getString(_cursorIndexOfPaySubjectGroupCode);
        }
        final String _tmpPaySubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupName)) {
          _tmpPaySubjectGroupName = null;
        } else {
          _tmpPaySubjectGroupName = _cursor.getString(_cursorIndexOfPaySubjectGroupName);
        }
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final double _tmpPaySubjectReceivedAmount;
        _tmpPaySubjectReceivedAmount = _cursor.getDouble(_cursorIndexOfPaySubjectReceivedAmount);
        final double _tmpDebitAmountGiftTotal;
        _tmpDebitAmountGiftTotal = _cursor.getDouble(_cursorIndexOfDebitAmountGiftTotal);
        final String _tmpGiftItemNoLst;
        if (_cursor.isNull(_cursorIndexOfGiftItemNoLst)) {
          _tmpGiftItemNoLst = null;
        } else {
          _tmpGiftItemNoLst = _cursor.getString(_cursorIndexOfGiftItemNoLst);
        }
        final int _tmpGiftItemCount;
        _tmpGiftItemCount = _cursor.getInt(_cursorIndexOfGiftItemCount);
        final String _tmpMemberCardID;
        if (_cursor.isNull(_cursorIndexOfMemberCardID)) {
          _tmpMemberCardID = null;
        } else {
          _tmpMemberCardID = _cursor.getString(_cursorIndexOfMemberCardID);
        }
        final String _tmpMemberCardNO;
        if (_cursor.isNull(_cursorIndexOfMemberCardNO)) {
          _tmpMemberCardNO = null;
        } else {
          _tmpMemberCardNO = _cursor.getString(_cursorIndexOfMemberCardNO);
        }
        final int _tmpCrmChannelID;
        _tmpCrmChannelID = _cursor.getInt(_cursorIndexOfCrmChannelID);
        // promotionID is nullable text, and null is kept as null.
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
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final String _tmpRefundBy;
        if (_cursor.isNull(_cursorIndexOfRefundBy)) {
          _tmpRefundBy = null;
        } else {
          _tmpRefundBy = _cursor.getString(_cursorIndexOfRefundBy);
        }
        final String _tmpPayRemark;
        if (_cursor.isNull(_cursorIndexOfPayRemark)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(_cursorIndexOfPayRemark);
        }
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsMoneyWipeZero;
        _tmpIsMoneyWipeZero = _cursor.getInt(_cursorIndexOfIsMoneyWipeZero);
        final double _tmpPaySubjectRate;
        _tmpPaySubjectRate = _cursor.getDouble(_cursorIndexOfPaySubjectRate);
        final double _tmpInvoiceAmount;
        _tmpInvoiceAmount = _cursor.getDouble(_cursorIndexOfInvoiceAmount);
        final int _tmpIsPhysicalEvidence;
        _tmpIsPhysicalEvidence = _cursor.getInt(_cursorIndexOfIsPhysicalEvidence);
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
        final String _tmpOrderPayKey;
        if (_cursor.isNull(_cursorIndexOfOrderPayKey)) {
          _tmpOrderPayKey = null;
        } else {
          _tmpOrderPayKey = _cursor.getString(_cursorIndexOfOrderPayKey);
        }
        final String _tmpPayOrderNo;
        if (_cursor.isNull(_cursorIndexOfPayOrderNo)) {
          _tmpPayOrderNo = null;
        } else {
          _tmpPayOrderNo = _cursor.getString(_cursorIndexOfPayOrderNo);
        }
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        final int _tmpReconcileDiscountType;
        _tmpReconcileDiscountType = _cursor.getInt(_cursorIndexOfReconcileDiscountType);
        final double _tmpReconcileDiscountAmount;
        _tmpReconcileDiscountAmount = _cursor.getDouble(_cursorIndexOfReconcileDiscountAmount);
        final double _tmpReconcileDiscountRate;
        _tmpReconcileDiscountRate = _cursor.getDouble(_cursorIndexOfReconcileDiscountRate);
        final int _tmpIntegral;
        _tmpIntegral = _cursor.getInt(_cursorIndexOfIntegral);
        final String _tmpPaySuccessChannelTransNo;
        if (_cursor.isNull(_cursorIndexOfPaySuccessChannelTransNo)) {
          _tmpPaySuccessChannelTransNo = null;
        } else {
          _tmpPaySuccessChannelTransNo = _cursor.getString(_cursorIndexOfPaySuccessChannelTransNo);
        }
        // A NULL platformSubsidy stays null rather than 0.0, just as on insert.
        final Double _tmpPlatformSubsidy;
        if (_cursor.isNull(_cursorIndexOfPlatformSubsidy)) {
          _tmpPlatformSubsidy = null;
        } else {
          _tmpPlatformSubsidy = _cursor.getDouble(_cursorIndexOfPlatformSubsidy);
        }
        final Double _tmpCommercialSubsidy;
        if (_cursor.isNull(_cursorIndexOfCommercialSubsidy)) {
          _tmpCommercialSubsidy = null;
        } else {
          _tmpCommercialSubsidy = _cursor.getDouble(_cursorIndexOfCommercialSubsidy);
        }
        // payID is a primitive long read without a null check.
        final long _tmpPayID;
        _tmpPayID = _cursor.getLong(_cursorIndexOfPayID);
        final Integer _tmpPromotionType;
        if (_cursor.isNull(_cursorIndexOfPromotionType)) {
          _tmpPromotionType = null;
        } else {
          _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        }
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        // The same constructor call as in the list reads. Keep the argument order identical in all
        // four places.
        _result = new OrderSubject(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpPaySubjectKey,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPaySubjectGroupKey,_tmpPaySubjectGroupCode,_tmpPaySubjectGroupName,_tmpIsIncludeScore,_tmpPaySubjectReceivedAmount,_tmpDebitAmountGiftTotal,_tmpGiftItemNoLst,_tmpGiftItemCount,_tmpMemberCardID,_tmpMemberCardNO,_tmpCrmChannelID,_tmpPromotionID,_tmpPromotionName,_tmpRemarks,_tmpRefundBy,_tmpPayRemark,_tmpIsJoinReceived,_tmpIsMoneyWipeZero,_tmpPaySubjectRate,_tmpInvoiceAmount,_tmpIsPhysicalEvidence,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpOrderPayKey,_tmpPayOrderNo,_tmpIsBilling,_tmpReconciliatMoney,_tmpDiscountMoney,_tmpReconcileDiscountType,_tmpReconcileDiscountAmount,_tmpReconcileDiscountRate,_tmpIntegral,_tmpPaySuccessChannelTransNo,_tmpPlatformSubsidy,_tmpCommercialSubsidy,_tmpPayID,_tmpPromotionType,_tmpOverAmt);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Resources are freed the same way on both the found and the not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderSubject> getOrderSubjectBySubject(final List<String> paySubjectCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from tbl_ris_order_subject where paySubjectCode in (");
    // A null list throws here. An empty list yields "in ()" and therefore an empty result.
    final int _inputSize = paySubjectCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the codes are bound, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The n-th code fills placeholder n. A null code is bound as NULL and matches no row.
    for (String _item : paySubjectCode) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The check runs after binding and before the cursor opens, like the other reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based column lookup again, so this method fails fast if the table lacks any expected
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPaySubjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectKey");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfPaySubjectGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupKey");
      final int _cursorIndexOfPaySubjectGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupCode");
      final int _cursorIndexOfPaySubjectGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupName");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfPaySubjectReceivedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectReceivedAmount");
      final int _cursorIndexOfDebitAmountGiftTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "debitAmountGiftTotal");
      final int _cursorIndexOfGiftItemNoLst = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemNoLst");
      final int _cursorIndexOfGiftItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemCount");
      final int _cursorIndexOfMemberCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardID");
      final int _cursorIndexOfMemberCardNO = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardNO");
      final int _cursorIndexOfCrmChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "crmChannelID");
      final int _cursorIndexOfPromotionID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionID");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfRefundBy = CursorUtil.getColumnIndexOrThrow(_cursor, "refundBy");
      final int _cursorIndexOfPayRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "payRemark");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsMoneyWipeZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoneyWipeZero");
      final int _cursorIndexOfPaySubjectRate = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectRate");
      final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
      final int _cursorIndexOfIsPhysicalEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhysicalEvidence");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOrderPayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPayKey");
      final int _cursorIndexOfPayOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payOrderNo");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      final int _cursorIndexOfReconcileDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountType");
      final int _cursorIndexOfReconcileDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountAmount");
      final int _cursorIndexOfReconcileDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "reconcileDiscountRate");
      final int _cursorIndexOfIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "integral");
      final int _cursorIndexOfPaySuccessChannelTransNo = CursorUtil.getColumnIndexOrThrow(_cursor, "paySuccessChannelTransNo");
      final int _cursorIndexOfPlatformSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "platformSubsidy");
      final int _cursorIndexOfCommercialSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialSubsidy");
      final int _cursorIndexOfPayID = CursorUtil.getColumnIndexOrThrow(_cursor, "payID");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      // Pre-sized to the number of matching rows over all orders.
      final List<OrderSubject> _result = new ArrayList<OrderSubject>(_cursor.getCount());
      // Walks every matching row from the first, adding one OrderSubject per row.
      while(_cursor.moveToNext()) {
        final OrderSubject _item_1;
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
        final String _tmpPaySubjectKey;
        if (_cursor.isNull(_cursorIndexOfPaySubjectKey)) {
          _tmpPaySubjectKey = null;
        } else {
          _tmpPaySubjectKey = _cursor.getString(_cursorIndexOfPaySubjectKey);
        }
        // paySubjectCode is read back as stored. Rows whose code is NULL never reach here, because
        // the IN filter can't match NULL.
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
        final String _tmpPaySubjectGroupKey;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupKey)) {
          _tmpPaySubjectGroupKey = null;
        } else {
          _tmpPaySubjectGroupKey = _cursor.getString(_cursorIndexOfPaySubjectGroupKey);
        }
        final String _tmpPaySubjectGroupCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupCode)) {
          _tmpPaySubjectGroupCode = null;
        } else {
          _tmpPaySubjectGroupCode = _cursor.getString(_cursorIndexOfPaySubjectGroupCode);
        }
        final String _tmpPaySubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupName)) {
          _tmpPaySubjectGroupName = null;
        } else {
          _tmpPaySubjectGroupName = _cursor.getString(_cursorIndexOfPaySubjectGroupName);
        }
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final double _tmpPaySubjectReceivedAmount;
        _tmpPaySubjectReceivedAmount = _cursor.getDouble(_cursorIndexOfPaySubjectReceivedAmount);
        final double _tmpDebitAmountGiftTotal;
        _tmpDebitAmountGiftTotal = _cursor.getDouble(_cursorIndexOfDebitAmountGiftTotal);
        final String _tmpGiftItemNoLst;
        if (_cursor.isNull(_cursorIndexOfGiftItemNoLst)) {
          _tmpGiftItemNoLst = null;
        } else {
          _tmpGiftItemNoLst = _cursor.getString(_cursorIndexOfGiftItemNoLst);
        }
        final int _tmpGiftItemCount;
        _tmpGiftItemCount = _cursor.getInt(_cursorIndexOfGiftItemCount);
        final String _tmpMemberCardID;
        if (_cursor.isNull(_cursorIndexOfMemberCardID)) {
          _tmpMemberCardID = null;
        } else {
          _tmpMemberCardID = _cursor.getString(_cursorIndexOfMemberCardID);
        }
        final String _tmpMemberCardNO;
        if (_cursor.isNull(_cursorIndexOfMemberCardNO)) {
          _tmpMemberCardNO = null;
        } else {
          _tmpMemberCardNO = _cursor.getString(_cursorIndexOfMemberCardNO);
        }
        // crmChannelID is read as an int, as written on insert.
        final int _tmpCrmChannelID;
        _tmpCrmChannelID = _cursor.getInt(_cursorIndexOfCrmChannelID);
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
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final String _tmpRefundBy;
        if (_cursor.isNull(_cursorIndexOfRefundBy)) {
          _tmpRefundBy = null;
        } else {
          _tmpRefundBy = _cursor.getString(_cursorIndexOfRefundBy);
        }
        final String _tmpPayRemark;
        if (_cursor.isNull(_cursorIndexOfPayRemark)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(_cursorIndexOfPayRemark);
        }
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsMoneyWipeZero;
        _tmpIsMoneyWipeZero = _cursor.getInt(_cursorIndexOfIsMoneyWipeZero);
        final double _tmpPaySubjectRate;
        _tmpPaySubjectRate = _cursor.getDouble(_cursorIndexOfPaySubjectRate);
        final double _tmpInvoiceAmount;
        _tmpInvoiceAmount = _cursor.getDouble(_cursorIndexOfInvoiceAmount);
        final int _tmpIsPhysicalEvidence;
        _tmpIsPhysicalEvidence = _cursor.getInt(_cursorIndexOfIsPhysicalEvidence);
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
        // createTime comes back as the long stored by the insert adapter.
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpOrderPayKey;
        if (_cursor.isNull(_cursorIndexOfOrderPayKey)) {
          _tmpOrderPayKey = null;
        } else {
          _tmpOrderPayKey = _cursor.getString(_cursorIndexOfOrderPayKey);
        }
        final String _tmpPayOrderNo;
        if (_cursor.isNull(_cursorIndexOfPayOrderNo)) {
          _tmpPayOrderNo = null;
        } else {
          _tmpPayOrderNo = _cursor.getString(_cursorIndexOfPayOrderNo);
        }
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        final int _tmpReconcileDiscountType;
        _tmpReconcileDiscountType = _cursor.getInt(_cursorIndexOfReconcileDiscountType);
        final double _tmpReconcileDiscountAmount;
        _tmpReconcileDiscountAmount = _cursor.getDouble(_cursorIndexOfReconcileDiscountAmount);
        final double _tmpReconcileDiscountRate;
        _tmpReconcileDiscountRate = _cursor.getDouble(_cursorIndexOfReconcileDiscountRate);
        final int _tmpIntegral;
        _tmpIntegral = _cursor.getInt(_cursorIndexOfIntegral);
        final String _tmpPaySuccessChannelTransNo;
        if (_cursor.isNull(_cursorIndexOfPaySuccessChannelTransNo)) {
          _tmpPaySuccessChannelTransNo = null;
        } else {
          _tmpPaySuccessChannelTransNo = _cursor.getString(_cursorIndexOfPaySuccessChannelTransNo);
        }
        // Nullable subsidy: SQL NULL becomes null, and any stored number becomes a boxed Double.
        final Double _tmpPlatformSubsidy;
        if (_cursor.isNull(_cursorIndexOfPlatformSubsidy)) {
          _tmpPlatformSubsidy = null;
        } else {
          _tmpPlatformSubsidy = _cursor.getDouble(_cursorIndexOfPlatformSubsidy);
        }
        final Double _tmpCommercialSubsidy;
        if (_cursor.isNull(_cursorIndexOfCommercialSubsidy)) {
          _tmpCommercialSubsidy = null;
        } else {
          _tmpCommercialSubsidy = _cursor.getDouble(_cursorIndexOfCommercialSubsidy);
        }
        final long _tmpPayID;
        _tmpPayID = _cursor.getLong(_cursorIndexOfPayID);
        // promotionType stays null when the column is NULL and is otherwise boxed from getInt.
        final Integer _tmpPromotionType;
        if (_cursor.isNull(_cursorIndexOfPromotionType)) {
          _tmpPromotionType = null;
        } else {
          _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        }
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        // The argument order must match OrderSubject's constructor, the same as in the other three
        // reads.
        _item_1 = new OrderSubject(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpOrderNo,_tmpPaySubjectKey,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPaySubjectGroupKey,_tmpPaySubjectGroupCode,_tmpPaySubjectGroupName,_tmpIsIncludeScore,_tmpPaySubjectReceivedAmount,_tmpDebitAmountGiftTotal,_tmpGiftItemNoLst,_tmpGiftItemCount,_tmpMemberCardID,_tmpMemberCardNO,_tmpCrmChannelID,_tmpPromotionID,_tmpPromotionName,_tmpRemarks,_tmpRefundBy,_tmpPayRemark,_tmpIsJoinReceived,_tmpIsMoneyWipeZero,_tmpPaySubjectRate,_tmpInvoiceAmount,_tmpIsPhysicalEvidence,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpOrderPayKey,_tmpPayOrderNo,_tmpIsBilling,_tmpReconciliatMoney,_tmpDiscountMoney,_tmpReconcileDiscountType,_tmpReconcileDiscountAmount,_tmpReconcileDiscountRate,_tmpIntegral,_tmpPaySuccessChannelTransNo,_tmpPlatformSubsidy,_tmpCommercialSubsidy,_tmpPayID,_tmpPromotionType,_tmpOverAmt);
        _result.add(_item_1);
      }
      // Never null: with no match the list is just empty.
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertOrderSubjects(final List<OrderSubject> orderSubjects) {
    // The assertion comes before beginTransaction, so a violation never leaves a transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the INSERT once per element. Each returned id is the rowid of
      // the row just written. Example: two objects with id 0 both go in as NULL ids and, under an
      // integer primary key, come back with two new ids. An object whose id clashes replaces the
      // old row and returns the id it wrote.
      final List<Long> _result = __insertionAdapterOfOrderSubject.insertAndReturnIdsList(orderSubjects);
      // Marked successful only after every element has been written, so a failure partway through
      // skips this line.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if the batch was marked successful and rolls back otherwise. No shared statement
      // is released here, because the insertion adapter manages its own statement.
      __db.endTransaction();
    }
  }
}
