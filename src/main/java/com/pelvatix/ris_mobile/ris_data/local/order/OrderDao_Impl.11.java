package com.pelvatix.ris_mobile.ris_data.local.order;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OrderDao queries over tbl_ris_sales_order by building SQL text, binding arguments and
 * mapping cursor rows onto Order instances.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  // Loads the orders whose workdate lies within the given range and whose bill type is one of
  // the given values, mapping each cursor row onto an Order.
  @Override
  public List<Order> queryOrderTime(final long workDateStart, final long workDateEnd,
      final List<String> billTypeList) {
    // The SQL has to be built at run time because the number of placeholders in the IN list
    // depends on billTypeList. The list must not be null, since its size() is read before anything
    // is bound.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both workdate bounds are inclusive. A row whose workdate equals workDateStart or workDateEnd
    // is returned.
    _stringBuilder.append("select * from tbl_ris_sales_order where  workdate >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and workdate<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and billType in (");
    final int _inputSize = billTypeList.size();
    // One "?" is written per list entry, so three bill types give "in (?,?,?)". An empty list
    // writes "in ()", which SQLite treats as matching no row, and the argument count stays at 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This count must equal the placeholders written above: the two workdate bounds plus one per
    // bill type. For example, two bill types give 4 arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes are 1-based, and their order must follow the placeholder order in _sql. The
    // start bound goes at 1, the end bound at 2, and the bill types from 3 on. Reordering the SQL
    // fragments without changing these indexes would silently swap the filters.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workDateStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, workDateEnd);
    _argIndex = 3;
    // Bill types are bound in list order. Duplicates just add repeated IN values and do not change
    // the result.
    for (String _item : billTypeList) {
      // A null entry is bound as SQL NULL. "billType in (NULL)" never compares true, so a null
      // entry matches no row rather than failing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs synchronously on the calling thread. This check rejects calls made from
    // inside a suspending transaction, where a blocking read could deadlock.
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed on every path. Everything after this point sits inside the try so
    // that the finally block runs even when a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once, before the row loop, and reused for every row.
      // getColumnIndexOrThrow fails fast if the table lacks a column that Order expects, instead
      // of reading a wrong column.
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
      // The list is presized to the row count, which can be 0. In that case an empty list, not
      // null, is returned.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Text columns are checked for NULL so that the Order receives null rather than a string.
        // Numeric columns are read without such a check, so a NULL there arrives as whatever the
        // cursor returns for NULL in that numeric type.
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
        // Amount and quantity columns are read as double, so fractional values are kept as
        // floating point.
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
        // billType is read back as an int even though the filter above binds the bill types as
        // strings.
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
        // workdate is the same column that the range filter compares, read back as a long.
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
        // The arguments are positional and must stay in exactly the order of Order's constructor
        // parameters. Several neighbours share a type, such as the many doubles and ints, so a
        // swap would still compile but would put values in the wrong fields.
        _item_1 = new Order(_tmpOrderNO,_tmpGroupID,_tmpGroupName,_tmpBrandID,_tmpBrandName,_tmpShopID,_tmpShopName,_tmpGoodsTotalQty,_tmpOrderTotalAmt,_tmpActualRecvAmt,_tmpActualPayAmt,_tmpOverAmt,_tmpChangeAmt,_tmpDiscountAmt,_tmpWipeZeroAmt,_tmpMoneyWipeZeroType,_tmpOrderStatus,_tmpBillType,_tmpBillSource,_tmpOrderRemark,_tmpOperatorID,_tmpOperatorName,_tmpClientType,_tmpDeviceName,_tmpWorkdate,_tmpVserialno,_tmpCreateTime,_tmpCreateBy,_tmpAction,_tmpActionTime,_tmpActionBy,_tmpUploadState,_tmpUploadTime,_tmpMemberMobile,_tmpMemberName,_tmpCardNo,_tmpGoodsTotalPackage,_tmpAssistantID,_tmpAssistantName,_tmpAssistantMobile,_tmpExpectDeliverTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpPlatformOrderSequence,_tmpPlatformOrderID,_tmpDinnersNumber,_tmpPlatformName,_tmpOrderSendTime,_tmpIsJoinMarket,_tmpIsPartPayment,_tmpIsLock,_tmpInvoiceMoney,_tmpRemainFreeAmt,_tmpReconciliatMoney,_tmpDiscountMoney);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. After release, the statement may be
      // handed to another query, so it must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
