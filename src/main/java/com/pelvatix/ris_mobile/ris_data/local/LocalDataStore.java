/*
 * Gives callers one access point to the local database: a clear operation plus one getter per
 * data-access object. The getters cover activities, goods, handover, orders, petty cash, scales,
 * stores, subjects and users. Callers get a DAO from here and run their queries on it, so the DAOs
 * for all these areas come from a single implementation.
 */
package com.pelvatix.ris_mobile.ris_data.local;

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

import org.jetbrains.annotations.NotNull;

public interface LocalDataStore {
    /**
     * Takes no arguments and returns nothing, so the caller gets no report of what was removed;
     * what it clears is left to the implementation.
     */
    void clear();

    @NotNull
    GiveActivityDao getGiveActivityDao();

    @NotNull
    GoodAttributeDao getGoodAttributeDao();

    @NotNull
    GoodBarcodeDao getGoodBarcodeDao();

    @NotNull
    GoodCategoryDao getGoodCategoryDao();

    @NotNull
    GoodMasterDao getGoodMasterDao();

    @NotNull
    GoodNoteDao getGoodNoteDao();

    @NotNull
    GoodPosDao getGoodPosDao();

    @NotNull
    GoodPriceDao getGoodPriceDao();

    /**
     * Shares its name with the GoodSearchPos view that the schema migrations drop and recreate.
     */
    @NotNull
    GoodSearchPosDao getGoodSearchPosDao();

    @NotNull
    GoodSetGroupDao getGoodSetGroupDao();

    @NotNull
    GoodsBlacklistDao getGoodsBlacklistDao();

    @NotNull
    HandOverDao getHandOverDao();

    @NotNull
    OrderDao getOrderDao();

    @NotNull
    OrderDetailDao getOrderDetailDao();

    /**
     * Its name parallels tbl_ris_order_goods_coupons, which the 3-to-4 migration extends with
     * promotionType and recordType.
     */
    @NotNull
    OrderGoodCouponDao getOrderGoodCouponDao();

    /**
     * Its name parallels tbl_ris_member_pay_record, which the 4-to-5 migration extends with
     * cardLevelName and cardLevelID.
     */
    @NotNull
    OrderMemberPayRecordDao getOrderMemberPayRecordDao();

    @NotNull
    OrderScanPayRecordDao getOrderScanPayRecordDao();

    @NotNull
    OrderSubjectDao getOrderSubjectDao();

    @NotNull
    RevenueExpenditureDao getRevenueExpenditureDao();

    @NotNull
    ScaleHotkeyDao getScaleHotkeyDao();

    @NotNull
    ScaleIPConfigDao getScaleIPConfigDao();

    @NotNull
    StoreDao getStoreDao();

    @NotNull
    StoreOpenShiftDao getStoreOpenShiftDao();

    @NotNull
    StoreParamsDao getStoreParamsDao();

    @NotNull
    SubjectDao getSubjectDao();

    @NotNull
    TakeOutOrderDao getTakeOutOrderDao();

    @NotNull
    UserAuthorityDao getUserAuthorityDao();

    @NotNull
    UserDao getUserDao();

    /**
     * Declared last, after the user DAOs, so the getters are not fully alphabetical; the order of
     * declarations has no effect on callers.
     */
    @NotNull
    PettyCashDao getPettyCashDao();
}
