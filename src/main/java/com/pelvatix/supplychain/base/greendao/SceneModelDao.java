package com.pelvatix.supplychain.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCENE_MODEL".
 */
public class SceneModelDao extends AbstractDao<SceneModel, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "SCENE_MODEL";

    /**
     * Properties of entity SceneModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * sceneID is the key at ordinal 0 and a primitive, so it is never null; startDate and
         * endDate are ints stored in INTEGER columns, so a value such as 1100 round-trips
         * unchanged.
         */
        public final static Property SceneID = new Property(0, long.class, "sceneID", true, "_id");
        public final static Property SceneName = new Property(1, String.class, "sceneName", false, "SCENE_NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property StartDate = new Property(3, int.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(4, int.class, "endDate", false, "END_DATE");
        public final static Property FuncIDs = new Property(5, String.class, "funcIDs", false, "FUNC_IDS");
        public final static Property ToolIDs = new Property(6, String.class, "toolIDs", false, "TOOL_IDS");
    }

    /**
     * Null when the DAO is built with the single-argument constructor; attachEntity then hands
     * null to every entity.
     */
    private DaoSession daoSession;

    public SceneModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session both in the superclass and here, so that attachEntity can pass it on.
     */
    public SceneModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is NOT NULL here, so an insert never leaves the id to SQLite; START_DATE and
        // END_DATE are NOT NULL because the ints are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: sceneID
                "\"SCENE_NAME\" TEXT," + // 1: sceneName
                "\"ICON\" TEXT," + // 2: icon
                "\"START_DATE\" INTEGER NOT NULL ," + // 3: startDate
                "\"END_DATE\" INTEGER NOT NULL ," + // 4: endDate
                "\"FUNC_IDS\" TEXT," + // 5: funcIDs
                "\"TOOL_IDS\" TEXT);"); // 6: toolIDs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quoted to match createTable; with ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SceneModel entity) {
        // Clearing makes the String parameters skipped below NULL instead of leaving values from a
        // previous entity bound.
        stmt.clearBindings();
        // The key is always bound, so inserting a scene whose sceneID is 0 stores 0, and inserting
        // a second scene with the same id fails on the primary key unless insertOrReplace is used.
        stmt.bindLong(1, entity.getSceneID());

        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(2, sceneName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getStartDate());
        stmt.bindLong(5, entity.getEndDate());

        String funcIDs = entity.getFuncIDs();
        if (funcIDs != null) {
            stmt.bindString(6, funcIDs);
        }

        String toolIDs = entity.getToolIDs();
        if (toolIDs != null) {
            stmt.bindString(7, toolIDs);
        }
    }

    /**
     * This is the framework SQLiteStatement counterpart of the method above; both must bind the
     * same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SceneModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSceneID());

        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(2, sceneName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getStartDate());
        stmt.bindLong(5, entity.getEndDate());

        String funcIDs = entity.getFuncIDs();
        if (funcIDs != null) {
            stmt.bindString(6, funcIDs);
        }

        String toolIDs = entity.getToolIDs();
        if (toolIDs != null) {
            stmt.bindString(7, toolIDs);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is NOT NULL and always bound.
        return cursor.getLong(offset + 0);
    }

    @Override
    public SceneModel readEntity(Cursor cursor, int offset) {
        // Built in Property order starting at offset. The constructor leaves daoSession unset, and
        // attachEntity supplies it when greenDAO attaches the entity.
        SceneModel entity = new SceneModel( //
            cursor.getLong(offset + 0), // sceneID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sceneName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.getInt(offset + 3), // startDate
            cursor.getInt(offset + 4), // endDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // funcIDs
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // toolIDs
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SceneModel entity, int offset) {
        // Refreshes an existing instance without touching its taskItems list, so a cached list
        // stays until resetTaskItems is called.
        entity.setSceneID(cursor.getLong(offset + 0));
        entity.setSceneName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartDate(cursor.getInt(offset + 3));
        entity.setEndDate(cursor.getInt(offset + 4));
        entity.setFuncIDs(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToolIDs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(SceneModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY, rowId equals the sceneID that was bound, so this repeats the
        // value the entity already had.
        entity.setSceneID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SceneModel entity) {
        // Never null for a non-null entity, because sceneID is primitive.
        if (entity != null) {
            return entity.getSceneID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SceneModel entity) {
        // A primitive key cannot show whether the row exists, so this always throws; because
        // greenDAO's save relies on hasKey, callers must pick insert, insertOrReplace or update
        // themselves.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits update calls on this DAO.
        return true;
    }

    @Override
    protected final void attachEntity(SceneModel entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
