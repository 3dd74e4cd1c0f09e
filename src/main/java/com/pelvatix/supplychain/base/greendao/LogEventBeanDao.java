/*
 * Maps LogEventBean objects to rows of table LOG_EVENT_BEAN for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity's 21 fields into an insert or update
 * statement, and readEntity and readKey rebuild them from a cursor. All of these share one column
 * order: Properties ordinal n is cursor offset n and bind index n + 1, so moving one field without
 * the others shifts every later one. The _id column is the row key and is filled from the SQLite
 * row id after an insert.
 */
package com.pelvatix.supplychain.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOG_EVENT_BEAN".
 */
public class LogEventBeanDao extends AbstractDao<LogEventBean, Long> {

    /**
     * The same name is also written out literally in the SQL strings below.
     */
    public static final String TABLENAME = "LOG_EVENT_BEAN";

    /**
     * Properties of entity LogEventBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, a nullable Long key stored in column _id, so a new entity can get its key
         * from the insert.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * Primitive long properties are stored NOT NULL and are read without null checks.
         */
        public final static Property ShopID = new Property(1, long.class, "shopID", false, "SHOP_ID");
        public final static Property OrgID = new Property(2, long.class, "orgID", false, "ORG_ID");
        public final static Property GroupID = new Property(3, long.class, "groupID", false, "GROUP_ID");
        /**
         * String properties are nullable TEXT columns; a null field leaves its parameter unbound,
         * which SQLite stores as NULL.
         */
        public final static Property GroupType = new Property(4, String.class, "groupType", false, "GROUP_TYPE");
        public final static Property UserID = new Property(5, long.class, "userID", false, "USER_ID");
        public final static Property DeviceID = new Property(6, String.class, "deviceID", false, "DEVICE_ID");
        public final static Property PlatformID = new Property(7, String.class, "platformID", false, "PLATFORM_ID");
        public final static Property AppName = new Property(8, String.class, "appName", false, "APP_NAME");
        public final static Property AppVersion = new Property(9, String.class, "appVersion", false, "APP_VERSION");
        public final static Property Province = new Property(10, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(11, String.class, "city", false, "CITY");
        /**
         * The column is CRATE_TIME, following the entity's crateTime spelling, and queries must
         * use this name.
         */
        public final static Property CrateTime = new Property(12, String.class, "crateTime", false, "CRATE_TIME");
        public final static Property EventID = new Property(13, String.class, "eventID", false, "EVENT_ID");
        public final static Property EventName = new Property(14, String.class, "eventName", false, "EVENT_NAME");
        public final static Property EventTag = new Property(15, String.class, "eventTag", false, "EVENT_TAG");
        /**
         * A boolean stored as INTEGER 0 or 1.
         */
        public final static Property EventSuccess = new Property(16, boolean.class, "eventSuccess", false, "EVENT_SUCCESS");
        public final static Property EventTraceID = new Property(17, String.class, "eventTraceID", false, "EVENT_TRACE_ID");
        public final static Property GroupName = new Property(18, String.class, "groupName", false, "GROUP_NAME");
        public final static Property LogType = new Property(19, String.class, "logType", false, "LOG_TYPE");
        /**
         * Held as a String and stored as TEXT, not as a boolean.
         */
        public final static Property IsGrayGroup = new Property(20, String.class, "isGrayGroup", false, "IS_GRAY_GROUP");
    }


    /**
     * Builds the DAO from config alone, without a DaoSession.
     */
    public LogEventBeanDao(DaoConfig config) {
        super(config);
    }

    public LogEventBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is a no-op on an existing table, so it can run each time
        // the database opens.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert without an id
        // gets a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_EVENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"SHOP_ID\" INTEGER NOT NULL ," + // 1: shopID
                "\"ORG_ID\" INTEGER NOT NULL ," + // 2: orgID
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 3: groupID
                "\"GROUP_TYPE\" TEXT," + // 4: groupType
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userID
                "\"DEVICE_ID\" TEXT," + // 6: deviceID
                "\"PLATFORM_ID\" TEXT," + // 7: platformID
                "\"APP_NAME\" TEXT," + // 8: appName
                "\"APP_VERSION\" TEXT," + // 9: appVersion
                "\"PROVINCE\" TEXT," + // 10: province
                "\"CITY\" TEXT," + // 11: city
                "\"CRATE_TIME\" TEXT," + // 12: crateTime
                "\"EVENT_ID\" TEXT," + // 13: eventID
                "\"EVENT_NAME\" TEXT," + // 14: eventName
                "\"EVENT_TAG\" TEXT," + // 15: eventTag
                "\"EVENT_SUCCESS\" INTEGER NOT NULL ," + // 16: eventSuccess
                "\"EVENT_TRACE_ID\" TEXT," + // 17: eventTraceID
                "\"GROUP_NAME\" TEXT," + // 18: groupName
                "\"LOG_TYPE\" TEXT," + // 19: logType
                "\"IS_GRAY_GROUP\" TEXT);"); // 20: isGrayGroup
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_EVENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogEventBean entity) {
        // The statement is reused and a null field below binds nothing, so without this clear a
        // previous entity's value would stay in that slot.
        stmt.clearBindings();

        // Bind index 1 is the key; when it is null it stays unbound, and SQLite assigns the rowid.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // Indices 2 to 4 are SHOP_ID, ORG_ID and GROUP_ID; primitive fields are always bound.
        stmt.bindLong(2, entity.getShopID());
        stmt.bindLong(3, entity.getOrgID());
        stmt.bindLong(4, entity.getGroupID());

        String groupType = entity.getGroupType();
        if (groupType != null) {
            // Index 5 is GROUP_TYPE, one more than its Properties ordinal 4.
            stmt.bindString(5, groupType);
        }
        // userID goes to index 6, between groupType and deviceID, following the column order.
        stmt.bindLong(6, entity.getUserID());

        // Each String field from here on follows the same rule: it is bound only when non-null,
        // leaving the slot NULL after clearBindings.
        String deviceID = entity.getDeviceID();
        if (deviceID != null) {
            stmt.bindString(7, deviceID);
        }

        String platformID = entity.getPlatformID();
        if (platformID != null) {
            stmt.bindString(8, platformID);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(9, appName);
        }

        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(10, appVersion);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(11, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }

        String crateTime = entity.getCrateTime();
        if (crateTime != null) {
            stmt.bindString(13, crateTime);
        }

        String eventID = entity.getEventID();
        if (eventID != null) {
            stmt.bindString(14, eventID);
        }

        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(15, eventName);
        }

        String eventTag = entity.getEventTag();
        if (eventTag != null) {
            stmt.bindString(16, eventTag);
        }
        // True binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(17, entity.getEventSuccess() ? 1L : 0L);

        String eventTraceID = entity.getEventTraceID();
        if (eventTraceID != null) {
            stmt.bindString(18, eventTraceID);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(19, groupName);
        }

        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(20, logType);
        }

        String isGrayGroup = entity.getIsGrayGroup();
        if (isGrayGroup != null) {
            // Index 21 is the last of the 21 columns.
            stmt.bindString(21, isGrayGroup);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement; the two must keep
     * the same indices and null rules.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LogEventBean entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getShopID());
        stmt.bindLong(3, entity.getOrgID());
        stmt.bindLong(4, entity.getGroupID());

        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(5, groupType);
        }
        stmt.bindLong(6, entity.getUserID());

        String deviceID = entity.getDeviceID();
        if (deviceID != null) {
            stmt.bindString(7, deviceID);
        }

        String platformID = entity.getPlatformID();
        if (platformID != null) {
            stmt.bindString(8, platformID);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(9, appName);
        }

        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(10, appVersion);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(11, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }

        String crateTime = entity.getCrateTime();
        if (crateTime != null) {
            stmt.bindString(13, crateTime);
        }

        String eventID = entity.getEventID();
        if (eventID != null) {
            stmt.bindString(14, eventID);
        }

        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(15, eventName);
        }

        String eventTag = entity.getEventTag();
        if (eventTag != null) {
            stmt.bindString(16, eventTag);
        }
        stmt.bindLong(17, entity.getEventSuccess() ? 1L : 0L);

        String eventTraceID = entity.getEventTraceID();
        if (eventTraceID != null) {
            stmt.bindString(18, eventTraceID);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(19, groupName);
        }

        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(20, logType);
        }

        String isGrayGroup = entity.getIsGrayGroup();
        if (isGrayGroup != null) {
            stmt.bindString(21, isGrayGroup);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's block; offset lets that block start later in a
        // cursor that also holds other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LogEventBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which matches the column order; offset + n
        // reads column n, and the NOT NULL long columns are read without null checks.
        LogEventBean entity = new LogEventBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getLong(offset + 1), // shopID
            cursor.getLong(offset + 2), // orgID
            cursor.getLong(offset + 3), // groupID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupType
            cursor.getLong(offset + 5), // userID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // platformID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // appName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appVersion
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // province
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // city
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // crateTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // eventID
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // eventName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // eventTag
            cursor.getShort(offset + 16) != 0, // eventSuccess
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // eventTraceID
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // groupName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // logType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // isGrayGroup
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LogEventBean entity, int offset) {
        // Refills an existing entity in place, reading the columns in the same order as the
        // constructor above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopID(cursor.getLong(offset + 1));
        entity.setOrgID(cursor.getLong(offset + 2));
        entity.setGroupID(cursor.getLong(offset + 3));
        entity.setGroupType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserID(cursor.getLong(offset + 5));
        entity.setDeviceID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlatformID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAppName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvince(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCrateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEventID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEventName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEventTag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Any non-zero value counts as true.
        entity.setEventSuccess(cursor.getShort(offset + 16) != 0);
        entity.setEventTraceID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGroupName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLogType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsGrayGroup(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(LogEventBean entity, long rowId) {
        // The rowid returned by the insert becomes the entity's ID, which _id mirrors as an
        // INTEGER PRIMARY KEY.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LogEventBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LogEventBean entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update calls on this table.
        return true;
    }

}
