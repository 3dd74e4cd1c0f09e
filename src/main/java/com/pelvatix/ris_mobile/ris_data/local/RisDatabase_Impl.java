package com.pelvatix.ris_mobile.ris_data.local;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivityDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttributeDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcodeDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategoryDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMasterDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPosDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPriceDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPosDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroupDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklistDao;
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOverDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDetailDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCouponDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecordDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecordDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubjectDao;
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDao;
import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrderDao;
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCashDao;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkeyDao;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfigDao;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreDao;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShiftDao;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreParamsDao;
import com.pelvatix.ris_mobile.ris_data.local.subject.SubjectDao;
import com.pelvatix.ris_mobile.ris_data.local.user.UserAuthorityDao;
import com.pelvatix.ris_mobile.ris_data.local.user.UserDao;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each DAO field is volatile so that a DAO created lazily on one thread is seen fully built by
 * other threads.
 */
public final class RisDatabase_Impl extends RisDatabase {
  private volatile OrderDao _orderDao;

  private volatile OrderDetailDao _orderDetailDao;

  private volatile GoodAttributeDao _goodAttributeDao;

  private volatile GoodBarcodeDao _goodBarcodeDao;

  private volatile GoodCategoryDao _goodCategoryDao;

  private volatile GoodNoteDao _goodNoteDao;

  private volatile GoodPosDao _goodPosDao;

  private volatile GoodPriceDao _goodPriceDao;

  private volatile GoodSearchPosDao _goodSearchPosDao;

  private volatile UserDao _userDao;

  private volatile HandOverDao _handOverDao;

  private volatile StoreDao _storeDao;

  private volatile SubjectDao _subjectDao;

  private volatile PettyCashDao _pettyCashDao;

  private volatile RevenueExpenditureDao _revenueExpenditureDao;

  private volatile StoreParamsDao _storeParamsDao;

  private volatile OrderSubjectDao _orderSubjectDao;

  private volatile UserAuthorityDao _userAuthorityDao;

  private volatile OrderGoodCouponDao _orderGoodCouponDao;

  private volatile OrderScanPayRecordDao _orderScanPayRecordDao;

  private volatile GiveActivityDao _giveActivityDao;

  private volatile OrderMemberPayRecordDao _orderMemberPayRecordDao;

  private volatile StoreOpenShiftDao _storeOpenShiftDao;

  private volatile GoodMasterDao _goodMasterDao;

  private volatile ScaleHotkeyDao _scaleHotkeyDao;

  private volatile ScaleIPConfigDao _scaleIPConfigDao;

  private volatile TakeOutOrderDao _takeOutOrderDao;

  private volatile GoodsBlacklistDao _goodsBlacklistDao;

  private volatile GoodSetGroupDao _goodSetGroupDao;

  @Override
  public void clearAllTables() {
    // The method refuses to run on the main thread because deleting every table and running VACUUM
    // can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so the tables are either all emptied or all left
      // unchanged; a failure partway never leaves some cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_ris_user`");
      _db.execSQL("DELETE FROM `tbl_ris_user_authority`");
      _db.execSQL("DELETE FROM `tbl_ris_org_goods_pos`");
      _db.execSQL("DELETE FROM `tbl_ris_goods_notes`");
      _db.execSQL("DELETE FROM `tbl_ris_goods_category`");
      _db.execSQL("DELETE FROM `tbl_ris_price`");
      _db.execSQL("DELETE FROM `tbl_ris_org_goods_attribute_value`");
      _db.execSQL("DELETE FROM `tbl_ris_goods_barcode`");
      _db.execSQL("DELETE FROM `tbl_ris_sales_order`");
      _db.execSQL("DELETE FROM `tbl_ris_sales_order_detail`");
      _db.execSQL("DELETE FROM `tbl_ris_store`");
      _db.execSQL("DELETE FROM `tbl_ris_store_param`");
      _db.execSQL("DELETE FROM `tbl_ris_subject`");
      _db.execSQL("DELETE FROM `tbl_ris_order_subject`");
      _db.execSQL("DELETE FROM `tbl_ris_order_goods_coupons`");
      _db.execSQL("DELETE FROM `tbl_ris_scan_pay_record`");
      _db.execSQL("DELETE FROM `tbl_ris_giveRecord`");
      _db.execSQL("DELETE FROM `tbl_ris_member_pay_record`");
      _db.execSQL("DELETE FROM `tbl_ris_petty_cash`");
      _db.execSQL("DELETE FROM `tbl_ris_shift_change`");
      _db.execSQL("DELETE FROM `tbl_master_goods_son`");
      _db.execSQL("DELETE FROM `tbl_ris_scale_hotkey`");
      _db.execSQL("DELETE FROM `tbl_ris_scale_config`");
      _db.execSQL("DELETE FROM `tbl_takeout_order`");
      _db.execSQL("DELETE FROM `tbl_revenue_expenditure_details`");
      _db.execSQL("DELETE FROM `tbl_ris_store_begin_end_Log`");
      _db.execSQL("DELETE FROM `tbl_ris_org_goods_blacklist`");
      _db.execSQL("DELETE FROM `tbl_ris_good_group`");
      // Without this mark, endTransaction in finally rolls back every delete above. The tables are
      // then left exactly as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so that committed deletes move from the
      // write-ahead log into the main file before VACUUM compacts it. Because it sits in finally,
      // it also runs when a delete throws and the transaction rolls back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // transaction. In that case the deletes stay uncommitted until the caller ends its
      // transaction, and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables are declared, so an empty map with capacity 0 is enough.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The view goodsearchpos reads from two tables. Mapping it to both means observers of the view
    // are notified when either table changes.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    final HashSet<String> _viewTable0= new HashSet<String>(2);
    // If the view's query starts reading another table, add that table to this set as well, or
    // observers will miss changes made there.
    _viewTable0.add("tbl_ris_org_goods_pos");
    _viewTable0.add("tbl_master_goods_son");
    _viewTables.put("goodsearchpos", _viewTable0);
    // Only tables listed here are tracked for change notifications. This list matches the tables
    // cleared in clearAllTables, so a new entity table needs to be added in both places.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_ris_user","tbl_ris_user_authority","tbl_ris_org_goods_pos","tbl_ris_goods_notes","tbl_ris_goods_category","tbl_ris_price","tbl_ris_org_goods_attribute_value","tbl_ris_goods_barcode","tbl_ris_sales_order","tbl_ris_sales_order_detail","tbl_ris_store","tbl_ris_store_param","tbl_ris_subject","tbl_ris_order_subject","tbl_ris_order_goods_coupons","tbl_ris_scan_pay_record","tbl_ris_giveRecord","tbl_ris_member_pay_record","tbl_ris_petty_cash","tbl_ris_shift_change","tbl_master_goods_son","tbl_ris_scale_hotkey","tbl_ris_scale_config","tbl_takeout_order","tbl_revenue_expenditure_details","tbl_ris_store_begin_end_Log","tbl_ris_org_goods_blacklist","tbl_ris_good_group");
  }

}
