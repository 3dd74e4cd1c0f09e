/*
 * Implements RisDatabase on SQLite through Room: it defines twenty-eight tables and the
 * GoodSearchPos view, checks that schema whenever the file opens, can empty every table, and hands
 * out one DAO object per interface. Opening starts in createOpenHelper, whose delegate creates the
 * tables on a new file or runs the automatic migrations on an older one, compares each table and
 * the view with onValidateSchema's expectations, and then starts the change tracker in onOpen.
 * Table names recur in the CREATE and DROP statements, clearAllTables and the tracker list, which
 * must stay in step. DAO getters share one lock and cache instances in volatile fields.
 */
package com.pelvatix.ris_mobile.ris_data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivityDao;
import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivityDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttributeDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttributeDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcodeDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcodeDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategoryDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategoryDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMasterDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMasterDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPosDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPosDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPriceDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPriceDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPosDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPosDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroupDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroupDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklistDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklistDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOverDao;
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOverDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDetailDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDetailDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCouponDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCouponDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecordDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecordDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecordDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecordDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubjectDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubjectDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDao;
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrderDao;
import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrderDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCashDao;
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCashDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkeyDao;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkeyDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfigDao;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfigDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreDao;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShiftDao;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShiftDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreParamsDao;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreParamsDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.subject.SubjectDao;
import com.pelvatix.ris_mobile.ris_data.local.subject.SubjectDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.user.UserAuthorityDao;
import com.pelvatix.ris_mobile.ris_data.local.user.UserAuthorityDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.user.UserDao;
import com.pelvatix.ris_mobile.ris_data.local.user.UserDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database builder finds this class by the _Impl suffix on RisDatabase's name and hands it
 * a DatabaseConfiguration, which createOpenHelper reads for the file name, the SQLite factory and
 * the open callbacks. Building an instance with new would skip that setup, so the builder is the
 * only route that yields a usable database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RisDatabase_Impl extends RisDatabase {
  // Each DAO field starts null and is set at most once by its getter below, under the lock on this
  // database object. Volatile lets a thread that reads the field without the lock see a fully
  // built instance rather than a half-initialised one. Every DAO that has a field here also has a
  // getter below and an entry in getRequiredTypeConverters.
  private volatile OrderDao _orderDao;

  private volatile OrderDetailDao _orderDetailDao;

  private volatile GoodAttributeDao _goodAttributeDao;

  private volatile GoodBarcodeDao _goodBarcodeDao;

  private volatile GoodCategoryDao _goodCategoryDao;

  private volatile GoodNoteDao _goodNoteDao;

  private volatile GoodPosDao _goodPosDao;

  private volatile GoodPriceDao _goodPriceDao;

  // Backs goodSearchPosDao(). The GoodSearchPos view that shares this package's naming has no rows
  // of its own, so any change tracking for it comes through the view map set up in
  // createInvalidationTracker.
  private volatile GoodSearchPosDao _goodSearchPosDao;

  private volatile UserDao _userDao;

  // Returned by shiftChangeDao(), not by a getter named after HandOverDao, so a search for the
  // field name will not find its accessor.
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

  // Returned by storeOpenShift(), which drops the Dao suffix that the other getters keep.
  private volatile StoreOpenShiftDao _storeOpenShiftDao;

  private volatile GoodMasterDao _goodMasterDao;

  private volatile ScaleHotkeyDao _scaleHotkeyDao;

  private volatile ScaleIPConfigDao _scaleIPConfigDao;

  // The field is spelled _takeOutOrderDao while its getter is takeoutOrderDao(); both refer to the
  // one cached TakeOutOrderDao_Impl.
  private volatile TakeOutOrderDao _takeOutOrderDao;

  // Returned by goodsBlacklist(), whose name lacks the Dao suffix the other getters use.
  private volatile GoodsBlacklistDao _goodsBlacklistDao;

  private volatile GoodSetGroupDao _goodSetGroupDao;

  // Empties every entity table in one transaction but keeps the schema, the GoodSearchPos view and
  // room_master_table, so the file still passes the identity check on the next open. Since every
  // table is validated with an empty foreign-key set, no DELETE depends on another and their order
  // does not change the result. A table added to createAllTables but not listed here would keep
  // its rows through a clear.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries;
    // twenty-eight deletes, a full checkpoint and a VACUUM can block for a long time on a large
    // file.
    super.assertNotMainThread();
    // One handle serves both phases: the deletes inside the transaction, and the checkpoint and
    // VACUUM after it, which must run on this same connection once the transaction has ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object rather than on _db so Room syncs the
      // tracker's triggers first and, when the outermost transaction ends, refreshes observers
      // about the emptied tables. If any DELETE below throws, the success mark is never set and
      // endTransaction rolls back the deletes already done, so a failed clear leaves every table
      // as it was and the exception still reaches the caller.
      super.beginTransaction();
      // The order of these statements does not affect the result, because no table references
      // another through a constraint; every table must appear exactly once.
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
      // Marks the work for commit; it is the last statement in the try block, so nothing can fail
      // between marking and ending the transaction.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back the level begun above. When clearAllTables runs inside a caller's
      // own transaction, this ends only the inner level and the outer transaction still decides
      // whether the deletes are kept.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file, waiting on
      // other connections if needed, so the pages freed by the deletes are in the main file when
      // VACUUM rebuilds it. The returned cursor is closed at once because only the side effect is
      // wanted. This step runs after a rollback too, since it sits in the finally block.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM while a transaction is open, so when clearAllTables is called inside
      // a caller's outer transaction the rebuild is skipped instead of throwing, and the file
      // keeps its old size until a later VACUUM.
      if (!_db.inTransaction()) {
        // VACUUM rewrites the whole file without the emptied pages, which shrinks it; while it
        // runs it may need temporary disk space up to about the size of the file.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that tells Room's observers which tables have changed after a write. Each
  // table named in the list becomes a tracked id; a table left out would never wake an observer,
  // so a new table must be added here as well as to the schema.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Left empty because no table here has a full-text shadow table that would need mapping back
    // to the table users query.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps a view to the tables it reads, so an observer of the view is woken when either source
    // table changes; the view itself stores no rows that could change.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    final HashSet<String> _viewTable0= new HashSet<String>(2);
    // Both halves of GoodSearchPos's UNION ALL read only these two tables, so a write to either
    // can change what the view returns. If the view's SQL ever reads another table, that table
    // must join this set or observers of the view will miss its changes.
    _viewTable0.add("tbl_ris_org_goods_pos");
    _viewTable0.add("tbl_master_goods_son");
    // The key is the view name in lower case because the tracker lower-cases names before looking
    // them up; a mixed-case key such as the view's own spelling would never be found.
    _viewTables.put("goodsearchpos", _viewTable0);
    // The tracker lower-cases each name and gives it an id in list order, so the mixed-case
    // tbl_ris_store_begin_end_Log and tbl_ris_giveRecord still match queries that spell them in
    // any case, since SQLite table names ignore case as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_ris_user","tbl_ris_user_authority","tbl_ris_org_goods_pos","tbl_ris_goods_notes","tbl_ris_goods_category","tbl_ris_price","tbl_ris_org_goods_attribute_value","tbl_ris_goods_barcode","tbl_ris_sales_order","tbl_ris_sales_order_detail","tbl_ris_store","tbl_ris_store_param","tbl_ris_subject","tbl_ris_order_subject","tbl_ris_order_goods_coupons","tbl_ris_scan_pay_record","tbl_ris_giveRecord","tbl_ris_member_pay_record","tbl_ris_petty_cash","tbl_ris_shift_change","tbl_master_goods_son","tbl_ris_scale_hotkey","tbl_ris_scale_config","tbl_takeout_order","tbl_revenue_expenditure_details","tbl_ris_store_begin_end_Log","tbl_ris_org_goods_blacklist","tbl_ris_good_group");
  }


  // Builds the helper whose callback drives each open: on a new file createAllTables, then
  // validation if the file was not empty, then the identity row and onCreate; on an older version
  // onPreMigrate, the migrations, validation and onPostMigrate; and on every open the identity
  // check followed by onOpen.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version. Raising it without a migration path to the new number makes an
    // existing file fail to open, unless the builder allows destructive fallback, in which case
    // dropAllTables and createAllTables run and all stored data is lost.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs on a new file and after dropAllTables. CREATE TABLE IF NOT EXISTS lets it pass over
      // tables that already exist, but the columns, types, NOT NULL flags, keys, defaults and
      // indices written here must agree with onValidateSchema, which reads the live schema back
      // and compares it with those expectations.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by the text accountID, so a second row with an existing accountID collides on the
        // key. The three REAL limit columns carry DEFAULT 0, which fills them whenever an INSERT
        // or an ADD COLUMN leaves them out; validation expects exactly "0" for each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_user` (`accountID` TEXT NOT NULL, `loginName` TEXT NOT NULL, `empName` TEXT NOT NULL, `password` TEXT NOT NULL, `loginTime` INTEGER NOT NULL, `maxFreeAmount` REAL NOT NULL DEFAULT 0, `maxFullDiscountRate` REAL NOT NULL DEFAULT 0, `goodMaxDiscountRate` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`accountID`))");
        // No unique constraint covers loginName with rightCode, so the same pair can be stored in
        // several rows. AUTOINCREMENT means SQLite never reuses an id, even after clearAllTables
        // deletes every row, because the highest id issued is kept in sqlite_sequence, which
        // neither DELETE nor VACUUM resets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_user_authority` (`loginName` TEXT NOT NULL, `rightCode` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by a supplied integer id, not AUTOINCREMENT, so ids come from whoever writes the
        // row. GoodSearchPos reads most of these columns as g, including type, isGrading,
        // isDivision, isAssembly, isAssemblySon, isPriceZone and isPriceZoneSon; renaming or
        // removing one breaks the view. The trailing columns with DEFAULT clauses (isPriceZoneSon
        // 0, weighUnitper 1, weighType 1, barcode '', discountMark '' and others) take those
        // values when an insert or ADD COLUMN omits them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_org_goods_pos` (`id` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `goodsID` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `productName` TEXT NOT NULL, `productCode` TEXT NOT NULL, `productImgPath` TEXT NOT NULL, `productDesc` TEXT NOT NULL, `isRis` INTEGER NOT NULL, `isSale` INTEGER NOT NULL, `productMnemonicCode` TEXT, `isWeigh` INTEGER NOT NULL, `isDivision` INTEGER NOT NULL, `isGrading` INTEGER NOT NULL, `pluCode` TEXT NOT NULL, `brandID` TEXT NOT NULL, `brandName` TEXT NOT NULL, `remark` TEXT NOT NULL, `grade` TEXT NOT NULL, `standardUnit` TEXT NOT NULL, `saleUnit` TEXT NOT NULL, `salePrice` REAL NOT NULL, `memberPrice` REAL NOT NULL, `purchasePrice` REAL NOT NULL, `unitper` REAL NOT NULL, `assistUnitName` TEXT NOT NULL, `convertRatio` REAL NOT NULL, `isActive` INTEGER NOT NULL, `shelfDay` INTEGER NOT NULL, `isShelfLife` INTEGER NOT NULL, `action` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `itemPrivilege` INTEGER NOT NULL, `taxFreeflag` INTEGER NOT NULL, `taxRevenueCode` TEXT, `taxRevenueName` TEXT, `isUsedTax` INTEGER NOT NULL, `outputtaxValue` REAL NOT NULL, `isAssembly` INTEGER NOT NULL, `isAssemblySon` INTEGER NOT NULL, `isShoppingBag` INTEGER NOT NULL, `isPriceZone` INTEGER NOT NULL, `isPriceZoneSon` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL, `deductionOfInventory` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isDiscount` INTEGER NOT NULL, `weighUnitper` REAL NOT NULL DEFAULT 1, `weighType` INTEGER NOT NULL DEFAULT 1, `barcode` TEXT NOT NULL DEFAULT '', `traceSourceSwitch` INTEGER NOT NULL DEFAULT 0, `shelfDays` INTEGER NOT NULL DEFAULT 0, `minSalePrice` REAL NOT NULL DEFAULT 0, `discountMark` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // addPriceType is the only nullable integer here, so readers must allow a NULL price type
        // while addPriceValue is always present. maxNum, minNum and numLimit are plain NOT NULL
        // integers; nothing in the schema forces minNum to be at most maxNum.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_goods_notes` (`id` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `shopBrandID` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `groupName` TEXT, `isDefault` INTEGER NOT NULL, `addPriceType` INTEGER, `addPriceValue` REAL NOT NULL, `makeNotes` TEXT, `notesName` TEXT, `notesType` INTEGER NOT NULL, `maxNum` INTEGER NOT NULL, `minNum` INTEGER NOT NULL, `numLimit` INTEGER NOT NULL, `isNotesGroup` INTEGER NOT NULL, `action` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The parent and grandparent columns are nullable, so a top-level category can hold NULL
        // in all six, while categoryLevel is always present. sortIndex defaults to 0 and isShow to
        // 1, so a row written without them gets index 0 and isShow 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_goods_category` (`id` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `parentID` INTEGER, `parentCode` TEXT, `parentName` TEXT, `grandParentID` INTEGER, `grandPCode` TEXT, `grandParentName` TEXT, `categoryLevel` INTEGER NOT NULL, `categoryMnemonicCode` TEXT, `isActive` INTEGER NOT NULL, `remark` TEXT, `action` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `createBy` TEXT, `version` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL DEFAULT 0, `isShow` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // Every column is NOT NULL with no default, so each insert must supply all twenty-one
        // values, including the integer times startTime, endTime and realendTime. Nothing links
        // goodsID to tbl_ris_org_goods_pos, so a price row for an unknown goods is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_price` (`id` INTEGER NOT NULL, `rateID` INTEGER NOT NULL, `goodsID` INTEGER NOT NULL, `salePrice` REAL NOT NULL, `memberPrice` REAL NOT NULL, `purchasePrice` REAL NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `priceStatus` INTEGER NOT NULL, `priceOrderNo` TEXT NOT NULL, `priceOrderID` INTEGER NOT NULL, `invalidID` INTEGER NOT NULL, `source` INTEGER NOT NULL, `action` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `version` INTEGER NOT NULL, `realendTime` INTEGER NOT NULL, `priceOrderType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // isOpenScore is TEXT with default '1' here, while tbl_ris_sales_order_detail keeps a
        // column of the same name as INTEGER with default 1; the same name holds text in one table
        // and a number in the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_org_goods_attribute_value` (`id` INTEGER NOT NULL, `attributeID` INTEGER NOT NULL, `attributeName` TEXT NOT NULL, `attributeValue` TEXT NOT NULL, `attributeCName` TEXT NOT NULL, `attributeDesc` TEXT NOT NULL, `attributeType` INTEGER NOT NULL, `valueEnumID` INTEGER NOT NULL, `enumName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `actionBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `goodsID` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `source` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isOpenScore` TEXT NOT NULL DEFAULT '1', PRIMARY KEY(`id`))");
        // `order` is an SQL keyword, so every statement that names this column must quote it, as
        // the backticks do here; a bare ORDER in a hand-written query is a syntax error. Nothing
        // makes barcode unique, so the same barcode text can sit on several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_goods_barcode` (`id` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `goodsID` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `order` INTEGER NOT NULL, `remark` TEXT NOT NULL, `actionBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the text orderNO. Detail lines, payment subjects, coupons, scan and member
        // payment records, give records and revenue rows each carry their own orderNO or orderNo
        // column, but no foreign key ties them to this row, so deleting an order leaves those rows
        // in place unless they are deleted too. reconciliatMoney and discountMoney default to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_sales_order` (`orderNO` TEXT NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `brandID` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `goodsTotalQty` REAL NOT NULL, `orderTotalAmt` REAL NOT NULL, `actualRecvAmt` REAL NOT NULL, `actualPayAmt` REAL NOT NULL, `overAmt` REAL NOT NULL, `changeAmt` REAL NOT NULL, `discountAmt` REAL NOT NULL, `wipeZeroAmt` REAL NOT NULL, `moneyWipeZeroType` INTEGER NOT NULL, `orderStatus` INTEGER NOT NULL, `billType` INTEGER NOT NULL, `billSource` INTEGER NOT NULL, `orderRemark` TEXT, `operatorID` TEXT NOT NULL, `operatorName` TEXT NOT NULL, `clientType` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `workdate` INTEGER NOT NULL, `vserialno` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `uploadState` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `memberMobile` TEXT, `memberName` TEXT, `cardNo` TEXT, `goodsTotalPackage` INTEGER NOT NULL, `assistantID` INTEGER NOT NULL, `assistantName` TEXT, `assistantMobile` TEXT, `expectDeliverTime` INTEGER NOT NULL, `customerName` TEXT, `customerPhone` TEXT, `customerAddress` TEXT, `platformOrderSequence` TEXT, `platformOrderID` TEXT, `dinnersNumber` INTEGER NOT NULL, `platformName` TEXT, `orderSendTime` INTEGER NOT NULL, `isJoinMarket` INTEGER NOT NULL, `isPartPayment` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, `invoiceMoney` REAL NOT NULL, `remainFreeAmt` REAL NOT NULL, `reconciliatMoney` REAL NOT NULL DEFAULT 0, `discountMoney` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`orderNO`))");
        // id is AUTOINCREMENT and orderNO is not unique, so one order holds any number of detail
        // lines. relationProductID through productType share names with GoodSearchPos columns,
        // which the view returns as NULL when its LEFT JOIN finds no son, and here they are
        // nullable too; relationProductSpecID is TEXT here. convertRatio and tmpGoodsQty default
        // to 1 and isSelectSet to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_sales_order_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNO` TEXT NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `goodsID` INTEGER NOT NULL, `productName` TEXT NOT NULL, `productID` INTEGER NOT NULL, `goodsCode` TEXT NOT NULL, `productCode` TEXT NOT NULL, `categoryID` INTEGER NOT NULL, `categoryCode` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `goodsQty` REAL NOT NULL, `goodsPrice` REAL NOT NULL, `goodsTotalAmt` REAL NOT NULL, `goodsPayPrice` REAL NOT NULL, `goodsPayAmt` REAL NOT NULL, `goodsSalePrice` REAL NOT NULL, `goodsSaleAmt` REAL NOT NULL, `isDiscount` INTEGER NOT NULL, `discountAmt` REAL NOT NULL, `saleUnit` TEXT NOT NULL, `convertRate` REAL NOT NULL, `standardUnit` TEXT NOT NULL, `standardPrice` REAL NOT NULL, `standardNum` REAL NOT NULL, `workdate` INTEGER NOT NULL, `isRefundedDiscount` INTEGER NOT NULL, `isGift` INTEGER NOT NULL, `action` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `actionBy` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `barcode` TEXT, `goodsPackage` INTEGER NOT NULL, `isWeigh` INTEGER NOT NULL, `grade` TEXT NOT NULL, `modifyStartDate` INTEGER NOT NULL, `modifyEndDate` INTEGER NOT NULL, `detailRemark` TEXT, `pluCode` TEXT, `relationProductID` INTEGER, `relationProductName` TEXT, `relationProductCode` TEXT, `relationProductSpecID` TEXT, `relationPluCode` TEXT, `stockConvertRate` REAL, `productType` INTEGER, `itemPrivilege` INTEGER NOT NULL, `taxFreeflag` INTEGER NOT NULL, `taxRevenueCode` TEXT, `taxRevenueName` TEXT, `isUsedTax` INTEGER NOT NULL, `outputtaxValue` REAL NOT NULL, `combinationDiscountAmount` REAL NOT NULL, `deductionOfInventory` INTEGER NOT NULL, `orderNotes` TEXT, `productNoteAmount` REAL, `productNoteAllList` TEXT, `productNoteSelectList` TEXT, `weighType` INTEGER NOT NULL DEFAULT 1, `memberPrice` REAL NOT NULL DEFAULT 0, `productImgPath` TEXT NOT NULL, `isOpenScore` INTEGER NOT NULL DEFAULT 1, `traceSourceSwitch` INTEGER NOT NULL DEFAULT 0, `sourceCode` TEXT DEFAULT '', `batchNo` TEXT DEFAULT '', `barCodeInputType` INTEGER, `productDiscountType` TEXT DEFAULT '', `convertRatio` REAL NOT NULL DEFAULT 1, `relationProductDetailID` TEXT DEFAULT '', `setMenuDetails` TEXT, `setMenuNameDetails` TEXT, `sequenceID` TEXT, `isSelectSet` INTEGER NOT NULL DEFAULT 0, `tmpGoodsQty` REAL NOT NULL DEFAULT 1)");
        // Keyed by id; posCode and authCode are NOT NULL text, and only linkTel and address may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_store` (`id` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `orgDuty` TEXT NOT NULL, `orgTypeID` INTEGER NOT NULL, `orgID` INTEGER NOT NULL, `orgCode` TEXT NOT NULL, `orgName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `brandID` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `posCode` TEXT NOT NULL, `authCode` TEXT NOT NULL, `linkTel` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        // One row per paramName, which is the key, so each store parameter holds a single text
        // value; writing a second value under an existing name collides on the key unless the
        // write replaces the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_store_param` (`paramName` TEXT NOT NULL, `paramValues` TEXT NOT NULL, PRIMARY KEY(`paramName`))");
        // id autoincrements while itemID is a separate NOT NULL number with no uniqueness, so two
        // rows can share an itemID. The last five columns default to 0, including
        // validityStartTime and validityEndTime, so a row without a validity window stores 0 for
        // both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_subject` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemID` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `subjectKey` TEXT NOT NULL, `subjectCategoryKey` TEXT NOT NULL, `subjectCategoryCode` TEXT NOT NULL, `subjectCode` TEXT NOT NULL, `subjectNumber` TEXT NOT NULL, `subjectName` TEXT NOT NULL, `subjectLevel` INTEGER NOT NULL, `subjectGroupName` TEXT NOT NULL, `isGlobal` INTEGER NOT NULL, `isPay` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isMoneyWipeZero` INTEGER NOT NULL, `isJoinReceived` INTEGER NOT NULL, `faceValue` REAL NOT NULL, `receivedAmount` REAL NOT NULL, `payRemark` TEXT NOT NULL, `includeScore` INTEGER NOT NULL, `isCrmActive` INTEGER NOT NULL, `isBilling` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `subjectRate` REAL NOT NULL, `physicalEvidence` INTEGER NOT NULL, `showInPos` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `actionBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `discountType` INTEGER NOT NULL DEFAULT 0, `discountAmount` REAL NOT NULL DEFAULT 0, `discountRate` REAL NOT NULL DEFAULT 0, `validityStartTime` INTEGER NOT NULL DEFAULT 0, `validityEndTime` INTEGER NOT NULL DEFAULT 0)");
        // platformSubsidy, commercialSubsidy and promotionType are nullable with DEFAULT 0, so
        // they read 0 when an insert omits them and NULL only when NULL is written explicitly.
        // integral is NOT NULL with no default; SQLite refuses ADD COLUMN for a NOT NULL column
        // without a default, so it cannot be added to an existing table in that form.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_order_subject` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemID` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `orderNo` TEXT NOT NULL, `paySubjectKey` TEXT NOT NULL, `paySubjectCode` TEXT NOT NULL, `paySubjectName` TEXT NOT NULL, `paySubjectGroupKey` TEXT NOT NULL, `paySubjectGroupCode` TEXT NOT NULL, `paySubjectGroupName` TEXT NOT NULL, `isIncludeScore` INTEGER NOT NULL, `paySubjectReceivedAmount` REAL NOT NULL, `debitAmountGiftTotal` REAL NOT NULL, `giftItemNoLst` TEXT NOT NULL, `giftItemCount` INTEGER NOT NULL, `memberCardID` TEXT NOT NULL, `memberCardNO` TEXT NOT NULL, `crmChannelID` INTEGER NOT NULL, `promotionID` TEXT NOT NULL, `promotionName` TEXT NOT NULL, `remarks` TEXT, `refundBy` TEXT NOT NULL, `payRemark` TEXT NOT NULL, `isJoinReceived` INTEGER NOT NULL, `isMoneyWipeZero` INTEGER NOT NULL, `paySubjectRate` REAL NOT NULL, `invoiceAmount` REAL NOT NULL, `isPhysicalEvidence` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `actionBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `orderPayKey` TEXT NOT NULL, `payOrderNo` TEXT NOT NULL, `isBilling` INTEGER NOT NULL, `reconciliatMoney` REAL NOT NULL DEFAULT 0, `discountMoney` REAL NOT NULL DEFAULT 0, `reconcileDiscountType` INTEGER NOT NULL DEFAULT 0, `reconcileDiscountAmount` REAL NOT NULL DEFAULT 0, `reconcileDiscountRate` REAL NOT NULL DEFAULT 0, `integral` INTEGER NOT NULL, `paySuccessChannelTransNo` TEXT, `platformSubsidy` REAL DEFAULT 0, `commercialSubsidy` REAL DEFAULT 0, `payID` INTEGER NOT NULL DEFAULT 0, `promotionType` INTEGER DEFAULT 0, `overAmt` REAL NOT NULL DEFAULT 0)");
        // detailID is a nullable integer, so a coupon row need not point at one detail line.
        // recordType defaults to 1 and promotionType to 0, both nullable, while payID is NOT NULL
        // with no default and must always be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_order_goods_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemID` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `orderNo` TEXT NOT NULL, `goodsID` INTEGER NOT NULL, `productName` TEXT NOT NULL, `goodsQty` REAL NOT NULL, `discountAmt` REAL NOT NULL, `paySubjectCode` TEXT NOT NULL, `paySubjectName` TEXT NOT NULL, `createBy` TEXT NOT NULL, `actionBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `detailID` INTEGER, `promotionID` TEXT, `promotionName` TEXT, `isJoinReceived` INTEGER NOT NULL DEFAULT 0, `isIncludeScore` INTEGER NOT NULL DEFAULT 0, `payID` INTEGER NOT NULL, `reconciliatMoney` REAL NOT NULL DEFAULT 0, `discountMoney` REAL NOT NULL DEFAULT 0, `isBilling` INTEGER NOT NULL DEFAULT 0, `promotionType` INTEGER DEFAULT 0, `recordType` INTEGER DEFAULT 1)");
        // The key id is declared last, after the upload columns; validation matches columns by
        // name, so their order in this statement does not matter. uploadState and uploadTime are
        // NOT NULL without default, so every record starts with an explicit upload state.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_scan_pay_record` (`itemID` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `orderNo` TEXT NOT NULL, `orderPayKey` TEXT NOT NULL, `payOrderNo` TEXT NOT NULL, `paySubjectCode` TEXT NOT NULL, `paySubjectName` TEXT NOT NULL, `payStatus` INTEGER NOT NULL, `paySubjectReceivedAmount` REAL NOT NULL, `createBy` TEXT NOT NULL, `actionBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `uploadState` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every column is NOT NULL without default, couponCode included, so a give record with no
        // coupon must still store some text, such as an empty string. validityStartTime and
        // validityEndTime are integers that must always be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_giveRecord` (`orderNo` TEXT NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `giveType` INTEGER NOT NULL, `giveCount` INTEGER NOT NULL, `giveTargetID` TEXT NOT NULL, `giveTargetName` TEXT NOT NULL, `promotionID` TEXT NOT NULL, `promotionName` TEXT NOT NULL, `couponCode` TEXT NOT NULL, `validityStartTime` INTEGER NOT NULL, `validityEndTime` INTEGER NOT NULL, `tradeNo` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The key is itemID, declared last with AUTOINCREMENT. cardLevelName and cardLevelID
        // default to the text '0', not the number 0, and transAfterPointBalance defaults to 0
        // while the other balance columns have no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_member_pay_record` (`groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `orderNo` TEXT NOT NULL, `memberMobile` TEXT NOT NULL, `memberName` TEXT NOT NULL, `cardID` TEXT NOT NULL, `cardNO` TEXT NOT NULL, `cardLevelName` TEXT NOT NULL DEFAULT '0', `cardLevelID` TEXT NOT NULL DEFAULT '0', `cardTypeID` TEXT NOT NULL, `cardTypeName` TEXT, `transID` TEXT NOT NULL, `consumptionAmount` REAL NOT NULL, `transAfterGiveBalance` REAL NOT NULL, `transBeforePointBalance` REAL NOT NULL, `transAfterMoneyBalance` REAL NOT NULL, `transAfterPointBalance` REAL NOT NULL DEFAULT 0, `deductionPointMoneyAmount` REAL NOT NULL, `deductionMoneyAmount` REAL NOT NULL, `giveBalancePay` REAL NOT NULL, `returnPointAmount` REAL NOT NULL, `reducePoint` REAL NOT NULL, `actionBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `uploadState` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `itemID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Nothing keeps one row per shop or user, so several petty-cash rows can exist for the
        // same groupID, shopID and userId, each with its own autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_petty_cash` (`groupID` INTEGER NOT NULL, `shopID` INTEGER NOT NULL, `pettyCash` REAL NOT NULL, `userId` TEXT NOT NULL, `actionBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `action` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The amount columns from actualAmt to refundTotalAmt are nullable REAL, so a hand-over
        // row may leave them NULL; memberStoredAmt and wipeZeroAmt default to 0 yet stay nullable,
        // while memberStoredTotalAmt, startTime and endTime are NOT NULL with default 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_shift_change` (`handOverName` TEXT NOT NULL, `handOverID` TEXT NOT NULL, `successorName` TEXT NOT NULL, `successorID` TEXT NOT NULL, `actualAmt` REAL, `cashPayAmt` REAL, `cashRealAmt` REAL, `cashRealCheckAmt` REAL, `cashRefundAmt` REAL, `differenceAmt` REAL, `discountAmt` REAL, `reservedFund` REAL, `realTotalAmt` REAL, `memberStoredAmt` REAL DEFAULT 0, `wipeZeroAmt` REAL DEFAULT 0, `refundTotalAmt` REAL, `actionBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `action` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `startTime` INTEGER NOT NULL DEFAULT 0, `endTime` INTEGER NOT NULL DEFAULT 0, `memberStoredTotalAmt` REAL NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // This is the m side of GoodSearchPos. The first branch matches subGoodsID to a goods'
        // goodsID and skips type 2 and 3; the second matches goodsID to a grading goods and takes
        // only type 2, so type 3 rows appear in neither branch as a son. isStandard (nullable
        // integer) and subSaleUnit (nullable text) are both tested by the view.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_master_goods_son` (`id` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `goodsID` INTEGER NOT NULL, `productName` TEXT, `productCode` TEXT, `subGoodsID` INTEGER NOT NULL, `subProductCode` TEXT NOT NULL, `subProductName` TEXT NOT NULL, `subProductID` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL, `convertRatio` REAL NOT NULL, `pluCode` TEXT NOT NULL, `subPluCode` TEXT, `salePrice` REAL NOT NULL, `memberPrice` REAL NOT NULL, `purchasePrice` REAL NOT NULL, `handBarCode` TEXT, `action` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `subSaleUnit` TEXT, `isStandard` INTEGER, `plusSalePrice` REAL NOT NULL DEFAULT 0, `combinationID` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // hotkey is NOT NULL text but neither the key nor unique; the autoincrement id is the key,
        // so two rows can hold the same hotkey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_scale_hotkey` (`hotkey` TEXT NOT NULL, `goodsID` INTEGER NOT NULL, `pluCode` TEXT, `actionBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `source` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // ipAddress and port have no uniqueness rule, so the same scale address can be listed more
        // than once; isOnLine is a NOT NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_scale_config` (`ipAddress` TEXT NOT NULL, `port` INTEGER NOT NULL, `isOnLine` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `source` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The widest table here, keyed by an autoincrement id. Many platform texts are nullable,
        // but platformOrderID, customerPhone, goodsDetail and msgID are NOT NULL. All time columns
        // are NOT NULL integers with no default, so an order not yet cancelled or delivered still
        // needs a value such as 0 in orderCancelTime and deliverCompleteTime.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_takeout_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `platformName` TEXT, `platformCode` INTEGER NOT NULL, `platformOrderID` TEXT NOT NULL, `platformOrderSequence` TEXT, `platformOrderTotalPrice` REAL NOT NULL, `platformOrderOriginalPrice` REAL NOT NULL, `platformOrderIncome` REAL NOT NULL, `platformOrderHongBao` REAL NOT NULL, `orderActivityTotal` REAL NOT NULL, `orderActivityShopPart` REAL NOT NULL, `orderActivityPlatformPart` REAL NOT NULL, `platformServiceRate` REAL NOT NULL, `platformServiceFee` REAL NOT NULL, `foodShareFee` REAL NOT NULL, `allProductPrice` REAL NOT NULL, `platformOrderDetail` TEXT, `platformOrderExtra` TEXT, `platformOrderRemark` TEXT, `platformOrderCreateTime` INTEGER NOT NULL, `platformOrderUpdateTime` INTEGER NOT NULL, `platformDeliveryStatusUpdateTime` INTEGER NOT NULL, `orderCancelTime` INTEGER NOT NULL, `cancelOrderReason` TEXT, `orderSendTime` INTEGER NOT NULL, `orderConfirmTime` INTEGER NOT NULL, `orderCompletedTime` INTEGER NOT NULL, `orderSource` TEXT, `isBook` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusMsg` TEXT, `statusChangeTime` INTEGER NOT NULL, `customerName` TEXT, `customerPhone` TEXT NOT NULL, `customerAddress` TEXT, `customerGeo` TEXT, `dinnersNumber` INTEGER NOT NULL, `cityID` TEXT, `packageFee` REAL NOT NULL, `deliverFee` REAL NOT NULL, `deliverPhone` TEXT, `shipperName` TEXT, `deliverTime` INTEGER NOT NULL, `deliverType` INTEGER NOT NULL, `deliverStatus` INTEGER NOT NULL, `deliverStatusMsg` TEXT, `expectDeliverTime` INTEGER NOT NULL, `deliverPlatformName` TEXT, `deliverCompleteTime` INTEGER NOT NULL, `deliverCancelReason` TEXT, `hasInvoiced` INTEGER NOT NULL, `invoiceTitle` TEXT, `brandID` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT, `shopID` INTEGER NOT NULL, `shopName` TEXT, `shopPhone` TEXT, `shopAddress` TEXT, `orderKey` TEXT, `action` INTEGER NOT NULL, `actionBy` TEXT, `actionTime` INTEGER NOT NULL, `createBy` TEXT, `createTime` INTEGER NOT NULL, `goodsDetail` TEXT NOT NULL, `refundDetail` TEXT, `refundStatus` INTEGER NOT NULL, `refundStatusMsg` TEXT, `partRefund` INTEGER NOT NULL, `refundReason` TEXT, `applyRefundAmount` REAL NOT NULL, `takeoutPackagingAmount` REAL NOT NULL, `returnProductList` TEXT, `orderType` TEXT, `msgID` TEXT NOT NULL, `businessType` INTEGER NOT NULL, `platformOrderEvent` INTEGER NOT NULL, `workdate` INTEGER NOT NULL)");
        // Makes platformOrderID unique across the table, so a second insert of the same platform
        // order fails or replaces the row, depending on the conflict strategy of the statement.
        // Validation expects this index by name, unique, on that single column in ascending order.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_takeout_order_platformOrderID` ON `tbl_takeout_order` (`platformOrderID`)");
        // makeYear, makeMonth and makeDay are stored beside makeDate, so the same day is held
        // twice and nothing in the schema checks that they agree. oldCost, cost and discountCost
        // are all NOT NULL REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_revenue_expenditure_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `shopID` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `orderNO` TEXT NOT NULL, `costType` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `makeYear` INTEGER NOT NULL, `makeMonth` INTEGER NOT NULL, `makeDay` INTEGER NOT NULL, `makeDate` INTEGER NOT NULL, `costName` TEXT NOT NULL, `costKey` TEXT NOT NULL, `oldCost` REAL NOT NULL, `cost` REAL NOT NULL, `discountCost` REAL NOT NULL, `comments` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `createBy` TEXT NOT NULL, `createTime` INTEGER NOT NULL)");
        // workDate is TEXT here, unlike the INTEGER workdate of the order tables, so its values
        // compare as text. openTime defaults to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_store_begin_end_Log` (`state` INTEGER NOT NULL, `loginName` TEXT NOT NULL, `workDate` TEXT NOT NULL, `openTime` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike the other tables, every column here, the id key included, has a DEFAULT, and each
        // default must appear in the validation below with the same text, "0" for numbers and "''"
        // for empty text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_org_goods_blacklist` (`id` INTEGER NOT NULL DEFAULT 0, `actionTime` INTEGER NOT NULL DEFAULT 0, `batchCode` TEXT NOT NULL DEFAULT '', `code` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `extId` TEXT NOT NULL DEFAULT '', `factory` TEXT NOT NULL DEFAULT '', `line` TEXT NOT NULL DEFAULT '', `productTimeEnd` INTEGER NOT NULL DEFAULT 0, `productTimeStart` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `sys_delete` INTEGER NOT NULL DEFAULT 0, `transmissionPos` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL DEFAULT '', `vacuumShift` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // Non-unique index on code, so lookups by code need not scan the table; repeated codes are
        // still allowed. DROP TABLE removes it with the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_ris_org_goods_blacklist_code` ON `tbl_ris_org_goods_blacklist` (`code`)");
        // Second non-unique index, on batchCode. Both index names follow index_ plus table plus
        // column and must match the names validation expects, or the open fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_ris_org_goods_blacklist_batchCode` ON `tbl_ris_org_goods_blacklist` (`batchCode`)");
        // Keyed by a supplied id, with no index on productID or goodsID, so lookups by either scan
        // the table. All eighteen columns are NOT NULL without default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ris_good_group` (`id` INTEGER NOT NULL, `groupID` INTEGER NOT NULL, `shopBrandID` INTEGER NOT NULL, `orgID` INTEGER NOT NULL, `combinationName` TEXT NOT NULL, `productID` INTEGER NOT NULL, `goodsID` INTEGER NOT NULL, `type` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, `sortIndex` INTEGER NOT NULL, `minChoice` INTEGER NOT NULL, `maxChoice` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `actionBy` TEXT NOT NULL, `createBy` TEXT NOT NULL, `action` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // First branch: every tbl_ris_org_goods_pos row g, LEFT JOINed to a tbl_master_goods_son
        // row m whose subGoodsID equals g.goodsID and whose type is not 2 or 3. The tests on g sit
        // in ON, not WHERE, so a grading goods or one of type 4 or 5 still appears, with every m
        // column NULL. stockConvertRate is 1 for type 5, else m.convertRatio; isSelectSet is 1
        // only for type 5. Each matching son adds one row, so a goods with two such sons appears
        // twice. Plain CREATE VIEW fails if the view already exists.
        _db.execSQL("CREATE VIEW `GoodSearchPos` AS SELECT  g.categoryID, g.categoryName, g.categoryCode, g.goodsID, g.productID, g.productName, g.productCode, g.productImgPath, g.productDesc, g.isRis, g.isSale, g.productMnemonicCode, g.isWeigh, g.isDivision, g.isGrading, g.pluCode, g.brandID, g.brandName, g.remark, g.grade, g.standardUnit, g.saleUnit, g.salePrice, g.memberPrice, g.purchasePrice, g.unitper, g.assistUnitName, g.convertRatio, g.isActive, g.shelfDay, g.isShelfLife, g.itemPrivilege, g.taxFreeflag, g.taxRevenueCode, g.taxRevenueName, g.isUsedTax, g.outputtaxValue, g.\"action\", g.actionBy, g.actionTime, g.createBy, g.createTime, g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, g.barcode, m.productID as relationProductID, m.pluCode as relationPluCode, m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, CASE WHEN g.type IS 5 THEN 1  ELSE m.convertRatio  END  as stockConvertRate, CASE WHEN g.isDivision IS 0 AND m.type IS 1 THEN 8  WHEN g.isDivision IS 1 THEN NULL  WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 1 THEN 9 WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 0 THEN NULL WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 1 THEN 11 WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 0 THEN NULL WHEN g.type IS 5 THEN 9 ELSE 6 END  as productType,  g.minSalePrice, g.traceSourceSwitch, g.shelfDays, CASE WHEN g.type IS 5 THEN 1  ELSE 0  END  as isSelectSet,  g.discountMark FROM tbl_ris_org_goods_pos g  LEFT JOIN tbl_master_goods_son m ON g.goodsID = m.subGoodsID AND m.type != 2 AND m.type!=3  AND g.isGrading!=1 AND g.type!=4 AND g.type!=5 UNION ALL SELECT  g.categoryID, g.categoryName, g.categoryCode, m.subGoodsID as goodsID, g.productID as productID, m.subProductName as productName, m.subProductCode as productCode, g.productImgPath, g.productDesc as productDesc, g.isRis, g.isSale, g.productMnemonicCode, CASE WHEN(m.isStandard != '1')  THEN g.isWeigh ELSE 0  END  as isWeigh, 0 as isDivision, 0 as isGrading, m.subPluCode as pluCode,  g.brandID, g.brandName, null as remark, g.grade, g.standardUnit, CASE WHEN(m.subSaleUnit IS NULL OR m.subSaleUnit = '')  THEN g.saleUnit ELSE m.subSaleUnit  END  as saleUnit, m.salePrice as salePrice, m.memberPrice as memberPrice, m.purchasePrice as purchasePrice, g.unitper, g.assistUnitName, g.convertRatio, g.isActive, g.shelfDay, g.isShelfLife, g.itemPrivilege, g.taxFreeflag, g.taxRevenueCode, g.taxRevenueName, g.isUsedTax, g.outputtaxValue, m.\"action\" as \"action\", m.actionBy as actionBy, m.actionTime as actionTime, m.createBy as createBy, m.createTime as createTime, g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, m.handBarCode as barcode, m.productID as relationProductID, m.pluCode as relationPluCode, m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, m.convertRatio as stockConvertRate, 7 as productType, g.minSalePrice, g.traceSourceSwitch, g.shelfDays, 0 as isSelectSet,  g.discountMark FROM  tbl_master_goods_son m  LEFT JOIN tbl_ris_org_goods_pos g ON g.goodsID = m.goodsID  WHERE g.isGrading = 1 AND m.type = 2");
        // Room's bookkeeping table, holding one row at id 42 with the schema identity hash.
        // RoomOpenHelper compares that hash with the one given to its constructor on every open
        // and refuses a file whose stored hash differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at id 42 however often this runs. The literal
        // must equal the first hash passed to RoomOpenHelper, or the next open fails the identity
        // check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8daa7a76f63ed63d6c7b869f53ada838')");
      }

      // Drops every table and the view; Room uses this when the builder's destructive fallback
      // applies, and createAllTables then rebuilds an empty schema, so all stored rows are lost.
      // IF EXISTS lets it run on a partly built file without failing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // DROP TABLE also removes each table's indices, including the unique platformOrderID index
        // and the two blacklist indices, so no DROP INDEX statements are needed.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_user`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_user_authority`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_org_goods_pos`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_goods_notes`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_goods_category`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_price`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_org_goods_attribute_value`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_goods_barcode`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_sales_order`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_sales_order_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_store`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_store_param`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_subject`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_order_subject`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_order_goods_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_scan_pay_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_giveRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_member_pay_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_petty_cash`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_shift_change`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_master_goods_son`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_scale_hotkey`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_scale_config`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_takeout_order`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_revenue_expenditure_details`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_store_begin_end_Log`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_org_goods_blacklist`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ris_good_group`");
        // A view is only checked when it is queried, so SQLite allows dropping its source tables
        // first. Dropping the view here is what lets the plain CREATE VIEW in createAllTables
        // succeed when the schema is rebuilt.
        _db.execSQL("DROP VIEW IF EXISTS `GoodSearchPos`");
        // mCallbacks is null when the builder registered no callbacks, so it is tested before the
        // loop. Each callback hears of the destructive step after the tables and view are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The loop reads the size once and indexes the list, so callbacks are told in
            // registration order.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file, after createAllTables and the identity row have been written, so
      // callbacks registered on the builder can insert seed rows into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and after the identity check, so the
      // schema seen here is already the validated one.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open connection in the base class before the tracker and the callbacks use
        // it.
        mDatabase = _db;
        // Creates the tracker's temporary table and triggers on this connection; doing it before
        // the user callbacks means the tracker is ready before any callback writes.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, after the connection and tracker are set, in the order they were
        // added to the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any migration step; it drops the full-text sync triggers Room may have
      // installed, so migrations can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs here; validation has already passed between the migration steps and this
      // call, and the identity row is written after it.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations, and after createAllTables when the file was not empty, to prove the
      // live schema equals what the entities expect. It returns on the first mismatch, and Room
      // turns an invalid result into an IllegalStateException that stops the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table check follows the same steps: build the expected columns, foreign keys and
        // indices, read the real ones back from the open file, and compare. The map capacity
        // equals the column count, eight for tbl_ris_user.
        final HashMap<String, TableInfo.Column> _columnsTblRisUser = new HashMap<String, TableInfo.Column>(8);
        // The arguments are the column name, declared type, NOT NULL flag, position in the primary
        // key (1 for the first key column, 0 for a non-key column), default clause text and
        // origin. Types are compared by SQLite affinity, so INTEGER here also matches a live
        // column declared INT.
        _columnsTblRisUser.put("accountID", new TableInfo.Column("accountID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisUser.put("loginName", new TableInfo.Column("loginName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisUser.put("empName", new TableInfo.Column("empName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisUser.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A non-null default such as "0" must match the DEFAULT text stored in the live schema; a
        // null default, as on the columns above, means the live default is not compared at all.
        _columnsTblRisUser.put("maxFreeAmount", new TableInfo.Column("maxFreeAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisUser.put("maxFullDiscountRate", new TableInfo.Column("maxFullDiscountRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisUser.put("goodMaxDiscountRate", new TableInfo.Column("goodMaxDiscountRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisUser = new HashSet<TableInfo.ForeignKey>(0);
        // Empty foreign-key and index sets mean the live table must have none either; an index
        // created on the file outside this schema makes the check fail, since the sets must be
        // equal.
        final HashSet<TableInfo.Index> _indicesTblRisUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisUser = new TableInfo("tbl_ris_user", _columnsTblRisUser, _foreignKeysTblRisUser, _indicesTblRisUser);
        final TableInfo _existingTblRisUser = TableInfo.read(_db, "tbl_ris_user");
        // Equality covers the table name, every column by name, the foreign keys and the indices;
        // the first table that differs ends the whole check.
        if (! _infoTblRisUser.equals(_existingTblRisUser)) {
          // The message prints both layouts, so the differing column can be found by comparing the
          // Expected and Found parts; the entity class name in it ties the table to its Java type.
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_user(com.pelvatix.ris_mobile.ris_data.local.user.User).\n"
              + " Expected:\n" + _infoTblRisUser + "\n"
              + " Found:\n" + _existingTblRisUser);
        }
        // tbl_ris_user_authority has only its autoincrement id as key, so duplicate loginName and
        // rightCode pairs are allowed; an INTEGER PRIMARY KEY AUTOINCREMENT column still reads
        // back as NOT NULL with key position 1.
        final HashMap<String, TableInfo.Column> _columnsTblRisUserAuthority = new HashMap<String, TableInfo.Column>(3);
        _columnsTblRisUserAuthority.put("loginName", new TableInfo.Column("loginName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisUserAuthority.put("rightCode", new TableInfo.Column("rightCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisUserAuthority.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisUserAuthority = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisUserAuthority = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisUserAuthority = new TableInfo("tbl_ris_user_authority", _columnsTblRisUserAuthority, _foreignKeysTblRisUserAuthority, _indicesTblRisUserAuthority);
        final TableInfo _existingTblRisUserAuthority = TableInfo.read(_db, "tbl_ris_user_authority");
        if (! _infoTblRisUserAuthority.equals(_existingTblRisUserAuthority)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_user_authority(com.pelvatix.ris_mobile.ris_data.local.user.UserAuthority).\n"
              + " Expected:\n" + _infoTblRisUserAuthority + "\n"
              + " Found:\n" + _existingTblRisUserAuthority);
        }
        // Fifty-nine columns. productMnemonicCode, taxRevenueCode and taxRevenueName are the only
        // nullable ones, so a NULL written to any other column fails when the row is inserted
        // rather than here. brandID is expected as TEXT, although tbl_ris_sales_order keeps
        // brandID as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTblRisOrgGoodsPos = new HashMap<String, TableInfo.Column>(59);
        _columnsTblRisOrgGoodsPos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("categoryID", new TableInfo.Column("categoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("goodsID", new TableInfo.Column("goodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("productCode", new TableInfo.Column("productCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("productImgPath", new TableInfo.Column("productImgPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("productDesc", new TableInfo.Column("productDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isRis", new TableInfo.Column("isRis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isSale", new TableInfo.Column("isSale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("productMnemonicCode", new TableInfo.Column("productMnemonicCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isWeigh", new TableInfo.Column("isWeigh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isDivision", new TableInfo.Column("isDivision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isGrading", new TableInfo.Column("isGrading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("pluCode", new TableInfo.Column("pluCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("brandID", new TableInfo.Column("brandID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("grade", new TableInfo.Column("grade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("standardUnit", new TableInfo.Column("standardUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("saleUnit", new TableInfo.Column("saleUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("salePrice", new TableInfo.Column("salePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("memberPrice", new TableInfo.Column("memberPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("purchasePrice", new TableInfo.Column("purchasePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("unitper", new TableInfo.Column("unitper", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("assistUnitName", new TableInfo.Column("assistUnitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("convertRatio", new TableInfo.Column("convertRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("shelfDay", new TableInfo.Column("shelfDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isShelfLife", new TableInfo.Column("isShelfLife", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("itemPrivilege", new TableInfo.Column("itemPrivilege", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("taxFreeflag", new TableInfo.Column("taxFreeflag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("taxRevenueCode", new TableInfo.Column("taxRevenueCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("taxRevenueName", new TableInfo.Column("taxRevenueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isUsedTax", new TableInfo.Column("isUsedTax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("outputtaxValue", new TableInfo.Column("outputtaxValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isAssembly", new TableInfo.Column("isAssembly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isAssemblySon", new TableInfo.Column("isAssemblySon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isShoppingBag", new TableInfo.Column("isShoppingBag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isPriceZone", new TableInfo.Column("isPriceZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isPriceZoneSon is the only one of the isPriceZone, isAssembly and isAssemblySon flags
        // with a default; in GoodSearchPos a 1 here together with isPriceZone 1 gives productType
        // 11.
        _columnsTblRisOrgGoodsPos.put("isPriceZoneSon", new TableInfo.Column("isPriceZoneSon", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("deductionOfInventory", new TableInfo.Column("deductionOfInventory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("isDiscount", new TableInfo.Column("isDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("weighUnitper", new TableInfo.Column("weighUnitper", "REAL", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("weighType", new TableInfo.Column("weighType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // Text defaults keep their quotes in this string, so "''" is an empty string literal,
        // because the comparison is against the DEFAULT clause as SQLite stores it.
        _columnsTblRisOrgGoodsPos.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("traceSourceSwitch", new TableInfo.Column("traceSourceSwitch", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("shelfDays", new TableInfo.Column("shelfDays", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("minSalePrice", new TableInfo.Column("minSalePrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsPos.put("discountMark", new TableInfo.Column("discountMark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisOrgGoodsPos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisOrgGoodsPos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisOrgGoodsPos = new TableInfo("tbl_ris_org_goods_pos", _columnsTblRisOrgGoodsPos, _foreignKeysTblRisOrgGoodsPos, _indicesTblRisOrgGoodsPos);
        final TableInfo _existingTblRisOrgGoodsPos = TableInfo.read(_db, "tbl_ris_org_goods_pos");
        if (! _infoTblRisOrgGoodsPos.equals(_existingTblRisOrgGoodsPos)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_org_goods_pos(com.pelvatix.ris_mobile.ris_data.local.good.GoodPos).\n"
              + " Expected:\n" + _infoTblRisOrgGoodsPos + "\n"
              + " Found:\n" + _existingTblRisOrgGoodsPos);
        }
        // sortIndex is NOT NULL with no default here, unlike tbl_ris_goods_category where it
        // defaults to 0, so a goods-notes row must always supply it; groupName, makeNotes and
        // notesName are the nullable texts.
        final HashMap<String, TableInfo.Column> _columnsTblRisGoodsNotes = new HashMap<String, TableInfo.Column>(21);
        _columnsTblRisGoodsNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("shopBrandID", new TableInfo.Column("shopBrandID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("addPriceType", new TableInfo.Column("addPriceType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("addPriceValue", new TableInfo.Column("addPriceValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("makeNotes", new TableInfo.Column("makeNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("notesName", new TableInfo.Column("notesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("notesType", new TableInfo.Column("notesType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("maxNum", new TableInfo.Column("maxNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("minNum", new TableInfo.Column("minNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("numLimit", new TableInfo.Column("numLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("isNotesGroup", new TableInfo.Column("isNotesGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsNotes.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisGoodsNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisGoodsNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisGoodsNotes = new TableInfo("tbl_ris_goods_notes", _columnsTblRisGoodsNotes, _foreignKeysTblRisGoodsNotes, _indicesTblRisGoodsNotes);
        final TableInfo _existingTblRisGoodsNotes = TableInfo.read(_db, "tbl_ris_goods_notes");
        if (! _infoTblRisGoodsNotes.equals(_existingTblRisGoodsNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_goods_notes(com.pelvatix.ris_mobile.ris_data.local.good.GoodNote).\n"
              + " Expected:\n" + _infoTblRisGoodsNotes + "\n"
              + " Found:\n" + _existingTblRisGoodsNotes);
        }
        // createBy is the only audit column expected to be nullable here, while actionBy stays NOT
        // NULL; changing either in the entity without a migration makes this check fail on an
        // existing file.
        final HashMap<String, TableInfo.Column> _columnsTblRisGoodsCategory = new HashMap<String, TableInfo.Column>(21);
        _columnsTblRisGoodsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("parentID", new TableInfo.Column("parentID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("parentCode", new TableInfo.Column("parentCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("grandParentID", new TableInfo.Column("grandParentID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("grandPCode", new TableInfo.Column("grandPCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("grandParentName", new TableInfo.Column("grandParentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("categoryLevel", new TableInfo.Column("categoryLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("categoryMnemonicCode", new TableInfo.Column("categoryMnemonicCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("createBy", new TableInfo.Column("createBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsCategory.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisGoodsCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisGoodsCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisGoodsCategory = new TableInfo("tbl_ris_goods_category", _columnsTblRisGoodsCategory, _foreignKeysTblRisGoodsCategory, _indicesTblRisGoodsCategory);
        final TableInfo _existingTblRisGoodsCategory = TableInfo.read(_db, "tbl_ris_goods_category");
        if (! _infoTblRisGoodsCategory.equals(_existingTblRisGoodsCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_goods_category(com.pelvatix.ris_mobile.ris_data.local.good.GoodCategory).\n"
              + " Expected:\n" + _infoTblRisGoodsCategory + "\n"
              + " Found:\n" + _existingTblRisGoodsCategory);
        }
        // No column in this table has a default, so every expected Column passes null and only the
        // name, nullability, key position and type affinity of the live columns are compared.
        final HashMap<String, TableInfo.Column> _columnsTblRisPrice = new HashMap<String, TableInfo.Column>(21);
        _columnsTblRisPrice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("rateID", new TableInfo.Column("rateID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("goodsID", new TableInfo.Column("goodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("salePrice", new TableInfo.Column("salePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("memberPrice", new TableInfo.Column("memberPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("purchasePrice", new TableInfo.Column("purchasePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("priceStatus", new TableInfo.Column("priceStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("priceOrderNo", new TableInfo.Column("priceOrderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("priceOrderID", new TableInfo.Column("priceOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("invalidID", new TableInfo.Column("invalidID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("realendTime", new TableInfo.Column("realendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPrice.put("priceOrderType", new TableInfo.Column("priceOrderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisPrice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisPrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisPrice = new TableInfo("tbl_ris_price", _columnsTblRisPrice, _foreignKeysTblRisPrice, _indicesTblRisPrice);
        final TableInfo _existingTblRisPrice = TableInfo.read(_db, "tbl_ris_price");
        if (! _infoTblRisPrice.equals(_existingTblRisPrice)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_price(com.pelvatix.ris_mobile.ris_data.local.good.GoodPrice).\n"
              + " Expected:\n" + _infoTblRisPrice + "\n"
              + " Found:\n" + _existingTblRisPrice);
        }
        // isOpenScore is the only column with a default, and its expected text "'1'" includes the
        // quotes because the stored default is the text literal '1', not the number 1.
        final HashMap<String, TableInfo.Column> _columnsTblRisOrgGoodsAttributeValue = new HashMap<String, TableInfo.Column>(19);
        _columnsTblRisOrgGoodsAttributeValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("attributeID", new TableInfo.Column("attributeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("attributeName", new TableInfo.Column("attributeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("attributeValue", new TableInfo.Column("attributeValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("attributeCName", new TableInfo.Column("attributeCName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("attributeDesc", new TableInfo.Column("attributeDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("attributeType", new TableInfo.Column("attributeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("valueEnumID", new TableInfo.Column("valueEnumID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("enumName", new TableInfo.Column("enumName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("goodsID", new TableInfo.Column("goodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsAttributeValue.put("isOpenScore", new TableInfo.Column("isOpenScore", "TEXT", true, 0, "'1'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisOrgGoodsAttributeValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisOrgGoodsAttributeValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisOrgGoodsAttributeValue = new TableInfo("tbl_ris_org_goods_attribute_value", _columnsTblRisOrgGoodsAttributeValue, _foreignKeysTblRisOrgGoodsAttributeValue, _indicesTblRisOrgGoodsAttributeValue);
        final TableInfo _existingTblRisOrgGoodsAttributeValue = TableInfo.read(_db, "tbl_ris_org_goods_attribute_value");
        if (! _infoTblRisOrgGoodsAttributeValue.equals(_existingTblRisOrgGoodsAttributeValue)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_org_goods_attribute_value(com.pelvatix.ris_mobile.ris_data.local.good.GoodAttribute).\n"
              + " Expected:\n" + _infoTblRisOrgGoodsAttributeValue + "\n"
              + " Found:\n" + _existingTblRisOrgGoodsAttributeValue);
        }
        final HashMap<String, TableInfo.Column> _columnsTblRisGoodsBarcode = new HashMap<String, TableInfo.Column>(12);
        _columnsTblRisGoodsBarcode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("goodsID", new TableInfo.Column("goodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodsBarcode.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisGoodsBarcode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisGoodsBarcode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisGoodsBarcode = new TableInfo("tbl_ris_goods_barcode", _columnsTblRisGoodsBarcode, _foreignKeysTblRisGoodsBarcode, _indicesTblRisGoodsBarcode);
        final TableInfo _existingTblRisGoodsBarcode = TableInfo.read(_db, "tbl_ris_goods_barcode");
        if (! _infoTblRisGoodsBarcode.equals(_existingTblRisGoodsBarcode)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_goods_barcode(com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcode).\n"
              + " Expected:\n" + _infoTblRisGoodsBarcode + "\n"
              + " Found:\n" + _existingTblRisGoodsBarcode);
        }
        // orderNO at position 1 is the sole key. The nullable columns are the remark, member,
        // assistant, customer and platform texts, while every amount column is NOT NULL, so an
        // order row always has numeric totals, even when they are 0.
        final HashMap<String, TableInfo.Column> _columnsTblRisSalesOrder = new HashMap<String, TableInfo.Column>(56);
        _columnsTblRisSalesOrder.put("orderNO", new TableInfo.Column("orderNO", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("brandID", new TableInfo.Column("brandID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("goodsTotalQty", new TableInfo.Column("goodsTotalQty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("orderTotalAmt", new TableInfo.Column("orderTotalAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("actualRecvAmt", new TableInfo.Column("actualRecvAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("actualPayAmt", new TableInfo.Column("actualPayAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("overAmt", new TableInfo.Column("overAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("changeAmt", new TableInfo.Column("changeAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("discountAmt", new TableInfo.Column("discountAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("wipeZeroAmt", new TableInfo.Column("wipeZeroAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("moneyWipeZeroType", new TableInfo.Column("moneyWipeZeroType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("orderStatus", new TableInfo.Column("orderStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("billType", new TableInfo.Column("billType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("billSource", new TableInfo.Column("billSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("orderRemark", new TableInfo.Column("orderRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("operatorID", new TableInfo.Column("operatorID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("operatorName", new TableInfo.Column("operatorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("clientType", new TableInfo.Column("clientType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("workdate", new TableInfo.Column("workdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("vserialno", new TableInfo.Column("vserialno", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("memberMobile", new TableInfo.Column("memberMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("memberName", new TableInfo.Column("memberName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("cardNo", new TableInfo.Column("cardNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("goodsTotalPackage", new TableInfo.Column("goodsTotalPackage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("assistantID", new TableInfo.Column("assistantID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("assistantName", new TableInfo.Column("assistantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("assistantMobile", new TableInfo.Column("assistantMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("expectDeliverTime", new TableInfo.Column("expectDeliverTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("customerAddress", new TableInfo.Column("customerAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("platformOrderSequence", new TableInfo.Column("platformOrderSequence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("platformOrderID", new TableInfo.Column("platformOrderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("dinnersNumber", new TableInfo.Column("dinnersNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("platformName", new TableInfo.Column("platformName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("orderSendTime", new TableInfo.Column("orderSendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("isJoinMarket", new TableInfo.Column("isJoinMarket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("isPartPayment", new TableInfo.Column("isPartPayment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("isLock", new TableInfo.Column("isLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("invoiceMoney", new TableInfo.Column("invoiceMoney", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("remainFreeAmt", new TableInfo.Column("remainFreeAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("reconciliatMoney", new TableInfo.Column("reconciliatMoney", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrder.put("discountMoney", new TableInfo.Column("discountMoney", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisSalesOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisSalesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisSalesOrder = new TableInfo("tbl_ris_sales_order", _columnsTblRisSalesOrder, _foreignKeysTblRisSalesOrder, _indicesTblRisSalesOrder);
        final TableInfo _existingTblRisSalesOrder = TableInfo.read(_db, "tbl_ris_sales_order");
        if (! _infoTblRisSalesOrder.equals(_existingTblRisSalesOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_sales_order(com.pelvatix.ris_mobile.ris_data.local.order.Order).\n"
              + " Expected:\n" + _infoTblRisSalesOrder + "\n"
              + " Found:\n" + _existingTblRisSalesOrder);
        }
        // relationProductID through productType are expected nullable, matching their CREATE text.
        // sourceCode, batchNo, productDiscountType and relationProductDetailID are nullable text
        // with default "''", so an omitted value reads as an empty string, while an explicit NULL
        // is kept as NULL.
        final HashMap<String, TableInfo.Column> _columnsTblRisSalesOrderDetail = new HashMap<String, TableInfo.Column>(79);
        _columnsTblRisSalesOrderDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("orderNO", new TableInfo.Column("orderNO", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsID", new TableInfo.Column("goodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsCode", new TableInfo.Column("goodsCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("productCode", new TableInfo.Column("productCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("categoryID", new TableInfo.Column("categoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsQty", new TableInfo.Column("goodsQty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsPrice", new TableInfo.Column("goodsPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsTotalAmt", new TableInfo.Column("goodsTotalAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsPayPrice", new TableInfo.Column("goodsPayPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsPayAmt", new TableInfo.Column("goodsPayAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsSalePrice", new TableInfo.Column("goodsSalePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsSaleAmt", new TableInfo.Column("goodsSaleAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("isDiscount", new TableInfo.Column("isDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("discountAmt", new TableInfo.Column("discountAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("saleUnit", new TableInfo.Column("saleUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("convertRate", new TableInfo.Column("convertRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("standardUnit", new TableInfo.Column("standardUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("standardPrice", new TableInfo.Column("standardPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("standardNum", new TableInfo.Column("standardNum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("workdate", new TableInfo.Column("workdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("isRefundedDiscount", new TableInfo.Column("isRefundedDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("isGift", new TableInfo.Column("isGift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("goodsPackage", new TableInfo.Column("goodsPackage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("isWeigh", new TableInfo.Column("isWeigh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("grade", new TableInfo.Column("grade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("modifyStartDate", new TableInfo.Column("modifyStartDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("modifyEndDate", new TableInfo.Column("modifyEndDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("detailRemark", new TableInfo.Column("detailRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("pluCode", new TableInfo.Column("pluCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("relationProductID", new TableInfo.Column("relationProductID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("relationProductName", new TableInfo.Column("relationProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("relationProductCode", new TableInfo.Column("relationProductCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("relationProductSpecID", new TableInfo.Column("relationProductSpecID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("relationPluCode", new TableInfo.Column("relationPluCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("stockConvertRate", new TableInfo.Column("stockConvertRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("productType", new TableInfo.Column("productType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("itemPrivilege", new TableInfo.Column("itemPrivilege", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("taxFreeflag", new TableInfo.Column("taxFreeflag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("taxRevenueCode", new TableInfo.Column("taxRevenueCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("taxRevenueName", new TableInfo.Column("taxRevenueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("isUsedTax", new TableInfo.Column("isUsedTax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("outputtaxValue", new TableInfo.Column("outputtaxValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("combinationDiscountAmount", new TableInfo.Column("combinationDiscountAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("deductionOfInventory", new TableInfo.Column("deductionOfInventory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("orderNotes", new TableInfo.Column("orderNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("productNoteAmount", new TableInfo.Column("productNoteAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("productNoteAllList", new TableInfo.Column("productNoteAllList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("productNoteSelectList", new TableInfo.Column("productNoteSelectList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("weighType", new TableInfo.Column("weighType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("memberPrice", new TableInfo.Column("memberPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("productImgPath", new TableInfo.Column("productImgPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("isOpenScore", new TableInfo.Column("isOpenScore", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("traceSourceSwitch", new TableInfo.Column("traceSourceSwitch", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("sourceCode", new TableInfo.Column("sourceCode", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("batchNo", new TableInfo.Column("batchNo", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("barCodeInputType", new TableInfo.Column("barCodeInputType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("productDiscountType", new TableInfo.Column("productDiscountType", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("convertRatio", new TableInfo.Column("convertRatio", "REAL", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("relationProductDetailID", new TableInfo.Column("relationProductDetailID", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("setMenuDetails", new TableInfo.Column("setMenuDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("setMenuNameDetails", new TableInfo.Column("setMenuNameDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("sequenceID", new TableInfo.Column("sequenceID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("isSelectSet", new TableInfo.Column("isSelectSet", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSalesOrderDetail.put("tmpGoodsQty", new TableInfo.Column("tmpGoodsQty", "REAL", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisSalesOrderDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisSalesOrderDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisSalesOrderDetail = new TableInfo("tbl_ris_sales_order_detail", _columnsTblRisSalesOrderDetail, _foreignKeysTblRisSalesOrderDetail, _indicesTblRisSalesOrderDetail);
        final TableInfo _existingTblRisSalesOrderDetail = TableInfo.read(_db, "tbl_ris_sales_order_detail");
        if (! _infoTblRisSalesOrderDetail.equals(_existingTblRisSalesOrderDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_sales_order_detail(com.pelvatix.ris_mobile.ris_data.local.order.OrderDetail).\n"
              + " Expected:\n" + _infoTblRisSalesOrderDetail + "\n"
              + " Found:\n" + _existingTblRisSalesOrderDetail);
        }
        // All sixteen columns are compared by name, so reordering the CREATE statement would not
        // fail here, but changing linkTel or address to NOT NULL would.
        final HashMap<String, TableInfo.Column> _columnsTblRisStore = new HashMap<String, TableInfo.Column>(16);
        _columnsTblRisStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("orgDuty", new TableInfo.Column("orgDuty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("orgTypeID", new TableInfo.Column("orgTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("orgID", new TableInfo.Column("orgID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("orgCode", new TableInfo.Column("orgCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("orgName", new TableInfo.Column("orgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("brandID", new TableInfo.Column("brandID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("posCode", new TableInfo.Column("posCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("authCode", new TableInfo.Column("authCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("linkTel", new TableInfo.Column("linkTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStore.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisStore = new TableInfo("tbl_ris_store", _columnsTblRisStore, _foreignKeysTblRisStore, _indicesTblRisStore);
        final TableInfo _existingTblRisStore = TableInfo.read(_db, "tbl_ris_store");
        if (! _infoTblRisStore.equals(_existingTblRisStore)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_store(com.pelvatix.ris_mobile.ris_data.local.store.Store).\n"
              + " Expected:\n" + _infoTblRisStore + "\n"
              + " Found:\n" + _existingTblRisStore);
        }
        // Two NOT NULL text columns with paramName at key position 1, so the table is a plain
        // name-to-value store with no timestamp or version column.
        final HashMap<String, TableInfo.Column> _columnsTblRisStoreParam = new HashMap<String, TableInfo.Column>(2);
        _columnsTblRisStoreParam.put("paramName", new TableInfo.Column("paramName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStoreParam.put("paramValues", new TableInfo.Column("paramValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisStoreParam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisStoreParam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisStoreParam = new TableInfo("tbl_ris_store_param", _columnsTblRisStoreParam, _foreignKeysTblRisStoreParam, _indicesTblRisStoreParam);
        final TableInfo _existingTblRisStoreParam = TableInfo.read(_db, "tbl_ris_store_param");
        if (! _infoTblRisStoreParam.equals(_existingTblRisStoreParam)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_store_param(com.pelvatix.ris_mobile.ris_data.local.store.StoreParams).\n"
              + " Expected:\n" + _infoTblRisStoreParam + "\n"
              + " Found:\n" + _existingTblRisStoreParam);
        }
        // The five trailing columns expect "0" defaults that the live file must repeat exactly; a
        // file where discountRate had been added with DEFAULT 0.0 stores different default text
        // and fails.
        final HashMap<String, TableInfo.Column> _columnsTblRisSubject = new HashMap<String, TableInfo.Column>(39);
        _columnsTblRisSubject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("itemID", new TableInfo.Column("itemID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("subjectKey", new TableInfo.Column("subjectKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("subjectCategoryKey", new TableInfo.Column("subjectCategoryKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("subjectCategoryCode", new TableInfo.Column("subjectCategoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("subjectNumber", new TableInfo.Column("subjectNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("subjectName", new TableInfo.Column("subjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("subjectLevel", new TableInfo.Column("subjectLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("subjectGroupName", new TableInfo.Column("subjectGroupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("isGlobal", new TableInfo.Column("isGlobal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("isPay", new TableInfo.Column("isPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("isMoneyWipeZero", new TableInfo.Column("isMoneyWipeZero", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("isJoinReceived", new TableInfo.Column("isJoinReceived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("faceValue", new TableInfo.Column("faceValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("receivedAmount", new TableInfo.Column("receivedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("payRemark", new TableInfo.Column("payRemark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("includeScore", new TableInfo.Column("includeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("isCrmActive", new TableInfo.Column("isCrmActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("isBilling", new TableInfo.Column("isBilling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("subjectRate", new TableInfo.Column("subjectRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("physicalEvidence", new TableInfo.Column("physicalEvidence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("showInPos", new TableInfo.Column("showInPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("discountType", new TableInfo.Column("discountType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("discountAmount", new TableInfo.Column("discountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("discountRate", new TableInfo.Column("discountRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("validityStartTime", new TableInfo.Column("validityStartTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisSubject.put("validityEndTime", new TableInfo.Column("validityEndTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisSubject = new TableInfo("tbl_ris_subject", _columnsTblRisSubject, _foreignKeysTblRisSubject, _indicesTblRisSubject);
        final TableInfo _existingTblRisSubject = TableInfo.read(_db, "tbl_ris_subject");
        if (! _infoTblRisSubject.equals(_existingTblRisSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_subject(com.pelvatix.ris_mobile.ris_data.local.subject.Subject).\n"
              + " Expected:\n" + _infoTblRisSubject + "\n"
              + " Found:\n" + _existingTblRisSubject);
        }
        // platformSubsidy, commercialSubsidy and promotionType expect nullable columns with
        // default "0"; payID and overAmt expect NOT NULL with "0"; integral expects NOT NULL with
        // no default, so its live default is not compared.
        final HashMap<String, TableInfo.Column> _columnsTblRisOrderSubject = new HashMap<String, TableInfo.Column>(51);
        _columnsTblRisOrderSubject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("itemID", new TableInfo.Column("itemID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("paySubjectKey", new TableInfo.Column("paySubjectKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("paySubjectCode", new TableInfo.Column("paySubjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("paySubjectName", new TableInfo.Column("paySubjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("paySubjectGroupKey", new TableInfo.Column("paySubjectGroupKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("paySubjectGroupCode", new TableInfo.Column("paySubjectGroupCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("paySubjectGroupName", new TableInfo.Column("paySubjectGroupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("isIncludeScore", new TableInfo.Column("isIncludeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("paySubjectReceivedAmount", new TableInfo.Column("paySubjectReceivedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("debitAmountGiftTotal", new TableInfo.Column("debitAmountGiftTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("giftItemNoLst", new TableInfo.Column("giftItemNoLst", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("giftItemCount", new TableInfo.Column("giftItemCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("memberCardID", new TableInfo.Column("memberCardID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("memberCardNO", new TableInfo.Column("memberCardNO", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("crmChannelID", new TableInfo.Column("crmChannelID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("promotionID", new TableInfo.Column("promotionID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("promotionName", new TableInfo.Column("promotionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("refundBy", new TableInfo.Column("refundBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("payRemark", new TableInfo.Column("payRemark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("isJoinReceived", new TableInfo.Column("isJoinReceived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("isMoneyWipeZero", new TableInfo.Column("isMoneyWipeZero", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("paySubjectRate", new TableInfo.Column("paySubjectRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("invoiceAmount", new TableInfo.Column("invoiceAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("isPhysicalEvidence", new TableInfo.Column("isPhysicalEvidence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("orderPayKey", new TableInfo.Column("orderPayKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("payOrderNo", new TableInfo.Column("payOrderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("isBilling", new TableInfo.Column("isBilling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("reconciliatMoney", new TableInfo.Column("reconciliatMoney", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("discountMoney", new TableInfo.Column("discountMoney", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("reconcileDiscountType", new TableInfo.Column("reconcileDiscountType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("reconcileDiscountAmount", new TableInfo.Column("reconcileDiscountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("reconcileDiscountRate", new TableInfo.Column("reconcileDiscountRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("integral", new TableInfo.Column("integral", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("paySuccessChannelTransNo", new TableInfo.Column("paySuccessChannelTransNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("platformSubsidy", new TableInfo.Column("platformSubsidy", "REAL", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("commercialSubsidy", new TableInfo.Column("commercialSubsidy", "REAL", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("payID", new TableInfo.Column("payID", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("promotionType", new TableInfo.Column("promotionType", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderSubject.put("overAmt", new TableInfo.Column("overAmt", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisOrderSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisOrderSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisOrderSubject = new TableInfo("tbl_ris_order_subject", _columnsTblRisOrderSubject, _foreignKeysTblRisOrderSubject, _indicesTblRisOrderSubject);
        final TableInfo _existingTblRisOrderSubject = TableInfo.read(_db, "tbl_ris_order_subject");
        if (! _infoTblRisOrderSubject.equals(_existingTblRisOrderSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_order_subject(com.pelvatix.ris_mobile.ris_data.local.order.OrderSubject).\n"
              + " Expected:\n" + _infoTblRisOrderSubject + "\n"
              + " Found:\n" + _existingTblRisOrderSubject);
        }
        // recordType expects "1", the only non-zero default in this table; isJoinReceived,
        // isIncludeScore, isBilling, reconciliatMoney, discountMoney and promotionType expect "0".
        final HashMap<String, TableInfo.Column> _columnsTblRisOrderGoodsCoupons = new HashMap<String, TableInfo.Column>(29);
        _columnsTblRisOrderGoodsCoupons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("itemID", new TableInfo.Column("itemID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("goodsID", new TableInfo.Column("goodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("goodsQty", new TableInfo.Column("goodsQty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("discountAmt", new TableInfo.Column("discountAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("paySubjectCode", new TableInfo.Column("paySubjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("paySubjectName", new TableInfo.Column("paySubjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("detailID", new TableInfo.Column("detailID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("promotionID", new TableInfo.Column("promotionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("promotionName", new TableInfo.Column("promotionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("isJoinReceived", new TableInfo.Column("isJoinReceived", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("isIncludeScore", new TableInfo.Column("isIncludeScore", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("payID", new TableInfo.Column("payID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("reconciliatMoney", new TableInfo.Column("reconciliatMoney", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("discountMoney", new TableInfo.Column("discountMoney", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("isBilling", new TableInfo.Column("isBilling", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("promotionType", new TableInfo.Column("promotionType", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrderGoodsCoupons.put("recordType", new TableInfo.Column("recordType", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisOrderGoodsCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisOrderGoodsCoupons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisOrderGoodsCoupons = new TableInfo("tbl_ris_order_goods_coupons", _columnsTblRisOrderGoodsCoupons, _foreignKeysTblRisOrderGoodsCoupons, _indicesTblRisOrderGoodsCoupons);
        final TableInfo _existingTblRisOrderGoodsCoupons = TableInfo.read(_db, "tbl_ris_order_goods_coupons");
        if (! _infoTblRisOrderGoodsCoupons.equals(_existingTblRisOrderGoodsCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_order_goods_coupons(com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCoupon).\n"
              + " Expected:\n" + _infoTblRisOrderGoodsCoupons + "\n"
              + " Found:\n" + _existingTblRisOrderGoodsCoupons);
        }
        // id is added last yet carries key position 1; the map is keyed by name, so a column's
        // place in the list has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsTblRisScanPayRecord = new HashMap<String, TableInfo.Column>(20);
        _columnsTblRisScanPayRecord.put("itemID", new TableInfo.Column("itemID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("orderPayKey", new TableInfo.Column("orderPayKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("payOrderNo", new TableInfo.Column("payOrderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("paySubjectCode", new TableInfo.Column("paySubjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("paySubjectName", new TableInfo.Column("paySubjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("payStatus", new TableInfo.Column("payStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("paySubjectReceivedAmount", new TableInfo.Column("paySubjectReceivedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScanPayRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisScanPayRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisScanPayRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisScanPayRecord = new TableInfo("tbl_ris_scan_pay_record", _columnsTblRisScanPayRecord, _foreignKeysTblRisScanPayRecord, _indicesTblRisScanPayRecord);
        final TableInfo _existingTblRisScanPayRecord = TableInfo.read(_db, "tbl_ris_scan_pay_record");
        if (! _infoTblRisScanPayRecord.equals(_existingTblRisScanPayRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_scan_pay_record(com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord).\n"
              + " Expected:\n" + _infoTblRisScanPayRecord + "\n"
              + " Found:\n" + _existingTblRisScanPayRecord);
        }
        // The expected name keeps the mixed case of tbl_ris_giveRecord, and the same spelling is
        // passed to the read; the table name is part of the equality, so the two strings must
        // agree exactly.
        final HashMap<String, TableInfo.Column> _columnsTblRisGiveRecord = new HashMap<String, TableInfo.Column>(21);
        _columnsTblRisGiveRecord.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("giveType", new TableInfo.Column("giveType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("giveCount", new TableInfo.Column("giveCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("giveTargetID", new TableInfo.Column("giveTargetID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("giveTargetName", new TableInfo.Column("giveTargetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("promotionID", new TableInfo.Column("promotionID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("promotionName", new TableInfo.Column("promotionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("couponCode", new TableInfo.Column("couponCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("validityStartTime", new TableInfo.Column("validityStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("validityEndTime", new TableInfo.Column("validityEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("tradeNo", new TableInfo.Column("tradeNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGiveRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisGiveRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisGiveRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisGiveRecord = new TableInfo("tbl_ris_giveRecord", _columnsTblRisGiveRecord, _foreignKeysTblRisGiveRecord, _indicesTblRisGiveRecord);
        final TableInfo _existingTblRisGiveRecord = TableInfo.read(_db, "tbl_ris_giveRecord");
        if (! _infoTblRisGiveRecord.equals(_existingTblRisGiveRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_giveRecord(com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivity).\n"
              + " Expected:\n" + _infoTblRisGiveRecord + "\n"
              + " Found:\n" + _existingTblRisGiveRecord);
        }
        // cardLevelName and cardLevelID expect "'0'" with quotes because their defaults are text
        // literals, while transAfterPointBalance expects the bare number "0"; swapping the two
        // forms fails the check.
        final HashMap<String, TableInfo.Column> _columnsTblRisMemberPayRecord = new HashMap<String, TableInfo.Column>(32);
        _columnsTblRisMemberPayRecord.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("memberMobile", new TableInfo.Column("memberMobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("memberName", new TableInfo.Column("memberName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("cardID", new TableInfo.Column("cardID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("cardNO", new TableInfo.Column("cardNO", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("cardLevelName", new TableInfo.Column("cardLevelName", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("cardLevelID", new TableInfo.Column("cardLevelID", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("cardTypeID", new TableInfo.Column("cardTypeID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("cardTypeName", new TableInfo.Column("cardTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("transID", new TableInfo.Column("transID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("consumptionAmount", new TableInfo.Column("consumptionAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("transAfterGiveBalance", new TableInfo.Column("transAfterGiveBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("transBeforePointBalance", new TableInfo.Column("transBeforePointBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("transAfterMoneyBalance", new TableInfo.Column("transAfterMoneyBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("transAfterPointBalance", new TableInfo.Column("transAfterPointBalance", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("deductionPointMoneyAmount", new TableInfo.Column("deductionPointMoneyAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("deductionMoneyAmount", new TableInfo.Column("deductionMoneyAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("giveBalancePay", new TableInfo.Column("giveBalancePay", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("returnPointAmount", new TableInfo.Column("returnPointAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("reducePoint", new TableInfo.Column("reducePoint", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisMemberPayRecord.put("itemID", new TableInfo.Column("itemID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisMemberPayRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisMemberPayRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisMemberPayRecord = new TableInfo("tbl_ris_member_pay_record", _columnsTblRisMemberPayRecord, _foreignKeysTblRisMemberPayRecord, _indicesTblRisMemberPayRecord);
        final TableInfo _existingTblRisMemberPayRecord = TableInfo.read(_db, "tbl_ris_member_pay_record");
        if (! _infoTblRisMemberPayRecord.equals(_existingTblRisMemberPayRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_member_pay_record(com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecord).\n"
              + " Expected:\n" + _infoTblRisMemberPayRecord + "\n"
              + " Found:\n" + _existingTblRisMemberPayRecord);
        }
        // userId is NOT NULL text here; neither it nor the hand-over and successor ids of
        // tbl_ris_shift_change is tied to tbl_ris_user by a foreign key, as every expected
        // foreign-key set is empty.
        final HashMap<String, TableInfo.Column> _columnsTblRisPettyCash = new HashMap<String, TableInfo.Column>(10);
        _columnsTblRisPettyCash.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPettyCash.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPettyCash.put("pettyCash", new TableInfo.Column("pettyCash", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPettyCash.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPettyCash.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPettyCash.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPettyCash.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPettyCash.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPettyCash.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisPettyCash.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisPettyCash = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisPettyCash = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisPettyCash = new TableInfo("tbl_ris_petty_cash", _columnsTblRisPettyCash, _foreignKeysTblRisPettyCash, _indicesTblRisPettyCash);
        final TableInfo _existingTblRisPettyCash = TableInfo.read(_db, "tbl_ris_petty_cash");
        if (! _infoTblRisPettyCash.equals(_existingTblRisPettyCash)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_petty_cash(com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCash).\n"
              + " Expected:\n" + _infoTblRisPettyCash + "\n"
              + " Found:\n" + _existingTblRisPettyCash);
        }
        // The amount columns from actualAmt to refundTotalAmt are expected nullable, so readers of
        // a hand-over row must handle NULL amounts; among the amounts only memberStoredTotalAmt is
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTblRisShiftChange = new HashMap<String, TableInfo.Column>(25);
        _columnsTblRisShiftChange.put("handOverName", new TableInfo.Column("handOverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("handOverID", new TableInfo.Column("handOverID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("successorName", new TableInfo.Column("successorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("successorID", new TableInfo.Column("successorID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("actualAmt", new TableInfo.Column("actualAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("cashPayAmt", new TableInfo.Column("cashPayAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("cashRealAmt", new TableInfo.Column("cashRealAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("cashRealCheckAmt", new TableInfo.Column("cashRealCheckAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("cashRefundAmt", new TableInfo.Column("cashRefundAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("differenceAmt", new TableInfo.Column("differenceAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("discountAmt", new TableInfo.Column("discountAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("reservedFund", new TableInfo.Column("reservedFund", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("realTotalAmt", new TableInfo.Column("realTotalAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("memberStoredAmt", new TableInfo.Column("memberStoredAmt", "REAL", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("wipeZeroAmt", new TableInfo.Column("wipeZeroAmt", "REAL", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("refundTotalAmt", new TableInfo.Column("refundTotalAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("memberStoredTotalAmt", new TableInfo.Column("memberStoredTotalAmt", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisShiftChange.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisShiftChange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisShiftChange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisShiftChange = new TableInfo("tbl_ris_shift_change", _columnsTblRisShiftChange, _foreignKeysTblRisShiftChange, _indicesTblRisShiftChange);
        final TableInfo _existingTblRisShiftChange = TableInfo.read(_db, "tbl_ris_shift_change");
        if (! _infoTblRisShiftChange.equals(_existingTblRisShiftChange)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_shift_change(com.pelvatix.ris_mobile.ris_data.local.handover.HandOver).\n"
              + " Expected:\n" + _infoTblRisShiftChange + "\n"
              + " Found:\n" + _existingTblRisShiftChange);
        }
        // subProductID, plusSalePrice and combinationID expect "0" defaults. isStandard expects a
        // nullable INTEGER, which matters to the view, where a NULL isStandard sends the isWeigh
        // test to its ELSE branch and yields 0.
        final HashMap<String, TableInfo.Column> _columnsTblMasterGoodsSon = new HashMap<String, TableInfo.Column>(26);
        _columnsTblMasterGoodsSon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("goodsID", new TableInfo.Column("goodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("subGoodsID", new TableInfo.Column("subGoodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("subProductCode", new TableInfo.Column("subProductCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("subProductName", new TableInfo.Column("subProductName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("subProductID", new TableInfo.Column("subProductID", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("convertRatio", new TableInfo.Column("convertRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("pluCode", new TableInfo.Column("pluCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("subPluCode", new TableInfo.Column("subPluCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("salePrice", new TableInfo.Column("salePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("memberPrice", new TableInfo.Column("memberPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("purchasePrice", new TableInfo.Column("purchasePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("handBarCode", new TableInfo.Column("handBarCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("subSaleUnit", new TableInfo.Column("subSaleUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("isStandard", new TableInfo.Column("isStandard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("plusSalePrice", new TableInfo.Column("plusSalePrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMasterGoodsSon.put("combinationID", new TableInfo.Column("combinationID", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMasterGoodsSon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMasterGoodsSon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMasterGoodsSon = new TableInfo("tbl_master_goods_son", _columnsTblMasterGoodsSon, _foreignKeysTblMasterGoodsSon, _indicesTblMasterGoodsSon);
        final TableInfo _existingTblMasterGoodsSon = TableInfo.read(_db, "tbl_master_goods_son");
        if (! _infoTblMasterGoodsSon.equals(_existingTblMasterGoodsSon)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_master_goods_son(com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster).\n"
              + " Expected:\n" + _infoTblMasterGoodsSon + "\n"
              + " Found:\n" + _existingTblMasterGoodsSon);
        }
        // hotkey is expected as NOT NULL TEXT with key position 0, so it is not the key; pluCode
        // is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsTblRisScaleHotkey = new HashMap<String, TableInfo.Column>(10);
        _columnsTblRisScaleHotkey.put("hotkey", new TableInfo.Column("hotkey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleHotkey.put("goodsID", new TableInfo.Column("goodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleHotkey.put("pluCode", new TableInfo.Column("pluCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleHotkey.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleHotkey.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleHotkey.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleHotkey.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleHotkey.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleHotkey.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleHotkey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisScaleHotkey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisScaleHotkey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisScaleHotkey = new TableInfo("tbl_ris_scale_hotkey", _columnsTblRisScaleHotkey, _foreignKeysTblRisScaleHotkey, _indicesTblRisScaleHotkey);
        final TableInfo _existingTblRisScaleHotkey = TableInfo.read(_db, "tbl_ris_scale_hotkey");
        if (! _infoTblRisScaleHotkey.equals(_existingTblRisScaleHotkey)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_scale_hotkey(com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkey).\n"
              + " Expected:\n" + _infoTblRisScaleHotkey + "\n"
              + " Found:\n" + _existingTblRisScaleHotkey);
        }
        // port is expected with INTEGER affinity; because columns are compared by affinity, a live
        // column declared INT would pass, but one declared TEXT would not.
        final HashMap<String, TableInfo.Column> _columnsTblRisScaleConfig = new HashMap<String, TableInfo.Column>(10);
        _columnsTblRisScaleConfig.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleConfig.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleConfig.put("isOnLine", new TableInfo.Column("isOnLine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleConfig.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleConfig.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleConfig.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleConfig.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleConfig.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleConfig.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisScaleConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisScaleConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisScaleConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisScaleConfig = new TableInfo("tbl_ris_scale_config", _columnsTblRisScaleConfig, _foreignKeysTblRisScaleConfig, _indicesTblRisScaleConfig);
        final TableInfo _existingTblRisScaleConfig = TableInfo.read(_db, "tbl_ris_scale_config");
        if (! _infoTblRisScaleConfig.equals(_existingTblRisScaleConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_scale_config(com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfig).\n"
              + " Expected:\n" + _infoTblRisScaleConfig + "\n"
              + " Found:\n" + _existingTblRisScaleConfig);
        }
        // One of only two tables whose expected index set is not empty. groupName, shopName,
        // actionBy and createBy are expected nullable here, though those names are NOT NULL in
        // most other tables.
        final HashMap<String, TableInfo.Column> _columnsTblTakeoutOrder = new HashMap<String, TableInfo.Column>(79);
        _columnsTblTakeoutOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformName", new TableInfo.Column("platformName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformCode", new TableInfo.Column("platformCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderID", new TableInfo.Column("platformOrderID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderSequence", new TableInfo.Column("platformOrderSequence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderTotalPrice", new TableInfo.Column("platformOrderTotalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderOriginalPrice", new TableInfo.Column("platformOrderOriginalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderIncome", new TableInfo.Column("platformOrderIncome", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderHongBao", new TableInfo.Column("platformOrderHongBao", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderActivityTotal", new TableInfo.Column("orderActivityTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderActivityShopPart", new TableInfo.Column("orderActivityShopPart", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderActivityPlatformPart", new TableInfo.Column("orderActivityPlatformPart", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformServiceRate", new TableInfo.Column("platformServiceRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformServiceFee", new TableInfo.Column("platformServiceFee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("foodShareFee", new TableInfo.Column("foodShareFee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("allProductPrice", new TableInfo.Column("allProductPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderDetail", new TableInfo.Column("platformOrderDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderExtra", new TableInfo.Column("platformOrderExtra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderRemark", new TableInfo.Column("platformOrderRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderCreateTime", new TableInfo.Column("platformOrderCreateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderUpdateTime", new TableInfo.Column("platformOrderUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformDeliveryStatusUpdateTime", new TableInfo.Column("platformDeliveryStatusUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderCancelTime", new TableInfo.Column("orderCancelTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("cancelOrderReason", new TableInfo.Column("cancelOrderReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderSendTime", new TableInfo.Column("orderSendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderConfirmTime", new TableInfo.Column("orderConfirmTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderCompletedTime", new TableInfo.Column("orderCompletedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderSource", new TableInfo.Column("orderSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("isBook", new TableInfo.Column("isBook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("statusMsg", new TableInfo.Column("statusMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("statusChangeTime", new TableInfo.Column("statusChangeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("customerAddress", new TableInfo.Column("customerAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("customerGeo", new TableInfo.Column("customerGeo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("dinnersNumber", new TableInfo.Column("dinnersNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("cityID", new TableInfo.Column("cityID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("packageFee", new TableInfo.Column("packageFee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("deliverFee", new TableInfo.Column("deliverFee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("deliverPhone", new TableInfo.Column("deliverPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("shipperName", new TableInfo.Column("shipperName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("deliverTime", new TableInfo.Column("deliverTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("deliverType", new TableInfo.Column("deliverType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("deliverStatus", new TableInfo.Column("deliverStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("deliverStatusMsg", new TableInfo.Column("deliverStatusMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("expectDeliverTime", new TableInfo.Column("expectDeliverTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("deliverPlatformName", new TableInfo.Column("deliverPlatformName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("deliverCompleteTime", new TableInfo.Column("deliverCompleteTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("deliverCancelReason", new TableInfo.Column("deliverCancelReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("hasInvoiced", new TableInfo.Column("hasInvoiced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("invoiceTitle", new TableInfo.Column("invoiceTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("brandID", new TableInfo.Column("brandID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("shopName", new TableInfo.Column("shopName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("shopPhone", new TableInfo.Column("shopPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("shopAddress", new TableInfo.Column("shopAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderKey", new TableInfo.Column("orderKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("actionBy", new TableInfo.Column("actionBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("createBy", new TableInfo.Column("createBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("goodsDetail", new TableInfo.Column("goodsDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("refundDetail", new TableInfo.Column("refundDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("refundStatus", new TableInfo.Column("refundStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("refundStatusMsg", new TableInfo.Column("refundStatusMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("partRefund", new TableInfo.Column("partRefund", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("refundReason", new TableInfo.Column("refundReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("applyRefundAmount", new TableInfo.Column("applyRefundAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("takeoutPackagingAmount", new TableInfo.Column("takeoutPackagingAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("returnProductList", new TableInfo.Column("returnProductList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("msgID", new TableInfo.Column("msgID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("businessType", new TableInfo.Column("businessType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("platformOrderEvent", new TableInfo.Column("platformOrderEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTakeoutOrder.put("workdate", new TableInfo.Column("workdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblTakeoutOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblTakeoutOrder = new HashSet<TableInfo.Index>(1);
        // The expected index is named, unique, on the single column platformOrderID in ascending
        // order; the live index must match all four, so making it non-unique or adding a column
        // needs a migration that recreates it.
        _indicesTblTakeoutOrder.add(new TableInfo.Index("index_tbl_takeout_order_platformOrderID", true, Arrays.asList("platformOrderID"), Arrays.asList("ASC")));
        final TableInfo _infoTblTakeoutOrder = new TableInfo("tbl_takeout_order", _columnsTblTakeoutOrder, _foreignKeysTblTakeoutOrder, _indicesTblTakeoutOrder);
        final TableInfo _existingTblTakeoutOrder = TableInfo.read(_db, "tbl_takeout_order");
        if (! _infoTblTakeoutOrder.equals(_existingTblTakeoutOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_takeout_order(com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrder).\n"
              + " Expected:\n" + _infoTblTakeoutOrder + "\n"
              + " Found:\n" + _existingTblTakeoutOrder);
        }
        // orderNO is NOT NULL text with no uniqueness, so one order number can have several
        // revenue or expenditure rows.
        final HashMap<String, TableInfo.Column> _columnsTblRevenueExpenditureDetails = new HashMap<String, TableInfo.Column>(23);
        _columnsTblRevenueExpenditureDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("shopID", new TableInfo.Column("shopID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("orderNO", new TableInfo.Column("orderNO", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("costType", new TableInfo.Column("costType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("makeYear", new TableInfo.Column("makeYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("makeMonth", new TableInfo.Column("makeMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("makeDay", new TableInfo.Column("makeDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("makeDate", new TableInfo.Column("makeDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("costName", new TableInfo.Column("costName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("costKey", new TableInfo.Column("costKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("oldCost", new TableInfo.Column("oldCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("cost", new TableInfo.Column("cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("discountCost", new TableInfo.Column("discountCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRevenueExpenditureDetails.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRevenueExpenditureDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRevenueExpenditureDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRevenueExpenditureDetails = new TableInfo("tbl_revenue_expenditure_details", _columnsTblRevenueExpenditureDetails, _foreignKeysTblRevenueExpenditureDetails, _indicesTblRevenueExpenditureDetails);
        final TableInfo _existingTblRevenueExpenditureDetails = TableInfo.read(_db, "tbl_revenue_expenditure_details");
        if (! _infoTblRevenueExpenditureDetails.equals(_existingTblRevenueExpenditureDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_revenue_expenditure_details(com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDetails).\n"
              + " Expected:\n" + _infoTblRevenueExpenditureDetails + "\n"
              + " Found:\n" + _existingTblRevenueExpenditureDetails);
        }
        // workDate expects TEXT affinity; a file holding it as an INTEGER column fails here even
        // if the stored values look alike.
        final HashMap<String, TableInfo.Column> _columnsTblRisStoreBeginEndLog = new HashMap<String, TableInfo.Column>(5);
        _columnsTblRisStoreBeginEndLog.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStoreBeginEndLog.put("loginName", new TableInfo.Column("loginName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStoreBeginEndLog.put("workDate", new TableInfo.Column("workDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStoreBeginEndLog.put("openTime", new TableInfo.Column("openTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisStoreBeginEndLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisStoreBeginEndLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisStoreBeginEndLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisStoreBeginEndLog = new TableInfo("tbl_ris_store_begin_end_Log", _columnsTblRisStoreBeginEndLog, _foreignKeysTblRisStoreBeginEndLog, _indicesTblRisStoreBeginEndLog);
        final TableInfo _existingTblRisStoreBeginEndLog = TableInfo.read(_db, "tbl_ris_store_begin_end_Log");
        if (! _infoTblRisStoreBeginEndLog.equals(_existingTblRisStoreBeginEndLog)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_store_begin_end_Log(com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShift).\n"
              + " Expected:\n" + _infoTblRisStoreBeginEndLog + "\n"
              + " Found:\n" + _existingTblRisStoreBeginEndLog);
        }
        // Every expected column here has a non-null default, so unlike most tables every live
        // default is compared; the check even expects "0" on the id key.
        final HashMap<String, TableInfo.Column> _columnsTblRisOrgGoodsBlacklist = new HashMap<String, TableInfo.Column>(15);
        // Key position 1 with default "0": the live id column must keep both its primary-key role
        // and that exact default text.
        _columnsTblRisOrgGoodsBlacklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("batchCode", new TableInfo.Column("batchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("code", new TableInfo.Column("code", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("description", new TableInfo.Column("description", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("extId", new TableInfo.Column("extId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("factory", new TableInfo.Column("factory", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("line", new TableInfo.Column("line", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("productTimeEnd", new TableInfo.Column("productTimeEnd", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("productTimeStart", new TableInfo.Column("productTimeStart", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("sys_delete", new TableInfo.Column("sys_delete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("transmissionPos", new TableInfo.Column("transmissionPos", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("type", new TableInfo.Column("type", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisOrgGoodsBlacklist.put("vacuumShift", new TableInfo.Column("vacuumShift", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisOrgGoodsBlacklist = new HashSet<TableInfo.ForeignKey>(0);
        // Both indices are non-unique and on one column each; since the sets must be equal, a
        // missing or extra index on the live table fails the check.
        final HashSet<TableInfo.Index> _indicesTblRisOrgGoodsBlacklist = new HashSet<TableInfo.Index>(2);
        _indicesTblRisOrgGoodsBlacklist.add(new TableInfo.Index("index_tbl_ris_org_goods_blacklist_code", false, Arrays.asList("code"), Arrays.asList("ASC")));
        _indicesTblRisOrgGoodsBlacklist.add(new TableInfo.Index("index_tbl_ris_org_goods_blacklist_batchCode", false, Arrays.asList("batchCode"), Arrays.asList("ASC")));
        final TableInfo _infoTblRisOrgGoodsBlacklist = new TableInfo("tbl_ris_org_goods_blacklist", _columnsTblRisOrgGoodsBlacklist, _foreignKeysTblRisOrgGoodsBlacklist, _indicesTblRisOrgGoodsBlacklist);
        final TableInfo _existingTblRisOrgGoodsBlacklist = TableInfo.read(_db, "tbl_ris_org_goods_blacklist");
        if (! _infoTblRisOrgGoodsBlacklist.equals(_existingTblRisOrgGoodsBlacklist)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_org_goods_blacklist(com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist).\n"
              + " Expected:\n" + _infoTblRisOrgGoodsBlacklist + "\n"
              + " Found:\n" + _existingTblRisOrgGoodsBlacklist);
        }
        // All eighteen columns are NOT NULL and have no default, so only name, nullability, key
        // position and affinity are compared for this table.
        final HashMap<String, TableInfo.Column> _columnsTblRisGoodGroup = new HashMap<String, TableInfo.Column>(18);
        _columnsTblRisGoodGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("shopBrandID", new TableInfo.Column("shopBrandID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("orgID", new TableInfo.Column("orgID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("combinationName", new TableInfo.Column("combinationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("goodsID", new TableInfo.Column("goodsID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("minChoice", new TableInfo.Column("minChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("maxChoice", new TableInfo.Column("maxChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("isRepeat", new TableInfo.Column("isRepeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRisGoodGroup.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRisGoodGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRisGoodGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRisGoodGroup = new TableInfo("tbl_ris_good_group", _columnsTblRisGoodGroup, _foreignKeysTblRisGoodGroup, _indicesTblRisGoodGroup);
        final TableInfo _existingTblRisGoodGroup = TableInfo.read(_db, "tbl_ris_good_group");
        if (! _infoTblRisGoodGroup.equals(_existingTblRisGoodGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ris_good_group(com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroup).\n"
              + " Expected:\n" + _infoTblRisGoodGroup + "\n"
              + " Found:\n" + _existingTblRisGoodGroup);
        }
        // The stored CREATE VIEW text is compared, so this string must match createAllTables'
        // statement character for character, double spaces included. Second branch: each type-2
        // son whose parent goods (g.goodsID = m.goodsID) is grading; the WHERE on g drops sons
        // without a parent, so the LEFT JOIN acts as an inner join. Rows take the son's goodsID,
        // names, codes, prices, audit fields and handBarCode, productType 7, isWeigh from the
        // parent only when isStandard is set and not 1, and the parent's saleUnit when subSaleUnit
        // is NULL or empty.
        final ViewInfo _viewGoodSearchPos = new ViewInfo("GoodSearchPos", "CREATE VIEW `GoodSearchPos` AS SELECT  g.categoryID, g.categoryName, g.categoryCode, g.goodsID, g.productID, g.productName, g.productCode, g.productImgPath, g.productDesc, g.isRis, g.isSale, g.productMnemonicCode, g.isWeigh, g.isDivision, g.isGrading, g.pluCode, g.brandID, g.brandName, g.remark, g.grade, g.standardUnit, g.saleUnit, g.salePrice, g.memberPrice, g.purchasePrice, g.unitper, g.assistUnitName, g.convertRatio, g.isActive, g.shelfDay, g.isShelfLife, g.itemPrivilege, g.taxFreeflag, g.taxRevenueCode, g.taxRevenueName, g.isUsedTax, g.outputtaxValue, g.\"action\", g.actionBy, g.actionTime, g.createBy, g.createTime, g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, g.barcode, m.productID as relationProductID, m.pluCode as relationPluCode, m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, CASE WHEN g.type IS 5 THEN 1  ELSE m.convertRatio  END  as stockConvertRate, CASE WHEN g.isDivision IS 0 AND m.type IS 1 THEN 8  WHEN g.isDivision IS 1 THEN NULL  WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 1 THEN 9 WHEN g.isAssembly IS 1 AND g.isAssemblySon IS 0 THEN NULL WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 1 THEN 11 WHEN g.isPriceZone IS 1 AND g.isPriceZoneSon IS 0 THEN NULL WHEN g.type IS 5 THEN 9 ELSE 6 END  as productType,  g.minSalePrice, g.traceSourceSwitch, g.shelfDays, CASE WHEN g.type IS 5 THEN 1  ELSE 0  END  as isSelectSet,  g.discountMark FROM tbl_ris_org_goods_pos g  LEFT JOIN tbl_master_goods_son m ON g.goodsID = m.subGoodsID AND m.type != 2 AND m.type!=3  AND g.isGrading!=1 AND g.type!=4 AND g.type!=5 UNION ALL SELECT  g.categoryID, g.categoryName, g.categoryCode, m.subGoodsID as goodsID, g.productID as productID, m.subProductName as productName, m.subProductCode as productCode, g.productImgPath, g.productDesc as productDesc, g.isRis, g.isSale, g.productMnemonicCode, CASE WHEN(m.isStandard != '1')  THEN g.isWeigh ELSE 0  END  as isWeigh, 0 as isDivision, 0 as isGrading, m.subPluCode as pluCode,  g.brandID, g.brandName, null as remark, g.grade, g.standardUnit, CASE WHEN(m.subSaleUnit IS NULL OR m.subSaleUnit = '')  THEN g.saleUnit ELSE m.subSaleUnit  END  as saleUnit, m.salePrice as salePrice, m.memberPrice as memberPrice, m.purchasePrice as purchasePrice, g.unitper, g.assistUnitName, g.convertRatio, g.isActive, g.shelfDay, g.isShelfLife, g.itemPrivilege, g.taxFreeflag, g.taxRevenueCode, g.taxRevenueName, g.isUsedTax, g.outputtaxValue, m.\"action\" as \"action\", m.actionBy as actionBy, m.actionTime as actionTime, m.createBy as createBy, m.createTime as createTime, g.isShoppingBag, g.isDiscount, g.status, g.deductionOfInventory, g.weighUnitper, g.weighType, m.handBarCode as barcode, m.productID as relationProductID, m.pluCode as relationPluCode, m.productCode as relationProductCode, m.productName as relationProductName, m.goodsID as relationProductSpecID, m.convertRatio as stockConvertRate, 7 as productType, g.minSalePrice, g.traceSourceSwitch, g.shelfDays, 0 as isSelectSet,  g.discountMark FROM  tbl_master_goods_son m  LEFT JOIN tbl_ris_org_goods_pos g ON g.goodsID = m.goodsID  WHERE g.isGrading = 1 AND m.type = 2");
        // Worked example for productType in the first branch: a goods with isDivision 0, no
        // matching son, assembly and price-zone flags 0 and type 1 skips the first WHEN, because
        // NULL IS 1 is false, and ends at ELSE 6. With type 5 the ON clause rules out any son, so
        // stockConvertRate is 1, isSelectSet is 1 and productType is 9. A grading goods with two
        // type-2 sons yields one first-branch row plus two second-branch rows of type 7.
        final ViewInfo _existingViewGoodSearchPos = ViewInfo.read(_db, "GoodSearchPos");
        // A view mismatch fails the open like a table mismatch; a view cannot be altered in place,
        // so changing its SQL needs a migration that drops and recreates it with the new text.
        if (! _viewGoodSearchPos.equals(_existingViewGoodSearchPos)) {
          return new RoomOpenHelper.ValidationResult(false, "GoodSearchPos(com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPos).\n"
              + " Expected:\n" + _viewGoodSearchPos + "\n"
              + " Found:\n" + _existingViewGoodSearchPos);
        }
        // Reached only when all twenty-eight tables and the view matched; Room then writes the
        // identity hash and carries on opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8daa7a76f63ed63d6c7b869f53ada838", "53561dd466bda11ec953e159f68d0f7f");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    // The callback built above is the only link between SQLite's open events and the schema steps
    // of this class.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper; the database file is not opened here
    // but on the first call to getWritableDatabase, whether from a DAO or from clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Supplies the automatic steps 3 to 4, 4 to 5 and 5 to 6, which Room chains to reach version 6.
  // A file at version 1 or 2 finds no automatic step in this list.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Room picks steps by their start and end versions, not by their place in the list, so a file
    // at version 4 runs only the last two steps.
    return Arrays.asList(new RisDatabase_AutoMigration_3_4_Impl(),
        new RisDatabase_AutoMigration_4_5_Impl(),
        new RisDatabase_AutoMigration_5_6_Impl());
  }

  // Returns an empty set, meaning none of the automatic steps asks the builder for a spec object;
  // an automatic step that renamed or deleted a column or table would need its spec class listed
  // here.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Tells Room, for each DAO interface, which type converter classes its implementation needs, so
  // opening can check that the builder supplied every one; each list comes from the
  // implementation's own static method.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserAuthorityDao.class, UserAuthorityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodCategoryDao.class, GoodCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodPosDao.class, GoodPosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodPriceDao.class, GoodPriceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodBarcodeDao.class, GoodBarcodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodAttributeDao.class, GoodAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDetailDao.class, OrderDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreParamsDao.class, StoreParamsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubjectDao.class, SubjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderSubjectDao.class, OrderSubjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderGoodCouponDao.class, OrderGoodCouponDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderScanPayRecordDao.class, OrderScanPayRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GiveActivityDao.class, GiveActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderMemberPayRecordDao.class, OrderMemberPayRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PettyCashDao.class, PettyCashDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HandOverDao.class, HandOverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodMasterDao.class, GoodMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodSearchPosDao.class, GoodSearchPosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaleHotkeyDao.class, ScaleHotkeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaleIPConfigDao.class, ScaleIPConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TakeOutOrderDao.class, TakeOutOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RevenueExpenditureDao.class, RevenueExpenditureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodNoteDao.class, GoodNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreOpenShiftDao.class, StoreOpenShiftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodsBlacklistDao.class, GoodsBlacklistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodSetGroupDao.class, GoodSetGroupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the first null test runs without the lock so later calls return
  // the cached DAO cheaply, and the second test inside synchronized(this) stops two threads that
  // both saw null from each building one. All getters lock on this same object, so first-time
  // creation of different DAOs is serialised, and each happens at most once per database object.
  @Override
  public GiveActivityDao giveActivityDao() {
    if (_giveActivityDao != null) {
      return _giveActivityDao;
    } else {
      synchronized(this) {
        if(_giveActivityDao == null) {
          _giveActivityDao = new GiveActivityDao_Impl(this);
        }
        return _giveActivityDao;
      }
    }
  }

  // Same lazy pattern for GoodAttributeDao_Impl; the implementation receives this database so its
  // statements run on this object's connection and transactions.
  @Override
  public GoodAttributeDao goodAttributeDao() {
    if (_goodAttributeDao != null) {
      return _goodAttributeDao;
    } else {
      synchronized(this) {
        if(_goodAttributeDao == null) {
          _goodAttributeDao = new GoodAttributeDao_Impl(this);
        }
        return _goodAttributeDao;
      }
    }
  }

  // Once _goodBarcodeDao is set it never changes for this database object, so every caller
  // receives the same instance.
  @Override
  public GoodBarcodeDao goodBarcodeDao() {
    if (_goodBarcodeDao != null) {
      return _goodBarcodeDao;
    } else {
      synchronized(this) {
        if(_goodBarcodeDao == null) {
          _goodBarcodeDao = new GoodBarcodeDao_Impl(this);
        }
        return _goodBarcodeDao;
      }
    }
  }

  // If the GoodCategoryDao_Impl constructor throws, the field stays null and the next call retries
  // under the lock.
  @Override
  public GoodCategoryDao goodCategoryDao() {
    if (_goodCategoryDao != null) {
      return _goodCategoryDao;
    } else {
      synchronized(this) {
        if(_goodCategoryDao == null) {
          _goodCategoryDao = new GoodCategoryDao_Impl(this);
        }
        return _goodCategoryDao;
      }
    }
  }

  // The unlocked read of the volatile _goodMasterDao is what keeps repeated calls cheap; only the
  // first calls, while the field is still null, take the lock.
  @Override
  public GoodMasterDao goodMasterDao() {
    if (_goodMasterDao != null) {
      return _goodMasterDao;
    } else {
      synchronized(this) {
        if(_goodMasterDao == null) {
          _goodMasterDao = new GoodMasterDao_Impl(this);
        }
        return _goodMasterDao;
      }
    }
  }

  // The return inside the lock reads _goodNoteDao again, so a thread that lost the race returns
  // the instance the winning thread stored.
  @Override
  public GoodNoteDao goodNoteDao() {
    if (_goodNoteDao != null) {
      return _goodNoteDao;
    } else {
      synchronized(this) {
        if(_goodNoteDao == null) {
          _goodNoteDao = new GoodNoteDao_Impl(this);
        }
        return _goodNoteDao;
      }
    }
  }

  // GoodPosDao_Impl is bound to this object; a DAO obtained here must not be used with another
  // RisDatabase instance's transactions.
  @Override
  public GoodPosDao goodPosDao() {
    if (_goodPosDao != null) {
      return _goodPosDao;
    } else {
      synchronized(this) {
        if(_goodPosDao == null) {
          _goodPosDao = new GoodPosDao_Impl(this);
        }
        return _goodPosDao;
      }
    }
  }

  // Same lazy creation for GoodPriceDao; creating the DAO does not open the database file, which
  // waits for its first query.
  @Override
  public GoodPriceDao goodPriceDao() {
    if (_goodPriceDao != null) {
      return _goodPriceDao;
    } else {
      synchronized(this) {
        if(_goodPriceDao == null) {
          _goodPriceDao = new GoodPriceDao_Impl(this);
        }
        return _goodPriceDao;
      }
    }
  }

  // Creates GoodSearchPosDao_Impl on first use; the GoodSearchPos view has no table id of its own,
  // so its observers rely on the view map in createInvalidationTracker.
  @Override
  public GoodSearchPosDao goodSearchPosDao() {
    if (_goodSearchPosDao != null) {
      return _goodSearchPosDao;
    } else {
      synchronized(this) {
        if(_goodSearchPosDao == null) {
          _goodSearchPosDao = new GoodSearchPosDao_Impl(this);
        }
        return _goodSearchPosDao;
      }
    }
  }

  // Lazy creation of GoodSetGroupDao_Impl, cached in _goodSetGroupDao for the life of this
  // database object.
  @Override
  public GoodSetGroupDao goodSetGroupDao() {
    if (_goodSetGroupDao != null) {
      return _goodSetGroupDao;
    } else {
      synchronized(this) {
        if(_goodSetGroupDao == null) {
          _goodSetGroupDao = new GoodSetGroupDao_Impl(this);
        }
        return _goodSetGroupDao;
      }
    }
  }

  // The accessor is named goodsBlacklist without the Dao suffix, but it follows the same
  // lock-and-cache pattern as the others.
  @Override
  public GoodsBlacklistDao goodsBlacklist() {
    if (_goodsBlacklistDao != null) {
      return _goodsBlacklistDao;
    } else {
      synchronized(this) {
        if(_goodsBlacklistDao == null) {
          _goodsBlacklistDao = new GoodsBlacklistDao_Impl(this);
        }
        return _goodsBlacklistDao;
      }
    }
  }

  // OrderDao is built once; concurrent first calls from several threads still end with one shared
  // OrderDao_Impl.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // Same lazy pattern for OrderDetailDao; the cached instance outlives any single transaction and
  // is reused across them.
  @Override
  public OrderDetailDao orderDetailDao() {
    if (_orderDetailDao != null) {
      return _orderDetailDao;
    } else {
      synchronized(this) {
        if(_orderDetailDao == null) {
          _orderDetailDao = new OrderDetailDao_Impl(this);
        }
        return _orderDetailDao;
      }
    }
  }

  // Builds OrderGoodCouponDao_Impl once under the shared lock, so a first call may briefly wait
  // while another getter creates its own DAO.
  @Override
  public OrderGoodCouponDao orderGoodCouponDao() {
    if (_orderGoodCouponDao != null) {
      return _orderGoodCouponDao;
    } else {
      synchronized(this) {
        if(_orderGoodCouponDao == null) {
          _orderGoodCouponDao = new OrderGoodCouponDao_Impl(this);
        }
        return _orderGoodCouponDao;
      }
    }
  }

  // Returns the cached OrderMemberPayRecordDao after its first creation without entering the
  // synchronized block.
  @Override
  public OrderMemberPayRecordDao orderMemberPayRecordDao() {
    if (_orderMemberPayRecordDao != null) {
      return _orderMemberPayRecordDao;
    } else {
      synchronized(this) {
        if(_orderMemberPayRecordDao == null) {
          _orderMemberPayRecordDao = new OrderMemberPayRecordDao_Impl(this);
        }
        return _orderMemberPayRecordDao;
      }
    }
  }

  // Same double-checked creation for OrderScanPayRecordDao; the volatile write publishes the new
  // instance to threads that never take the lock.
  @Override
  public OrderScanPayRecordDao orderScanPayRecordDao() {
    if (_orderScanPayRecordDao != null) {
      return _orderScanPayRecordDao;
    } else {
      synchronized(this) {
        if(_orderScanPayRecordDao == null) {
          _orderScanPayRecordDao = new OrderScanPayRecordDao_Impl(this);
        }
        return _orderScanPayRecordDao;
      }
    }
  }

  // OrderSubjectDao_Impl is created only when first requested, so a process that never asks for it
  // never builds it.
  @Override
  public OrderSubjectDao orderSubjectDao() {
    if (_orderSubjectDao != null) {
      return _orderSubjectDao;
    } else {
      synchronized(this) {
        if(_orderSubjectDao == null) {
          _orderSubjectDao = new OrderSubjectDao_Impl(this);
        }
        return _orderSubjectDao;
      }
    }
  }

  // Lazy creation of PettyCashDao, stored in _pettyCashDao and shared by every later caller.
  @Override
  public PettyCashDao pettyCashDao() {
    if (_pettyCashDao != null) {
      return _pettyCashDao;
    } else {
      synchronized(this) {
        if(_pettyCashDao == null) {
          _pettyCashDao = new PettyCashDao_Impl(this);
        }
        return _pettyCashDao;
      }
    }
  }

  // Same pattern for RevenueExpenditureDao; a null check outside the lock followed by another
  // inside it.
  @Override
  public RevenueExpenditureDao revenueExpenditureDao() {
    if (_revenueExpenditureDao != null) {
      return _revenueExpenditureDao;
    } else {
      synchronized(this) {
        if(_revenueExpenditureDao == null) {
          _revenueExpenditureDao = new RevenueExpenditureDao_Impl(this);
        }
        return _revenueExpenditureDao;
      }
    }
  }

  // ScaleHotkeyDao_Impl is constructed with this database and cached; the getter never returns
  // null once construction succeeds.
  @Override
  public ScaleHotkeyDao scaleHotkeyDao() {
    if (_scaleHotkeyDao != null) {
      return _scaleHotkeyDao;
    } else {
      synchronized(this) {
        if(_scaleHotkeyDao == null) {
          _scaleHotkeyDao = new ScaleHotkeyDao_Impl(this);
        }
        return _scaleHotkeyDao;
      }
    }
  }

  // Builds ScaleIPConfigDao once under the lock on this object and reuses it afterwards.
  @Override
  public ScaleIPConfigDao scaleIPConfigDao() {
    if (_scaleIPConfigDao != null) {
      return _scaleIPConfigDao;
    } else {
      synchronized(this) {
        if(_scaleIPConfigDao == null) {
          _scaleIPConfigDao = new ScaleIPConfigDao_Impl(this);
        }
        return _scaleIPConfigDao;
      }
    }
  }

  // Named shiftChangeDao but returns HandOverDao, cached in _handOverDao; callers look for the
  // hand-over DAO under this name.
  @Override
  public HandOverDao shiftChangeDao() {
    if (_handOverDao != null) {
      return _handOverDao;
    } else {
      synchronized(this) {
        if(_handOverDao == null) {
          _handOverDao = new HandOverDao_Impl(this);
        }
        return _handOverDao;
      }
    }
  }

  // Lazy, thread-safe creation of StoreDao_Impl, cached in _storeDao.
  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  // Accessor storeOpenShift returns StoreOpenShiftDao, created on first use and cached in
  // _storeOpenShiftDao.
  @Override
  public StoreOpenShiftDao storeOpenShift() {
    if (_storeOpenShiftDao != null) {
      return _storeOpenShiftDao;
    } else {
      synchronized(this) {
        if(_storeOpenShiftDao == null) {
          _storeOpenShiftDao = new StoreOpenShiftDao_Impl(this);
        }
        return _storeOpenShiftDao;
      }
    }
  }

  // StoreParamsDao is built at most once per database object and shared across threads.
  @Override
  public StoreParamsDao storeParamsDao() {
    if (_storeParamsDao != null) {
      return _storeParamsDao;
    } else {
      synchronized(this) {
        if(_storeParamsDao == null) {
          _storeParamsDao = new StoreParamsDao_Impl(this);
        }
        return _storeParamsDao;
      }
    }
  }

  // Same double-checked lazy creation for SubjectDao, under the lock shared by all getters.
  @Override
  public SubjectDao subjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  // takeoutOrderDao fills the field _takeOutOrderDao, spelled with a capital O, on first use and
  // returns it afterwards.
  @Override
  public TakeOutOrderDao takeoutOrderDao() {
    if (_takeOutOrderDao != null) {
      return _takeOutOrderDao;
    } else {
      synchronized(this) {
        if(_takeOutOrderDao == null) {
          _takeOutOrderDao = new TakeOutOrderDao_Impl(this);
        }
        return _takeOutOrderDao;
      }
    }
  }

  // UserAuthorityDao_Impl is created lazily and cached; the second null test inside the lock
  // prevents a duplicate instance.
  @Override
  public UserAuthorityDao userAuthorityDao() {
    if (_userAuthorityDao != null) {
      return _userAuthorityDao;
    } else {
      synchronized(this) {
        if(_userAuthorityDao == null) {
          _userAuthorityDao = new UserAuthorityDao_Impl(this);
        }
        return _userAuthorityDao;
      }
    }
  }

  // Last of the DAO getters; UserDao is built once and returned to every caller from then on.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
