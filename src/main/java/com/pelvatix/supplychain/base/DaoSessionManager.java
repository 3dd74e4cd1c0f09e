/*
 * Keeps one process-wide greenDAO session for the database file named by DB_NAME: init opens a
 * writable database and builds the session only while none exists, and getDaoSession returns null
 * until init has run.
 */
package com.pelvatix.supplychain.base;

import android.app.Application;

import com.pelvatix.supplychain.base.greendao.DaoMaster;
import com.pelvatix.supplychain.base.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoSessionManager {
    private static final String DB_NAME = "mendianbao.db";

    private static DaoSession daoSession;

    public static DaoSession getDaoSession(){
        return daoSession;
    }

    public static void init(Application application){
        if(daoSession == null){
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, DB_NAME);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
    }
}
