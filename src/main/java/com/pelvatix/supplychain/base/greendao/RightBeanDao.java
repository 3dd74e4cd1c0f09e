/*
 * Maps RightBean objects to rows of the SQLite table RIGHT_BEAN through greenDAO's AbstractDao.
 * Properties fixes each field's ordinal and column name, and that same order drives the CREATE
 * TABLE statement, the 1-based positions in both bindValues overloads and the cursor offsets in
 * both readEntity overloads. rightID is the primary key stored in "_id", and the SQLite row id is
 * written back into it after an insert. _queryUserBean_Rights lazily builds one cached query that
 * lists rows by USER_ID.
 */
package com.pelvatix.supplychain.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class RightBeanDao extends AbstractDao<RightBean, Long> {

    public static final String TABLENAME = "RIGHT_BEAN";

    /**
     * Properties of entity RightBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An ordinal must equal the column's position in createTable and readEntity, and be one
         * less than its bind position, so reordering any Property means changing all four places
         * together.
         */
        public final static Property RightID = new Property(0, long.class, "rightID", true, "_id");
        public final static Property UserID = new Property(1, long.class, "userID", false, "USER_ID");
        public final static Property ViewpointID = new Property(2, int.class, "viewpointID", false, "VIEWPOINT_ID");
        public final static Property SystemID = new Property(3, int.class, "systemID", false, "SYSTEM_ID");
        public final static Property ModuleID = new Property(4, long.class, "moduleID", false, "MODULE_ID");
        public final static Property EntryID = new Property(5, long.class, "entryID", false, "ENTRY_ID");
        public final static Property RightCode = new Property(6, String.class, "rightCode", false, "RIGHT_CODE");
        public final static Property Viewpoint = new Property(7, String.class, "viewpoint", false, "VIEWPOINT");
    }

    /**
     * Null until the first _queryUserBean_Rights call builds it; after that the same instance is
     * reused.
     */
    private Query<RightBean> userBean_RightsQuery;

    public RightBeanDao(DaoConfig config) {
        super(config);
    }

    public RightBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "RIGHT_BEAN", so
        // running it against an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RIGHT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: rightID
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userID
                "\"VIEWPOINT_ID\" INTEGER NOT NULL ," + // 2: viewpointID
                "\"SYSTEM_ID\" INTEGER NOT NULL ," + // 3: systemID
                "\"MODULE_ID\" INTEGER NOT NULL ," + // 4: moduleID
                "\"ENTRY_ID\" INTEGER NOT NULL ," + // 5: entryID
                "\"RIGHT_CODE\" TEXT," + // 6: rightCode
                "\"VIEWPOINT\" TEXT);"); // 7: viewpoint
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RIGHT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RightBean entity) {
        // The statement is reused across entities, and null strings skip binding, so without
        // clearing, a null rightCode would keep the previous entity's value at position 7 instead
        // of becoming NULL.
        stmt.clearBindings();
        // Because rightID is a primitive it is always bound; a new bean left at 0 is inserted with
        // _id 0 rather than a generated id.
        stmt.bindLong(1, entity.getRightID());
        stmt.bindLong(2, entity.getUserID());
        // The int fields viewpointID and systemID are widened to long for bindLong and read back
        // with getInt.
        stmt.bindLong(3, entity.getViewpointID());
        stmt.bindLong(4, entity.getSystemID());
        stmt.bindLong(5, entity.getModuleID());
        stmt.bindLong(6, entity.getEntryID());

        String rightCode = entity.getRightCode();
        if (rightCode != null) {
            stmt.bindString(7, rightCode);
        }

        String viewpoint = entity.getViewpoint();
        if (viewpoint != null) {
            stmt.bindString(8, viewpoint);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RightBean entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // both must keep the same positions.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRightID());
        stmt.bindLong(2, entity.getUserID());
        stmt.bindLong(3, entity.getViewpointID());
        stmt.bindLong(4, entity.getSystemID());
        stmt.bindLong(5, entity.getModuleID());
        stmt.bindLong(6, entity.getEntryID());

        String rightCode = entity.getRightCode();
        if (rightCode != null) {
            stmt.bindString(7, rightCode);
        }

        String viewpoint = entity.getViewpoint();
        if (viewpoint != null) {
            stmt.bindString(8, viewpoint);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it is read at offset plus 0.
        return cursor.getLong(offset + 0);
    }

    @Override
    public RightBean readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, which lets a caller read an entity from a row whose
        // RightBean columns do not start at 0; the TEXT columns map SQL NULL to a null String.
        RightBean entity = new RightBean(
                cursor.getLong(offset + 0), // rightID
                cursor.getLong(offset + 1), // userID
                cursor.getInt(offset + 2), // viewpointID
                cursor.getInt(offset + 3), // systemID
                cursor.getLong(offset + 4), // moduleID
                cursor.getLong(offset + 5), // entryID
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // rightCode
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // viewpoint
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RightBean entity, int offset) {
        // Refreshes an existing instance in place using the same column layout as the constructing
        // overload.
        entity.setRightID(cursor.getLong(offset + 0));
        entity.setUserID(cursor.getLong(offset + 1));
        entity.setViewpointID(cursor.getInt(offset + 2));
        entity.setSystemID(cursor.getInt(offset + 3));
        entity.setModuleID(cursor.getLong(offset + 4));
        entity.setEntryID(cursor.getLong(offset + 5));
        entity.setRightCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setViewpoint(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(RightBean entity, long rowId) {
        // "_id" is declared INTEGER PRIMARY KEY, which SQLite makes an alias of the row id, so
        // rowId is the stored rightID.
        entity.setRightID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RightBean entity) {
        // A null entity gives a null key; otherwise the primitive is boxed, so a non-null entity
        // never has a null key.
        if (entity != null) {
            return entity.getRightID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RightBean entity) {
        // Any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "rights" to-many relationship of UserBean.
     */
    public List<RightBean> _queryUserBean_Rights(long userID) {
        // Locking on this DAO means only one thread builds the shared query; eq(null) leaves
        // parameter 0 as a placeholder that is filled in on each call.
        synchronized (this) {
            if (userBean_RightsQuery == null) {
                QueryBuilder<RightBean> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.UserID.eq(null));
                userBean_RightsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting userID here does not change
        // another thread's query; for userID 42 the list holds every row whose USER_ID is 42.
        Query<RightBean> query = userBean_RightsQuery.forCurrentThread();
        query.setParameter(0, userID);
        return query.list();
    }

}
