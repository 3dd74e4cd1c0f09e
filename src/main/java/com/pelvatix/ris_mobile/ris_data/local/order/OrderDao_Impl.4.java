package com.pelvatix.ris_mobile.ris_data.local.order;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  // Reads the orders of one shop with a given status (bill type 7) and maps each row to an Order.
  @Override
  public List<Order> queryOrder(long shopId, int status) {
    final String _sql = "select * from tbl_ris_sales_order where shopID=? and orderStatus = ? and billType=7";
    // The 2 is the number of ? placeholders in _sql. Adding a placeholder to the query without
    // raising this count, and binding it below, leaves the statement short of arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind positions start at 1, not 0. Position 1 is shopID and position 2 is orderStatus,
    // in the order the placeholders appear in _sql.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    _argIndex = 2;
    // The int status is widened to a long for binding. The billType value 7 is fixed in the SQL
    // text itself and is not a bound argument, so callers cannot choose another bill type.
    _statement.bindLong(_argIndex, status);
    // Running this blocking read inside a suspending transaction fails here, before any query is
    // issued, rather than risking a deadlock on the transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, so rows are read
    // straight from the database while the loop runs. The null argument means the query cannot be
    // cancelled. The cursor must be closed, which the finally block does even when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name, before the loop, rather than once per row.
      // A column missing from the result makes this throw before any row is read, so a schema that
      // no longer matches fails loudly instead of yielding half-filled orders. Because the query
      // selects *, renaming or dropping a column in the table will surface here.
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
      // The list is sized from the row count up front. An empty result gives an empty list, never
      // null.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNo;
        // Text columns are checked for NULL first so that a missing value stays null in the Order.
        // Numeric columns below have no such check: a NULL there is read as 0 or 0.0, so a stored
        // NULL cannot be told apart from a real zero once mapped.
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupId;
        // groupID is read as a plain long. A NULL in this column becomes 0.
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
        _tmpShopId = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        // Quantities and money amounts are read as double. Values such as 0.1 are approximations
        // in binary, so sums of these fields may differ slightly from exact decimal totals.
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
        // Type, status and flag columns are read as int. A stored value that does not fit in 32
        // bits would not keep its original value once read as an int.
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
        // workdate and the time columns below are read as long, so they keep their full 64-bit
        // value. A NULL in any of them is read as 0.
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpVserialno;
        // vserialno is read as int, unlike the long time columns around it.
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
        // isJoinMarket, isPartPayment and isLock are kept as raw ints rather than booleans, so any
        // stored value passes through unchanged.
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
        // The arguments follow the Order constructor's parameter order, not the column order of
        // the table. Many neighbours share a type (several doubles, longs and Strings in a row),
        // so a swapped pair still compiles and silently puts a value in the wrong field. Any
        // change to the constructor must be mirrored here in the same position.
        _item = new Order(_tmpOrderNo,_tmpGroupId,_tmpGroupName,_tmpBrandId,_tmpBrandName,_tmpShopId,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      // The list is fully built before return, so the caller holds no open database resources. The
      // finally block still runs after this return.
      return _result;
    } finally {
      // The cursor is closed before the statement is released. The statement came from a shared
      // pool through acquire, so skipping release would keep it out of that pool. Releasing it
      // while the cursor is still in use would hand its bindings to another query.
      _cursor.close();
      _statement.release();
    }
  }
}
