/*
 * Maps ShopBean objects to rows of the SQLite table SHOP_BEAN for greenDAO's AbstractDao, which
 * calls the overrides here when it inserts, updates, loads or deletes rows. Properties fixes each
 * field's ordinal, Java type and column. That ordinal is the column's position in createTable, the
 * cursor offset read by readEntity and readKey, and one less than the bind index used by
 * bindValues, so all four must change together. The primary key is the _id column, held in the
 * entity's orgID field, and updateKeyAfterInsert copies the new row id back into it after an
 * insert. Text columns may be NULL and come back as null Strings, while every integer column is
 * NOT NULL and backed by a primitive.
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

/**
 * DAO for table "SHOP_BEAN".
*/
public class ShopBeanDao extends AbstractDao<ShopBean, Long> {

    /**
     * Table name constant; createTable and dropTable spell the name out again as literal strings,
     * so a rename has to touch those statements too.
     */
    public static final String TABLENAME = "SHOP_BEAN";

    /**
     * Properties of entity ShopBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, the ordinal, the Java type, the entity field name,
         * whether it is the primary key, and the column name. Ordinals run from 0 to 44 without
         * gaps and must equal the column's position in createTable, because bindValues binds at
         * ordinal + 1 and readEntity reads at offset + ordinal. QueryBuilder conditions such as
         * UserID.eq are built from these constants.
         */
        public final static Property OrgCode = new Property(0, String.class, "orgCode", false, "ORG_CODE");
        public final static Property ShopID = new Property(1, long.class, "shopID", false, "SHOP_ID");
        /**
         * The only property flagged as primary key: the orgID field maps to the _id column at
         * ordinal 2, which is why readKey reads offset + 2 and bindValues binds it at index 3.
         */
        public final static Property OrgID = new Property(2, long.class, "orgID", true, "_id");
        public final static Property OrgDuty = new Property(3, String.class, "orgDuty", false, "ORG_DUTY");
        public final static Property UserID = new Property(4, long.class, "userID", false, "USER_ID");
        public final static Property DemandOrgID = new Property(5, long.class, "demandOrgID", false, "DEMAND_ORG_ID");
        public final static Property OrgTypeID = new Property(6, int.class, "orgTypeID", false, "ORG_TYPE_ID");
        public final static Property BrandID = new Property(7, long.class, "brandID", false, "BRAND_ID");
        public final static Property Path = new Property(8, String.class, "path", false, "PATH");
        public final static Property WriteInStorageOrder = new Property(9, String.class, "writeInStorageOrder", false, "WRITE_IN_STORAGE_ORDER");
        public final static Property ShowPrice = new Property(10, String.class, "showPrice", false, "SHOW_PRICE");
        public final static Property SettleUnitID = new Property(11, String.class, "settleUnitID", false, "SETTLE_UNIT_ID");
        public final static Property IsProductRemark = new Property(12, String.class, "isProductRemark", false, "IS_PRODUCT_REMARK");
        public final static Property InventoryUnit = new Property(13, String.class, "inventoryUnit", false, "INVENTORY_UNIT");
        public final static Property ShopAuditReserveOrder = new Property(14, String.class, "shopAuditReserveOrder", false, "SHOP_AUDIT_RESERVE_ORDER");
        public final static Property ServiceFeatures = new Property(15, String.class, "serviceFeatures", false, "SERVICE_FEATURES");
        public final static Property DeliverySchedule = new Property(16, int.class, "deliverySchedule", false, "DELIVERY_SCHEDULE");
        public final static Property UnitsInventory = new Property(17, int.class, "unitsInventory", false, "UNITS_INVENTORY");
        public final static Property AuditReserveOrder = new Property(18, int.class, "auditReserveOrder", false, "AUDIT_RESERVE_ORDER");
        public final static Property IsExistStall = new Property(19, int.class, "isExistStall", false, "IS_EXIST_STALL");
        public final static Property LimitOrderSubmission = new Property(20, int.class, "limitOrderSubmission", false, "LIMIT_ORDER_SUBMISSION");
        public final static Property PurchaseAudit = new Property(21, int.class, "purchaseAudit", false, "PURCHASE_AUDIT");
        public final static Property PaymentMethod = new Property(22, int.class, "paymentMethod", false, "PAYMENT_METHOD");
        /**
         * Inventoryunit (ordinal 23, column INVENTORYUNIT) is a separate column from InventoryUnit
         * at ordinal 13 (column INVENTORY_UNIT); the Java names differ only in letter case, so
         * check which getter and setter a change touches.
         */
        public final static Property Inventoryunit = new Property(23, String.class, "inventoryunit", false, "INVENTORYUNIT");
        public final static Property DemandOrgName = new Property(24, String.class, "demandOrgName", false, "DEMAND_ORG_NAME");
        public final static Property OrgName = new Property(25, String.class, "orgName", false, "ORG_NAME");
        public final static Property Alias = new Property(26, String.class, "alias", false, "ALIAS");
        public final static Property IsOpeningBalance = new Property(27, String.class, "isOpeningBalance", false, "IS_OPENING_BALANCE");
        public final static Property HouseIDs = new Property(28, String.class, "houseIDs", false, "HOUSE_IDS");
        public final static Property OrgMnemonicCode = new Property(29, String.class, "orgMnemonicCode", false, "ORG_MNEMONIC_CODE");
        public final static Property ShopCustomOrg = new Property(30, String.class, "shopCustomOrg", false, "SHOP_CUSTOM_ORG");
        public final static Property UseSupGoodsRelation = new Property(31, String.class, "useSupGoodsRelation", false, "USE_SUP_GOODS_RELATION");
        public final static Property HiddenDistribution = new Property(32, String.class, "hiddenDistribution", false, "HIDDEN_DISTRIBUTION");
        public final static Property IsOperationsAnalysis = new Property(33, String.class, "isOperationsAnalysis", false, "IS_OPERATIONS_ANALYSIS");
        public final static Property BillStallCombine = new Property(34, String.class, "billStallCombine", false, "BILL_STALL_COMBINE");
        /**
         * The field iSBookinventory maps to the column I_SBOOKINVENTORY, and raw SQL must use that
         * column name exactly as written.
         */
        public final static Property ISBookinventory = new Property(35, String.class, "iSBookinventory", false, "I_SBOOKINVENTORY");
        public final static Property ShowBakingOrder = new Property(36, String.class, "showBakingOrder", false, "SHOW_BAKING_ORDER");
        public final static Property InventoryErrorCorrection = new Property(37, int.class, "inventoryErrorCorrection", false, "INVENTORY_ERROR_CORRECTION");
        public final static Property AuthDay = new Property(38, int.class, "authDay", false, "AUTH_DAY");
        public final static Property AuthState = new Property(39, int.class, "authState", false, "AUTH_STATE");
        public final static Property AssistAuthDay = new Property(40, int.class, "assistAuthDay", false, "ASSIST_AUTH_DAY");
        public final static Property AssistAuthState = new Property(41, int.class, "assistAuthState", false, "ASSIST_AUTH_STATE");
        public final static Property LogoImage = new Property(42, String.class, "logoImage", false, "LOGO_IMAGE");
        public final static Property ShowRisSalePrice = new Property(43, String.class, "showRisSalePrice", false, "SHOW_RIS_SALE_PRICE");
        public final static Property StoreAccount = new Property(44, String.class, "storeAccount", false, "STORE_ACCOUNT");
    }

    /**
     * Cached query for _queryUserBean_Shops; it stays null until the first call builds it, and
     * every later call reuses it with only its parameter changed.
     */
    private Query<ShopBean> userBean_ShopsQuery;

    /**
     * Passes only the DAO configuration to AbstractDao, with no session.
     */
    public ShopBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao along with the configuration.
     */
    public ShopBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the positions that Properties ordinals, bindValues indices and
        // readEntity offsets all rely on. Every INTEGER column is NOT NULL, matching primitive
        // long or int fields that always hold a value, while TEXT columns allow NULL so null
        // Strings can be stored. _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an
        // alias for the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_BEAN\" (" + //
                "\"ORG_CODE\" TEXT," + // 0: orgCode
                "\"SHOP_ID\" INTEGER NOT NULL ," + // 1: shopID
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: orgID
                "\"ORG_DUTY\" TEXT," + // 3: orgDuty
                "\"USER_ID\" INTEGER NOT NULL ," + // 4: userID
                "\"DEMAND_ORG_ID\" INTEGER NOT NULL ," + // 5: demandOrgID
                "\"ORG_TYPE_ID\" INTEGER NOT NULL ," + // 6: orgTypeID
                "\"BRAND_ID\" INTEGER NOT NULL ," + // 7: brandID
                "\"PATH\" TEXT," + // 8: path
                "\"WRITE_IN_STORAGE_ORDER\" TEXT," + // 9: writeInStorageOrder
                "\"SHOW_PRICE\" TEXT," + // 10: showPrice
                "\"SETTLE_UNIT_ID\" TEXT," + // 11: settleUnitID
                "\"IS_PRODUCT_REMARK\" TEXT," + // 12: isProductRemark
                "\"INVENTORY_UNIT\" TEXT," + // 13: inventoryUnit
                "\"SHOP_AUDIT_RESERVE_ORDER\" TEXT," + // 14: shopAuditReserveOrder
                "\"SERVICE_FEATURES\" TEXT," + // 15: serviceFeatures
                "\"DELIVERY_SCHEDULE\" INTEGER NOT NULL ," + // 16: deliverySchedule
                "\"UNITS_INVENTORY\" INTEGER NOT NULL ," + // 17: unitsInventory
                "\"AUDIT_RESERVE_ORDER\" INTEGER NOT NULL ," + // 18: auditReserveOrder
                "\"IS_EXIST_STALL\" INTEGER NOT NULL ," + // 19: isExistStall
                "\"LIMIT_ORDER_SUBMISSION\" INTEGER NOT NULL ," + // 20: limitOrderSubmission
                "\"PURCHASE_AUDIT\" INTEGER NOT NULL ," + // 21: purchaseAudit
                "\"PAYMENT_METHOD\" INTEGER NOT NULL ," + // 22: paymentMethod
                "\"INVENTORYUNIT\" TEXT," + // 23: inventoryunit
                "\"DEMAND_ORG_NAME\" TEXT," + // 24: demandOrgName
                "\"ORG_NAME\" TEXT," + // 25: orgName
                "\"ALIAS\" TEXT," + // 26: alias
                "\"IS_OPENING_BALANCE\" TEXT," + // 27: isOpeningBalance
                "\"HOUSE_IDS\" TEXT," + // 28: houseIDs
                "\"ORG_MNEMONIC_CODE\" TEXT," + // 29: orgMnemonicCode
                "\"SHOP_CUSTOM_ORG\" TEXT," + // 30: shopCustomOrg
                "\"USE_SUP_GOODS_RELATION\" TEXT," + // 31: useSupGoodsRelation
                "\"HIDDEN_DISTRIBUTION\" TEXT," + // 32: hiddenDistribution
                "\"IS_OPERATIONS_ANALYSIS\" TEXT," + // 33: isOperationsAnalysis
                "\"BILL_STALL_COMBINE\" TEXT," + // 34: billStallCombine
                "\"I_SBOOKINVENTORY\" TEXT," + // 35: iSBookinventory
                "\"SHOW_BAKING_ORDER\" TEXT," + // 36: showBakingOrder
                "\"INVENTORY_ERROR_CORRECTION\" INTEGER NOT NULL ," + // 37: inventoryErrorCorrection
                "\"AUTH_DAY\" INTEGER NOT NULL ," + // 38: authDay
                "\"AUTH_STATE\" INTEGER NOT NULL ," + // 39: authState
                "\"ASSIST_AUTH_DAY\" INTEGER NOT NULL ," + // 40: assistAuthDay
                "\"ASSIST_AUTH_STATE\" INTEGER NOT NULL ," + // 41: assistAuthState
                "\"LOGO_IMAGE\" TEXT," + // 42: logoImage
                "\"SHOW_RIS_SALE_PRICE\" TEXT," + // 43: showRisSalePrice
                "\"STORE_ACCOUNT\" TEXT);"); // 44: storeAccount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping an absent table succeeds quietly; with false, a
        // missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, through greenDAO's
     * DatabaseStatement wrapper. The bind index is the Property ordinal plus one, since SQLite
     * parameters start at 1: orgCode (ordinal 0) goes to 1, orgID (ordinal 2) goes to 3, and
     * storeAccount (ordinal 44) goes to 45. This body must stay in step with the SQLiteStatement
     * overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopBean entity) {
        // Statements are reused across entities, so old bindings are cleared first; a null String
        // field is then simply skipped, and its parameter reads as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null String is left unbound instead of being passed to bindString, which relies on the
        // clear above to leave that parameter NULL.
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(1, orgCode);
        }
        // Primitive fields are always bound, so a long or int that was never set is stored as 0,
        // never as NULL, which keeps the NOT NULL columns satisfied.
        stmt.bindLong(2, entity.getShopID());
        // The key is bound like any other column; because _id aliases the row id, the inserted row
        // takes this value as its row id.
        stmt.bindLong(3, entity.getOrgID());
 
        String orgDuty = entity.getOrgDuty();
        if (orgDuty != null) {
            stmt.bindString(4, orgDuty);
        }
        stmt.bindLong(5, entity.getUserID());
        stmt.bindLong(6, entity.getDemandOrgID());
        // orgTypeID is an int but is bound with bindLong, which widens it; readEntity reads it
        // back with getInt.
        stmt.bindLong(7, entity.getOrgTypeID());
        stmt.bindLong(8, entity.getBrandID());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(9, path);
        }
 
        String writeInStorageOrder = entity.getWriteInStorageOrder();
        if (writeInStorageOrder != null) {
            stmt.bindString(10, writeInStorageOrder);
        }
 
        String showPrice = entity.getShowPrice();
        if (showPrice != null) {
            stmt.bindString(11, showPrice);
        }
 
        String settleUnitID = entity.getSettleUnitID();
        if (settleUnitID != null) {
            stmt.bindString(12, settleUnitID);
        }
 
        String isProductRemark = entity.getIsProductRemark();
        if (isProductRemark != null) {
            stmt.bindString(13, isProductRemark);
        }
 
        String inventoryUnit = entity.getInventoryUnit();
        if (inventoryUnit != null) {
            stmt.bindString(14, inventoryUnit);
        }
 
        String shopAuditReserveOrder = entity.getShopAuditReserveOrder();
        if (shopAuditReserveOrder != null) {
            stmt.bindString(15, shopAuditReserveOrder);
        }
 
        String serviceFeatures = entity.getServiceFeatures();
        if (serviceFeatures != null) {
            stmt.bindString(16, serviceFeatures);
        }
        // These int fields, ordinals 16 to 22, are widened to long for binding at indices 17 to
        // 23; readEntity reads them back with getInt.
        stmt.bindLong(17, entity.getDeliverySchedule());
        stmt.bindLong(18, entity.getUnitsInventory());
        stmt.bindLong(19, entity.getAuditReserveOrder());
        stmt.bindLong(20, entity.getIsExistStall());
        stmt.bindLong(21, entity.getLimitOrderSubmission());
        stmt.bindLong(22, entity.getPurchaseAudit());
        stmt.bindLong(23, entity.getPaymentMethod());
 
        // This is the lowercase-u inventoryunit at index 24, not the inventoryUnit bound at index
        // 14.
        String inventoryunit = entity.getInventoryunit();
        if (inventoryunit != null) {
            stmt.bindString(24, inventoryunit);
        }
 
        String demandOrgName = entity.getDemandOrgName();
        if (demandOrgName != null) {
            stmt.bindString(25, demandOrgName);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(26, orgName);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(27, alias);
        }
 
        String isOpeningBalance = entity.getIsOpeningBalance();
        if (isOpeningBalance != null) {
            stmt.bindString(28, isOpeningBalance);
        }
 
        String houseIDs = entity.getHouseIDs();
        if (houseIDs != null) {
            stmt.bindString(29, houseIDs);
        }
 
        String orgMnemonicCode = entity.getOrgMnemonicCode();
        if (orgMnemonicCode != null) {
            stmt.bindString(30, orgMnemonicCode);
        }
 
        String shopCustomOrg = entity.getShopCustomOrg();
        if (shopCustomOrg != null) {
            stmt.bindString(31, shopCustomOrg);
        }
 
        String useSupGoodsRelation = entity.getUseSupGoodsRelation();
        if (useSupGoodsRelation != null) {
            stmt.bindString(32, useSupGoodsRelation);
        }
 
        String hiddenDistribution = entity.getHiddenDistribution();
        if (hiddenDistribution != null) {
            stmt.bindString(33, hiddenDistribution);
        }
 
        String isOperationsAnalysis = entity.getIsOperationsAnalysis();
        if (isOperationsAnalysis != null) {
            stmt.bindString(34, isOperationsAnalysis);
        }
 
        String billStallCombine = entity.getBillStallCombine();
        if (billStallCombine != null) {
            stmt.bindString(35, billStallCombine);
        }
 
        String iSBookinventory = entity.getISBookinventory();
        if (iSBookinventory != null) {
            stmt.bindString(36, iSBookinventory);
        }
 
        String showBakingOrder = entity.getShowBakingOrder();
        if (showBakingOrder != null) {
            stmt.bindString(37, showBakingOrder);
        }
        // Indices 38 to 42 carry the last block of NOT NULL int columns, ordinals 37 to 41.
        stmt.bindLong(38, entity.getInventoryErrorCorrection());
        stmt.bindLong(39, entity.getAuthDay());
        stmt.bindLong(40, entity.getAuthState());
        stmt.bindLong(41, entity.getAssistAuthDay());
        stmt.bindLong(42, entity.getAssistAuthState());
 
        String logoImage = entity.getLogoImage();
        if (logoImage != null) {
            stmt.bindString(43, logoImage);
        }
 
        String showRisSalePrice = entity.getShowRisSalePrice();
        if (showRisSalePrice != null) {
            stmt.bindString(44, showRisSalePrice);
        }
 
        // Index 45 is the last parameter. Adding a column needs a new Property, a new createTable
        // entry, a bind at the next index in both bindValues overloads and a read in both
        // readEntity methods.
        String storeAccount = entity.getStoreAccount();
        if (storeAccount != null) {
            stmt.bindString(45, storeAccount);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but against Android's SQLiteStatement
     * directly; the base class may use either overload, so both must bind the same value at the
     * same index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopBean entity) {
        // Clearing keeps a null String from carrying over the previous entity's binding, exactly
        // as in the other overload.
        stmt.clearBindings();
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(1, orgCode);
        }
        stmt.bindLong(2, entity.getShopID());
        stmt.bindLong(3, entity.getOrgID());
 
        String orgDuty = entity.getOrgDuty();
        if (orgDuty != null) {
            stmt.bindString(4, orgDuty);
        }
        stmt.bindLong(5, entity.getUserID());
        stmt.bindLong(6, entity.getDemandOrgID());
        stmt.bindLong(7, entity.getOrgTypeID());
        stmt.bindLong(8, entity.getBrandID());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(9, path);
        }
 
        String writeInStorageOrder = entity.getWriteInStorageOrder();
        if (writeInStorageOrder != null) {
            stmt.bindString(10, writeInStorageOrder);
        }
 
        String showPrice = entity.getShowPrice();
        if (showPrice != null) {
            stmt.bindString(11, showPrice);
        }
 
        String settleUnitID = entity.getSettleUnitID();
        if (settleUnitID != null) {
            stmt.bindString(12, settleUnitID);
        }
 
        String isProductRemark = entity.getIsProductRemark();
        if (isProductRemark != null) {
            stmt.bindString(13, isProductRemark);
        }
 
        String inventoryUnit = entity.getInventoryUnit();
        if (inventoryUnit != null) {
            stmt.bindString(14, inventoryUnit);
        }
 
        String shopAuditReserveOrder = entity.getShopAuditReserveOrder();
        if (shopAuditReserveOrder != null) {
            stmt.bindString(15, shopAuditReserveOrder);
        }
 
        String serviceFeatures = entity.getServiceFeatures();
        if (serviceFeatures != null) {
            stmt.bindString(16, serviceFeatures);
        }
        stmt.bindLong(17, entity.getDeliverySchedule());
        stmt.bindLong(18, entity.getUnitsInventory());
        stmt.bindLong(19, entity.getAuditReserveOrder());
        stmt.bindLong(20, entity.getIsExistStall());
        stmt.bindLong(21, entity.getLimitOrderSubmission());
        stmt.bindLong(22, entity.getPurchaseAudit());
        stmt.bindLong(23, entity.getPaymentMethod());
 
        String inventoryunit = entity.getInventoryunit();
        if (inventoryunit != null) {
            stmt.bindString(24, inventoryunit);
        }
 
        String demandOrgName = entity.getDemandOrgName();
        if (demandOrgName != null) {
            stmt.bindString(25, demandOrgName);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(26, orgName);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(27, alias);
        }
 
        String isOpeningBalance = entity.getIsOpeningBalance();
        if (isOpeningBalance != null) {
            stmt.bindString(28, isOpeningBalance);
        }
 
        String houseIDs = entity.getHouseIDs();
        if (houseIDs != null) {
            stmt.bindString(29, houseIDs);
        }
 
        String orgMnemonicCode = entity.getOrgMnemonicCode();
        if (orgMnemonicCode != null) {
            stmt.bindString(30, orgMnemonicCode);
        }
 
        String shopCustomOrg = entity.getShopCustomOrg();
        if (shopCustomOrg != null) {
            stmt.bindString(31, shopCustomOrg);
        }
 
        String useSupGoodsRelation = entity.getUseSupGoodsRelation();
        if (useSupGoodsRelation != null) {
            stmt.bindString(32, useSupGoodsRelation);
        }
 
        String hiddenDistribution = entity.getHiddenDistribution();
        if (hiddenDistribution != null) {
            stmt.bindString(33, hiddenDistribution);
        }
 
        String isOperationsAnalysis = entity.getIsOperationsAnalysis();
        if (isOperationsAnalysis != null) {
            stmt.bindString(34, isOperationsAnalysis);
        }
 
        String billStallCombine = entity.getBillStallCombine();
        if (billStallCombine != null) {
            stmt.bindString(35, billStallCombine);
        }
 
        String iSBookinventory = entity.getISBookinventory();
        if (iSBookinventory != null) {
            stmt.bindString(36, iSBookinventory);
        }
 
        String showBakingOrder = entity.getShowBakingOrder();
        if (showBakingOrder != null) {
            stmt.bindString(37, showBakingOrder);
        }
        stmt.bindLong(38, entity.getInventoryErrorCorrection());
        stmt.bindLong(39, entity.getAuthDay());
        stmt.bindLong(40, entity.getAuthState());
        stmt.bindLong(41, entity.getAssistAuthDay());
        stmt.bindLong(42, entity.getAssistAuthState());
 
        String logoImage = entity.getLogoImage();
        if (logoImage != null) {
            stmt.bindString(43, logoImage);
        }
 
        String showRisSalePrice = entity.getShowRisSalePrice();
        if (showRisSalePrice != null) {
            stmt.bindString(44, showRisSalePrice);
        }
 
        String storeAccount = entity.getStoreAccount();
        if (storeAccount != null) {
            stmt.bindString(45, storeAccount);
        }
    }

    /**
     * Reads the primary key from the current row without building an entity. Offset is where this
     * table's columns start in the cursor, 0 for a plain query; _id sits at ordinal 2, so with
     * offset 0 the key comes from cursor column 2, and with offset 10 from column 12.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is made here because the _id column is declared NOT NULL.
        return cursor.getLong(offset + 2);
    }    

    /**
     * Builds a new ShopBean from one cursor row, reading column offset + ordinal for each field.
     * Text columns are checked with isNull first so that SQL NULL becomes a Java null, while the
     * NOT NULL integer columns are read directly with getLong or getInt according to the field's
     * type.
     */
    @Override
    public ShopBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the ShopBean constructor's parameter order,
        // which here runs through ordinals 0 to 44; swapping two String arguments would still
        // compile but would silently put values into the wrong fields.
        ShopBean entity = new ShopBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orgCode
            cursor.getLong(offset + 1), // shopID
            cursor.getLong(offset + 2), // orgID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgDuty
            cursor.getLong(offset + 4), // userID
            cursor.getLong(offset + 5), // demandOrgID
            cursor.getInt(offset + 6), // orgTypeID
            cursor.getLong(offset + 7), // brandID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // path
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // writeInStorageOrder
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // showPrice
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // settleUnitID
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isProductRemark
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // inventoryUnit
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // shopAuditReserveOrder
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // serviceFeatures
            cursor.getInt(offset + 16), // deliverySchedule
            cursor.getInt(offset + 17), // unitsInventory
            cursor.getInt(offset + 18), // auditReserveOrder
            cursor.getInt(offset + 19), // isExistStall
            cursor.getInt(offset + 20), // limitOrderSubmission
            cursor.getInt(offset + 21), // purchaseAudit
            cursor.getInt(offset + 22), // paymentMethod
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // inventoryunit
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // demandOrgName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // orgName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // alias
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // isOpeningBalance
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // houseIDs
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // orgMnemonicCode
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // shopCustomOrg
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // useSupGoodsRelation
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // hiddenDistribution
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // isOperationsAnalysis
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // billStallCombine
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // iSBookinventory
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // showBakingOrder
            cursor.getInt(offset + 37), // inventoryErrorCorrection
            cursor.getInt(offset + 38), // authDay
            cursor.getInt(offset + 39), // authState
            cursor.getInt(offset + 40), // assistAuthDay
            cursor.getInt(offset + 41), // assistAuthState
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // logoImage
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // showRisSalePrice
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44) // storeAccount
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from a row instead of creating a new one, using the same offset +
     * ordinal layout as the constructor-based readEntity above; any column change must be made in
     * both.
     */
    @Override
    public void readEntity(Cursor cursor, ShopBean entity, int offset) {
        // Text columns become null on SQL NULL, so a refreshed entity drops a value that was
        // cleared in the database rather than keeping its old one.
        entity.setOrgCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShopID(cursor.getLong(offset + 1));
        // The key field is overwritten as well, so the entity ends up with whatever _id the row
        // holds.
        entity.setOrgID(cursor.getLong(offset + 2));
        entity.setOrgDuty(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserID(cursor.getLong(offset + 4));
        entity.setDemandOrgID(cursor.getLong(offset + 5));
        entity.setOrgTypeID(cursor.getInt(offset + 6));
        entity.setBrandID(cursor.getLong(offset + 7));
        entity.setPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWriteInStorageOrder(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShowPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSettleUnitID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsProductRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInventoryUnit(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setShopAuditReserveOrder(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setServiceFeatures(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDeliverySchedule(cursor.getInt(offset + 16));
        entity.setUnitsInventory(cursor.getInt(offset + 17));
        entity.setAuditReserveOrder(cursor.getInt(offset + 18));
        entity.setIsExistStall(cursor.getInt(offset + 19));
        entity.setLimitOrderSubmission(cursor.getInt(offset + 20));
        entity.setPurchaseAudit(cursor.getInt(offset + 21));
        entity.setPaymentMethod(cursor.getInt(offset + 22));
        entity.setInventoryunit(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDemandOrgName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOrgName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAlias(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsOpeningBalance(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setHouseIDs(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOrgMnemonicCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setShopCustomOrg(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUseSupGoodsRelation(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHiddenDistribution(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIsOperationsAnalysis(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setBillStallCombine(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setISBookinventory(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setShowBakingOrder(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setInventoryErrorCorrection(cursor.getInt(offset + 37));
        entity.setAuthDay(cursor.getInt(offset + 38));
        entity.setAuthState(cursor.getInt(offset + 39));
        entity.setAssistAuthDay(cursor.getInt(offset + 40));
        entity.setAssistAuthState(cursor.getInt(offset + 41));
        entity.setLogoImage(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setShowRisSalePrice(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setStoreAccount(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }
    
    /**
     * Receives the row id SQLite returned for an insert. Because _id is INTEGER PRIMARY KEY, the
     * row id is the _id value: an entity bound with orgID 17 comes back with row id 17, and
     * writing it into orgID keeps the entity and its row in step.
     */
    @Override
    protected final Long updateKeyAfterInsert(ShopBean entity, long rowId) {
        entity.setOrgID(rowId);
        // The row id is returned boxed to match the DAO's Long key type, the same type getKey and
        // readKey produce.
        return rowId;
    }
    
    /**
     * Returns the boxed orgID as the entity's key. A null entity gives null, but every non-null
     * entity yields a key, because orgID is a primitive long that holds 0 when it was never set.
     */
    @Override
    public Long getKey(ShopBean entity) {
        if(entity != null) {
            return entity.getOrgID();
        } else {
            return null;
        }
    }

    /**
     * Throws for every call, whatever entity is passed: with a primitive orgID there is no absent
     * key for this method to detect.
     */
    @Override
    public boolean hasKey(ShopBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true lets the base class write back into ShopBean objects after inserts, such as
     * setting the key through updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "shops" to-many relationship of UserBean. */
    public List<ShopBean> _queryUserBean_Shops(long userID) {
        // Locking on this DAO lets only one thread build and store the shared query; later calls
        // find the field non-null and skip the build.
        synchronized (this) {
            if (userBean_ShopsQuery == null) {
                QueryBuilder<ShopBean> queryBuilder = queryBuilder();
                // eq(null) only reserves the single parameter slot, index 0, for the USER_ID
                // condition; each call fills in the real value below.
                queryBuilder.where(Properties.UserID.eq(null));
                userBean_ShopsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance tied to the calling thread, so setting the
        // parameter here does not interfere with another thread running the same cached query at
        // the same time.
        Query<ShopBean> query = userBean_ShopsQuery.forCurrentThread();
        // Fills slot 0 with the user ID: for userID 42, the query lists only the rows whose
        // USER_ID is 42.
        query.setParameter(0, userID);
        // An empty list comes back when no row has that user ID; no order clause was added to the
        // builder, so the order of the rows is not fixed here.
        return query.list();
    }

}
