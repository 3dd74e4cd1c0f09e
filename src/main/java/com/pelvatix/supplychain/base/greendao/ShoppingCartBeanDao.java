/*
 * Maps ShoppingCartBean objects to rows of the SHOPPING_CART_BEAN SQLite table for greenDAO.
 * createTable and dropTable manage the schema, the two bindValues overloads copy an entity into
 * statement parameters for writes, and readKey and the readEntity methods rebuild keys and
 * entities from cursor rows. All of them share one column order: Properties ordinals 0–8, the
 * CREATE TABLE column order, bind indexes 1–9 and cursor offsets +0 to +8 must stay aligned, so
 * adding or reordering a field means changing each place together. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity's keyID.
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
 * DAO for table "SHOPPING_CART_BEAN".
 */
public class ShoppingCartBeanDao extends AbstractDao<ShoppingCartBean, Long> {

    public static final String TABLENAME = "SHOPPING_CART_BEAN";

    /**
     * Properties of entity ShoppingCartBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks keyID as the primary key, stored in the "_id" column; its ordinal 0
         * matches cursor offset 0 and bind index 1.
         */
        public final static Property KeyID = new Property(0, Long.class, "keyID", true, "_id");
        public final static Property GoodsID = new Property(1, long.class, "goodsID", false, "GOODS_ID");
        public final static Property GroupID = new Property(2, long.class, "groupID", false, "GROUP_ID");
        public final static Property OrgID = new Property(3, long.class, "orgID", false, "ORG_ID");
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
        public final static Property GoodsNum = new Property(5, double.class, "goodsNum", false, "GOODS_NUM");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property TemplateID = new Property(7, String.class, "templateID", false, "TEMPLATE_ID");
        public final static Property TemplateName = new Property(8, String.class, "templateName", false, "TEMPLATE_NAME");
    }


    public ShoppingCartBeanDao(DaoConfig config) {
        super(config);
    }

    public ShoppingCartBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statements, so with ifNotExists
        // true, running this on a database that already has them leaves it unchanged instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index over GOODS_ID, GROUP_ID, ORG_ID and ID rejects a second row with the
        // same four values. SQLite treats NULLs as distinct in a unique index, so two rows that
        // differ only by having a null ID do not conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: keyID
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 1: goodsID
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 2: groupID
                "\"ORG_ID\" INTEGER NOT NULL ," + // 3: orgID
                "\"ID\" TEXT," + // 4: id
                "\"GOODS_NUM\" REAL NOT NULL ," + // 5: goodsNum
                "\"REMARK\" TEXT," + // 6: remark
                "\"TEMPLATE_ID\" TEXT," + // 7: templateID
                "\"TEMPLATE_NAME\" TEXT);"); // 8: templateName
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SHOPPING_CART_BEAN_GOODS_ID_DESC_GROUP_ID_DESC_ORG_ID_DESC_ID_DESC ON \"SHOPPING_CART_BEAN\"" +
                " (\"GOODS_ID\" DESC,\"GROUP_ID\" DESC,\"ORG_ID\" DESC,\"ID\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCartBean entity) {
        // The statement is reused across entities, and a null field below skips its bind. Without
        // clearing first, that index would keep the previous entity's value and write it into this
        // row. After clearing, a skipped index is bound as NULL.
        stmt.clearBindings();

        Long keyID = entity.getKeyID();
        if (keyID != null) {
            // A null keyID leaves parameter 1 as NULL, so SQLite assigns a new id to the INTEGER
            // PRIMARY KEY AUTOINCREMENT column.
            stmt.bindLong(1, keyID);
        }
        stmt.bindLong(2, entity.getGoodsID());
        stmt.bindLong(3, entity.getGroupID());
        stmt.bindLong(4, entity.getOrgID());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
        // goodsNum is a primitive double and is always bound, which matches the REAL NOT NULL
        // column.
        stmt.bindDouble(6, entity.getGoodsNum());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }

        String templateID = entity.getTemplateID();
        if (templateID != null) {
            stmt.bindString(8, templateID);
        }

        String templateName = entity.getTemplateName();
        if (templateName != null) {
            stmt.bindString(9, templateName);
        }
    }

    /**
     * Binds the same values at the same indexes as the DatabaseStatement overload, but for a raw
     * Android SQLiteStatement, so the two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCartBean entity) {
        stmt.clearBindings();

        Long keyID = entity.getKeyID();
        if (keyID != null) {
            stmt.bindLong(1, keyID);
        }
        stmt.bindLong(2, entity.getGoodsID());
        stmt.bindLong(3, entity.getGroupID());
        stmt.bindLong(4, entity.getOrgID());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
        stmt.bindDouble(6, entity.getGoodsNum());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }

        String templateID = entity.getTemplateID();
        if (templateID != null) {
            stmt.bindString(8, templateID);
        }

        String templateName = entity.getTemplateName();
        if (templateName != null) {
            stmt.bindString(9, templateName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so its columns need
        // not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShoppingCartBean readEntity(Cursor cursor, int offset) {
        // The nullable columns are checked with isNull so that SQL NULL becomes Java null. The NOT
        // NULL numeric columns are read directly into primitives.
        ShoppingCartBean entity = new ShoppingCartBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // keyID
                cursor.getLong(offset + 1), // goodsID
                cursor.getLong(offset + 2), // groupID
                cursor.getLong(offset + 3), // orgID
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // id
                cursor.getDouble(offset + 5), // goodsNum
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // templateID
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // templateName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingCartBean entity, int offset) {
        // Fills an existing entity in place, reading columns in the same order as the constructor
        // version.
        entity.setKeyID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsID(cursor.getLong(offset + 1));
        entity.setGroupID(cursor.getLong(offset + 2));
        entity.setOrgID(cursor.getLong(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoodsNum(cursor.getDouble(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTemplateID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTemplateName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingCartBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the insert's rowId is the new _id. For example, if the
        // largest id ever used is 4, rowId is 5 and keyID becomes 5, so later updates and deletes
        // of this entity find its row.
        entity.setKeyID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingCartBean entity) {
        if (entity != null) {
            return entity.getKeyID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingCartBean entity) {
        // A null keyID means the entity has not yet been given a row id.
        return entity.getKeyID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing rows for this entity.
        return true;
    }

}
