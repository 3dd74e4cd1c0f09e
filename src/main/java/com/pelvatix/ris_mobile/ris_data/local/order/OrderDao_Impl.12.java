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

  @Override
  public List<Order> queryOrderUp(long begin, long end, int upState) {
    // Both bounds are inclusive, so a row whose uploadTime equals begin or end is returned. If
    // begin is greater than end, no row can match and the method returns an empty list. Only rows
    // whose uploadState equals upState exactly are returned.
    final String _sql = "select * from tbl_ris_sales_order where  uploadTime >=? and uploadTime<=? and uploadState=?";
    // The statement is taken from a shared pool with room for three arguments. It must go back to
    // the pool through release() in the finally block, even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Argument positions start at 1 and follow the order of the placeholders in _sql: 1 is the
    // lower uploadTime bound, 2 is the upper bound and 3 is the uploadState. If the query text is
    // reordered, these indexes must be changed to match.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, begin);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    _statement.bindLong(_argIndex, upState);
    // Room throws if this blocking read runs inside a suspending transaction on this thread, so it
    // fails before the query starts instead of blocking that transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is used as it comes back, without being copied into memory first, and it has no
    // cancellation signal. It stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop, so rows are read by position
      // afterwards. If the table lacks any of these names, the lookup throws and the finally block
      // still closes the cursor and releases the statement. The names must match the stored column
      // names exactly, including the spelling of "orderNO", "workdate" and "vserialno".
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
      // The list is sized from the row count, so no result gives an empty list and never null.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // Each row becomes one Order, and the list keeps the order the database returned. The query
      // has no ORDER BY, so callers get no guaranteed sequence.
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNO;
        // Text columns are checked for NULL and mapped to a Java null. Number columns below are
        // read directly with no such check, so a NULL number arrives as 0 or 0.0. A NULL and a
        // stored zero cannot be told apart.
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNO = null;
        } else {
          _tmpOrderNO = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupID;
        // Ids are read as long, so the full 64-bit range stored in SQLite is kept.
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
        // Quantities and money amounts are read as double. Values such as 0.1 may not come back
        // exactly as decimal values, so any equality check on these fields needs care.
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
        // These type and status codes are plain ints taken straight from the row. Nothing here
        // checks that a value is one the rest of the program expects.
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
        // workdate is read as a long, unlike vserialno just below, which is read as an int.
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
        // uploadState here always equals the upState argument, because the WHERE clause only lets
        // through rows with that value.
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final long _tmpUploadTime;
        // uploadTime here always lies between begin and end, inclusive.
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
        // This value comes from the assistantMobile column, even though the local name differs.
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
        // These flag columns are kept as ints rather than booleans, so a value other than 0 or 1
        // passes through unchanged.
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
        // Arguments are passed by position, so their order must match the Order constructor
        // parameter for parameter. Many neighbours share a type: there are runs of doubles for the
        // amounts and of Strings for the names. Swapping two of them still compiles but silently
        // puts values in the wrong fields. When a column is added to the table, a matching index
        // lookup, a read and an argument must all be added in the same position.
        _item = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantId,_tmpAssistantName,_tmpAssistant,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item);
      }
      // The list is returned only after every row is read. An exception part way through returns
      // nothing, and the finally block still cleans up.
      return _result;
    } finally {
      // The cursor is closed first and the statement is released after it. Both calls run whether
      // the loop finishes or throws, so the connection and the pooled statement are never left
      // held.
      _cursor.close();
      _statement.release();
    }
  }

}
