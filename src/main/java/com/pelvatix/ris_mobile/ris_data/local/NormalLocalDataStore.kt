/*
 * Implements LocalDataStore on top of RisDatabase: every getter calls
 * RisDatabase.getInstance(context) and returns one of its DAO accessors. The class keeps no DAO or
 * database reference of its own, so how instances are shared and how long they live depends on
 * what getInstance returns. clear() resets data through those same getters. It empties 14 of the
 * 29 tables reachable here and leaves order, store, user-authority, give-activity, note, search
 * and revenue data in place.
 */
package com.pelvatix.ris_mobile.ris_data.local

import android.content.Context
import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivityDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttributeDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcodeDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategoryDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMasterDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPosDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPriceDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPosDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroupDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklistDao
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOverDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDetailDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCouponDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecordDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecordDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubjectDao
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDao
import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrderDao
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCashDao
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkeyDao
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfigDao
import com.pelvatix.ris_mobile.ris_data.local.store.StoreDao
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShiftDao
import com.pelvatix.ris_mobile.ris_data.local.store.StoreParamsDao
import com.pelvatix.ris_mobile.ris_data.local.subject.SubjectDao
import com.pelvatix.ris_mobile.ris_data.local.user.UserAuthorityDao
import com.pelvatix.ris_mobile.ris_data.local.user.UserDao

/**
 * 本地数据表
 */
class NormalLocalDataStore(val context: Context): LocalDataStore {
    /**
     * Empties tables one after another in the order written. If a deleteAll throws, the tables
     * before it stay emptied and the rest keep their rows, since nothing here groups the calls.
     * Each step goes through a getter, so changing what a getter returns also changes which table
     * a reset wipes.
     */
    override fun clear() {
        getUserDao().deleteAll()
        getGoodPosDao().deleteAll()
        getGoodMasterDao().deleteAll()
        getPettyCashDao().deleteAll()
        getGoodPriceDao().deleteAll()
        getSubjectDao().deleteAll()
        getHandOverDao().deleteAll()
        getGoodBarcodeDao().deleteAll()
        getGoodCategoryDao().deleteAll()
        getGoodAttributeDao().deleteAll()
        getScaleHotkeyDao().deleteAll()
        getScaleIPConfigDao().deleteAll()
        getGoodsBlacklistDao().deleteAll()
        getGoodSetGroupDao().deleteAll()
    }

    /**
     * clear() does not touch this table, so give-activity rows outlive a reset of the other local
     * data.
     */
    override fun getGiveActivityDao(): GiveActivityDao {
        return RisDatabase.getInstance(context).giveActivityDao()
    }

    override fun getGoodAttributeDao(): GoodAttributeDao {
        return RisDatabase.getInstance(context).goodAttributeDao()
    }

    override fun getGoodBarcodeDao(): GoodBarcodeDao {
        return RisDatabase.getInstance(context).goodBarcodeDao()
    }

    override fun getGoodCategoryDao(): GoodCategoryDao {
        return RisDatabase.getInstance(context).goodCategoryDao()
    }

    override fun getGoodMasterDao(): GoodMasterDao {
        return RisDatabase.getInstance(context).goodMasterDao()
    }

    /**
     * Good notes, like the table behind getGoodSearchPosDao, survive clear() even though the
     * master, price and barcode rows are deleted.
     */
    override fun getGoodNoteDao(): GoodNoteDao {
        return RisDatabase.getInstance(context).goodNoteDao()
    }

    override fun getGoodPosDao(): GoodPosDao {
        return RisDatabase.getInstance(context).goodPosDao()
    }

    override fun getGoodPriceDao(): GoodPriceDao {
        return RisDatabase.getInstance(context).goodPriceDao()
    }

    override fun getGoodSearchPosDao(): GoodSearchPosDao {
        return RisDatabase.getInstance(context).goodSearchPosDao()
    }

    override fun getGoodSetGroupDao(): GoodSetGroupDao {
        return RisDatabase.getInstance(context).goodSetGroupDao()
    }

    /**
     * Maps to RisDatabase.goodsBlacklist(), an accessor without the Dao suffix; this is one of the
     * tables clear() empties.
     */
    override fun getGoodsBlacklistDao(): GoodsBlacklistDao {
        return RisDatabase.getInstance(context).goodsBlacklist()
    }

    /**
     * Hand-over data comes from RisDatabase.shiftChangeDao(), so search for that name, not
     * HandOver, when tracing which DAO clear() empties here.
     */
    override fun getHandOverDao(): HandOverDao {
        return RisDatabase.getInstance(context).shiftChangeDao()
    }

    /**
     * clear() leaves intact the order tables from here through getOrderSubjectDao, plus the
     * revenue/expenditure and take-out order tables.
     */
    override fun getOrderDao(): OrderDao {
        return RisDatabase.getInstance(context).orderDao()
    }

    override fun getOrderDetailDao(): OrderDetailDao {
        return RisDatabase.getInstance(context).orderDetailDao()
    }

    override fun getOrderGoodCouponDao(): OrderGoodCouponDao {
        return RisDatabase.getInstance(context).orderGoodCouponDao()
    }

    override fun getOrderMemberPayRecordDao(): OrderMemberPayRecordDao {
        return RisDatabase.getInstance(context).orderMemberPayRecordDao()
    }

    override fun getOrderScanPayRecordDao(): OrderScanPayRecordDao {
        return RisDatabase.getInstance(context).orderScanPayRecordDao()
    }

    override fun getOrderSubjectDao(): OrderSubjectDao {
        return RisDatabase.getInstance(context).orderSubjectDao()
    }

    override fun getPettyCashDao(): PettyCashDao {
        return RisDatabase.getInstance(context).pettyCashDao()
    }

    override fun getRevenueExpenditureDao(): RevenueExpenditureDao {
        return RisDatabase.getInstance(context).revenueExpenditureDao()
    }

    /**
     * clear() empties both scale tables, the hotkeys and the IP settings.
     */
    override fun getScaleHotkeyDao(): ScaleHotkeyDao {
        return RisDatabase.getInstance(context).scaleHotkeyDao()
    }

    override fun getScaleIPConfigDao(): ScaleIPConfigDao {
        return RisDatabase.getInstance(context).scaleIPConfigDao()
    }

    /**
     * clear() does not empty the store, open-shift or store-parameter tables, so store settings
     * persist across a reset.
     */
    override fun getStoreDao(): StoreDao {
        return RisDatabase.getInstance(context).storeDao()
    }

    /**
     * Uses RisDatabase.storeOpenShift(), whose name drops the Dao suffix.
     */
    override fun getStoreOpenShiftDao(): StoreOpenShiftDao {
        return RisDatabase.getInstance(context).storeOpenShift()
    }

    override fun getStoreParamsDao(): StoreParamsDao {
        return RisDatabase.getInstance(context).storeParamsDao()
    }

    override fun getSubjectDao(): SubjectDao {
        return RisDatabase.getInstance(context).subjectDao()
    }

    /**
     * Backed by RisDatabase.takeoutOrderDao(), spelled with a lowercase o in "out".
     */
    override fun getTakeOutOrderDao(): TakeOutOrderDao {
        return RisDatabase.getInstance(context).takeoutOrderDao()
    }

    /**
     * clear() keeps the user-authority rows, although it empties the user table itself first.
     */
    override fun getUserAuthorityDao(): UserAuthorityDao {
        return RisDatabase.getInstance(context).userAuthorityDao()
    }

    override fun getUserDao(): UserDao {
        return RisDatabase.getInstance(context).userDao()
    }
}
