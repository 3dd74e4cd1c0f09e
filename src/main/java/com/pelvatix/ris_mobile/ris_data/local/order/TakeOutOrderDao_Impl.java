/*
 * Stores and reads takeout orders in the SQLite table tbl_takeout_order through Room, implementing
 * the TakeOutOrderDao contract. Writes either go through one of two adapters that bind 79 order
 * fields by position, or through two shared delete statements. Each write runs in its own
 * transaction on the shared RoomDatabase. Reads rebuild TakeOutOrder objects column by column,
 * either once (queryOrder) or as LiveData that Room's invalidation tracker re-runs whenever the
 * table changes (queryAll, queryRefund). A single TakeOutDetailConvert instance turns the goods
 * and refund detail lists into text on the way in and parses that text back on the way out, so
 * both directions share one encoding.
 */
package com.pelvatix.ris_mobile.ris_data.local.order;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvatix.ris_mobile.ris_data.util.TakeOutDetailConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set in the constructor, and nothing reassigns them afterwards, so the
 * instance holds no per-call state beyond what each method creates locally.
 */
public final class TakeOutOrderDao_Impl implements TakeOutOrderDao {
  /**
   * The database every method runs on. It supplies the transactions, prepares the statements
   * behind the adapters, and owns the invalidation tracker that drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds one TakeOutOrder into the INSERT OR REPLACE statement. In this class only insertOrder
   * uses it.
   */
  private final EntityInsertionAdapter<TakeOutOrder> __insertionAdapterOfTakeOutOrder;

  /**
   * Binds one TakeOutOrder into the UPDATE statement keyed on id. In this class only updateOrder
   * uses it.
   */
  private final EntityDeletionOrUpdateAdapter<TakeOutOrder> __updateAdapterOfTakeOutOrder;

  /**
   * Reusable statement for deleteOrder's age-based delete. Callers acquire it, bind, execute and
   * release it, in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

  /**
   * Reusable statement that empties the whole table for deleteAll. It takes no arguments, so
   * nothing is bound between acquire and execute.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance shared by the insert binder, the update binder and both readers.
   * goodsDetail and refundDetail are therefore written and parsed with the same text form;
   * changing the converter changes what already stored rows decode to.
   */
  private final TakeOutDetailConvert __takeOutDetailConvert = new TakeOutDetailConvert();

  /**
   * Builds both entity adapters and both delete statements up front. Here each one only supplies
   * its SQL text through createQuery; Room prepares the actual statement from that text when the
   * adapter or shared statement is used.
   */
  public TakeOutOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter: createQuery gives the statement text, and bind fills its 79
    // placeholders from one order before each execution.
    this.__insertionAdapterOfTakeOutOrder = new EntityInsertionAdapter<TakeOutOrder>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing primary key or unique
        // constraint is replaced instead of making the insert fail. The first value is wrapped in
        // nullif(?, 0), so an id of 0 reaches SQLite as NULL; when id is an INTEGER PRIMARY KEY,
        // SQLite then picks the row id itself. A nonzero id is kept as given and replaces any row
        // already stored under it.
        return "INSERT OR REPLACE INTO `tbl_takeout_order` (`id`,`platformName`,`platformCode`,`platformOrderID`,`platformOrderSequence`,`platformOrderTotalPrice`,`platformOrderOriginalPrice`,`platformOrderIncome`,`platformOrderHongBao`,`orderActivityTotal`,`orderActivityShopPart`,`orderActivityPlatformPart`,`platformServiceRate`,`platformServiceFee`,`foodShareFee`,`allProductPrice`,`platformOrderDetail`,`platformOrderExtra`,`platformOrderRemark`,`platformOrderCreateTime`,`platformOrderUpdateTime`,`platformDeliveryStatusUpdateTime`,`orderCancelTime`,`cancelOrderReason`,`orderSendTime`,`orderConfirmTime`,`orderCompletedTime`,`orderSource`,`isBook`,`status`,`statusMsg`,`statusChangeTime`,`customerName`,`customerPhone`,`customerAddress`,`customerGeo`,`dinnersNumber`,`cityID`,`packageFee`,`deliverFee`,`deliverPhone`,`shipperName`,`deliverTime`,`deliverType`,`deliverStatus`,`deliverStatusMsg`,`expectDeliverTime`,`deliverPlatformName`,`deliverCompleteTime`,`deliverCancelReason`,`hasInvoiced`,`invoiceTitle`,`brandID`,`groupID`,`groupName`,`shopID`,`shopName`,`shopPhone`,`shopAddress`,`orderKey`,`action`,`actionBy`,`actionTime`,`createBy`,`createTime`,`goodsDetail`,`refundDetail`,`refundStatus`,`refundStatusMsg`,`partRefund`,`refundReason`,`applyRefundAmount`,`takeoutPackagingAmount`,`returnProductList`,`orderType`,`msgID`,`businessType`,`platformOrderEvent`,`workdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers here must match the column list in createQuery one for one: index n
      // fills the nth listed column. Inserting, dropping or reordering a column means renumbering
      // every later bind call; otherwise values land in the wrong columns without any error, since
      // the types are loose in SQLite.
      @Override
      public void bind(SupportSQLiteStatement stmt, TakeOutOrder value) {
        // Bound with its raw value even when it is 0. The nullif in the SQL, not this code, turns
        // 0 into NULL, so a new order with id 0 does not end up stored under key 0.
        stmt.bindLong(1, value.getId());
        // String fields are checked for null first and bound with bindNull, because bindString
        // rejects a null value with an exception. The same null-or-text pattern repeats for every
        // String field below, which keeps Java null and SQL NULL equivalent in both directions.
        if (value.getPlatformName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlatformName());
        }
        // Primitive numeric fields cannot be null, so they are bound directly. int values widen to
        // long for bindLong without loss.
        stmt.bindLong(3, value.getPlatformCode());
        if (value.getPlatformOrderID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlatformOrderID());
        }
        if (value.getPlatformOrderSequence() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlatformOrderSequence());
        }
        // The money and rate fields at placeholders 6 to 16 are doubles, stored through bindDouble
        // with the same precision the double carries. The readers take them back with getDouble.
        stmt.bindDouble(6, value.getPlatformOrderTotalPrice());
        stmt.bindDouble(7, value.getPlatformOrderOriginalPrice());
        stmt.bindDouble(8, value.getPlatformOrderIncome());
        stmt.bindDouble(9, value.getPlatformOrderHongBao());
        stmt.bindDouble(10, value.getOrderActivityTotal());
        stmt.bindDouble(11, value.getOrderActivityShopPart());
        stmt.bindDouble(12, value.getOrderActivityPlatformPart());
        stmt.bindDouble(13, value.getPlatformServiceRate());
        stmt.bindDouble(14, value.getPlatformServiceFee());
        stmt.bindDouble(15, value.getFoodShareFee());
        stmt.bindDouble(16, value.getAllProductPrice());
        if (value.getPlatformOrderDetail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlatformOrderDetail());
        }
        if (value.getPlatformOrderExtra() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPlatformOrderExtra());
        }
        if (value.getPlatformOrderRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPlatformOrderRemark());
        }
        // Time fields are longs bound as they are. Their unit and epoch are whatever the caller
        // put in the object; nothing here converts them.
        stmt.bindLong(20, value.getPlatformOrderCreateTime());
        stmt.bindLong(21, value.getPlatformOrderUpdateTime());
        stmt.bindLong(22, value.getPlatformDeliveryStatusUpdateTime());
        stmt.bindLong(23, value.getOrderCancelTime());
        if (value.getCancelOrderReason() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCancelOrderReason());
        }
        stmt.bindLong(25, value.getOrderSendTime());
        stmt.bindLong(26, value.getOrderConfirmTime());
        stmt.bindLong(27, value.getOrderCompletedTime());
        if (value.getOrderSource() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOrderSource());
        }
        // isBook comes from an int getter and is stored as a plain number, not as a SQL boolean.
        // The readers get it back with getInt, so any int value round-trips, not just 0 and 1.
        stmt.bindLong(29, value.isBook());
        stmt.bindLong(30, value.getStatus());
        if (value.getStatusMsg() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStatusMsg());
        }
        stmt.bindLong(32, value.getStatusChangeTime());
        if (value.getCustomerName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCustomerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCustomerPhone());
        }
        if (value.getCustomerAddress() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCustomerAddress());
        }
        if (value.getCustomerGeo() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCustomerGeo());
        }
        stmt.bindLong(37, value.getDinnersNumber());
        if (value.getCityID() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCityID());
        }
        stmt.bindDouble(39, value.getPackageFee());
        stmt.bindDouble(40, value.getDeliverFee());
        if (value.getDeliverPhone() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDeliverPhone());
        }
        if (value.getShipperName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getShipperName());
        }
        stmt.bindLong(43, value.getDeliverTime());
        stmt.bindLong(44, value.getDeliverType());
        stmt.bindLong(45, value.getDeliverStatus());
        if (value.getDeliverStatusMsg() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDeliverStatusMsg());
        }
        stmt.bindLong(47, value.getExpectDeliverTime());
        if (value.getDeliverPlatformName() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getDeliverPlatformName());
        }
        stmt.bindLong(49, value.getDeliverCompleteTime());
        if (value.getDeliverCancelReason() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getDeliverCancelReason());
        }
        stmt.bindLong(51, value.getHasInvoiced());
        if (value.getInvoiceTitle() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getInvoiceTitle());
        }
        // brandID, groupID and shopID are bound as longs, and the readers use getLong, so values
        // beyond int range survive the round trip.
        stmt.bindLong(53, value.getBrandID());
        stmt.bindLong(54, value.getGroupID());
        if (value.getGroupName() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getGroupName());
        }
        stmt.bindLong(56, value.getShopID());
        if (value.getShopName() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getShopName());
        }
        if (value.getShopPhone() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getShopPhone());
        }
        if (value.getShopAddress() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getShopAddress());
        }
        if (value.getOrderKey() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getOrderKey());
        }
        stmt.bindLong(61, value.getAction());
        if (value.getActionBy() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getActionBy());
        }
        stmt.bindLong(63, value.getActionTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getCreateBy());
        }
        stmt.bindLong(65, value.getCreateTime());
        // goodsDetail is a list, so the shared converter first turns it into a String. Whether the
        // column becomes NULL depends on the converter's result, not on the list itself. The
        // readers reverse this step with revert.
        final String _tmp = __takeOutDetailConvert.converter(value.getGoodsDetail());
        if (_tmp == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, _tmp);
        }
        // refundDetail goes through the same converter and the same NULL rule as goodsDetail, one
        // placeholder later at 67.
        final String _tmp_1 = __takeOutDetailConvert.converter(value.getRefundDetail());
        if (_tmp_1 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _tmp_1);
        }
        stmt.bindLong(68, value.getRefundStatus());
        if (value.getRefundStatusMsg() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getRefundStatusMsg());
        }
        stmt.bindLong(70, value.getPartRefund());
        if (value.getRefundReason() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getRefundReason());
        }
        stmt.bindDouble(72, value.getApplyRefundAmount());
        stmt.bindDouble(73, value.getTakeoutPackagingAmount());
        if (value.getReturnProductList() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getReturnProductList());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getOrderType());
        }
        if (value.getMsgID() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getMsgID());
        }
        stmt.bindLong(77, value.getBusinessType());
        stmt.bindLong(78, value.getPlatformOrderEvent());
        // The last placeholder, 79, fills the last listed column, workdate, so every placeholder
        // in the statement is bound on each execution.
        stmt.bindLong(79, value.getWorkdate());
      }
    };
    // The update adapter writes every column of the row whose id matches. A partially filled
    // object therefore overwrites the stored values with its own defaults or NULLs; it does not
    // merge with them.
    this.__updateAdapterOfTakeOutOrder = new EntityDeletionOrUpdateAdapter<TakeOutOrder>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and surfaces it as an
        // exception; changes already made in the enclosing transaction stay until that transaction
        // ends. The trailing WHERE `id` = ? adds an 80th placeholder. Both the SET value for id
        // and the WHERE value come from getId(), so the key of the matched row stays the same.
        return "UPDATE OR ABORT `tbl_takeout_order` SET `id` = ?,`platformName` = ?,`platformCode` = ?,`platformOrderID` = ?,`platformOrderSequence` = ?,`platformOrderTotalPrice` = ?,`platformOrderOriginalPrice` = ?,`platformOrderIncome` = ?,`platformOrderHongBao` = ?,`orderActivityTotal` = ?,`orderActivityShopPart` = ?,`orderActivityPlatformPart` = ?,`platformServiceRate` = ?,`platformServiceFee` = ?,`foodShareFee` = ?,`allProductPrice` = ?,`platformOrderDetail` = ?,`platformOrderExtra` = ?,`platformOrderRemark` = ?,`platformOrderCreateTime` = ?,`platformOrderUpdateTime` = ?,`platformDeliveryStatusUpdateTime` = ?,`orderCancelTime` = ?,`cancelOrderReason` = ?,`orderSendTime` = ?,`orderConfirmTime` = ?,`orderCompletedTime` = ?,`orderSource` = ?,`isBook` = ?,`status` = ?,`statusMsg` = ?,`statusChangeTime` = ?,`customerName` = ?,`customerPhone` = ?,`customerAddress` = ?,`customerGeo` = ?,`dinnersNumber` = ?,`cityID` = ?,`packageFee` = ?,`deliverFee` = ?,`deliverPhone` = ?,`shipperName` = ?,`deliverTime` = ?,`deliverType` = ?,`deliverStatus` = ?,`deliverStatusMsg` = ?,`expectDeliverTime` = ?,`deliverPlatformName` = ?,`deliverCompleteTime` = ?,`deliverCancelReason` = ?,`hasInvoiced` = ?,`invoiceTitle` = ?,`brandID` = ?,`groupID` = ?,`groupName` = ?,`shopID` = ?,`shopName` = ?,`shopPhone` = ?,`shopAddress` = ?,`orderKey` = ?,`action` = ?,`actionBy` = ?,`actionTime` = ?,`createBy` = ?,`createTime` = ?,`goodsDetail` = ?,`refundDetail` = ?,`refundStatus` = ?,`refundStatusMsg` = ?,`partRefund` = ?,`refundReason` = ?,`applyRefundAmount` = ?,`takeoutPackagingAmount` = ?,`returnProductList` = ?,`orderType` = ?,`msgID` = ?,`businessType` = ?,`platformOrderEvent` = ?,`workdate` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 79 follow exactly the same mapping as the insert binder, so both binders
      // must be edited together when a column changes. Only index 80, the WHERE key, is extra
      // here.
      @Override
      public void bind(SupportSQLiteStatement stmt, TakeOutOrder value) {
        // Unlike the insert, no nullif is applied in this statement. An id of 0 is bound as 0 and
        // only matches a row actually stored with id 0.
        stmt.bindLong(1, value.getId());
        if (value.getPlatformName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlatformName());
        }
        stmt.bindLong(3, value.getPlatformCode());
        if (value.getPlatformOrderID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlatformOrderID());
        }
        if (value.getPlatformOrderSequence() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlatformOrderSequence());
        }
        stmt.bindDouble(6, value.getPlatformOrderTotalPrice());
        stmt.bindDouble(7, value.getPlatformOrderOriginalPrice());
        stmt.bindDouble(8, value.getPlatformOrderIncome());
        stmt.bindDouble(9, value.getPlatformOrderHongBao());
        stmt.bindDouble(10, value.getOrderActivityTotal());
        stmt.bindDouble(11, value.getOrderActivityShopPart());
        stmt.bindDouble(12, value.getOrderActivityPlatformPart());
        stmt.bindDouble(13, value.getPlatformServiceRate());
        stmt.bindDouble(14, value.getPlatformServiceFee());
        stmt.bindDouble(15, value.getFoodShareFee());
        stmt.bindDouble(16, value.getAllProductPrice());
        if (value.getPlatformOrderDetail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlatformOrderDetail());
        }
        if (value.getPlatformOrderExtra() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPlatformOrderExtra());
        }
        if (value.getPlatformOrderRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPlatformOrderRemark());
        }
        stmt.bindLong(20, value.getPlatformOrderCreateTime());
        stmt.bindLong(21, value.getPlatformOrderUpdateTime());
        stmt.bindLong(22, value.getPlatformDeliveryStatusUpdateTime());
        stmt.bindLong(23, value.getOrderCancelTime());
        if (value.getCancelOrderReason() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCancelOrderReason());
        }
        stmt.bindLong(25, value.getOrderSendTime());
        stmt.bindLong(26, value.getOrderConfirmTime());
        stmt.bindLong(27, value.getOrderCompletedTime());
        if (value.getOrderSource() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOrderSource());
        }
        // The same numeric storage of isBook as on insert, so an updated row reads back exactly as
        // an inserted one.
        stmt.bindLong(29, value.isBook());
        stmt.bindLong(30, value.getStatus());
        if (value.getStatusMsg() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStatusMsg());
        }
        stmt.bindLong(32, value.getStatusChangeTime());
        if (value.getCustomerName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCustomerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCustomerPhone());
        }
        if (value.getCustomerAddress() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCustomerAddress());
        }
        if (value.getCustomerGeo() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCustomerGeo());
        }
        stmt.bindLong(37, value.getDinnersNumber());
        if (value.getCityID() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCityID());
        }
        stmt.bindDouble(39, value.getPackageFee());
        stmt.bindDouble(40, value.getDeliverFee());
        if (value.getDeliverPhone() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDeliverPhone());
        }
        if (value.getShipperName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getShipperName());
        }
        stmt.bindLong(43, value.getDeliverTime());
        stmt.bindLong(44, value.getDeliverType());
        stmt.bindLong(45, value.getDeliverStatus());
        if (value.getDeliverStatusMsg() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDeliverStatusMsg());
        }
        stmt.bindLong(47, value.getExpectDeliverTime());
        if (value.getDeliverPlatformName() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getDeliverPlatformName());
        }
        stmt.bindLong(49, value.getDeliverCompleteTime());
        if (value.getDeliverCancelReason() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getDeliverCancelReason());
        }
        stmt.bindLong(51, value.getHasInvoiced());
        if (value.getInvoiceTitle() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getInvoiceTitle());
        }
        stmt.bindLong(53, value.getBrandID());
        stmt.bindLong(54, value.getGroupID());
        if (value.getGroupName() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getGroupName());
        }
        stmt.bindLong(56, value.getShopID());
        if (value.getShopName() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getShopName());
        }
        if (value.getShopPhone() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getShopPhone());
        }
        if (value.getShopAddress() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getShopAddress());
        }
        if (value.getOrderKey() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getOrderKey());
        }
        stmt.bindLong(61, value.getAction());
        if (value.getActionBy() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getActionBy());
        }
        stmt.bindLong(63, value.getActionTime());
        if (value.getCreateBy() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getCreateBy());
        }
        stmt.bindLong(65, value.getCreateTime());
        // Encodes goodsDetail with the same converter as the insert path, so updated rows stay
        // readable by revert in both queries.
        final String _tmp = __takeOutDetailConvert.converter(value.getGoodsDetail());
        if (_tmp == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, _tmp);
        }
        final String _tmp_1 = __takeOutDetailConvert.converter(value.getRefundDetail());
        if (_tmp_1 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _tmp_1);
        }
        stmt.bindLong(68, value.getRefundStatus());
        if (value.getRefundStatusMsg() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getRefundStatusMsg());
        }
        stmt.bindLong(70, value.getPartRefund());
        if (value.getRefundReason() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getRefundReason());
        }
        stmt.bindDouble(72, value.getApplyRefundAmount());
        stmt.bindDouble(73, value.getTakeoutPackagingAmount());
        if (value.getReturnProductList() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getReturnProductList());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getOrderType());
        }
        if (value.getMsgID() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getMsgID());
        }
        stmt.bindLong(77, value.getBusinessType());
        stmt.bindLong(78, value.getPlatformOrderEvent());
        stmt.bindLong(79, value.getWorkdate());
        // Placeholder 80 is the WHERE key. For an order with id 42 the statement sets `id` = 42
        // and matches WHERE `id` = 42; if no row has id 42, nothing changes and the count returned
        // is 0.
        stmt.bindLong(80, value.getId());
      }
    };
    // Shared statement for deleteOrder. SharedSQLiteStatement hands out its prepared statement to
    // one user at a time and reuses it after release.
    this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: with startTime 1000, a row with createTime 999 is deleted, but one
        // with createTime 1000 stays. The column compared is createTime, not
        // platformOrderCreateTime.
        final String _query = "delete from tbl_takeout_order where createTime < ?";
        return _query;
      }
    };
    // Shared statement for deleteAll, used in the same acquire, execute and release order as the
    // one above.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in tbl_takeout_order is removed.
        final String _query = "delete from tbl_takeout_order";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one order and returns the row id SQLite reports for the written row. For
   * an order with id 0 that is the id SQLite chose, provided id is an INTEGER PRIMARY KEY.
   */
  @Override
  public long insertOrder(final TakeOutOrder order) {
    // Room's guard against running while a suspending transaction is open from another context. In
    // that case it throws IllegalStateException before any work is done.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. When the caller already holds a transaction on this
    // thread, this one nests inside it, and the outer one decides the final commit.
    __db.beginTransaction();
    try {
      // Binds the order through the insertion adapter, executes it, and takes the resulting row
      // id.
      final long _result = __insertionAdapterOfTakeOutOrder.insertAndReturnId(order);
      // Marked successful only after the insert returns. If the insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike, so the transaction is always closed. It commits
      // only if setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the stored row that has the same id as order, and returns how many
   * rows changed. The count is 0 or 1 when id is the table's primary key.
   */
  @Override
  public int updateOrder(final TakeOutOrder order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the order into the update statement, executes it, and returns the number of
      // rows that the statement changed.
      final int _total = __updateAdapterOfTakeOutOrder.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose createTime is earlier than startTime. Rows with createTime at or after
   * startTime are kept.
   */
  @Override
  public void deleteOrder(final long startTime) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. It must be handed back with release in the finally block
    // below; while it is held, other acquire calls get newly prepared statements instead of
    // reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrder.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction begins. Only the execution needs to be inside the
    // transaction.
    _stmt.bindLong(_argIndex, startTime);
    __db.beginTransaction();
    try {
      // Executes the delete. This call returns the number of rows removed, but the method does not
      // pass that number on to its caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, also on exception, so the next deleteOrder can reuse the
      // same prepared statement.
      __preparedStmtOfDeleteOrder.release(_stmt);
    }
  }

  /**
   * Empties tbl_takeout_order in one transaction. Once it commits, the invalidation tracker
   * re-runs any active queryAll and queryRefund observers, which then see an empty list and a
   * count of 0.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, and the rollback leaves the table as it
      // was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a LiveData holding every stored order, with the highest platformOrderUpdateTime first.
   * Each time the table changes while the LiveData is observed, the list is rebuilt from scratch.
   */
  @Override
  public LiveData<List<TakeOutOrder>> queryAll() {
    // Every column is listed with an alias instead of select *, so each column's position in the
    // cursor is fixed. The reader below relies on this and reads by position, from 0 for id up to
    // 78 for workdate, without looking names up. Orders with equal platformOrderUpdateTime have no
    // defined order relative to each other.
    final String _sql = "select `tbl_takeout_order`.`id` AS `id`, `tbl_takeout_order`.`platformName` AS `platformName`, `tbl_takeout_order`.`platformCode` AS `platformCode`, `tbl_takeout_order`.`platformOrderID` AS `platformOrderID`, `tbl_takeout_order`.`platformOrderSequence` AS `platformOrderSequence`, `tbl_takeout_order`.`platformOrderTotalPrice` AS `platformOrderTotalPrice`, `tbl_takeout_order`.`platformOrderOriginalPrice` AS `platformOrderOriginalPrice`, `tbl_takeout_order`.`platformOrderIncome` AS `platformOrderIncome`, `tbl_takeout_order`.`platformOrderHongBao` AS `platformOrderHongBao`, `tbl_takeout_order`.`orderActivityTotal` AS `orderActivityTotal`, `tbl_takeout_order`.`orderActivityShopPart` AS `orderActivityShopPart`, `tbl_takeout_order`.`orderActivityPlatformPart` AS `orderActivityPlatformPart`, `tbl_takeout_order`.`platformServiceRate` AS `platformServiceRate`, `tbl_takeout_order`.`platformServiceFee` AS `platformServiceFee`, `tbl_takeout_order`.`foodShareFee` AS `foodShareFee`, `tbl_takeout_order`.`allProductPrice` AS `allProductPrice`, `tbl_takeout_order`.`platformOrderDetail` AS `platformOrderDetail`, `tbl_takeout_order`.`platformOrderExtra` AS `platformOrderExtra`, `tbl_takeout_order`.`platformOrderRemark` AS `platformOrderRemark`, `tbl_takeout_order`.`platformOrderCreateTime` AS `platformOrderCreateTime`, `tbl_takeout_order`.`platformOrderUpdateTime` AS `platformOrderUpdateTime`, `tbl_takeout_order`.`platformDeliveryStatusUpdateTime` AS `platformDeliveryStatusUpdateTime`, `tbl_takeout_order`.`orderCancelTime` AS `orderCancelTime`, `tbl_takeout_order`.`cancelOrderReason` AS `cancelOrderReason`, `tbl_takeout_order`.`orderSendTime` AS `orderSendTime`, `tbl_takeout_order`.`orderConfirmTime` AS `orderConfirmTime`, `tbl_takeout_order`.`orderCompletedTime` AS `orderCompletedTime`, `tbl_takeout_order`.`orderSource` AS `orderSource`, `tbl_takeout_order`.`isBook` AS `isBook`, `tbl_takeout_order`.`status` AS `status`, `tbl_takeout_order`.`statusMsg` AS `statusMsg`, `tbl_takeout_order`.`statusChangeTime` AS `statusChangeTime`, `tbl_takeout_order`.`customerName` AS `customerName`, `tbl_takeout_order`.`customerPhone` AS `customerPhone`, `tbl_takeout_order`.`customerAddress` AS `customerAddress`, `tbl_takeout_order`.`customerGeo` AS `customerGeo`, `tbl_takeout_order`.`dinnersNumber` AS `dinnersNumber`, `tbl_takeout_order`.`cityID` AS `cityID`, `tbl_takeout_order`.`packageFee` AS `packageFee`, `tbl_takeout_order`.`deliverFee` AS `deliverFee`, `tbl_takeout_order`.`deliverPhone` AS `deliverPhone`, `tbl_takeout_order`.`shipperName` AS `shipperName`, `tbl_takeout_order`.`deliverTime` AS `deliverTime`, `tbl_takeout_order`.`deliverType` AS `deliverType`, `tbl_takeout_order`.`deliverStatus` AS `deliverStatus`, `tbl_takeout_order`.`deliverStatusMsg` AS `deliverStatusMsg`, `tbl_takeout_order`.`expectDeliverTime` AS `expectDeliverTime`, `tbl_takeout_order`.`deliverPlatformName` AS `deliverPlatformName`, `tbl_takeout_order`.`deliverCompleteTime` AS `deliverCompleteTime`, `tbl_takeout_order`.`deliverCancelReason` AS `deliverCancelReason`, `tbl_takeout_order`.`hasInvoiced` AS `hasInvoiced`, `tbl_takeout_order`.`invoiceTitle` AS `invoiceTitle`, `tbl_takeout_order`.`brandID` AS `brandID`, `tbl_takeout_order`.`groupID` AS `groupID`, `tbl_takeout_order`.`groupName` AS `groupName`, `tbl_takeout_order`.`shopID` AS `shopID`, `tbl_takeout_order`.`shopName` AS `shopName`, `tbl_takeout_order`.`shopPhone` AS `shopPhone`, `tbl_takeout_order`.`shopAddress` AS `shopAddress`, `tbl_takeout_order`.`orderKey` AS `orderKey`, `tbl_takeout_order`.`action` AS `action`, `tbl_takeout_order`.`actionBy` AS `actionBy`, `tbl_takeout_order`.`actionTime` AS `actionTime`, `tbl_takeout_order`.`createBy` AS `createBy`, `tbl_takeout_order`.`createTime` AS `createTime`, `tbl_takeout_order`.`goodsDetail` AS `goodsDetail`, `tbl_takeout_order`.`refundDetail` AS `refundDetail`, `tbl_takeout_order`.`refundStatus` AS `refundStatus`, `tbl_takeout_order`.`refundStatusMsg` AS `refundStatusMsg`, `tbl_takeout_order`.`partRefund` AS `partRefund`, `tbl_takeout_order`.`refundReason` AS `refundReason`, `tbl_takeout_order`.`applyRefundAmount` AS `applyRefundAmount`, `tbl_takeout_order`.`takeoutPackagingAmount` AS `takeoutPackagingAmount`, `tbl_takeout_order`.`returnProductList` AS `returnProductList`, `tbl_takeout_order`.`orderType` AS `orderType`, `tbl_takeout_order`.`msgID` AS `msgID`, `tbl_takeout_order`.`businessType` AS `businessType`, `tbl_takeout_order`.`platformOrderEvent` AS `platformOrderEvent`, `tbl_takeout_order`.`workdate` AS `workdate` from tbl_takeout_order order by platformOrderUpdateTime desc";
    // Acquired once, with no arguments, and reused by every re-run of the callable below. It is
    // released only in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which table to watch. Any committed
    // write to tbl_takeout_order, including those made through this class, makes Room run call()
    // again. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_takeout_order"}, false, new Callable<List<TakeOutOrder>>() {
      @Override
      public List<TakeOutOrder> call() throws Exception {
        // Runs on Room's query executor while the LiveData is active. No cancellation signal is
        // passed, so a started run always reads the whole cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count, so the list does not need to grow while rows are added. An
          // empty table yields an empty list, never null.
          final List<TakeOutOrder> _result = new ArrayList<TakeOutOrder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TakeOutOrder _item;
            final long _tmpId;
            // These indexes are zero-based cursor positions, one below the one-based placeholder
            // numbers of the binders: id is placeholder 1 but cursor column 0, and workdate is
            // placeholder 79 but column 78.
            _tmpId = _cursor.getLong(0);
            final String _tmpPlatformName;
            // String columns are checked with isNull, so a stored NULL comes back as a Java null.
            // Primitive columns such as platformCode below are read without that check; on
            // Android's SQLite cursors a NULL there reads as 0.
            if (_cursor.isNull(1)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(1);
            }
            final int _tmpPlatformCode;
            _tmpPlatformCode = _cursor.getInt(2);
            final String _tmpPlatformOrderID;
            if (_cursor.isNull(3)) {
              _tmpPlatformOrderID = null;
            } else {
              _tmpPlatformOrderID = _cursor.getString(3);
            }
            final String _tmpPlatformOrderSequence;
            if (_cursor.isNull(4)) {
              _tmpPlatformOrderSequence = null;
            } else {
              _tmpPlatformOrderSequence = _cursor.getString(4);
            }
            final double _tmpPlatformOrderTotalPrice;
            _tmpPlatformOrderTotalPrice = _cursor.getDouble(5);
            final double _tmpPlatformOrderOriginalPrice;
            _tmpPlatformOrderOriginalPrice = _cursor.getDouble(6);
            final double _tmpPlatformOrderIncome;
            _tmpPlatformOrderIncome = _cursor.getDouble(7);
            final double _tmpPlatformOrderHongBao;
            _tmpPlatformOrderHongBao = _cursor.getDouble(8);
            final double _tmpOrderActivityTotal;
            _tmpOrderActivityTotal = _cursor.getDouble(9);
            final double _tmpOrderActivityShopPart;
            _tmpOrderActivityShopPart = _cursor.getDouble(10);
            final double _tmpOrderActivityPlatformPart;
            _tmpOrderActivityPlatformPart = _cursor.getDouble(11);
            final double _tmpPlatformServiceRate;
            _tmpPlatformServiceRate = _cursor.getDouble(12);
            final double _tmpPlatformServiceFee;
            _tmpPlatformServiceFee = _cursor.getDouble(13);
            final double _tmpFoodShareFee;
            _tmpFoodShareFee = _cursor.getDouble(14);
            final double _tmpAllProductPrice;
            _tmpAllProductPrice = _cursor.getDouble(15);
            final String _tmpPlatformOrderDetail;
            if (_cursor.isNull(16)) {
              _tmpPlatformOrderDetail = null;
            } else {
              _tmpPlatformOrderDetail = _cursor.getString(16);
            }
            final String _tmpPlatformOrderExtra;
            if (_cursor.isNull(17)) {
              _tmpPlatformOrderExtra = null;
            } else {
              _tmpPlatformOrderExtra = _cursor.getString(17);
            }
            final String _tmpPlatformOrderRemark;
            if (_cursor.isNull(18)) {
              _tmpPlatformOrderRemark = null;
            } else {
              _tmpPlatformOrderRemark = _cursor.getString(18);
            }
            final long _tmpPlatformOrderCreateTime;
            _tmpPlatformOrderCreateTime = _cursor.getLong(19);
            final long _tmpPlatformOrderUpdateTime;
            _tmpPlatformOrderUpdateTime = _cursor.getLong(20);
            final long _tmpPlatformDeliveryStatusUpdateTime;
            _tmpPlatformDeliveryStatusUpdateTime = _cursor.getLong(21);
            final long _tmpOrderCancelTime;
            _tmpOrderCancelTime = _cursor.getLong(22);
            final String _tmpCancelOrderReason;
            if (_cursor.isNull(23)) {
              _tmpCancelOrderReason = null;
            } else {
              _tmpCancelOrderReason = _cursor.getString(23);
            }
            final long _tmpOrderSendTime;
            _tmpOrderSendTime = _cursor.getLong(24);
            final long _tmpOrderConfirmTime;
            _tmpOrderConfirmTime = _cursor.getLong(25);
            final long _tmpOrderCompletedTime;
            _tmpOrderCompletedTime = _cursor.getLong(26);
            final String _tmpOrderSource;
            if (_cursor.isNull(27)) {
              _tmpOrderSource = null;
            } else {
              _tmpOrderSource = _cursor.getString(27);
            }
            final int _tmpIsBook;
            _tmpIsBook = _cursor.getInt(28);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(29);
            final String _tmpStatusMsg;
            if (_cursor.isNull(30)) {
              _tmpStatusMsg = null;
            } else {
              _tmpStatusMsg = _cursor.getString(30);
            }
            final long _tmpStatusChangeTime;
            _tmpStatusChangeTime = _cursor.getLong(31);
            final String _tmpCustomerName;
            if (_cursor.isNull(32)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(32);
            }
            final String _tmpCustomerPhone;
            if (_cursor.isNull(33)) {
              _tmpCustomerPhone = null;
            } else {
              _tmpCustomerPhone = _cursor.getString(33);
            }
            final String _tmpCustomerAddress;
            if (_cursor.isNull(34)) {
              _tmpCustomerAddress = null;
            } else {
              _tmpCustomerAddress = _cursor.getString(34);
            }
            final String _tmpCustomerGeo;
            if (_cursor.isNull(35)) {
              _tmpCustomerGeo = null;
            } else {
              _tmpCustomerGeo = _cursor.getString(35);
            }
            final int _tmpDinnersNumber;
            _tmpDinnersNumber = _cursor.getInt(36);
            final String _tmpCityID;
            if (_cursor.isNull(37)) {
              _tmpCityID = null;
            } else {
              _tmpCityID = _cursor.getString(37);
            }
            final double _tmpPackageFee;
            _tmpPackageFee = _cursor.getDouble(38);
            final double _tmpDeliverFee;
            _tmpDeliverFee = _cursor.getDouble(39);
            final String _tmpDeliverPhone;
            if (_cursor.isNull(40)) {
              _tmpDeliverPhone = null;
            } else {
              _tmpDeliverPhone = _cursor.getString(40);
            }
            final String _tmpShipperName;
            if (_cursor.isNull(41)) {
              _tmpShipperName = null;
            } else {
              _tmpShipperName = _cursor.getString(41);
            }
            final long _tmpDeliverTime;
            _tmpDeliverTime = _cursor.getLong(42);
            final int _tmpDeliverType;
            _tmpDeliverType = _cursor.getInt(43);
            final int _tmpDeliverStatus;
            _tmpDeliverStatus = _cursor.getInt(44);
            final String _tmpDeliverStatusMsg;
            if (_cursor.isNull(45)) {
              _tmpDeliverStatusMsg = null;
            } else {
              _tmpDeliverStatusMsg = _cursor.getString(45);
            }
            final long _tmpExpectDeliverTime;
            _tmpExpectDeliverTime = _cursor.getLong(46);
            final String _tmpDeliverPlatformName;
            if (_cursor.isNull(47)) {
              _tmpDeliverPlatformName = null;
            } else {
              _tmpDeliverPlatformName = _cursor.getString(47);
            }
            final long _tmpDeliverCompleteTime;
            _tmpDeliverCompleteTime = _cursor.getLong(48);
            final String _tmpDeliverCancelReason;
            if (_cursor.isNull(49)) {
              _tmpDeliverCancelReason = null;
            } else {
              _tmpDeliverCancelReason = _cursor.getString(49);
            }
            final int _tmpHasInvoiced;
            _tmpHasInvoiced = _cursor.getInt(50);
            final String _tmpInvoiceTitle;
            if (_cursor.isNull(51)) {
              _tmpInvoiceTitle = null;
            } else {
              _tmpInvoiceTitle = _cursor.getString(51);
            }
            final long _tmpBrandID;
            _tmpBrandID = _cursor.getLong(52);
            final long _tmpGroupID;
            _tmpGroupID = _cursor.getLong(53);
            final String _tmpGroupName;
            if (_cursor.isNull(54)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(54);
            }
            final long _tmpShopID;
            _tmpShopID = _cursor.getLong(55);
            final String _tmpShopName;
            if (_cursor.isNull(56)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(56);
            }
            final String _tmpShopPhone;
            if (_cursor.isNull(57)) {
              _tmpShopPhone = null;
            } else {
              _tmpShopPhone = _cursor.getString(57);
            }
            final String _tmpShopAddress;
            if (_cursor.isNull(58)) {
              _tmpShopAddress = null;
            } else {
              _tmpShopAddress = _cursor.getString(58);
            }
            final String _tmpOrderKey;
            if (_cursor.isNull(59)) {
              _tmpOrderKey = null;
            } else {
              _tmpOrderKey = _cursor.getString(59);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(60);
            final String _tmpActionBy;
            if (_cursor.isNull(61)) {
              _tmpActionBy = null;
            } else {
              _tmpActionBy = _cursor.getString(61);
            }
            final long _tmpActionTime;
            _tmpActionTime = _cursor.getLong(62);
            final String _tmpCreateBy;
            if (_cursor.isNull(63)) {
              _tmpCreateBy = null;
            } else {
              _tmpCreateBy = _cursor.getString(63);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(64);
            // The goodsDetail text, or null, is handed to revert in either case. A NULL column is
            // therefore decoded by the converter rather than turned into null here.
            final String _tmp;
            if (_cursor.isNull(65)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(65);
            }
            final List<TakeOutOrderDetail> _tmpGoodsDetail;
            // revert rebuilds the List<TakeOutOrderDetail> from the text that converter wrote in
            // the binders.
            _tmpGoodsDetail = __takeOutDetailConvert.revert(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(66)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(66);
            }
            final List<TakeOutOrderDetail> _tmpRefundDetail;
            // refundDetail is decoded the same way, from column 66, which holds placeholder 67's
            // value.
            _tmpRefundDetail = __takeOutDetailConvert.revert(_tmp_1);
            final int _tmpRefundStatus;
            _tmpRefundStatus = _cursor.getInt(67);
            final String _tmpRefundStatusMsg;
            if (_cursor.isNull(68)) {
              _tmpRefundStatusMsg = null;
            } else {
              _tmpRefundStatusMsg = _cursor.getString(68);
            }
            final int _tmpPartRefund;
            _tmpPartRefund = _cursor.getInt(69);
            final String _tmpRefundReason;
            if (_cursor.isNull(70)) {
              _tmpRefundReason = null;
            } else {
              _tmpRefundReason = _cursor.getString(70);
            }
            final double _tmpApplyRefundAmount;
            _tmpApplyRefundAmount = _cursor.getDouble(71);
            final double _tmpTakeoutPackagingAmount;
            _tmpTakeoutPackagingAmount = _cursor.getDouble(72);
            final String _tmpReturnProductList;
            if (_cursor.isNull(73)) {
              _tmpReturnProductList = null;
            } else {
              _tmpReturnProductList = _cursor.getString(73);
            }
            final String _tmpOrderType;
            if (_cursor.isNull(74)) {
              _tmpOrderType = null;
            } else {
              _tmpOrderType = _cursor.getString(74);
            }
            final String _tmpMsgID;
            if (_cursor.isNull(75)) {
              _tmpMsgID = null;
            } else {
              _tmpMsgID = _cursor.getString(75);
            }
            final int _tmpBusinessType;
            _tmpBusinessType = _cursor.getInt(76);
            final int _tmpPlatformOrderEvent;
            _tmpPlatformOrderEvent = _cursor.getInt(77);
            final long _tmpWorkdate;
            _tmpWorkdate = _cursor.getLong(78);
            // The TakeOutOrder constructor takes the 79 values in column order. Adding a field
            // means changing this call, the call in queryOrder and both binders together.
            _item = new TakeOutOrder(_tmpId,_tmpPlatformName,_tmpPlatformCode,_tmpPlatformOrderID,_tmpPlatformOrderSequence,_tmpPlatformOrderTotalPrice,_tmpPlatformOrderOriginalPrice,_tmpPlatformOrderIncome,_tmpPlatformOrderHongBao,_tmpOrderActivityTotal,_tmpOrderActivityShopPart,_tmpOrderActivityPlatformPart,_tmpPlatformServiceRate,_tmpPlatformServiceFee,_tmpFoodShareFee,_tmpAllProductPrice,_tmpPlatformOrderDetail,_tmpPlatformOrderExtra,_tmpPlatformOrderRemark,_tmpPlatformOrderCreateTime,_tmpPlatformOrderUpdateTime,_tmpPlatformDeliveryStatusUpdateTime,_tmpOrderCancelTime,_tmpCancelOrderReason,_tmpOrderSendTime,_tmpOrderConfirmTime,_tmpOrderCompletedTime,_tmpOrderSource,_tmpIsBook,_tmpStatus,_tmpStatusMsg,_tmpStatusChangeTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpCustomerGeo,_tmpDinnersNumber,_tmpCityID,_tmpPackageFee,_tmpDeliverFee,_tmpDeliverPhone,_tmpShipperName,_tmpDeliverTime,_tmpDeliverType,_tmpDeliverStatus,_tmpDeliverStatusMsg,_tmpExpectDeliverTime,_tmpDeliverPlatformName,_tmpDeliverCompleteTime,_tmpDeliverCancelReason,_tmpHasInvoiced,_tmpInvoiceTitle,_tmpBrandID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpShopPhone,_tmpShopAddress,_tmpOrderKey,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpGoodsDetail,_tmpRefundDetail,_tmpRefundStatus,_tmpRefundStatusMsg,_tmpPartRefund,_tmpRefundReason,_tmpApplyRefundAmount,_tmpTakeoutPackagingAmount,_tmpReturnProductList,_tmpOrderType,_tmpMsgID,_tmpBusinessType,_tmpPlatformOrderEvent,_tmpWorkdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on success and on exception, so each re-run releases its cursor. The statement
          // itself stays acquired for the next run.
          _cursor.close();
        }
      }

      // Releases the shared query statement when the callable is garbage collected. That happens
      // only after the LiveData and its callable are no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one order by platformOrderID and returns it, or null when no row matches. It runs
   * synchronously on the calling thread.
   */
  @Override
  public TakeOutOrder queryOrder(final String orderId) {
    // select * leaves column positions to the table definition, so the reader below looks each
    // column up by name instead of by position.
    final String _sql = "select * from tbl_takeout_order where platformOrderID = ?";
    // Acquired from Room's statement pool with one argument slot. Because this query runs only
    // once, it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId is bound as SQL NULL. Equality with NULL is never true in SQL, so the lookup
    // then finds no row and the method returns null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    // Room's main-thread check applies here. Unless the database allows main-thread queries,
    // callers must run this method off the main thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name once, before any reading. If a column is missing from
      // the result, getColumnIndexOrThrow throws IllegalArgumentException, so renaming a column
      // without updating these names fails here at read time.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfPlatformCode = CursorUtil.getColumnIndexOrThrow(_cursor, "platformCode");
      final int _cursorIndexOfPlatformOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderID");
      final int _cursorIndexOfPlatformOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderSequence");
      final int _cursorIndexOfPlatformOrderTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderTotalPrice");
      final int _cursorIndexOfPlatformOrderOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderOriginalPrice");
      final int _cursorIndexOfPlatformOrderIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderIncome");
      final int _cursorIndexOfPlatformOrderHongBao = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderHongBao");
      final int _cursorIndexOfOrderActivityTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "orderActivityTotal");
      final int _cursorIndexOfOrderActivityShopPart = CursorUtil.getColumnIndexOrThrow(_cursor, "orderActivityShopPart");
      final int _cursorIndexOfOrderActivityPlatformPart = CursorUtil.getColumnIndexOrThrow(_cursor, "orderActivityPlatformPart");
      final int _cursorIndexOfPlatformServiceRate = CursorUtil.getColumnIndexOrThrow(_cursor, "platformServiceRate");
      final int _cursorIndexOfPlatformServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "platformServiceFee");
      final int _cursorIndexOfFoodShareFee = CursorUtil.getColumnIndexOrThrow(_cursor, "foodShareFee");
      final int _cursorIndexOfAllProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "allProductPrice");
      final int _cursorIndexOfPlatformOrderDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderDetail");
      final int _cursorIndexOfPlatformOrderExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderExtra");
      final int _cursorIndexOfPlatformOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderRemark");
      final int _cursorIndexOfPlatformOrderCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderCreateTime");
      final int _cursorIndexOfPlatformOrderUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderUpdateTime");
      final int _cursorIndexOfPlatformDeliveryStatusUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "platformDeliveryStatusUpdateTime");
      final int _cursorIndexOfOrderCancelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCancelTime");
      final int _cursorIndexOfCancelOrderReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelOrderReason");
      final int _cursorIndexOfOrderSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSendTime");
      final int _cursorIndexOfOrderConfirmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderConfirmTime");
      final int _cursorIndexOfOrderCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCompletedTime");
      final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
      final int _cursorIndexOfIsBook = CursorUtil.getColumnIndexOrThrow(_cursor, "isBook");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMsg");
      final int _cursorIndexOfStatusChangeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeTime");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final int _cursorIndexOfCustomerGeo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerGeo");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfCityID = CursorUtil.getColumnIndexOrThrow(_cursor, "cityID");
      final int _cursorIndexOfPackageFee = CursorUtil.getColumnIndexOrThrow(_cursor, "packageFee");
      final int _cursorIndexOfDeliverFee = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverFee");
      final int _cursorIndexOfDeliverPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverPhone");
      final int _cursorIndexOfShipperName = CursorUtil.getColumnIndexOrThrow(_cursor, "shipperName");
      final int _cursorIndexOfDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverTime");
      final int _cursorIndexOfDeliverType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverType");
      final int _cursorIndexOfDeliverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverStatus");
      final int _cursorIndexOfDeliverStatusMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverStatusMsg");
      final int _cursorIndexOfExpectDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectDeliverTime");
      final int _cursorIndexOfDeliverPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverPlatformName");
      final int _cursorIndexOfDeliverCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverCompleteTime");
      final int _cursorIndexOfDeliverCancelReason = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverCancelReason");
      final int _cursorIndexOfHasInvoiced = CursorUtil.getColumnIndexOrThrow(_cursor, "hasInvoiced");
      final int _cursorIndexOfInvoiceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTitle");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "brandID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfShopPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPhone");
      final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddress");
      final int _cursorIndexOfOrderKey = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKey");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfGoodsDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsDetail");
      final int _cursorIndexOfRefundDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "refundDetail");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refundStatus");
      final int _cursorIndexOfRefundStatusMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "refundStatusMsg");
      final int _cursorIndexOfPartRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "partRefund");
      final int _cursorIndexOfRefundReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refundReason");
      final int _cursorIndexOfApplyRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "applyRefundAmount");
      final int _cursorIndexOfTakeoutPackagingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "takeoutPackagingAmount");
      final int _cursorIndexOfReturnProductList = CursorUtil.getColumnIndexOrThrow(_cursor, "returnProductList");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msgID");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfPlatformOrderEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrderEvent");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final TakeOutOrder _result;
      // Only the first matching row is read. If several rows share the platformOrderID, which one
      // comes first is not fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        final int _tmpPlatformCode;
        _tmpPlatformCode = _cursor.getInt(_cursorIndexOfPlatformCode);
        final String _tmpPlatformOrderID;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderID)) {
          _tmpPlatformOrderID = null;
        } else {
          _tmpPlatformOrderID = _cursor.getString(_cursorIndexOfPlatformOrderID);
        }
        final String _tmpPlatformOrderSequence;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderSequence)) {
          _tmpPlatformOrderSequence = null;
        } else {
          _tmpPlatformOrderSequence = _cursor.getString(_cursorIndexOfPlatformOrderSequence);
        }
        final double _tmpPlatformOrderTotalPrice;
        _tmpPlatformOrderTotalPrice = _cursor.getDouble(_cursorIndexOfPlatformOrderTotalPrice);
        final double _tmpPlatformOrderOriginalPrice;
        _tmpPlatformOrderOriginalPrice = _cursor.getDouble(_cursorIndexOfPlatformOrderOriginalPrice);
        final double _tmpPlatformOrderIncome;
        _tmpPlatformOrderIncome = _cursor.getDouble(_cursorIndexOfPlatformOrderIncome);
        final double _tmpPlatformOrderHongBao;
        _tmpPlatformOrderHongBao = _cursor.getDouble(_cursorIndexOfPlatformOrderHongBao);
        final double _tmpOrderActivityTotal;
        _tmpOrderActivityTotal = _cursor.getDouble(_cursorIndexOfOrderActivityTotal);
        final double _tmpOrderActivityShopPart;
        _tmpOrderActivityShopPart = _cursor.getDouble(_cursorIndexOfOrderActivityShopPart);
        final double _tmpOrderActivityPlatformPart;
        _tmpOrderActivityPlatformPart = _cursor.getDouble(_cursorIndexOfOrderActivityPlatformPart);
        final double _tmpPlatformServiceRate;
        _tmpPlatformServiceRate = _cursor.getDouble(_cursorIndexOfPlatformServiceRate);
        final double _tmpPlatformServiceFee;
        _tmpPlatformServiceFee = _cursor.getDouble(_cursorIndexOfPlatformServiceFee);
        final double _tmpFoodShareFee;
        _tmpFoodShareFee = _cursor.getDouble(_cursorIndexOfFoodShareFee);
        final double _tmpAllProductPrice;
        _tmpAllProductPrice = _cursor.getDouble(_cursorIndexOfAllProductPrice);
        final String _tmpPlatformOrderDetail;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderDetail)) {
          _tmpPlatformOrderDetail = null;
        } else {
          _tmpPlatformOrderDetail = _cursor.getString(_cursorIndexOfPlatformOrderDetail);
        }
        final String _tmpPlatformOrderExtra;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderExtra)) {
          _tmpPlatformOrderExtra = null;
        } else {
          _tmpPlatformOrderExtra = _cursor.getString(_cursorIndexOfPlatformOrderExtra);
        }
        final String _tmpPlatformOrderRemark;
        if (_cursor.isNull(_cursorIndexOfPlatformOrderRemark)) {
          _tmpPlatformOrderRemark = null;
        } else {
          _tmpPlatformOrderRemark = _cursor.getString(_cursorIndexOfPlatformOrderRemark);
        }
        final long _tmpPlatformOrderCreateTime;
        _tmpPlatformOrderCreateTime = _cursor.getLong(_cursorIndexOfPlatformOrderCreateTime);
        final long _tmpPlatformOrderUpdateTime;
        _tmpPlatformOrderUpdateTime = _cursor.getLong(_cursorIndexOfPlatformOrderUpdateTime);
        final long _tmpPlatformDeliveryStatusUpdateTime;
        _tmpPlatformDeliveryStatusUpdateTime = _cursor.getLong(_cursorIndexOfPlatformDeliveryStatusUpdateTime);
        final long _tmpOrderCancelTime;
        _tmpOrderCancelTime = _cursor.getLong(_cursorIndexOfOrderCancelTime);
        final String _tmpCancelOrderReason;
        if (_cursor.isNull(_cursorIndexOfCancelOrderReason)) {
          _tmpCancelOrderReason = null;
        } else {
          _tmpCancelOrderReason = _cursor.getString(_cursorIndexOfCancelOrderReason);
        }
        final long _tmpOrderSendTime;
        _tmpOrderSendTime = _cursor.getLong(_cursorIndexOfOrderSendTime);
        final long _tmpOrderConfirmTime;
        _tmpOrderConfirmTime = _cursor.getLong(_cursorIndexOfOrderConfirmTime);
        final long _tmpOrderCompletedTime;
        _tmpOrderCompletedTime = _cursor.getLong(_cursorIndexOfOrderCompletedTime);
        final String _tmpOrderSource;
        if (_cursor.isNull(_cursorIndexOfOrderSource)) {
          _tmpOrderSource = null;
        } else {
          _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
        }
        final int _tmpIsBook;
        _tmpIsBook = _cursor.getInt(_cursorIndexOfIsBook);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStatusMsg;
        if (_cursor.isNull(_cursorIndexOfStatusMsg)) {
          _tmpStatusMsg = null;
        } else {
          _tmpStatusMsg = _cursor.getString(_cursorIndexOfStatusMsg);
        }
        final long _tmpStatusChangeTime;
        _tmpStatusChangeTime = _cursor.getLong(_cursorIndexOfStatusChangeTime);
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
        final String _tmpCustomerGeo;
        if (_cursor.isNull(_cursorIndexOfCustomerGeo)) {
          _tmpCustomerGeo = null;
        } else {
          _tmpCustomerGeo = _cursor.getString(_cursorIndexOfCustomerGeo);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpCityID;
        if (_cursor.isNull(_cursorIndexOfCityID)) {
          _tmpCityID = null;
        } else {
          _tmpCityID = _cursor.getString(_cursorIndexOfCityID);
        }
        final double _tmpPackageFee;
        _tmpPackageFee = _cursor.getDouble(_cursorIndexOfPackageFee);
        final double _tmpDeliverFee;
        _tmpDeliverFee = _cursor.getDouble(_cursorIndexOfDeliverFee);
        final String _tmpDeliverPhone;
        if (_cursor.isNull(_cursorIndexOfDeliverPhone)) {
          _tmpDeliverPhone = null;
        } else {
          _tmpDeliverPhone = _cursor.getString(_cursorIndexOfDeliverPhone);
        }
        final String _tmpShipperName;
        if (_cursor.isNull(_cursorIndexOfShipperName)) {
          _tmpShipperName = null;
        } else {
          _tmpShipperName = _cursor.getString(_cursorIndexOfShipperName);
        }
        final long _tmpDeliverTime;
        _tmpDeliverTime = _cursor.getLong(_cursorIndexOfDeliverTime);
        final int _tmpDeliverType;
        _tmpDeliverType = _cursor.getInt(_cursorIndexOfDeliverType);
        final int _tmpDeliverStatus;
        _tmpDeliverStatus = _cursor.getInt(_cursorIndexOfDeliverStatus);
        final String _tmpDeliverStatusMsg;
        if (_cursor.isNull(_cursorIndexOfDeliverStatusMsg)) {
          _tmpDeliverStatusMsg = null;
        } else {
          _tmpDeliverStatusMsg = _cursor.getString(_cursorIndexOfDeliverStatusMsg);
        }
        final long _tmpExpectDeliverTime;
        _tmpExpectDeliverTime = _cursor.getLong(_cursorIndexOfExpectDeliverTime);
        final String _tmpDeliverPlatformName;
        if (_cursor.isNull(_cursorIndexOfDeliverPlatformName)) {
          _tmpDeliverPlatformName = null;
        } else {
          _tmpDeliverPlatformName = _cursor.getString(_cursorIndexOfDeliverPlatformName);
        }
        final long _tmpDeliverCompleteTime;
        _tmpDeliverCompleteTime = _cursor.getLong(_cursorIndexOfDeliverCompleteTime);
        final String _tmpDeliverCancelReason;
        if (_cursor.isNull(_cursorIndexOfDeliverCancelReason)) {
          _tmpDeliverCancelReason = null;
        } else {
          _tmpDeliverCancelReason = _cursor.getString(_cursorIndexOfDeliverCancelReason);
        }
        final int _tmpHasInvoiced;
        _tmpHasInvoiced = _cursor.getInt(_cursorIndexOfHasInvoiced);
        final String _tmpInvoiceTitle;
        if (_cursor.isNull(_cursorIndexOfInvoiceTitle)) {
          _tmpInvoiceTitle = null;
        } else {
          _tmpInvoiceTitle = _cursor.getString(_cursorIndexOfInvoiceTitle);
        }
        final long _tmpBrandID;
        _tmpBrandID = _cursor.getLong(_cursorIndexOfBrandID);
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
        final String _tmpShopPhone;
        if (_cursor.isNull(_cursorIndexOfShopPhone)) {
          _tmpShopPhone = null;
        } else {
          _tmpShopPhone = _cursor.getString(_cursorIndexOfShopPhone);
        }
        final String _tmpShopAddress;
        if (_cursor.isNull(_cursorIndexOfShopAddress)) {
          _tmpShopAddress = null;
        } else {
          _tmpShopAddress = _cursor.getString(_cursorIndexOfShopAddress);
        }
        final String _tmpOrderKey;
        if (_cursor.isNull(_cursorIndexOfOrderKey)) {
          _tmpOrderKey = null;
        } else {
          _tmpOrderKey = _cursor.getString(_cursorIndexOfOrderKey);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // Decoded as in queryAll: the raw goodsDetail text, or null, goes to revert, and so does
        // refundDetail just below.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGoodsDetail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGoodsDetail);
        }
        final List<TakeOutOrderDetail> _tmpGoodsDetail;
        _tmpGoodsDetail = __takeOutDetailConvert.revert(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRefundDetail)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRefundDetail);
        }
        final List<TakeOutOrderDetail> _tmpRefundDetail;
        _tmpRefundDetail = __takeOutDetailConvert.revert(_tmp_1);
        final int _tmpRefundStatus;
        _tmpRefundStatus = _cursor.getInt(_cursorIndexOfRefundStatus);
        final String _tmpRefundStatusMsg;
        if (_cursor.isNull(_cursorIndexOfRefundStatusMsg)) {
          _tmpRefundStatusMsg = null;
        } else {
          _tmpRefundStatusMsg = _cursor.getString(_cursorIndexOfRefundStatusMsg);
        }
        final int _tmpPartRefund;
        _tmpPartRefund = _cursor.getInt(_cursorIndexOfPartRefund);
        final String _tmpRefundReason;
        if (_cursor.isNull(_cursorIndexOfRefundReason)) {
          _tmpRefundReason = null;
        } else {
          _tmpRefundReason = _cursor.getString(_cursorIndexOfRefundReason);
        }
        final double _tmpApplyRefundAmount;
        _tmpApplyRefundAmount = _cursor.getDouble(_cursorIndexOfApplyRefundAmount);
        final double _tmpTakeoutPackagingAmount;
        _tmpTakeoutPackagingAmount = _cursor.getDouble(_cursorIndexOfTakeoutPackagingAmount);
        final String _tmpReturnProductList;
        if (_cursor.isNull(_cursorIndexOfReturnProductList)) {
          _tmpReturnProductList = null;
        } else {
          _tmpReturnProductList = _cursor.getString(_cursorIndexOfReturnProductList);
        }
        final String _tmpOrderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpOrderType = null;
        } else {
          _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        final String _tmpMsgID;
        if (_cursor.isNull(_cursorIndexOfMsgID)) {
          _tmpMsgID = null;
        } else {
          _tmpMsgID = _cursor.getString(_cursorIndexOfMsgID);
        }
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        final int _tmpPlatformOrderEvent;
        _tmpPlatformOrderEvent = _cursor.getInt(_cursorIndexOfPlatformOrderEvent);
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        // Built with the same constructor argument order as in queryAll, so both readers produce
        // identical objects for the same row.
        _result = new TakeOutOrder(_tmpId,_tmpPlatformName,_tmpPlatformCode,_tmpPlatformOrderID,_tmpPlatformOrderSequence,_tmpPlatformOrderTotalPrice,_tmpPlatformOrderOriginalPrice,_tmpPlatformOrderIncome,_tmpPlatformOrderHongBao,_tmpOrderActivityTotal,_tmpOrderActivityShopPart,_tmpOrderActivityPlatformPart,_tmpPlatformServiceRate,_tmpPlatformServiceFee,_tmpFoodShareFee,_tmpAllProductPrice,_tmpPlatformOrderDetail,_tmpPlatformOrderExtra,_tmpPlatformOrderRemark,_tmpPlatformOrderCreateTime,_tmpPlatformOrderUpdateTime,_tmpPlatformDeliveryStatusUpdateTime,_tmpOrderCancelTime,_tmpCancelOrderReason,_tmpOrderSendTime,_tmpOrderConfirmTime,_tmpOrderCompletedTime,_tmpOrderSource,_tmpIsBook,_tmpStatus,_tmpStatusMsg,_tmpStatusChangeTime,_tmpCustomerName,_tmpCustomerPhone,_tmpCustomerAddress,_tmpCustomerGeo,_tmpDinnersNumber,_tmpCityID,_tmpPackageFee,_tmpDeliverFee,_tmpDeliverPhone,_tmpShipperName,_tmpDeliverTime,_tmpDeliverType,_tmpDeliverStatus,_tmpDeliverStatusMsg,_tmpExpectDeliverTime,_tmpDeliverPlatformName,_tmpDeliverCompleteTime,_tmpDeliverCancelReason,_tmpHasInvoiced,_tmpInvoiceTitle,_tmpBrandID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpShopPhone,_tmpShopAddress,_tmpOrderKey,_tmpAction,_tmpActionBy,_tmpActionTime,_tmpCreateBy,_tmpCreateTime,_tmpGoodsDetail,_tmpRefundDetail,_tmpRefundStatus,_tmpRefundStatusMsg,_tmpPartRefund,_tmpRefundReason,_tmpApplyRefundAmount,_tmpTakeoutPackagingAmount,_tmpReturnProductList,_tmpOrderType,_tmpMsgID,_tmpBusinessType,_tmpPlatformOrderEvent,_tmpWorkdate);
      } else {
        // No row matched, so the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, which returns the statement to Room's pool. It
      // must not be used after this point.
      _statement.release();
    }
  }

  /**
   * Returns a LiveData count of orders with refundStatus 20 whose platformOrderCreateTime lies in
   * the closed range from startTime to endTime. The count is recomputed whenever the table changes
   * while the LiveData is observed.
   */
  @Override
  public LiveData<Integer> queryRefund(final long startTime, final long endTime) {
    // Both bounds are inclusive: with startTime 100 and endTime 200, rows created at 100, 150 and
    // 200 are counted, while 99 and 201 are not. If startTime is greater than endTime, no row can
    // match and the count is 0. The refund status is fixed at the literal 20 in the SQL.
    final String _sql = "select count(*) from tbl_takeout_order where refundStatus = 20 and platformOrderCreateTime >= ? and platformOrderCreateTime <= ?";
    // Two argument slots, filled by position: slot 1 takes startTime and slot 2 takes endTime. The
    // bound values stay fixed for the life of this LiveData, so a different range needs a new
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // Watches tbl_takeout_order just as queryAll does, so inserts, updates and deletes through
    // this class re-run the count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_takeout_order"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) without GROUP BY yields exactly one row holding a number, which is 0 when
          // nothing matches. The LiveData therefore normally carries a number; the null branches
          // cover a cursor with no row or with a NULL value.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as in queryAll: the bound statement is released only when this callable
      // is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports an empty list of type converters required from outside. The detail converter used here
   * is created directly as a field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
