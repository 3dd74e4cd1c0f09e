/*
 * Stores sales orders in the tbl_ris_sales_order table and reads them back as Order objects, all
 * through one RoomDatabase. The constructor prepares an insert adapter and three reusable
 * statements: delete one order, update one order's upload fields, and clear the table. Those
 * single-row writes acquire a statement, bind arguments by 1-based position, run it inside a
 * transaction and hand it back. The list-based writes build their SQL on each call, with one
 * placeholder per list element, and compile a new statement. Each read binds its filters into a
 * pooled RoomSQLiteQuery, resolves all 56 columns by name, maps rows onto the positional Order
 * constructor, then closes the cursor and releases the query.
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

// Room DAO implementation for sales orders: the constructor builds the insert and delete
// statements, and the delete and insert operations use them.
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  // Database that every statement and query here runs against. It also supplies the transaction
  // calls that wrap each write and the thread check that each public method makes before touching
  // data.
  private final RoomDatabase __db;

  // Insert helper built once in the constructor. Its SQL text and its bind method together decide
  // how an Order is flattened into the 56 table columns. A new Order field therefore needs a
  // matching column name, placeholder and bind call, all at the same position.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  // Reusable compiled statement that deletes one order by number. Each acquire must be paired with
  // a release, so the cached statement can be handed to the next caller instead of being compiled
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

  // Reusable statement that sets uploadState and uploadTime for one order number. Only the
  // three-argument single-order updateOrderUploadStatus uses it; the list overloads build their
  // own SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderUploadStatus;

  // Reusable statement with no placeholders that empties the table; nothing is bound before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Keeps the database and builds the four write helpers. No SQL is compiled here: each
  // createQuery is only called when its statement is first acquired, so building this object does
  // not touch the database file.
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that when an incoming order conflicts with an existing row on a key
    // or unique constraint, SQLite deletes the old row and inserts this one. insertOrder therefore
    // also overwrites a whole existing row, and every column is rewritten, not only the changed
    // ones.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n receives whatever bind() writes at index n, counting from 1 in the same
        // order as this column list. Reordering a column here without reordering bind() would
        // still compile and run, but would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `tbl_ris_sales_order` (`orderNO`,`groupID`,`groupName`,`brandID`,`brandName`,`shopID`,`shopName`,`goodsTotalQty`,`orderTotalAmt`,`actualRecvAmt`,`actualPayAmt`,`overAmt`,`changeAmt`,`discountAmt`,`wipeZeroAmt`,`moneyWipeZeroType`,`orderStatus`,`billType`,`billSource`,`orderRemark`,`operatorID`,`operatorName`,`clientType`,`deviceName`,`workdate`,`vserialno`,`createTime`,`createBy`,`action`,`actionTime`,`actionBy`,`uploadState`,`uploadTime`,`memberMobile`,`memberName`,`cardNo`,`goodsTotalPackage`,`assistantID`,`assistantName`,`assistantMobile`,`expectDeliverTime`,`customerName`,`customerPhone`,`customerAddress`,`platformOrderSequence`,`platformOrderID`,`dinnersNumber`,`platformName`,`orderSendTime`,`isJoinMarket`,`isPartPayment`,`isLock`,`invoiceMoney`,`remainFreeAmt`,`reconciliatMoney`,`discountMoney`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one Order into the compiled insert by position. String getters are tested for null
      // and written as SQL NULL when absent. Numeric getters are bound directly with no test, so
      // those columns always receive a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // orderNO is column 1 and the value that the delete, update and lookup methods below
        // filter on. A null order number is stored as NULL, and no equality filter in this class
        // can match NULL later.
        if (value.getOrderNO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNO());
        }
        // groupID, brandID and shopID are bound as 64-bit integers. The queryOrder overloads later
        // filter on the shop value.
        stmt.bindLong(2, value.getGroupID());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getBrandID());
        if (value.getBrandName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrandName());
        }
        stmt.bindLong(6, value.getShopID());
        if (value.getShopName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShopName());
        }
        // Quantities and amounts from index 8 to 15 are bound as doubles, so a value such as 0.1
        // is stored as binary floating point, not as an exact decimal, and is read back the same
        // way.
        stmt.bindDouble(8, value.getGoodsTotalQty());
        stmt.bindDouble(9, value.getOrderTotalAmt());
        stmt.bindDouble(10, value.getActualRecvAmt());
        stmt.bindDouble(11, value.getActualPayAmt());
        stmt.bindDouble(12, value.getOverAmt());
        stmt.bindDouble(13, value.getChangeAmt());
        stmt.bindDouble(14, value.getDiscountAmt());
        stmt.bindDouble(15, value.getWipeZeroAmt());
        // Indices 16 to 19 hold integer codes. orderStatus and billType are the two codes that the
        // read queries below compare against.
        stmt.bindLong(16, value.getMoneyWipeZeroType());
        stmt.bindLong(17, value.getOrderStatus());
        stmt.bindLong(18, value.getBillType());
        stmt.bindLong(19, value.getBillSource());
        // The remark, operator id and operator name strings at 20 to 22 use the same null-to-NULL
        // handling as the names above.
        if (value.getOrderRemark() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOrderRemark());
        }
        if (value.getOperatorID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOperatorID());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOperatorName());
        }
        // clientType is an integer code widened to long by bindLong; the same value comes back
        // through getInt.
        stmt.bindLong(23, value.getClientType());
        if (value.getDeviceName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceName());
        }
        // workdate at 25 is the column filtered by queryOrderSearchKey and queryOrderTime.
        // createTime at 27 is the column compared against the cut-off in queryOrderBeforeDay and
        // queryUploadedOrder.
        stmt.bindLong(25, value.getWorkdate());
        stmt.bindLong(26, value.getVserialno());
        stmt.bindLong(27, value.getCreateTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreateBy());
        }
        // action and actionTime are numeric. actionBy at 31 is text and may be stored as NULL.
        stmt.bindLong(29, value.getAction());
        stmt.bindLong(30, value.getActionTime());
        if (value.getActionBy() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getActionBy());
        }
        // uploadState and uploadTime at 32 and 33 are the pair the updateOrderUploadStatus methods
        // rewrite after an order is stored, and the pair that most read queries test.
        stmt.bindLong(32, value.getUploadState());
        stmt.bindLong(33, value.getUploadTime());
        // memberMobile at 34 is also searched by queryOrderSearchKey, which matches either this
        // column or orderNO against the same search text.
        if (value.getMemberMobile() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMemberMobile());
        }
        if (value.getMemberName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMemberName());
        }
        if (value.getCardNo() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCardNo());
        }
        // goodsTotalPackage and assistantID are numeric; assistantID is read back as a long and
        // goodsTotalPackage as an int.
        stmt.bindLong(37, value.getGoodsTotalPackage());
        stmt.bindLong(38, value.getAssistantID());
        if (value.getAssistantName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getAssistantName());
        }
        if (value.getAssistantMobile() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAssistantMobile());
        }
        // expectDeliverTime is numeric. Each of the customer name, phone and address strings that
        // follow may be stored as NULL.
        stmt.bindLong(41, value.getExpectDeliverTime());
        if (value.getCustomerName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCustomerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCustomerPhone());
        }
        if (value.getCustomerAddress() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCustomerAddress());
        }
        // The platform sequence and platform order id at 45 and 46 are optional text and become
        // NULL when absent.
        if (value.getPlatformOrderSequence() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPlatformOrderSequence());
        }
        if (value.getPlatformOrderID() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getPlatformOrderID());
        }
        // dinnersNumber is numeric and is read back with getInt.
        stmt.bindLong(47, value.getDinnersNumber());
        if (value.getPlatformName() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPlatformName());
        }
        // orderSendTime at 49 is bound as a long, like the other time columns.
        stmt.bindLong(49, value.getOrderSendTime());
        // The three is-prefixed getters are passed straight to bindLong, so they return numbers
        // and not booleans. The read queries take them back with getInt.
        stmt.bindLong(50, value.isJoinMarket());
        stmt.bindLong(51, value.isPartPayment());
        stmt.bindLong(52, value.isLock());
        // The last four amounts, at 53 to 56, are doubles and close the 56-column list.
        stmt.bindDouble(53, value.getInvoiceMoney());
        stmt.bindDouble(54, value.getRemainFreeAmt());
        stmt.bindDouble(55, value.getReconciliatMoney());
        stmt.bindDouble(56, value.getDiscountMoney());
      }
    };
    // Deletes by order number. The SQL names the column orderNo while the insert names it orderNO;
    // SQLite matches identifiers without regard to case, so both name the same column.
    this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the order number. Every row holding that number is removed,
        // not just the first one.
        final String _query = "delete from tbl_ris_sales_order where orderNo = ?";
        return _query;
      }
    };
    // Single-order status update. Placeholder 1 is the new uploadState, 2 is the new uploadTime,
    // and 3 is the order number to match.
    this.__preparedStmtOfUpdateOrderUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with any other orderNO are left untouched. If no row matches, the statement changes
        // nothing and raises no error.
        final String _query = "update tbl_ris_sales_order set uploadState = ? , uploadTime = ? where orderNO =?";
        return _query;
      }
    };
    // This DELETE has no WHERE clause, so it removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The query takes no arguments, so every acquired copy runs as-is.
        final String _query = "delete from tbl_ris_sales_order";
        return _query;
      }
    };
  }

  // Reports that the table needs no type converters, since every column maps to a string or a
  // primitive number.
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty and shared, so callers only read it.
    return Collections.emptyList();
  }

  // Inserts or replaces one order inside a transaction and returns the rowid that SQLite reports
  // for the inserted row. The adapter acquires, binds, runs and releases its own compiled
  // statement.
  @Override
  public long insertOrder(final Order order) {
    // Room's check that rejects this blocking call when it is made from within a suspending
    // (coroutine) transaction. Every public method here starts with the same check.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the delete-then-insert of a REPLACE a single atomic change, so a
    // failure leaves the old row in place.
    __db.beginTransaction();
    try {
      // Runs the bind method shown above against the shared insert statement and returns the
      // resulting rowid.
      long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      // Reached only when the insert did not throw. Without this mark, endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when the transaction was marked successful and rolls back otherwise. It runs even
      // when the insert threw, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  // Deletes every row whose order number equals orderNo, using the shared cached delete statement.
  @Override
  public void deleteOrder(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a newly compiled one if the cached
    // statement is in use elsewhere. The release in finally hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrder.acquire();
    int _argIndex = 1;
    // A null orderNo is bound as NULL. Since orderNo = NULL is never true in SQL, nothing is
    // deleted in that case.
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    // Binding happens before the transaction begins; only the execution is inside it.
    __db.beginTransaction();
    try {
      // The affected-row count is not returned, so callers cannot tell whether a matching row
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Both cleanup steps run in finally, so the transaction is closed even when execution threw.
      __db.endTransaction();
      // Returning the statement lets the next deleteOrder reuse it. A statement that is not
      // released stays marked in use, and later calls then compile fresh copies.
      __preparedStmtOfDeleteOrder.release(_stmt);
    }
  }

  // Deletes, in one statement, every row whose order number is in the given list.
  @Override
  public void deleteOrder(final List<String> orders) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled per call because the number of placeholders depends on the list size.
    // That is why this overload cannot use a cached statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_ris_sales_order where orderNo in (");
    // orders must not be null, since size() is called on it directly. Example: two order numbers
    // produce delete from tbl_ris_sales_order where orderNo in (?,?).
    final int _inputSize = orders.size();
    // Writes one ? per element, separated by commas. An empty list leaves in (), which SQLite
    // accepts and which matches no row, so nothing is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled from the text just built and used only for this call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders are numbered from 1 and advance by one per element, so the element at 0-based
    // position i is bound at index i+1.
    int _argIndex = 1;
    for (String _item : orders) {
      // A null element becomes NULL, and NULL never matches inside an IN list, so it deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction commits all matching deletions together, or none of them if execution
    // throws.
    __db.beginTransaction();
    try {
      // Duplicate numbers in the list are harmless: each matching row is deleted once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every order row with the shared no-argument statement, inside a transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing needs binding, because the statement has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // If execution throws, the transaction rolls back and the table is left unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back in finally, so a failed delete still frees the cached statement for reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every order whose orderStatus equals the first argument and whose uploadState equals
  // the second. The argument names do not say which column each one filters; the binding order
  // below decides that.
  @Override
  public List<Order> queryNotUploadOrder(final int notUploadOrderState1,
      final int notUploadOrderState2) {
    // Both filters are equality tests, so a row must match both values exactly. No ORDER BY is
    // given, so the list order is whatever order SQLite returns the rows in.
    final String _sql = "select * from tbl_ris_sales_order where  orderStatus = ? and uploadState = ?";
    // Takes a query object with room for two arguments from Room's shared pool. It must go back
    // through release() in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // notUploadOrderState1 fills placeholder 1, which is compared with orderStatus.
    _statement.bindLong(_argIndex, notUploadOrderState1);
    _argIndex = 2;
    // notUploadOrderState2 fills placeholder 2, which is compared with uploadState.
    _statement.bindLong(_argIndex, notUploadOrderState2);
    // The thread check runs after binding and before the read, so an illegal call fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without copying the cursor and without a cancellation
    // signal, so it blocks until SQLite returns the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is missing, so a table lacking any of these 56 columns fails here rather than
      // partway through the mapping.
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // Presized to the cursor's row count. No matching rows gives an empty list, never null.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext maps exactly one row
      // and the loop ends after the last.
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNO;
        // Each nullable text column is tested with isNull first, so a stored NULL becomes a Java
        // null explicitly rather than relying on getString.
        if (_cursor.isNull(_cursorIndexOfOrderNO)) {
          _tmpOrderNO = null;
        } else {
          _tmpOrderNO = _cursor.getString(_cursorIndexOfOrderNO);
        }
        final long _tmpGroupID;
        // Numeric columns skip the null test. The SQLite-backed cursor returns 0 for a NULL value,
        // so a NULL id would come back as 0.
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        // Amounts are read as doubles, matching how bind() wrote them.
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        // Integer codes are read with getInt, the counterpart of the bindLong calls in bind().
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        // vserialno is read as an int while workdate beside it is read as a long. The Order
        // constructor's parameter types must match these choices for the call below to compile.
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        // The three flag columns are read as ints, the numeric form that bind() stored.
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Arguments follow the table's column order. The constructor is positional, so swapping
        // two arguments of the same type would still compile but would put values in the wrong
        // fields.
        _item = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        // Rows are appended in the order the cursor returns them.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released. Both steps run even when the
      // mapping throws, for example from getColumnIndexOrThrow.
      _cursor.close();
      // Returns the query object to the shared pool so a later query can reuse it.
      _statement.release();
    }
  }

  // Same filter as the two-argument overload, plus a cap on uploadTime: only rows whose uploadTime
  // is less than or equal to pushStartTime are returned.
  @Override
  public List<Order> queryNotUploadOrder(int orderStatus, int uploadStatus,long pushStartTime) {
    // Example: orderStatus 1, uploadStatus 0 and pushStartTime 1000 return the rows with those two
    // codes whose uploadTime is 1000 or less. A row with uploadTime 1001 is left out.
    final String _sql = "select * from tbl_ris_sales_order where  orderStatus = ? and uploadState = ? and uploadTime <= ?";
    // The pooled query is sized for the three placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // orderStatus, uploadStatus and pushStartTime fill placeholders 1, 2 and 3 in parameter order.
    _statement.bindLong(_argIndex, orderStatus);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uploadStatus);
    _argIndex = 3;
    // pushStartTime is bound as a long so it can be compared with the numeric uploadTime column.
    _statement.bindLong(_argIndex, pushStartTime);
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread until SQLite returns the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name, so they do not depend on the order in which SELECT * lists
      // the columns.
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // Presized list. No matching rows gives an empty list.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // Maps one row per pass until the cursor is exhausted.
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNO;
        // orderNO is the identifier stored as text, so it gets the same null test as the other
        // strings.
        if (_cursor.isNull(_cursorIndexOfOrderNO)) {
          _tmpOrderNO = null;
        } else {
          _tmpOrderNO = _cursor.getString(_cursorIndexOfOrderNO);
        }
        final long _tmpGroupID;
        // groupID is read with getLong; a NULL there would surface as 0.
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        // For every returned row this value equals uploadStatus, because the WHERE clause filtered
        // on it.
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        // For every returned row, uploadTime is at most pushStartTime.
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Built in column order. Check the constructor's parameter list before adding or moving a
        // column.
        _item = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      // An empty list is returned when no row qualifies.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second; both run even when
      // mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the orders of one shop with a given status (bill type 7) and maps each row to an Order.
  @Override
  public List<Order> queryOrder(long shopId, int status) {
    // The bill type is the fixed literal 7 in the SQL text, not a bound value, so callers cannot
    // choose another bill type through this method.
    final String _sql = "select * from tbl_ris_sales_order where shopID=? and orderStatus = ? and billType=7";
    // Only two pool slots are needed, because the bill type is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // shopId fills placeholder 1 and status fills placeholder 2, matching their order in the SQL.
    _statement.bindLong(_argIndex, shopId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread; the cursor is closed in finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Local names here differ in casing from the other queries (Order No, Group Id), but each
      // one still looks up the exact quoted column name.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // Presized to the row count; an empty cursor gives an empty list.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // Each pass maps one row of the given shop and status.
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupId;
        // The group, brand and shop ids come back as longs, matching the bindLong calls in bind().
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpBrandId;
        _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopId;
        // Every returned row has shopID equal to shopId. The value is still read from the cursor
        // rather than copied from the argument.
        _tmpShopId = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        // billType is read back from the cursor, but it is 7 for every row this query returns.
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Same positional construction as the other queries. Here the local names use Id rather
        // than ID, which makes no difference to the call.
        _item = new Order(_tmpOrderNo,_tmpGroupId,_tmpGroupName,_tmpBrandId,_tmpBrandName,_tmpShopId,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      // Callers receive an empty list, not null, when the shop has no matching orders.
      return _result;
    } finally {
      // Cursor first, then the pooled query, both in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the shop-and-status lookup to one order number, without the fixed bill-type filter of
  // the two-argument overload. It returns a list, which is empty when nothing matches.
  @Override
  public List<Order> queryOrder(long shopID, int status, String orderNo) {
    // Three equality filters: a row must satisfy all of them.
    final String _sql = "select * from tbl_ris_sales_order where shopID=? and orderStatus = ? and orderNO=?";
    // Pool slot sized for three arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // shopID and status fill placeholders 1 and 2; the order number goes to 3.
    _statement.bindLong(_argIndex, shopID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    // A null orderNo binds NULL, and orderNO = NULL is never true, so a null argument always
    // yields an empty list.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before any row is read.
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // If several rows share the order number, all of them are returned, not only the first.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // One Order is built per matching row.
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNO;
        if (_cursor.isNull(_cursorIndexOfOrderNO)) {
          _tmpOrderNO = null;
        } else {
          // The order number read back equals the orderNo argument for every row returned.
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
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Arguments follow the table's column order, as in every query here.
        _item = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      // An empty list means no row matched the shop, status and number together.
      return _result;
    } finally {
      // Resources are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Reads the orders whose upload time lies within [startTime, endTime] and maps each row to an Order.
   */
  @Override
  public List<Order> queryOrderAll(final long startTime, final long endTime) {
    // Both bounds are inclusive, and a startTime greater than endTime matches nothing. Rows with
    // any status or upload state are returned.
    final String _sql = "select * from tbl_ris_sales_order where  uploadTime >=? and uploadTime<=?";
    // Two pool slots, one for each bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startTime fills the lower bound and endTime the upper.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    // Blocking read; no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The 56 column indexes are looked up by name, as in the other reads.
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // Example: the range 100 to 200 returns rows with uploadTime 100, 150 and 200, but not 201.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // One Order per row in the range.
      while (_cursor.moveToNext()) {
        final Order _item;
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
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        // For every row returned, uploadTime lies within [startTime, endTime].
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Same 56-argument positional construction as the other reads.
        _item = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      // An empty list is returned when no upload time falls in the range.
      return _result;
    } finally {
      // Cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Reads the orders created before a given time that have a given status,
   * and maps each row of the result to an Order.
   */
  @Override
  public List<Order> queryOrderBeforeDay(long time, int state) {
    // The comparison is strict, so a row whose createTime equals time is excluded; orderStatus
    // must equal state.
    final String _sql = "select * from tbl_ris_sales_order where createTime < ? and orderStatus = ?";
    // Two pool slots: the cut-off and the status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // time is the exclusive upper limit for createTime, and state fills placeholder 2.
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, before the loop.
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // Presized list; an empty cursor gives an empty list.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // Maps each row created before the cut-off.
      while(_cursor.moveToNext()) {
        final Order _item;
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
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        // For every returned row, createTime is below time.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Positional constructor, in column order.
        _item = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      // Empty when no order is both older than the cut-off and in the given state.
      return _result;
    } finally {
      // Both resources are freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single sales order by its order number, status and upload state,
   * and maps the returned row onto an Order; null when no row matches.
   */
  @Override
  public Order queryOrderByOrderNo(String orderNO, int orderStatus, int uploadState) {
    // Three equality filters, so a row must match the order number, the status and the upload
    // state together.
    final String _sql = "select * from tbl_ris_sales_order where  orderNO=? and orderStatus = ? and uploadState=?";
    // Pool slot sized for three arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null orderNO binds NULL. Since equality with NULL is never true, the method then returns
    // null.
    if (orderNO == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNO);
    }
    _argIndex = 2;
    // orderStatus fills placeholder 2 and uploadState fills placeholder 3, matching the parameter
    // order.
    _statement.bindLong(_argIndex, orderStatus);
    _argIndex = 3;
    // The upload state is bound last, after the status.
    _statement.bindLong(_argIndex, uploadState);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The index lookup runs even when no row matches; a missing column throws before the empty
      // check.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // The single result is assigned in exactly one of the two branches below.
      final Order _result;
      // moveToFirst is false on an empty cursor. When several rows match, only the first one
      // SQLite returns is mapped and the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpOrderNO;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNO = null;
        } else {
          _tmpOrderNO = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Same positional constructor as the list queries, filled from the first row only.
        _result = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
      } else {
        // No match: callers must be ready for a null Order.
        _result = null;
      }
      // Returns either the mapped first row or null.
      return _result;
    } finally {
      // The cursor is closed and the query released on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds orders whose workdate lies in an inclusive range and whose memberMobile or order number
  // equals the search text passed as orderNo.
  @Override
  public List<Order> queryOrderSearchKey(long startTime, long endTime, String orderNo) {
    // The parentheses keep the OR inside the date range. Because AND binds tighter than OR,
    // without them a row whose orderNO matched would be returned regardless of its workdate.
    final String _sql = "select * from tbl_ris_sales_order where  workdate >=? and workdate<=? and (memberMobile =? or orderNO=?)";
    // Four pool slots: two date bounds, plus the same search text bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // startTime and endTime bound workdate, not uploadTime or createTime.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // The same orderNo value is bound to placeholder 3 (memberMobile) and to placeholder 4
    // (orderNO), so one string searches both columns. Example: text X returns rows whose
    // memberMobile is X as well as rows whose order number is X.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 4;
    // A null search text binds NULL to both placeholders, so no row matches and the list is empty.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // The thread check runs after all four values are bound.
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once.
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // Presized list; no matches gives an empty list.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // One Order per row that passed both the date range and the text match.
      while (_cursor.moveToNext()) {
        final Order _item;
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
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        // For every returned row, workdate lies within [startTime, endTime].
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        // memberMobile is read as text. The WHERE clause compared it exactly, with no partial or
        // prefix matching.
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Positional constructor in column order.
        _item = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      // Rows matched on either column come back together in one list, in cursor order.
      return _result;
    } finally {
      // Both resources are freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Looks up a single sales order by its order number and maps the first matching row to an Order,
   * or returns null when no row matches.
   */
  @Override
  public Order queryOrderSearchOrderNo(String orderNumber) {
    // The only filter is the order number; status, upload state and dates are ignored.
    final String _sql = "select * from tbl_ris_sales_order where  orderNO=?";
    // Pool slot sized for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderNumber binds NULL, so nothing matches and the method returns null.
    if (orderNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNumber);
    }
    // Thread check before the read.
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups proceed exactly as in the other queries, one by name for each of the 56
      // columns.
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
  		final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
    	final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
    	final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
    	final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
    	final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
    	final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
    	final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
    	final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
    	final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
    	final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
    	final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
    	final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
    	final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
    	final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
    	final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
    	final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
    	final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
    	final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
    	final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
    	final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
    	final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
    	final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
    	final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
    	final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
    	final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
    	final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    	final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
    	final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
    	final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
    	final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
    	final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
    	final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
    	final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
    	final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
    	final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
    	final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
    	final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
    	final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
    	final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
    	final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
    	final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
    	final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
    	final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
    	final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
    	final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
    	final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
    	final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
    	final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
    	final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
    	final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
    	final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
    	final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
    	final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
    	final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
    	final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // The result is assigned in one of the two branches below.
      final Order _result;
      // Only the first row is mapped. Any further rows with the same order number are ignored.
      if(_cursor.moveToFirst()) {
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
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Built from the first row in column order.
        _result = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
      } else {
        // No row with that number: callers receive null.
        _result = null;
      }
      // Either the first matching order or null.
      return _result;
    } finally {
      // Freed on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the orders whose workdate lies within the given range and whose bill type is one of
  // the given values, mapping each cursor row onto an Order.
  @Override
  public List<Order> queryOrderTime(final long workDateStart, final long workDateEnd,
      final List<String> billTypeList) {
    // The SQL is built per call, because the IN list grows with billTypeList.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each bound is appended as its own ? placeholder, so the date values never become part of the
    // SQL text.
    _stringBuilder.append("select * from tbl_ris_sales_order where  workdate >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and workdate<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and billType in (");
    // billTypeList must not be null. Example: two bill types give workdate >=? and workdate<=? and
    // billType in (?,?), four arguments in total.
    final int _inputSize = billTypeList.size();
    // An empty list leaves in (), which SQLite accepts and which matches no row, so the result is
    // empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed placeholders for the workdate bounds plus one per bill type. The pooled query is
    // sized from this count.
    final int _argCount = 2 + _inputSize;
    // The pool supplies a query object with room for at least _argCount arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // workDateStart and workDateEnd fill placeholders 1 and 2; both bounds are inclusive.
    _statement.bindLong(_argIndex, workDateStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, workDateEnd);
    // Bill types start at placeholder 3, right after the two bounds. Example: for three types they
    // occupy 3, 4 and 5.
    _argIndex = 3;
    // Elements are bound as text, not as numbers, even though billType is read back as an int.
    for (String _item : billTypeList) {
      // A null element binds NULL, which never matches inside an IN list.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The thread check runs after every argument is bound.
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, by column name.
      final int _cursorIndexOfOrderNO = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // Presized list; an empty list is returned when no row matches.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // Maps one row per pass; the row variable is named _item_1 here.
      while (_cursor.moveToNext()) {
        final Order _item_1;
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
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        // For every row returned, the billType read back is one of the requested values.
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        // workdate read back lies within [workDateStart, workDateEnd] for every row.
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Positional constructor in column order.
        _item_1 = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item_1);
      }
      // All rows are returned in cursor order; duplicates in billTypeList do not duplicate rows.
      return _result;
    } finally {
      // Cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns orders whose uploadTime lies in an inclusive range and whose uploadState equals
  // upState.
  @Override
  public List<Order> queryOrderUp(long begin, long end, int upState) {
    // Three filters joined by AND: two uploadTime bounds and one equality test on uploadState.
    final String _sql = "select * from tbl_ris_sales_order where  uploadTime >=? and uploadTime<=? and uploadState=?";
    // Pool slot sized for three arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // begin and end are the inclusive uploadTime bounds, and upState fills placeholder 3.
    _statement.bindLong(_argIndex, begin);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    // upState is bound as a long and compared with the uploadState column.
    _statement.bindLong(_argIndex, upState);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index variable names use different casing here (for example _cursorIndexOfGroupId and
      // _cursorIndexOfVSerialNo), but the quoted column names they resolve are the same as
      // elsewhere.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantId = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // Presized list; an empty cursor gives an empty list.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // One Order per row in the range with the given state.
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNO;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNO = null;
        } else {
          _tmpOrderNO = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopId);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkDate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVSerialNo);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantId;
        _tmpAssistantId = _cursor.getLong(_cursorIndexOfAssistantId);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        // _tmpAssistant holds the assistantMobile value and is passed to the constructor in that
        // column's position.
        final String _tmpAssistant;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistant = null;
        } else {
          _tmpAssistant = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderId)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderId);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // _tmpAssistantId and _tmpAssistant fill the assistantID and assistantMobile positions.
        // Otherwise the order matches the other queries.
        _item = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantId,_tmpAssistantName,_tmpAssistant,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      // An empty list is returned when no row qualifies.
      return _result;
    } finally {
      // Cursor first, then the pooled query, both in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns orders created before a cut-off that have either the given upload state or the given
  // order status. A row matching either one of the two conditions is included.
  @Override
  public List<Order> queryUploadedOrder(long uploadTime, int orderStatus, int state) {
    // The parentheses keep the OR under the createTime cut-off. Without them, any row with the
    // given orderStatus would be returned regardless of its createTime.
    final String _sql = "select * from tbl_ris_sales_order where createTime < ? and ( uploadState = ? or orderStatus =?)";
    // Pool slot sized for three arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The parameter named uploadTime is compared with createTime, not with the uploadTime column,
    // and the comparison is strict.
    _statement.bindLong(_argIndex, uploadTime);
    _argIndex = 2;
    // state fills placeholder 2 (uploadState) and orderStatus fills placeholder 3. This is the
    // reverse of their order in the parameter list.
    _statement.bindLong(_argIndex, state);
    _argIndex = 3;
    // orderStatus is matched against the orderStatus column as the second half of the OR.
    _statement.bindLong(_argIndex, orderStatus);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, by column name.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      // _cursorIndexOfGoodsTotalqty differs only in case from the name used in the other methods;
      // it still resolves goodsTotalQty.
      final int _cursorIndexOfGoodsTotalqty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfOrderTotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmt");
      final int _cursorIndexOfActualRecvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRecvAmt");
      final int _cursorIndexOfActualPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmt");
      final int _cursorIndexOfOverAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmt");
      final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
      final int _cursorIndexOfDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmt");
      final int _cursorIndexOfWipeZeroAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmt");
      final int _cursorIndexOfMoneyWipeZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyWipeZeroType");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfBillSource = CursorUtil.getColumnIndexOrThrow(_cursor, "billSource");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfVserialno = CursorUtil.getColumnIndexOrThrow(_cursor, "vserialno");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      // The uploadState index is held in a variable named _cursorIndexOfUploadStatus in this
      // method.
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfMemberMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "memberMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfAssistantID = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantID");
      final int _cursorIndexOfAssistantName = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantName");
      final int _cursorIndexOfAssistantMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantMobile");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfIsJoinMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinMarket");
      final int _cursorIndexOfIsPartPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartPayment");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfInvoiceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceMoney");
      final int _cursorIndexOfRemainFreeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFreeAmt");
      final int _cursorIndexOfReconciliatMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliatMoney");
      final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "discountMoney");
      // Presized list; no matches gives an empty list.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // Each pass maps one row that passed the cut-off and at least one of the two state tests.
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalqty);
        final double _tmpOrderTotalAmt;
        _tmpOrderTotalAmt = _cursor.getDouble(_cursorIndexOfOrderTotalAmt);
        final double _tmpActualRecvAmt;
        _tmpActualRecvAmt = _cursor.getDouble(_cursorIndexOfActualRecvAmt);
        final double _tmpActualPayAmt;
        _tmpActualPayAmt = _cursor.getDouble(_cursorIndexOfActualPayAmt);
        final double _tmpOverAmt;
        _tmpOverAmt = _cursor.getDouble(_cursorIndexOfOverAmt);
        final double _tmpChangeAmt;
        _tmpChangeAmt = _cursor.getDouble(_cursorIndexOfChangeAmt);
        final double _tmpDiscountAmt;
        _tmpDiscountAmt = _cursor.getDouble(_cursorIndexOfDiscountAmt);
        final double _tmpWipeZeroAmt;
        _tmpWipeZeroAmt = _cursor.getDouble(_cursorIndexOfWipeZeroAmt);
        final int _tmpMoneyWipeZeroType;
        _tmpMoneyWipeZeroType = _cursor.getInt(_cursorIndexOfMoneyWipeZeroType);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        final int _tmpBillSource;
        _tmpBillSource = _cursor.getInt(_cursorIndexOfBillSource);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        _tmpVserialno = _cursor.getInt(_cursorIndexOfVserialno);
        final long _tmpCreateTime;
        // For every returned row, createTime is strictly below the uploadTime argument.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpUploadStatus;
        // The upload state read back may differ from state, because a row can qualify through
        // orderStatus alone.
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        final String _tmpMemberMobile;
        if (_cursor.isNull(_cursorIndexOfMemberMobile)) {
          _tmpMemberMobile = null;
        } else {
          _tmpMemberMobile = _cursor.getString(_cursorIndexOfMemberMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final long _tmpAssistantID;
        _tmpAssistantID = _cursor.getLong(_cursorIndexOfAssistantID);
        final String _tmpAssistantName;
        if (_cursor.isNull(_cursorIndexOfAssistantName)) {
          _tmpAssistantName = null;
        } else {
          _tmpAssistantName = _cursor.getString(_cursorIndexOfAssistantName);
        }
        final String _tmpAssistantMobile;
        if (_cursor.isNull(_cursorIndexOfAssistantMobile)) {
          _tmpAssistantMobile = null;
        } else {
          _tmpAssistantMobile = _cursor.getString(_cursorIndexOfAssistantMobile);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final String _tmpCustomerAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerAddress)) {
          _tmpCustomerAddress = null;
        } else {
          _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final int _tmpIsJoinMarket;
        _tmpIsJoinMarket = _cursor.getInt(_cursorIndexOfIsJoinMarket);
        final int _tmpIsPartPayment;
        _tmpIsPartPayment = _cursor.getInt(_cursorIndexOfIsPartPayment);
        final int _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
        final double _tmpInvoiceMoney;
        _tmpInvoiceMoney = _cursor.getDouble(_cursorIndexOfInvoiceMoney);
        final double _tmpRemainFreeAmt;
        _tmpRemainFreeAmt = _cursor.getDouble(_cursorIndexOfRemainFreeAmt);
        final double _tmpReconciliatMoney;
        _tmpReconciliatMoney = _cursor.getDouble(_cursorIndexOfReconciliatMoney);
        final double _tmpDiscountMoney;
        _tmpDiscountMoney = _cursor.getDouble(_cursorIndexOfDiscountMoney);
        // Positional constructor in column order; _tmpUploadStatus fills the uploadState position.
        _item = new Order(_tmpOrderNo,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadStatus,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Sets uploadState on every order whose number is in orderNos, leaves uploadTime unchanged, and
  // returns how many rows changed.
  @Override
  public int updateOrderUploadStatus(List<String> orderNos, int state) {
    // Thread check before any SQL is built.
    __db.assertNotSuspendingTransaction();
    // Built per call, because the IN list grows with orderNos.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update tbl_ris_sales_order set uploadState = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  where orderNO in (");
    // orderNos must not be null. Example: three numbers produce update tbl_ris_sales_order set
    // uploadState = ?  where orderNO in (?,?,?) with four arguments.
    final int _inputSize = orderNos.size();
    // An empty list leaves in (), which matches no row, so nothing changes and 0 is returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled from the text just built and used only for this call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // state takes placeholder 1, so the order numbers start at 2.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    // Each number advances the placeholder index by one.
    for (String _item : orderNos) {
      // A null number binds NULL, which matches no row inside an IN list.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction applies the update to all listed rows together.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed. Numbers not present in the table
      // add nothing, and a duplicated number counts its row only once.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returned only after the transaction is marked successful; the commit itself happens in
      // finally.
      return _result;
    } finally {
      // Commits, or rolls back if the update threw.
      __db.endTransaction();
    }
  }

  // Sets both uploadState and uploadTime for one order number through the shared cached statement,
  // returning nothing.
  @Override
  public void updateOrderUploadStatus(String orderNo, int state, long uploadTime) {
    // Thread check before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled update, or a new one if it is in use elsewhere. It is
    // handed back in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderUploadStatus.acquire();
    int _argIndex = 1;
    // state fills placeholder 1, the new uploadState.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    // uploadTime fills placeholder 2, the new uploadTime.
    _stmt.bindLong(_argIndex, uploadTime);
    _argIndex = 3;
    // A null orderNo binds NULL, so no row is updated.
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    // Binding is done before the transaction begins; only execution is inside it.
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so a missing order is silently ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked successful, otherwise rolls back.
      __db.endTransaction();
      // Returns the statement for the next single-order update; this runs even when execution
      // threw.
      __preparedStmtOfUpdateOrderUploadStatus.release(_stmt);
    }
  }

  // List version of the single-order update. It writes the same state and time to every listed
  // order in one statement and returns nothing.
  @Override
  public void updateOrderUploadStatus(List<String> orderNos, int state, long uploadTime) {
    // Thread check before building the SQL.
    __db.assertNotSuspendingTransaction();
    // Built per call because the number of placeholders follows the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update tbl_ris_sales_order set uploadState = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" , uploadTime = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where orderNO in (");
    // orderNos must not be null. Example: two numbers give set uploadState = ? , uploadTime = ?
    // where orderNO in (?,?), four arguments in total.
    final int _inputSize = orderNos.size();
    // An empty list leaves in (), so no row is updated.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled from the text just built and used only for this call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders 1 and 2 take state and uploadTime, so the order numbers start at 3.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uploadTime);
    // The loop below starts binding numbers at index 3.
    _argIndex = 3;
    // A null element binds NULL and updates nothing.
    for (String _item : orderNos) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction applies both column changes to all listed rows together, or none of them if
    // execution throws.
    __db.beginTransaction();
    try {
      // The changed-row count is not returned, unlike the two-argument list overload.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits, or rolls back if the update threw.
      __db.endTransaction();
    }
  }
}
