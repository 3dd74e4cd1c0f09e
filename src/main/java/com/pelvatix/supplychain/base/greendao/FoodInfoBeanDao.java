/*
 * Maps FoodInfoBean objects to rows of the FOOD_INFO_BEAN SQLite table for greenDAO. Properties
 * fixes each field's ordinal and column name, and createTable and dropTable issue the DDL that
 * DaoMaster runs. bindValues writes an entity into a prepared statement, readEntity and readKey
 * turn a cursor row back into an entity, and updateKeyAfterInsert copies the generated row id into
 * the entity. Column order 0 to 12 must agree across Properties, the CREATE statement, the 1-based
 * bind indexes and the 0-based cursor offsets; changing one without the others puts values into
 * the wrong fields.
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
 * DAO for table "FOOD_INFO_BEAN".
*/
public class FoodInfoBeanDao extends AbstractDao<FoodInfoBean, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "FOOD_INFO_BEAN";

    /**
     * Properties of entity FoodInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key and maps to the "_id" column; each ordinal equals the
         * cursor offset that readEntity reads.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property FoodName = new Property(1, String.class, "foodName", false, "FOOD_NAME");
        public final static Property Unit = new Property(2, String.class, "unit", false, "UNIT");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        /**
         * Primitive double properties map to REAL NOT NULL columns, so these are never read as
         * null.
         */
        public final static Property SaleNum = new Property(5, double.class, "saleNum", false, "SALE_NUM");
        public final static Property PaidAmount = new Property(6, double.class, "paidAmount", false, "PAID_AMOUNT");
        public final static Property FoodAmount = new Property(7, double.class, "foodAmount", false, "FOOD_AMOUNT");
        public final static Property ClickRate = new Property(8, double.class, "clickRate", false, "CLICK_RATE");
        public final static Property SaleNumRate = new Property(9, double.class, "saleNumRate", false, "SALE_NUM_RATE");
        public final static Property FoodAmountRate = new Property(10, double.class, "foodAmountRate", false, "FOOD_AMOUNT_RATE");
        public final static Property PaidAmountRate = new Property(11, double.class, "paidAmountRate", false, "PAID_AMOUNT_RATE");
        /**
         * The boolean is kept as an INTEGER holding 0 or 1.
         */
        public final static Property IsSelect = new Property(12, boolean.class, "isSelect", false, "IS_SELECT");
    }


    /**
     * Builds a DAO without a session; DaoSession uses the two-argument form.
     */
    public FoodInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FoodInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true produces "CREATE TABLE IF NOT EXISTS "FOOD_INFO_BEAN"
        // (...", and false leaves the clause out.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"FOOD_NAME\" TEXT," + // 1: foodName
                "\"UNIT\" TEXT," + // 2: unit
                "\"VALUE\" TEXT," + // 3: value
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"SALE_NUM\" REAL NOT NULL ," + // 5: saleNum
                "\"PAID_AMOUNT\" REAL NOT NULL ," + // 6: paidAmount
                "\"FOOD_AMOUNT\" REAL NOT NULL ," + // 7: foodAmount
                "\"CLICK_RATE\" REAL NOT NULL ," + // 8: clickRate
                "\"SALE_NUM_RATE\" REAL NOT NULL ," + // 9: saleNumRate
                "\"FOOD_AMOUNT_RATE\" REAL NOT NULL ," + // 10: foodAmountRate
                "\"PAID_AMOUNT_RATE\" REAL NOT NULL ," + // 11: paidAmountRate
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 12: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true produces DROP TABLE IF EXISTS "FOOD_INFO_BEAN", which does
        // not fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FoodInfoBean entity) {
        // Clears first so that any parameter skipped below for a null field binds as NULL, not as
        // a value left over from an earlier bind.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID stays unbound and so inserts NULL into the INTEGER PRIMARY KEY AUTOINCREMENT
        // column, which makes SQLite assign the next row id.
        if (ID != null) {
            // Bind indexes are the property ordinal plus one; for example, ID has ordinal 0 and
            // binds to parameter 1, and isSelect has ordinal 12 and binds to parameter 13.
            stmt.bindLong(1, ID);
        }
 
        String foodName = entity.getFoodName();
        if (foodName != null) {
            stmt.bindString(2, foodName);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(3, unit);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        // The doubles are bound unconditionally because they cannot be null; an unset field is
        // stored as 0.0.
        stmt.bindDouble(6, entity.getSaleNum());
        stmt.bindDouble(7, entity.getPaidAmount());
        stmt.bindDouble(8, entity.getFoodAmount());
        stmt.bindDouble(9, entity.getClickRate());
        stmt.bindDouble(10, entity.getSaleNumRate());
        stmt.bindDouble(11, entity.getFoodAmountRate());
        stmt.bindDouble(12, entity.getPaidAmountRate());
        // Converts true to 1 and false to 0 for the INTEGER column.
        stmt.bindLong(13, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FoodInfoBean entity) {
        // Binds exactly as the DatabaseStatement overload does, but for the platform
        // SQLiteStatement; a change to one overload must be made in the other.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String foodName = entity.getFoodName();
        if (foodName != null) {
            stmt.bindString(2, foodName);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(3, unit);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        stmt.bindDouble(6, entity.getSaleNum());
        stmt.bindDouble(7, entity.getPaidAmount());
        stmt.bindDouble(8, entity.getFoodAmount());
        stmt.bindDouble(9, entity.getClickRate());
        stmt.bindDouble(10, entity.getSaleNumRate());
        stmt.bindDouble(11, entity.getFoodAmountRate());
        stmt.bindDouble(12, entity.getPaidAmountRate());
        stmt.bindLong(13, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them, and a NULL key reads back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FoodInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order. With offset 0, column 0 supplies ID and column
        // 12 supplies isSelect, where any nonzero stored value reads as true.
        FoodInfoBean entity = new FoodInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // foodName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // unit
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // value
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pinyin
            cursor.getDouble(offset + 5), // saleNum
            cursor.getDouble(offset + 6), // paidAmount
            cursor.getDouble(offset + 7), // foodAmount
            cursor.getDouble(offset + 8), // clickRate
            cursor.getDouble(offset + 9), // saleNumRate
            cursor.getDouble(offset + 10), // foodAmountRate
            cursor.getDouble(offset + 11), // paidAmountRate
            cursor.getShort(offset + 12) != 0 // isSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FoodInfoBean entity, int offset) {
        // Overwrites every field of the given entity, setting ID and the text fields to null when
        // their columns are NULL.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnit(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSaleNum(cursor.getDouble(offset + 5));
        entity.setPaidAmount(cursor.getDouble(offset + 6));
        entity.setFoodAmount(cursor.getDouble(offset + 7));
        entity.setClickRate(cursor.getDouble(offset + 8));
        entity.setSaleNumRate(cursor.getDouble(offset + 9));
        entity.setFoodAmountRate(cursor.getDouble(offset + 10));
        entity.setPaidAmountRate(cursor.getDouble(offset + 11));
        entity.setIsSelect(cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FoodInfoBean entity, long rowId) {
        // Copies the insert's row id into the entity, so later updates or deletes through this
        // object reach the new row.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FoodInfoBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO.
        return true;
    }
    
    @Override
    public boolean hasKey(FoodInfoBean entity) {
        // Unlike getKey, this dereferences entity directly, so passing null throws a
        // NullPointerException.
        return entity.getID() != null;
    }
    
}
