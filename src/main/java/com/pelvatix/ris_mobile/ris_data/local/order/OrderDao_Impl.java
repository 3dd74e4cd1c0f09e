package com.pelvatix.ris_mobile.ris_data.local.order;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

// Room DAO implementation for sales orders: the constructor builds the insert and delete
// statements, and the delete and insert operations use them.
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderUploadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statements are built once here, and each SQL string is compiled only when first acquired, so
  // the table and column names are checked against the schema only at that point.
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose key matches an existing row overwrites it instead of
        // failing. The 56 placeholders map one-to-one, in order, to the column list, and bind()
        // must use the same positions.
        return "INSERT OR REPLACE INTO `tbl_ris_sales_order` (`orderNO`,`groupID`,`groupName`,`brandID`,`brandName`,`shopID`,`shopName`,`goodsTotalQty`,`orderTotalAmt`,`actualRecvAmt`,`actualPayAmt`,`overAmt`,`changeAmt`,`discountAmt`,`wipeZeroAmt`,`moneyWipeZeroType`,`orderStatus`,`billType`,`billSource`,`orderRemark`,`operatorID`,`operatorName`,`clientType`,`deviceName`,`workdate`,`vserialno`,`createTime`,`createBy`,`action`,`actionTime`,`actionBy`,`uploadState`,`uploadTime`,`memberMobile`,`memberName`,`cardNo`,`goodsTotalPackage`,`assistantID`,`assistantName`,`assistantMobile`,`expectDeliverTime`,`customerName`,`customerPhone`,`customerAddress`,`platformOrderSequence`,`platformOrderID`,`dinnersNumber`,`platformName`,`orderSendTime`,`isJoinMarket`,`isPartPayment`,`isLock`,`invoiceMoney`,`remainFreeAmt`,`reconciliatMoney`,`discountMoney`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // String columns bind SQL NULL when the getter returns null, while numeric getters are
        // bound directly, so every numeric column always gets a value.
        if (value.getOrderNO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNO());
        }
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
        stmt.bindDouble(8, value.getGoodsTotalQty());
        stmt.bindDouble(9, value.getOrderTotalAmt());
        stmt.bindDouble(10, value.getActualRecvAmt());
        stmt.bindDouble(11, value.getActualPayAmt());
        stmt.bindDouble(12, value.getOverAmt());
        stmt.bindDouble(13, value.getChangeAmt());
        stmt.bindDouble(14, value.getDiscountAmt());
        stmt.bindDouble(15, value.getWipeZeroAmt());
        stmt.bindLong(16, value.getMoneyWipeZeroType());
        stmt.bindLong(17, value.getOrderStatus());
        stmt.bindLong(18, value.getBillType());
        stmt.bindLong(19, value.getBillSource());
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
        stmt.bindLong(23, value.getClientType());
        if (value.getDeviceName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceName());
        }
        stmt.bindLong(25, value.getWorkdate());
        stmt.bindLong(26, value.getVserialno());
        stmt.bindLong(27, value.getCreateTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreateBy());
        }
        stmt.bindLong(29, value.getAction());
        stmt.bindLong(30, value.getActionTime());
        if (value.getActionBy() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getActionBy());
        }
        stmt.bindLong(32, value.getUploadState());
        stmt.bindLong(33, value.getUploadTime());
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
        stmt.bindLong(47, value.getDinnersNumber());
        if (value.getPlatformName() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPlatformName());
        }
        stmt.bindLong(49, value.getOrderSendTime());
        // These three flags are bound as integers through bindLong, so the getters must return an
        // integer type, not a boolean.
        stmt.bindLong(50, value.isJoinMarket());
        stmt.bindLong(51, value.isPartPayment());
        stmt.bindLong(52, value.isLock());
        stmt.bindDouble(53, value.getInvoiceMoney());
        stmt.bindDouble(54, value.getRemainFreeAmt());
        stmt.bindDouble(55, value.getReconciliatMoney());
        stmt.bindDouble(56, value.getDiscountMoney());
      }
    };
    this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This filters on orderNo while the insert column is orderNO. SQLite matches column names
        // without regard to case, so both refer to the same column.
        final String _query = "delete from tbl_ris_sales_order where orderNo = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tbl_ris_sales_order set uploadState = ? , uploadTime = ? where orderNO =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_ris_sales_order";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrder(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the written row. Under REPLACE the old row
      // is removed first, so the returned rowid can differ from the one the row had before.
      long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrder(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls; it must be released in finally so a later
    // caller can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrder.acquire();
    int _argIndex = 1;
    // Binding NULL gives "orderNo = NULL", which SQLite never treats as true, so a null orderNo
    // deletes nothing.
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrder.release(_stmt);
    }
  }

  @Override
  public void deleteOrder(final List<String> orders) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per element, so this SQL is built and compiled on every
    // call instead of being shared. For example, three order numbers give "in (?,?,?)" bound at
    // indexes 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_ris_sales_order where orderNo in (");
    // An empty list yields "in ()", which SQLite accepts as an empty set, so nothing is deleted. A
    // null list throws here before any transaction starts.
    final int _inputSize = orders.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : orders) {
      // A null element binds NULL, which never matches in an IN list, so it is skipped in effect
      // while the other elements still match.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Indexes start at 1 and advance once per element, whether or not it is null, so positions
      // stay aligned with the placeholders.
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This removes every row in the table, which cannot be undone. The statement goes back to the
    // pool in finally even if execution throws.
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
}
