/*
 * Defines the app's local Room database: the @Database annotation names every entity table and the
 * GoodSearchPos view, fixes the schema version at 6 and lists the automatic migrations between
 * versions. Room generates the concrete class, including each abstract DAO accessor. Callers get
 * one shared instance from getInstance, which builds it on first use, and then take DAOs from that
 * instance. Upgrades are covered only from version 3 onward, because the builder registers no
 * other migrations or fallback.
 */
package com.pelvatix.ris_mobile.ris_data.local

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivity
import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivityDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttribute
import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttributeDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcode
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcodeDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategory
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategoryDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMasterDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNote
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPos
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPosDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPrice
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPriceDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPos
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPosDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroup
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroupDao
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklistDao
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOver
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOverDao
import com.pelvatix.ris_mobile.ris_data.local.order.Order
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDetail
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDetailDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCoupon
import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCouponDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecord
import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecordDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecordDao
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubject
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubjectDao
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDao
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDetails
import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrder
import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrderDao
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCash
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCashDao
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkey
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkeyDao
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfig
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfigDao
import com.pelvatix.ris_mobile.ris_data.local.store.Store
import com.pelvatix.ris_mobile.ris_data.local.store.StoreDao
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShift
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShiftDao
import com.pelvatix.ris_mobile.ris_data.local.store.StoreParams
import com.pelvatix.ris_mobile.ris_data.local.store.StoreParamsDao
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject
import com.pelvatix.ris_mobile.ris_data.local.subject.SubjectDao
import com.pelvatix.ris_mobile.ris_data.local.user.User
import com.pelvatix.ris_mobile.ris_data.local.user.UserAuthority
import com.pelvatix.ris_mobile.ris_data.local.user.UserAuthorityDao
import com.pelvatix.ris_mobile.ris_data.local.user.UserDao

/**
 * Adding an entity or view, or changing a column, requires raising version and normally adding an
 * AutoMigration from the old number to the new one. Auto migrations compare the exported schema
 * JSON of both versions, so exportSchema must stay true, and the older schema files must be kept.
 */
@Database(
    entities = [
        User::class,
        UserAuthority::class,
        GoodPos::class,
        GoodNote::class,
        GoodCategory::class,
        GoodPrice::class,
        GoodAttribute::class,
        GoodBarcode::class,
        Order::class,
        OrderDetail::class,
        Store::class,
        StoreParams::class,
        Subject::class,
        OrderSubject::class,
        OrderGoodCoupon::class,
        OrderScanPayRecord::class,
        GiveActivity::class,
        OrderMemberPayRecord::class,
        PettyCash::class,
        HandOver::class,
        GoodMaster::class,
        ScaleHotkey::class,
        ScaleIPConfig::class,
        TakeOutOrder::class,
        RevenueExpenditureDetails::class,
        StoreOpenShift::class,
        GoodsBlacklist::class,
        GoodSetGroup::class
    ],
    views = [GoodSearchPos::class],
    version = 6,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(3, 4),
        AutoMigration(4, 5),
        AutoMigration(5, 6)
    ]
)
/**
 * Room generates the subclass at compile time, and each abstract method returns the generated DAO
 * bound to this database.
 */
abstract class RisDatabase : RoomDatabase() {

    companion object {
        /**
         * The file lives in the app's database directory, so renaming it opens a new, empty
         * database rather than the existing data.
         */
        private const val DB_NAME = "ris.db"
        @Volatile
        private var INSTANCE: RisDatabase? = null

        /**
         * The application context is used so that the long-lived singleton never holds an Activity
         * or other short-lived context passed in by a caller.
         */
        private fun buildDatabase(context: Context): RisDatabase {
            return Room.databaseBuilder(context.applicationContext, RisDatabase::class.java, DB_NAME).build()
        }

        /**
         * Uses double-checked locking: the unlocked read returns quickly once built, and the
         * second check inside the lock stops a duplicate build. For example, threads A and B both
         * see null; A takes the lock, builds and stores the instance, then B enters, finds it set
         * and returns A's instance.
         */
        fun getInstance(context: Context): RisDatabase {
            return INSTANCE ?: synchronized(this) {
                // apply stores the new database in INSTANCE before returning it, so the assignment
                // happens while the lock is still held.
                INSTANCE ?: buildDatabase(context).apply { INSTANCE = this }
            }
        }
    }

    abstract fun userDao(): UserDao

    abstract fun userAuthorityDao(): UserAuthorityDao

    abstract fun goodPosDao(): GoodPosDao

    /**
     * This DAO reads the GoodSearchPos view, which is declared under views rather than entities
     * and is therefore read-only in Room.
     */
    abstract fun goodSearchPosDao(): GoodSearchPosDao

    abstract fun goodCategoryDao(): GoodCategoryDao

    abstract fun goodNoteDao(): GoodNoteDao

    abstract fun goodPriceDao(): GoodPriceDao

    abstract fun goodBarcodeDao(): GoodBarcodeDao

    abstract fun goodAttributeDao(): GoodAttributeDao

    abstract fun orderDao(): OrderDao

    abstract fun orderGoodCouponDao(): OrderGoodCouponDao

    abstract fun orderScanPayRecordDao(): OrderScanPayRecordDao

    abstract fun orderMemberPayRecordDao(): OrderMemberPayRecordDao

    abstract fun orderDetailDao(): OrderDetailDao

    abstract fun storeDao(): StoreDao

    abstract fun storeParamsDao(): StoreParamsDao

    abstract fun subjectDao(): SubjectDao

    abstract fun orderSubjectDao(): OrderSubjectDao

    abstract fun giveActivityDao(): GiveActivityDao

    abstract fun pettyCashDao(): PettyCashDao

    /**
     * Returns the DAO for the HandOver entity, despite the accessor's name.
     */
    abstract fun shiftChangeDao(): HandOverDao

    abstract fun goodMasterDao(): GoodMasterDao

    abstract fun scaleHotkeyDao(): ScaleHotkeyDao

    abstract fun scaleIPConfigDao(): ScaleIPConfigDao

    abstract fun takeoutOrderDao(): TakeOutOrderDao

    abstract fun revenueExpenditureDao(): RevenueExpenditureDao

    abstract fun storeOpenShift(): StoreOpenShiftDao

    abstract fun goodsBlacklist(): GoodsBlacklistDao

    abstract fun goodSetGroupDao(): GoodSetGroupDao

}
