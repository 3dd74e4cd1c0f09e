/*
 * Sets up the greenDAO schema, at version 105, for nine entity tables and hands out sessions over
 * it. createAllTables and dropAllTables run each DAO's static DDL in the same fixed order.
 * OpenHelper plugs table creation into Android's open-helper lifecycle, and DevOpenHelper upgrades
 * by dropping and recreating every table, so stored rows are lost on any version change. The
 * constructor registers every DAO class so the inherited daoConfigMap holds one config per table,
 * which each DaoSession then clones. newDevSession chains these steps: it opens a writable
 * database through DevOpenHelper, wraps it in a master and starts a session.
 */
package com.pelvatix.supplychain.base.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 105): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it makes Android call onUpgrade
     * on existing databases, which in DevOpenHelper drops all tables.
     */
    public static final int SCHEMA_VERSION = 105;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement gets IF NOT EXISTS, so running this against a
        // database that already has a table does not fail.
        FoodInfoBeanDao.createTable(db, ifNotExists);
        LogEventBeanDao.createTable(db, ifNotExists);
        LogPageBeanDao.createTable(db, ifNotExists);
        RightBeanDao.createTable(db, ifNotExists);
        SceneModelDao.createTable(db, ifNotExists);
        ShopBeanDao.createTable(db, ifNotExists);
        ShoppingCartBeanDao.createTable(db, ifNotExists);
        TodoBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        FoodInfoBeanDao.dropTable(db, ifExists);
        LogEventBeanDao.dropTable(db, ifExists);
        LogPageBeanDao.dropTable(db, ifExists);
        RightBeanDao.dropTable(db, ifExists);
        SceneModelDao.dropTable(db, ifExists);
        ShopBeanDao.dropTable(db, ifExists);
        ShoppingCartBeanDao.dropTable(db, ifExists);
        TodoBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }

    /**
     * Handles only creation; subclasses decide what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs on a fresh database, so an existing table here
            // raises an SQL error instead of being silently kept.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passes ifExists true so a table missing from the old schema does not abort the
            // upgrade before onCreate rebuilds everything.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a config to daoConfigMap; a DAO left out here makes DaoSession's
        // map lookup return null and its clone call throw a NullPointerException.
        registerDaoClass(FoodInfoBeanDao.class);
        registerDaoClass(LogEventBeanDao.class);
        registerDaoClass(LogPageBeanDao.class);
        registerDaoClass(RightBeanDao.class);
        registerDaoClass(SceneModelDao.class);
        registerDaoClass(ShopBeanDao.class);
        registerDaoClass(ShoppingCartBeanDao.class);
        registerDaoClass(TodoBeanDao.class);
        registerDaoClass(UserBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses IdentityScopeType.Session; the overload below lets callers choose another scope
        // type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context,String name) {
        // Each call builds a new helper and opens a new writable database, and nothing here closes
        // them.
        Database db = new DaoMaster.DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
