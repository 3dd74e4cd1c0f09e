package com.pelvatix.supplychain.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "TODO_BEAN".
 */
public class TodoBeanDao extends AbstractDao<TodoBean, Long> {

    public static final String TABLENAME = "TODO_BEAN";

    /**
     * Properties of entity TodoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the key is a boxed Long, so itemID may be null and maps to "_id". The other three
         * properties are primitives stored in NOT NULL integer columns.
         */
        public final static Property ItemID = new Property(0, Long.class, "itemID", true, "_id");
        public final static Property SceneID = new Property(1, long.class, "sceneID", false, "SCENE_ID");
        public final static Property TaskStatus = new Property(2, int.class, "taskStatus", false, "TASK_STATUS");
        public final static Property TaskDate = new Property(3, long.class, "taskDate", false, "TASK_DATE");
    }

    /**
     * Built on the first call to _querySceneModel_TaskItems and then shared by every later caller.
     * Its null check and creation run under the DAO's own monitor.
     */
    private Query<TodoBean> sceneModel_TaskItemsQuery;

    public TodoBeanDao(DaoConfig config) {
        super(config);
    }

    public TodoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: itemID
                "\"SCENE_ID\" INTEGER NOT NULL ," + // 1: sceneID
                "\"TASK_STATUS\" INTEGER NOT NULL ," + // 2: taskStatus
                "\"TASK_DATE\" INTEGER NOT NULL);"); // 3: taskDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TodoBean entity) {
        // Clearing first matters because a null itemID leaves slot 1 untouched. Without the clear,
        // a key bound for an earlier entity on the reused statement would be written again.
        stmt.clearBindings();

        Long itemID = entity.getItemID();
        // When itemID is null, slot 1 stays NULL and SQLite assigns a new rowid to the INTEGER
        // PRIMARY KEY column. updateKeyAfterInsert then copies that rowid into the entity.
        if (itemID != null) {
            stmt.bindLong(1, itemID);
        }
        stmt.bindLong(2, entity.getSceneID());
        stmt.bindLong(3, entity.getTaskStatus());
        stmt.bindLong(4, entity.getTaskDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TodoBean entity) {
        // This overload binds the same four slots for Android's SQLiteStatement type. It must
        // change together with the DatabaseStatement overload.
        stmt.clearBindings();

        Long itemID = entity.getItemID();
        if (itemID != null) {
            stmt.bindLong(1, itemID);
        }
        stmt.bindLong(2, entity.getSceneID());
        stmt.bindLong(3, entity.getTaskStatus());
        stmt.bindLong(4, entity.getTaskDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column offset+0 as the key and returns null when that cursor column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TodoBean readEntity(Cursor cursor, int offset) {
        TodoBean entity = new TodoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // itemID
            cursor.getLong(offset + 1), // sceneID
            cursor.getInt(offset + 2), // taskStatus
            cursor.getLong(offset + 3) // taskDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TodoBean entity, int offset) {
        entity.setItemID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSceneID(cursor.getLong(offset + 1));
        entity.setTaskStatus(cursor.getInt(offset + 2));
        entity.setTaskDate(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TodoBean entity, long rowId) {
        entity.setItemID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TodoBean entity) {
        if (entity != null) {
            return entity.getItemID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodoBean entity) {
        return entity.getItemID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "taskItems" to-many relationship of SceneModel. */
    public List<TodoBean> _querySceneModel_TaskItems(long sceneID) {
        // Locking on this DAO stops two threads from both building the query on first use. Only
        // the lazy creation is locked; running the query is not.
        synchronized (this) {
            if (sceneModel_TaskItemsQuery == null) {
                QueryBuilder<TodoBean> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.SceneID.eq(null));
                sceneModel_TaskItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not disturb a call running on another thread.
        Query<TodoBean> query = sceneModel_TaskItemsQuery.forCurrentThread();
        // Parameter 0 is the value compared in the SCENE_ID condition. Example: sceneID 3 returns
        // every row whose SCENE_ID is 3, or an empty list when there is none.
        query.setParameter(0, sceneID);
        return query.list();
    }

}
