package com.pelvatix.ris_mobile.ris_data.local.order;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-generated implementation of OrderDao, working on the sales order table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderUploadStatus;

  @Override
  public List<Order> queryUploadedOrder(long uploadTime, int orderStatus, int state) {
    // Rows match when createTime is strictly before uploadTime and either uploadState equals state
    // or orderStatus equals orderStatus; a row equal to uploadTime is excluded.
    final String _sql = "select * from tbl_ris_sales_order where createTime < ? and ( uploadState = ? or orderStatus =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholder order in the SQL is createTime, uploadState, orderStatus, so the second argument
    // binds state and the third binds orderStatus; the Java parameter order (orderStatus before
    // state) is the reverse of the bind order, and swapping these two lines silently changes which
    // column each value filters.
    _statement.bindLong(_argIndex, uploadTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    _argIndex = 3;
    _statement.bindLong(_argIndex, orderStatus);
    // Blocking query; Room rejects this call while a suspending transaction is active on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    // Not wrapped in a transaction and no cancellation signal, so the result is a snapshot read of
    // the table at query time.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before iterating, so a renamed or missing column
      // throws IllegalArgumentException here rather than yielding wrong values per row.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNO");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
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
      // Presizing with getCount forces the cursor to count all rows up front; the list itself
      // grows normally if that count is off.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNo;
        // Text columns keep SQL NULL as a Java null; numeric columns below use getLong, getInt or
        // getDouble directly, which turn NULL into 0 or 0.0.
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
        // Constructor arguments are positional and must stay in the same order as the Order
        // constructor parameters; many neighbours share a type, so a misordering compiles without
        // error.
        _item = new Order(_tmpOrderNo,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadStatus,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateOrderUploadStatus(List<String> orderNos, int state) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update tbl_ris_sales_order set uploadState = ");
    _stringBuilder.append("?");
    // The IN list is built with one placeholder per element, so the SQL text differs with list
    // size and is compiled afresh on each call rather than taken from a shared statement.
    _stringBuilder.append("  where orderNO in (");
    final int _inputSize = orderNos.size();
    // An empty list yields "in ()", which SQLite accepts as matching no rows, so the update
    // changes nothing and returns 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    // Order numbers bind from index 2 upward because index 1 holds the state; a list of n items
    // uses placeholders 1 through n plus 1.
    _argIndex = 2;
    for (String _item : orderNos) {
      // A null order number binds SQL NULL, and since NULL never equals anything in an IN list,
      // that element matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The single statement runs inside a transaction so the update commits atomically;
    // setTransactionSuccessful is skipped on an exception, rolling it back.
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
  public void updateOrderUploadStatus(String orderNo, int state, long uploadTime) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and must be released after use, which the
    // finally block below does even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderUploadStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uploadTime);
    _argIndex = 3;
    // A null orderNo binds SQL NULL, which matches no row, so the call then updates nothing.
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
      // Release happens after endTransaction so the statement is not handed to another caller
      // while this transaction may still use it.
      __preparedStmtOfUpdateOrderUploadStatus.release(_stmt);
    }
  }

  @Override
  public void updateOrderUploadStatus(List<String> orderNos, int state, long uploadTime) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update tbl_ris_sales_order set uploadState = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" , uploadTime = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where orderNO in (");
    final int _inputSize = orderNos.size();
    // As with the other list update, an empty list produces "in ()" and updates no rows, and very
    // long lists can exceed SQLite's bound-parameter limit when compiled.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uploadTime);
    // Order numbers start at index 3 because indexes 1 and 2 hold state and uploadTime; three
    // orders use placeholders 1 through 5.
    _argIndex = 3;
    for (String _item : orderNos) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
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
}
