/*
 * Maps UserBean objects to rows of the USER_BEAN SQLite table and back, as the entity-specific
 * half of greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's 105 fields into statement slots 1 to 105 for inserts and updates, and
 * readKey and the two readEntity methods turn cursor columns offset+0 to offset+104 back into a
 * key or an entity. Property ordinals, CREATE TABLE column order, bind slots and cursor offsets
 * must stay in step, with each slot one above its ordinal. attachEntity hands loaded or inserted
 * entities the DaoSession kept from the two-argument constructor.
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
 * DAO for table "USER_BEAN".
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry gives ordinal, Java type, property name, primary-key flag and column name. An
         * ordinal n is the cursor offset used in readEntity and one less than the bind slot used
         * in bindValues: UserName, ordinal 4, is read from offset+4 and bound at slot 5. ID is the
         * only key and is a primitive long, not a nullable Long, which is why readKey skips the
         * NULL check and hasKey has nothing to test. Query builders take these Property objects to
         * name columns in their conditions and orderings.
         */
        public final static Property ID = new Property(0, long.class, "ID", true, "_id");
        /**
         * String properties such as userID and token map to TEXT columns without NOT NULL, so each
         * can be stored and read back as null. The bind methods leave a String's slot empty when
         * its value is null.
         */
        public final static Property UserID = new Property(1, String.class, "userID", false, "USER_ID");
        /**
         * Like every String property, token is stored as given. Nothing in this DAO checks or
         * limits its length or content.
         */
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        /**
         * OrgID, GroupID, BusinessModel and OrgTypeID are primitives, so their columns are INTEGER
         * NOT NULL and are written on every insert or update.
         */
        public final static Property OrgID = new Property(3, long.class, "orgID", false, "ORG_ID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property UserIdInternal = new Property(5, String.class, "userIdInternal", false, "USER_ID_INTERNAL");
        public final static Property GroupLoginName = new Property(6, String.class, "groupLoginName", false, "GROUP_LOGIN_NAME");
        public final static Property GroupShortName = new Property(7, String.class, "groupShortName", false, "GROUP_SHORT_NAME");
        /**
         * GroupID is a long like OrgID, while BusinessModel and OrgTypeID are ints. All four are
         * written with bindLong and read with getLong or getInt.
         */
        public final static Property GroupID = new Property(8, long.class, "groupID", false, "GROUP_ID");
        public final static Property BusinessModel = new Property(9, int.class, "businessModel", false, "BUSINESS_MODEL");
        public final static Property OrgTypeID = new Property(10, int.class, "orgTypeID", false, "ORG_TYPE_ID");
        public final static Property BrandLogoImg = new Property(11, String.class, "brandLogoImg", false, "BRAND_LOGO_IMG");
        public final static Property UserMobile = new Property(12, String.class, "userMobile", false, "USER_MOBILE");
        public final static Property RoleType = new Property(13, String.class, "roleType", false, "ROLE_TYPE");
        /**
         * GoodIDs through ParamValues are each a single String and are stored as one text value.
         * Any structure inside them is left to the code that fills and reads the entity.
         */
        public final static Property GoodIDs = new Property(14, String.class, "goodIDs", false, "GOOD_IDS");
        public final static Property SupplierIDs = new Property(15, String.class, "supplierIDs", false, "SUPPLIER_IDS");
        public final static Property CheckLevels = new Property(16, String.class, "checkLevels", false, "CHECK_LEVELS");
        public final static Property ViewpointIDs = new Property(17, String.class, "viewpointIDs", false, "VIEWPOINT_IDS");
        public final static Property ParamValues = new Property(18, String.class, "paramValues", false, "PARAM_VALUES");
        public final static Property IsPurchaseTemplateOnly = new Property(19, String.class, "isPurchaseTemplateOnly", false, "IS_PURCHASE_TEMPLATE_ONLY");
        public final static Property AppOrModuleCode = new Property(20, String.class, "appOrModuleCode", false, "APP_OR_MODULE_CODE");
        /**
         * HasScanAuth, HasAssistantAuth and HasRisAuth are the only boolean properties. SQLite has
         * no boolean type, so they live in INTEGER NOT NULL columns holding 1 for true and 0 for
         * false. They are written as 1L or 0L and read back by testing getShort for non-zero.
         */
        public final static Property HasScanAuth = new Property(21, boolean.class, "hasScanAuth", false, "HAS_SCAN_AUTH");
        public final static Property HasAssistantAuth = new Property(22, boolean.class, "hasAssistantAuth", false, "HAS_ASSISTANT_AUTH");
        public final static Property IsSendPriceZero = new Property(23, String.class, "isSendPriceZero", false, "IS_SEND_PRICE_ZERO");
        public final static Property IsInStorePriceZero = new Property(24, String.class, "isInStorePriceZero", false, "IS_IN_STORE_PRICE_ZERO");
        public final static Property HasRisAuth = new Property(25, boolean.class, "hasRisAuth", false, "HAS_RIS_AUTH");
        public final static Property IsMultipeDistribution = new Property(26, String.class, "isMultipeDistribution", false, "IS_MULTIPE_DISTRIBUTION");
        public final static Property EnableLastPurhasePrice = new Property(27, String.class, "enableLastPurhasePrice", false, "ENABLE_LAST_PURHASE_PRICE");
        public final static Property AssociateControlType = new Property(28, String.class, "associateControlType", false, "ASSOCIATE_CONTROL_TYPE");
        public final static Property Chabaidao = new Property(29, String.class, "chabaidao", false, "CHABAIDAO");
        public final static Property MdbNewEditPage = new Property(30, String.class, "mdbNewEditPage", false, "MDB_NEW_EDIT_PAGE");
        public final static Property IsOpenStalls = new Property(31, String.class, "isOpenStalls", false, "IS_OPEN_STALLS");
        public final static Property IsVoucherFlow = new Property(32, String.class, "isVoucherFlow", false, "IS_VOUCHER_FLOW");
        public final static Property CounterExamination = new Property(33, String.class, "counterExamination", false, "COUNTER_EXAMINATION");
        public final static Property ChangeShopSubmitOrder = new Property(34, String.class, "changeShopSubmitOrder", false, "CHANGE_SHOP_SUBMIT_ORDER");
        public final static Property AllowStallWarehous = new Property(35, String.class, "allowStallWarehous", false, "ALLOW_STALL_WAREHOUS");
        public final static Property GroupAccount = new Property(36, String.class, "groupAccount", false, "GROUP_ACCOUNT");
        /**
         * DecimalDefined is the only int among the later properties. Like every primitive field
         * its column is NOT NULL, so a value of 0 is stored as 0 and never becomes NULL.
         */
        public final static Property DecimalDefined = new Property(37, int.class, "decimalDefined", false, "DECIMAL_DEFINED");
        public final static Property MultiUnitReturn = new Property(38, String.class, "multiUnitReturn", false, "MULTI_UNIT_RETURN");
        public final static Property PurchaseIsShowOrder = new Property(39, String.class, "purchaseIsShowOrder", false, "PURCHASE_IS_SHOW_ORDER");
        public final static Property InitedParams = new Property(40, String.class, "initedParams", false, "INITED_PARAMS");
        public final static Property ShopCustom = new Property(41, String.class, "shopCustom", false, "SHOP_CUSTOM");
        public final static Property IsBrandFood = new Property(42, String.class, "isBrandFood", false, "IS_BRAND_FOOD");
        public final static Property HouseAuthority = new Property(43, String.class, "houseAuthority", false, "HOUSE_AUTHORITY");
        public final static Property SupplierAuthority = new Property(44, String.class, "supplierAuthority", false, "SUPPLIER_AUTHORITY");
        public final static Property AllotAuthority = new Property(45, String.class, "allotAuthority", false, "ALLOT_AUTHORITY");
        public final static Property NeedTrans = new Property(46, String.class, "needTrans", false, "NEED_TRANS");
        public final static Property UseSupGoodsRelation = new Property(47, String.class, "useSupGoodsRelation", false, "USE_SUP_GOODS_RELATION");
        public final static Property OrderPriceMethod = new Property(48, String.class, "orderPriceMethod", false, "ORDER_PRICE_METHOD");
        public final static Property CreatAuditNotSame = new Property(49, String.class, "creatAuditNotSame", false, "CREAT_AUDIT_NOT_SAME");
        public final static Property StoreDeliveryModifyNum = new Property(50, String.class, "storeDeliveryModifyNum", false, "STORE_DELIVERY_MODIFY_NUM");
        public final static Property OrgCorporation = new Property(51, String.class, "orgCorporation", false, "ORG_CORPORATION");
        public final static Property ShopEditAllotPrice = new Property(52, String.class, "shopEditAllotPrice", false, "SHOP_EDIT_ALLOT_PRICE");
        public final static Property IsControlOrder = new Property(53, String.class, "isControlOrder", false, "IS_CONTROL_ORDER");
        public final static Property IsInventoryTemplate = new Property(54, String.class, "isInventoryTemplate", false, "IS_INVENTORY_TEMPLATE");
        public final static Property ShopAppShowPrice = new Property(55, String.class, "shopAppShowPrice", false, "SHOP_APP_SHOW_PRICE");
        public final static Property ResetBillPrice = new Property(56, String.class, "resetBillPrice", false, "RESET_BILL_PRICE");
        public final static Property ShowDollar = new Property(57, String.class, "showDollar", false, "SHOW_DOLLAR");
        public final static Property RateType = new Property(58, String.class, "rateType", false, "RATE_TYPE");
        public final static Property ChangeBillDate = new Property(59, String.class, "changeBillDate", false, "CHANGE_BILL_DATE");
        public final static Property IsOpenPromotion = new Property(60, String.class, "isOpenPromotion", false, "IS_OPEN_PROMOTION");
        public final static Property ShopVoucherAllSupplier = new Property(61, String.class, "shopVoucherAllSupplier", false, "SHOP_VOUCHER_ALL_SUPPLIER");
        public final static Property IsNeedCheckIn = new Property(62, String.class, "isNeedCheckIn", false, "IS_NEED_CHECK_IN");
        public final static Property NineDragonsBeadAdapter = new Property(63, String.class, "nineDragonsBeadAdapter", false, "NINE_DRAGONS_BEAD_ADAPTER");
        public final static Property RechargeForGiftAmount = new Property(64, String.class, "rechargeForGiftAmount", false, "RECHARGE_FOR_GIFT_AMOUNT");
        public final static Property ShowProceseNode = new Property(65, String.class, "showProceseNode", false, "SHOW_PROCESE_NODE");
        public final static Property DailyInventory = new Property(66, String.class, "dailyInventory", false, "DAILY_INVENTORY");
        public final static Property InventoryCheckForce = new Property(67, String.class, "inventoryCheckForce", false, "INVENTORY_CHECK_FORCE");
        public final static Property UseVirtualAccountBalance = new Property(68, String.class, "useVirtualAccountBalance", false, "USE_VIRTUAL_ACCOUNT_BALANCE");
        public final static Property Feedback = new Property(69, String.class, "feedback", false, "FEEDBACK");
        public final static Property OpenU8CBalance = new Property(70, String.class, "openU8CBalance", false, "OPEN_U8_CBALANCE");
        public final static Property BillBoardShowUnCheck = new Property(71, String.class, "billBoardShowUnCheck", false, "BILL_BOARD_SHOW_UN_CHECK");
        public final static Property BpmType = new Property(72, String.class, "bpmType", false, "BPM_TYPE");
        public final static Property IsNeedWorkFlow = new Property(73, String.class, "isNeedWorkFlow", false, "IS_NEED_WORK_FLOW");
        /**
         * ZaoyangAccountStatement and ReceivingAddress keep property names that start with a
         * capital letter. Their column names are still the upper-case SQL names, and query
         * builders and statements refer to columns by those column names.
         */
        public final static Property ZaoyangAccountStatement = new Property(74, String.class, "ZaoyangAccountStatement", false, "ZAOYANG_ACCOUNT_STATEMENT");
        public final static Property IsShopmallPromotionRule = new Property(75, String.class, "isShopmallPromotionRule", false, "IS_SHOPMALL_PROMOTION_RULE");
        public final static Property ConvenientRouter = new Property(76, String.class, "convenientRouter", false, "CONVENIENT_ROUTER");
        public final static Property ThirdPartyFinance = new Property(77, String.class, "thirdPartyFinance", false, "THIRD_PARTY_FINANCE");
        public final static Property StoreTransferOpen = new Property(78, String.class, "storeTransferOpen", false, "STORE_TRANSFER_OPEN");
        public final static Property DistributionDifferencesType = new Property(79, String.class, "distributionDifferencesType", false, "DISTRIBUTION_DIFFERENCES_TYPE");
        public final static Property ReceivingAddress = new Property(80, String.class, "ReceivingAddress", false, "RECEIVING_ADDRESS");
        public final static Property HidePromotionAmount = new Property(81, String.class, "hidePromotionAmount", false, "HIDE_PROMOTION_AMOUNT");
        public final static Property AutoAdjust = new Property(82, String.class, "autoAdjust", false, "AUTO_ADJUST");
        public final static Property InventoryExtension = new Property(83, String.class, "inventoryExtension", false, "INVENTORY_EXTENSION");
        public final static Property WithDrawBillTime = new Property(84, String.class, "withDrawBillTime", false, "WITH_DRAW_BILL_TIME");
        public final static Property QiCaiYunNan = new Property(85, String.class, "qiCaiYunNan", false, "QI_CAI_YUN_NAN");
        public final static Property BillHideShopOrg = new Property(86, String.class, "billHideShopOrg", false, "BILL_HIDE_SHOP_ORG");
        public final static Property UseSemifinishedInTransfer = new Property(87, String.class, "useSemifinishedInTransfer", false, "USE_SEMIFINISHED_IN_TRANSFER");
        public final static Property IsOpenPromotionAccount = new Property(88, String.class, "isOpenPromotionAccount", false, "IS_OPEN_PROMOTION_ACCOUNT");
        public final static Property InventoryAssistant = new Property(89, String.class, "inventoryAssistant", false, "INVENTORY_ASSISTANT");
        public final static Property VoucherHideShopOrg = new Property(90, String.class, "voucherHideShopOrg", false, "VOUCHER_HIDE_SHOP_ORG");
        public final static Property ContainsOnWayNum = new Property(91, String.class, "containsOnWayNum", false, "CONTAINS_ON_WAY_NUM");
        public final static Property Yihetang = new Property(92, String.class, "yihetang", false, "YIHETANG");
        public final static Property BillStallDetailSplit = new Property(93, String.class, "billStallDetailSplit", false, "BILL_STALL_DETAIL_SPLIT");
        public final static Property IsAllotBillShowStock = new Property(94, String.class, "isAllotBillShowStock", false, "IS_ALLOT_BILL_SHOW_STOCK");
        public final static Property YuanJi = new Property(95, String.class, "yuanJi", false, "YUAN_JI");
        public final static Property RisPurchaseSplitFlag = new Property(96, String.class, "risPurchaseSplitFlag", false, "RIS_PURCHASE_SPLIT_FLAG");
        public final static Property UseInventoryTemplate = new Property(97, String.class, "useInventoryTemplate", false, "USE_INVENTORY_TEMPLATE");
        public final static Property RejectBillNoSource = new Property(98, String.class, "rejectBillNoSource", false, "REJECT_BILL_NO_SOURCE");
        public final static Property RisH5ToPos = new Property(99, String.class, "risH5ToPos", false, "RIS_H5_TO_POS");
        public final static Property PurchaseMutilDelivery = new Property(100, String.class, "purchaseMutilDelivery", false, "PURCHASE_MUTIL_DELIVERY");
        public final static Property BillControlEstimateTime = new Property(101, String.class, "billControlEstimateTime", false, "BILL_CONTROL_ESTIMATE_TIME");
        public final static Property PurchaseTemplateControl = new Property(102, String.class, "purchaseTemplateControl", false, "PURCHASE_TEMPLATE_CONTROL");
        public final static Property ZhouHeiYa = new Property(103, String.class, "zhouHeiYa", false, "ZHOU_HEI_YA");
        /**
         * Ordinal 104 is the last, giving 105 columns. Adding a property means appending ordinal
         * 105, a column at the end of createTable, slot 106 in both bindValues overloads,
         * offset+105 in both readEntity methods and a matching UserBean constructor argument;
         * skipping any of these drops or shifts that column's values. An installed table would
         * also still lack the new column, because createTable with IF NOT EXISTS leaves an
         * existing table as it is.
         */
        public final static Property SetPurchaseNum = new Property(104, String.class, "setPurchaseNum", false, "SET_PURCHASE_NUM");
    }

    /**
     * Set only by the two-argument constructor and passed to each entity in attachEntity. After
     * the one-argument constructor it stays null, and entities receive null.
     */
    private DaoSession daoSession;

    public UserBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes to AbstractDao and is also kept here, because attachEntity needs its own
     * reference to pass into each entity.
     */
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives plain CREATE TABLE, which fails when USER_BEAN already exists.
        // "IF NOT EXISTS " turns a repeat call into a no-op that leaves the existing columns
        // unchanged.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow ordinal order 0 to 104. Primitive fields (ids, int settings and the three
        // booleans) are INTEGER NOT NULL, and every String is plain TEXT that may hold NULL. "_id"
        // is INTEGER PRIMARY KEY NOT NULL, making it an alias of SQLite's rowid. Because the key
        // is always bound from the entity, inserts store the entity's own ID rather than letting
        // SQLite pick one. Example: inserting two entities with ID 1 uses the same key twice, and
        // the primary key rejects the second unless a replacing insert is used.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: ID
                "\"USER_ID\" TEXT," + // 1: userID
                "\"TOKEN\" TEXT," + // 2: token
                "\"ORG_ID\" INTEGER NOT NULL ," + // 3: orgID
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"USER_ID_INTERNAL\" TEXT," + // 5: userIdInternal
                "\"GROUP_LOGIN_NAME\" TEXT," + // 6: groupLoginName
                "\"GROUP_SHORT_NAME\" TEXT," + // 7: groupShortName
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 8: groupID
                "\"BUSINESS_MODEL\" INTEGER NOT NULL ," + // 9: businessModel
                "\"ORG_TYPE_ID\" INTEGER NOT NULL ," + // 10: orgTypeID
                "\"BRAND_LOGO_IMG\" TEXT," + // 11: brandLogoImg
                "\"USER_MOBILE\" TEXT," + // 12: userMobile
                "\"ROLE_TYPE\" TEXT," + // 13: roleType
                "\"GOOD_IDS\" TEXT," + // 14: goodIDs
                "\"SUPPLIER_IDS\" TEXT," + // 15: supplierIDs
                "\"CHECK_LEVELS\" TEXT," + // 16: checkLevels
                "\"VIEWPOINT_IDS\" TEXT," + // 17: viewpointIDs
                "\"PARAM_VALUES\" TEXT," + // 18: paramValues
                "\"IS_PURCHASE_TEMPLATE_ONLY\" TEXT," + // 19: isPurchaseTemplateOnly
                "\"APP_OR_MODULE_CODE\" TEXT," + // 20: appOrModuleCode
                "\"HAS_SCAN_AUTH\" INTEGER NOT NULL ," + // 21: hasScanAuth
                "\"HAS_ASSISTANT_AUTH\" INTEGER NOT NULL ," + // 22: hasAssistantAuth
                "\"IS_SEND_PRICE_ZERO\" TEXT," + // 23: isSendPriceZero
                "\"IS_IN_STORE_PRICE_ZERO\" TEXT," + // 24: isInStorePriceZero
                "\"HAS_RIS_AUTH\" INTEGER NOT NULL ," + // 25: hasRisAuth
                "\"IS_MULTIPE_DISTRIBUTION\" TEXT," + // 26: isMultipeDistribution
                "\"ENABLE_LAST_PURHASE_PRICE\" TEXT," + // 27: enableLastPurhasePrice
                "\"ASSOCIATE_CONTROL_TYPE\" TEXT," + // 28: associateControlType
                "\"CHABAIDAO\" TEXT," + // 29: chabaidao
                "\"MDB_NEW_EDIT_PAGE\" TEXT," + // 30: mdbNewEditPage
                "\"IS_OPEN_STALLS\" TEXT," + // 31: isOpenStalls
                "\"IS_VOUCHER_FLOW\" TEXT," + // 32: isVoucherFlow
                "\"COUNTER_EXAMINATION\" TEXT," + // 33: counterExamination
                "\"CHANGE_SHOP_SUBMIT_ORDER\" TEXT," + // 34: changeShopSubmitOrder
                "\"ALLOW_STALL_WAREHOUS\" TEXT," + // 35: allowStallWarehous
                "\"GROUP_ACCOUNT\" TEXT," + // 36: groupAccount
                "\"DECIMAL_DEFINED\" INTEGER NOT NULL ," + // 37: decimalDefined
                "\"MULTI_UNIT_RETURN\" TEXT," + // 38: multiUnitReturn
                "\"PURCHASE_IS_SHOW_ORDER\" TEXT," + // 39: purchaseIsShowOrder
                "\"INITED_PARAMS\" TEXT," + // 40: initedParams
                "\"SHOP_CUSTOM\" TEXT," + // 41: shopCustom
                "\"IS_BRAND_FOOD\" TEXT," + // 42: isBrandFood
                "\"HOUSE_AUTHORITY\" TEXT," + // 43: houseAuthority
                "\"SUPPLIER_AUTHORITY\" TEXT," + // 44: supplierAuthority
                "\"ALLOT_AUTHORITY\" TEXT," + // 45: allotAuthority
                "\"NEED_TRANS\" TEXT," + // 46: needTrans
                "\"USE_SUP_GOODS_RELATION\" TEXT," + // 47: useSupGoodsRelation
                "\"ORDER_PRICE_METHOD\" TEXT," + // 48: orderPriceMethod
                "\"CREAT_AUDIT_NOT_SAME\" TEXT," + // 49: creatAuditNotSame
                "\"STORE_DELIVERY_MODIFY_NUM\" TEXT," + // 50: storeDeliveryModifyNum
                "\"ORG_CORPORATION\" TEXT," + // 51: orgCorporation
                "\"SHOP_EDIT_ALLOT_PRICE\" TEXT," + // 52: shopEditAllotPrice
                "\"IS_CONTROL_ORDER\" TEXT," + // 53: isControlOrder
                "\"IS_INVENTORY_TEMPLATE\" TEXT," + // 54: isInventoryTemplate
                "\"SHOP_APP_SHOW_PRICE\" TEXT," + // 55: shopAppShowPrice
                "\"RESET_BILL_PRICE\" TEXT," + // 56: resetBillPrice
                "\"SHOW_DOLLAR\" TEXT," + // 57: showDollar
                "\"RATE_TYPE\" TEXT," + // 58: rateType
                "\"CHANGE_BILL_DATE\" TEXT," + // 59: changeBillDate
                "\"IS_OPEN_PROMOTION\" TEXT," + // 60: isOpenPromotion
                "\"SHOP_VOUCHER_ALL_SUPPLIER\" TEXT," + // 61: shopVoucherAllSupplier
                "\"IS_NEED_CHECK_IN\" TEXT," + // 62: isNeedCheckIn
                "\"NINE_DRAGONS_BEAD_ADAPTER\" TEXT," + // 63: nineDragonsBeadAdapter
                "\"RECHARGE_FOR_GIFT_AMOUNT\" TEXT," + // 64: rechargeForGiftAmount
                "\"SHOW_PROCESE_NODE\" TEXT," + // 65: showProceseNode
                "\"DAILY_INVENTORY\" TEXT," + // 66: dailyInventory
                "\"INVENTORY_CHECK_FORCE\" TEXT," + // 67: inventoryCheckForce
                "\"USE_VIRTUAL_ACCOUNT_BALANCE\" TEXT," + // 68: useVirtualAccountBalance
                "\"FEEDBACK\" TEXT," + // 69: feedback
                "\"OPEN_U8_CBALANCE\" TEXT," + // 70: openU8CBalance
                "\"BILL_BOARD_SHOW_UN_CHECK\" TEXT," + // 71: billBoardShowUnCheck
                "\"BPM_TYPE\" TEXT," + // 72: bpmType
                "\"IS_NEED_WORK_FLOW\" TEXT," + // 73: isNeedWorkFlow
                "\"ZAOYANG_ACCOUNT_STATEMENT\" TEXT," + // 74: ZaoyangAccountStatement
                "\"IS_SHOPMALL_PROMOTION_RULE\" TEXT," + // 75: isShopmallPromotionRule
                "\"CONVENIENT_ROUTER\" TEXT," + // 76: convenientRouter
                "\"THIRD_PARTY_FINANCE\" TEXT," + // 77: thirdPartyFinance
                "\"STORE_TRANSFER_OPEN\" TEXT," + // 78: storeTransferOpen
                "\"DISTRIBUTION_DIFFERENCES_TYPE\" TEXT," + // 79: distributionDifferencesType
                "\"RECEIVING_ADDRESS\" TEXT," + // 80: ReceivingAddress
                "\"HIDE_PROMOTION_AMOUNT\" TEXT," + // 81: hidePromotionAmount
                "\"AUTO_ADJUST\" TEXT," + // 82: autoAdjust
                "\"INVENTORY_EXTENSION\" TEXT," + // 83: inventoryExtension
                "\"WITH_DRAW_BILL_TIME\" TEXT," + // 84: withDrawBillTime
                "\"QI_CAI_YUN_NAN\" TEXT," + // 85: qiCaiYunNan
                "\"BILL_HIDE_SHOP_ORG\" TEXT," + // 86: billHideShopOrg
                "\"USE_SEMIFINISHED_IN_TRANSFER\" TEXT," + // 87: useSemifinishedInTransfer
                "\"IS_OPEN_PROMOTION_ACCOUNT\" TEXT," + // 88: isOpenPromotionAccount
                "\"INVENTORY_ASSISTANT\" TEXT," + // 89: inventoryAssistant
                "\"VOUCHER_HIDE_SHOP_ORG\" TEXT," + // 90: voucherHideShopOrg
                "\"CONTAINS_ON_WAY_NUM\" TEXT," + // 91: containsOnWayNum
                "\"YIHETANG\" TEXT," + // 92: yihetang
                "\"BILL_STALL_DETAIL_SPLIT\" TEXT," + // 93: billStallDetailSplit
                "\"IS_ALLOT_BILL_SHOW_STOCK\" TEXT," + // 94: isAllotBillShowStock
                "\"YUAN_JI\" TEXT," + // 95: yuanJi
                "\"RIS_PURCHASE_SPLIT_FLAG\" TEXT," + // 96: risPurchaseSplitFlag
                "\"USE_INVENTORY_TEMPLATE\" TEXT," + // 97: useInventoryTemplate
                "\"REJECT_BILL_NO_SOURCE\" TEXT," + // 98: rejectBillNoSource
                "\"RIS_H5_TO_POS\" TEXT," + // 99: risH5ToPos
                "\"PURCHASE_MUTIL_DELIVERY\" TEXT," + // 100: purchaseMutilDelivery
                "\"BILL_CONTROL_ESTIMATE_TIME\" TEXT," + // 101: billControlEstimateTime
                "\"PURCHASE_TEMPLATE_CONTROL\" TEXT," + // 102: purchaseTemplateControl
                "\"ZHOU_HEI_YA\" TEXT," + // 103: zhouHeiYa
                "\"SET_PURCHASE_NUM\" TEXT);"); // 104: setPurchaseNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error; with true the call is
        // skipped. Dropping discards every stored UserBean row, so a following createTable starts
        // empty.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement for an insert or update. Primitive fields are always bound, and
     * each String is bound only when non-null, otherwise left NULL; the slot is always the
     * property ordinal plus one. An update binds every slot, so a field that is null on the entity
     * writes NULL over the value that column held before. Example: an entity with ID 5, userName
     * "a" and all other Strings null binds 5 at slot 1, "a" at slot 5, the primitives at slots 4,
     * 9 to 11, 22, 23, 26 and 38, and leaves the rest NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Statements are reused from entity to entity, so clearing first resets all 105 slots to
        // NULL. Without it, a String that is null on this entity would take the value bound for
        // the previous entity.
        stmt.clearBindings();
        // The key is bound unconditionally, so an insert stores exactly the ID the entity holds,
        // including 0. A second row with the same ID conflicts with the primary key.
        stmt.bindLong(1, entity.getID());

        // Example: userID "u1" is bound at slot 2 for ordinal 1. A null userID skips bindString,
        // so the slot stays NULL from clearBindings and USER_ID is written as NULL.
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(2, userID);
        }

        // A null token leaves slot 3 NULL. On an update this clears any token stored in the row
        // before, so a caller that wants to keep it must set it on the entity before saving.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        // ORG_ID is NOT NULL, so the long is bound at slot 4 on every write, even when it is 0.
        stmt.bindLong(4, entity.getOrgID());

        // userName through groupShortName fill slots 5 to 8 for ordinals 4 to 7, and each one is
        // skipped when null.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        // userIdInternal goes to slot 6 and userID to slot 2. Both are TEXT, so swapping their
        // slots would exchange the two columns without any error.
        String userIdInternal = entity.getUserIdInternal();
        if (userIdInternal != null) {
            stmt.bindString(6, userIdInternal);
        }

        String groupLoginName = entity.getGroupLoginName();
        if (groupLoginName != null) {
            stmt.bindString(7, groupLoginName);
        }

        String groupShortName = entity.getGroupShortName();
        if (groupShortName != null) {
            stmt.bindString(8, groupShortName);
        }
        // groupID, businessModel and orgTypeID fill slots 9, 10 and 11 for ordinals 8, 9 and 10.
        // The two ints widen to long through bindLong, so no range is lost.
        stmt.bindLong(9, entity.getGroupID());
        stmt.bindLong(10, entity.getBusinessModel());
        stmt.bindLong(11, entity.getOrgTypeID());

        // From here to slot 21 every field is a nullable String under the same skip-on-null rule.
        // Slot 12 is brandLogoImg, ordinal 11.
        String brandLogoImg = entity.getBrandLogoImg();
        if (brandLogoImg != null) {
            stmt.bindString(12, brandLogoImg);
        }

        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(13, userMobile);
        }

        String roleType = entity.getRoleType();
        if (roleType != null) {
            stmt.bindString(14, roleType);
        }

        // goodIDs, supplierIDs, checkLevels and viewpointIDs occupy slots 15 to 18, and each is
        // stored as one text value without any splitting here.
        String goodIDs = entity.getGoodIDs();
        if (goodIDs != null) {
            stmt.bindString(15, goodIDs);
        }

        String supplierIDs = entity.getSupplierIDs();
        if (supplierIDs != null) {
            stmt.bindString(16, supplierIDs);
        }

        String checkLevels = entity.getCheckLevels();
        if (checkLevels != null) {
            stmt.bindString(17, checkLevels);
        }

        String viewpointIDs = entity.getViewpointIDs();
        if (viewpointIDs != null) {
            stmt.bindString(18, viewpointIDs);
        }

        String paramValues = entity.getParamValues();
        if (paramValues != null) {
            stmt.bindString(19, paramValues);
        }

        String isPurchaseTemplateOnly = entity.getIsPurchaseTemplateOnly();
        if (isPurchaseTemplateOnly != null) {
            stmt.bindString(20, isPurchaseTemplateOnly);
        }

        // appOrModuleCode at slot 21 is the last String before the boolean pair at slots 22 and
        // 23.
        String appOrModuleCode = entity.getAppOrModuleCode();
        if (appOrModuleCode != null) {
            stmt.bindString(21, appOrModuleCode);
        }
        // Each boolean becomes 1L or 0L. Example: hasScanAuth true binds 1 at slot 22 and false
        // binds 0; readEntity turns the 1 back into true through getShort(offset + 21) != 0.
        stmt.bindLong(22, entity.getHasScanAuth() ? 1L : 0L);
        stmt.bindLong(23, entity.getHasAssistantAuth() ? 1L : 0L);

        // isSendPriceZero and isInStorePriceZero are Strings at slots 24 and 25, between the
        // boolean slots 23 and 26. Renumbering booleans and Strings as separate blocks would
        // misplace them.
        String isSendPriceZero = entity.getIsSendPriceZero();
        if (isSendPriceZero != null) {
            stmt.bindString(24, isSendPriceZero);
        }

        String isInStorePriceZero = entity.getIsInStorePriceZero();
        if (isInStorePriceZero != null) {
            stmt.bindString(25, isInStorePriceZero);
        }
        // hasRisAuth is bound at slot 26 for ordinal 25 as 1 or 0. Like the other booleans it
        // never leaves its NOT NULL column empty.
        stmt.bindLong(26, entity.getHasRisAuth() ? 1L : 0L);

        // Strings resume at slot 27 for ordinal 26, right after the boolean at slot 26.
        String isMultipeDistribution = entity.getIsMultipeDistribution();
        if (isMultipeDistribution != null) {
            stmt.bindString(27, isMultipeDistribution);
        }

        String enableLastPurhasePrice = entity.getEnableLastPurhasePrice();
        if (enableLastPurhasePrice != null) {
            stmt.bindString(28, enableLastPurhasePrice);
        }

        String associateControlType = entity.getAssociateControlType();
        if (associateControlType != null) {
            stmt.bindString(29, associateControlType);
        }

        // From slot 27 to slot 37 only Strings follow; slot 30 is chabaidao, ordinal 29.
        String chabaidao = entity.getChabaidao();
        if (chabaidao != null) {
            stmt.bindString(30, chabaidao);
        }

        String mdbNewEditPage = entity.getMdbNewEditPage();
        if (mdbNewEditPage != null) {
            stmt.bindString(31, mdbNewEditPage);
        }

        String isOpenStalls = entity.getIsOpenStalls();
        if (isOpenStalls != null) {
            stmt.bindString(32, isOpenStalls);
        }

        String isVoucherFlow = entity.getIsVoucherFlow();
        if (isVoucherFlow != null) {
            stmt.bindString(33, isVoucherFlow);
        }

        String counterExamination = entity.getCounterExamination();
        if (counterExamination != null) {
            stmt.bindString(34, counterExamination);
        }

        String changeShopSubmitOrder = entity.getChangeShopSubmitOrder();
        if (changeShopSubmitOrder != null) {
            stmt.bindString(35, changeShopSubmitOrder);
        }

        String allowStallWarehous = entity.getAllowStallWarehous();
        if (allowStallWarehous != null) {
            stmt.bindString(36, allowStallWarehous);
        }

        // groupAccount at slot 37 is the last String before the int at slot 38.
        String groupAccount = entity.getGroupAccount();
        if (groupAccount != null) {
            stmt.bindString(37, groupAccount);
        }
        // decimalDefined, ordinal 37, is always bound at slot 38, so this method never writes NULL
        // into DECIMAL_DEFINED.
        stmt.bindLong(38, entity.getDecimalDefined());

        // From slot 39 to the final slot 105 every field is a nullable String. A wrong slot number
        // here would push one field's text into a neighbouring column with no error.
        String multiUnitReturn = entity.getMultiUnitReturn();
        if (multiUnitReturn != null) {
            stmt.bindString(39, multiUnitReturn);
        }

        String purchaseIsShowOrder = entity.getPurchaseIsShowOrder();
        if (purchaseIsShowOrder != null) {
            stmt.bindString(40, purchaseIsShowOrder);
        }

        String initedParams = entity.getInitedParams();
        if (initedParams != null) {
            stmt.bindString(41, initedParams);
        }

        String shopCustom = entity.getShopCustom();
        if (shopCustom != null) {
            stmt.bindString(42, shopCustom);
        }

        String isBrandFood = entity.getIsBrandFood();
        if (isBrandFood != null) {
            stmt.bindString(43, isBrandFood);
        }

        String houseAuthority = entity.getHouseAuthority();
        if (houseAuthority != null) {
            stmt.bindString(44, houseAuthority);
        }

        String supplierAuthority = entity.getSupplierAuthority();
        if (supplierAuthority != null) {
            stmt.bindString(45, supplierAuthority);
        }

        String allotAuthority = entity.getAllotAuthority();
        if (allotAuthority != null) {
            stmt.bindString(46, allotAuthority);
        }

        String needTrans = entity.getNeedTrans();
        if (needTrans != null) {
            stmt.bindString(47, needTrans);
        }

        String useSupGoodsRelation = entity.getUseSupGoodsRelation();
        if (useSupGoodsRelation != null) {
            stmt.bindString(48, useSupGoodsRelation);
        }

        // orderPriceMethod, ordinal 48, goes to slot 49 and the ORDER_PRICE_METHOD column. The
        // one-step gap between ordinal and slot holds all the way down.
        String orderPriceMethod = entity.getOrderPriceMethod();
        if (orderPriceMethod != null) {
            stmt.bindString(49, orderPriceMethod);
        }

        String creatAuditNotSame = entity.getCreatAuditNotSame();
        if (creatAuditNotSame != null) {
            stmt.bindString(50, creatAuditNotSame);
        }

        String storeDeliveryModifyNum = entity.getStoreDeliveryModifyNum();
        if (storeDeliveryModifyNum != null) {
            stmt.bindString(51, storeDeliveryModifyNum);
        }

        String orgCorporation = entity.getOrgCorporation();
        if (orgCorporation != null) {
            stmt.bindString(52, orgCorporation);
        }

        String shopEditAllotPrice = entity.getShopEditAllotPrice();
        if (shopEditAllotPrice != null) {
            stmt.bindString(53, shopEditAllotPrice);
        }

        String isControlOrder = entity.getIsControlOrder();
        if (isControlOrder != null) {
            stmt.bindString(54, isControlOrder);
        }

        String isInventoryTemplate = entity.getIsInventoryTemplate();
        if (isInventoryTemplate != null) {
            stmt.bindString(55, isInventoryTemplate);
        }

        String shopAppShowPrice = entity.getShopAppShowPrice();
        if (shopAppShowPrice != null) {
            stmt.bindString(56, shopAppShowPrice);
        }

        String resetBillPrice = entity.getResetBillPrice();
        if (resetBillPrice != null) {
            stmt.bindString(57, resetBillPrice);
        }

        String showDollar = entity.getShowDollar();
        if (showDollar != null) {
            stmt.bindString(58, showDollar);
        }

        // rateType, ordinal 58, binds at slot 59. Counting ordinals in the Properties class is the
        // quickest way to confirm a slot.
        String rateType = entity.getRateType();
        if (rateType != null) {
            stmt.bindString(59, rateType);
        }

        String changeBillDate = entity.getChangeBillDate();
        if (changeBillDate != null) {
            stmt.bindString(60, changeBillDate);
        }

        String isOpenPromotion = entity.getIsOpenPromotion();
        if (isOpenPromotion != null) {
            stmt.bindString(61, isOpenPromotion);
        }

        String shopVoucherAllSupplier = entity.getShopVoucherAllSupplier();
        if (shopVoucherAllSupplier != null) {
            stmt.bindString(62, shopVoucherAllSupplier);
        }

        String isNeedCheckIn = entity.getIsNeedCheckIn();
        if (isNeedCheckIn != null) {
            stmt.bindString(63, isNeedCheckIn);
        }

        String nineDragonsBeadAdapter = entity.getNineDragonsBeadAdapter();
        if (nineDragonsBeadAdapter != null) {
            stmt.bindString(64, nineDragonsBeadAdapter);
        }

        String rechargeForGiftAmount = entity.getRechargeForGiftAmount();
        if (rechargeForGiftAmount != null) {
            stmt.bindString(65, rechargeForGiftAmount);
        }

        String showProceseNode = entity.getShowProceseNode();
        if (showProceseNode != null) {
            stmt.bindString(66, showProceseNode);
        }

        String dailyInventory = entity.getDailyInventory();
        if (dailyInventory != null) {
            stmt.bindString(67, dailyInventory);
        }

        String inventoryCheckForce = entity.getInventoryCheckForce();
        if (inventoryCheckForce != null) {
            stmt.bindString(68, inventoryCheckForce);
        }

        String useVirtualAccountBalance = entity.getUseVirtualAccountBalance();
        if (useVirtualAccountBalance != null) {
            stmt.bindString(69, useVirtualAccountBalance);
        }

        String feedback = entity.getFeedback();
        if (feedback != null) {
            stmt.bindString(70, feedback);
        }

        // openU8CBalance, ordinal 70, binds at slot 71, which is the column named OPEN_U8_CBALANCE
        // in createTable. Binding is by position, not by name, so only the position has to agree.
        String openU8CBalance = entity.getOpenU8CBalance();
        if (openU8CBalance != null) {
            stmt.bindString(71, openU8CBalance);
        }

        String billBoardShowUnCheck = entity.getBillBoardShowUnCheck();
        if (billBoardShowUnCheck != null) {
            stmt.bindString(72, billBoardShowUnCheck);
        }

        String bpmType = entity.getBpmType();
        if (bpmType != null) {
            stmt.bindString(73, bpmType);
        }

        String isNeedWorkFlow = entity.getIsNeedWorkFlow();
        if (isNeedWorkFlow != null) {
            stmt.bindString(74, isNeedWorkFlow);
        }

        // The local variable copies the property's capitalized name. Its value goes to slot 75 for
        // ordinal 74.
        String ZaoyangAccountStatement = entity.getZaoyangAccountStatement();
        if (ZaoyangAccountStatement != null) {
            stmt.bindString(75, ZaoyangAccountStatement);
        }

        String isShopmallPromotionRule = entity.getIsShopmallPromotionRule();
        if (isShopmallPromotionRule != null) {
            stmt.bindString(76, isShopmallPromotionRule);
        }

        String convenientRouter = entity.getConvenientRouter();
        if (convenientRouter != null) {
            stmt.bindString(77, convenientRouter);
        }

        String thirdPartyFinance = entity.getThirdPartyFinance();
        if (thirdPartyFinance != null) {
            stmt.bindString(78, thirdPartyFinance);
        }

        String storeTransferOpen = entity.getStoreTransferOpen();
        if (storeTransferOpen != null) {
            stmt.bindString(79, storeTransferOpen);
        }

        String distributionDifferencesType = entity.getDistributionDifferencesType();
        if (distributionDifferencesType != null) {
            stmt.bindString(80, distributionDifferencesType);
        }

        // ReceivingAddress, ordinal 80, binds at slot 81 into RECEIVING_ADDRESS.
        String ReceivingAddress = entity.getReceivingAddress();
        if (ReceivingAddress != null) {
            stmt.bindString(81, ReceivingAddress);
        }

        String hidePromotionAmount = entity.getHidePromotionAmount();
        if (hidePromotionAmount != null) {
            stmt.bindString(82, hidePromotionAmount);
        }

        String autoAdjust = entity.getAutoAdjust();
        if (autoAdjust != null) {
            stmt.bindString(83, autoAdjust);
        }

        String inventoryExtension = entity.getInventoryExtension();
        if (inventoryExtension != null) {
            stmt.bindString(84, inventoryExtension);
        }

        String withDrawBillTime = entity.getWithDrawBillTime();
        if (withDrawBillTime != null) {
            stmt.bindString(85, withDrawBillTime);
        }

        String qiCaiYunNan = entity.getQiCaiYunNan();
        if (qiCaiYunNan != null) {
            stmt.bindString(86, qiCaiYunNan);
        }

        String billHideShopOrg = entity.getBillHideShopOrg();
        if (billHideShopOrg != null) {
            stmt.bindString(87, billHideShopOrg);
        }

        String useSemifinishedInTransfer = entity.getUseSemifinishedInTransfer();
        if (useSemifinishedInTransfer != null) {
            stmt.bindString(88, useSemifinishedInTransfer);
        }

        String isOpenPromotionAccount = entity.getIsOpenPromotionAccount();
        if (isOpenPromotionAccount != null) {
            stmt.bindString(89, isOpenPromotionAccount);
        }

        // inventoryAssistant, ordinal 89, binds at slot 90. Binding it at 89 instead would write
        // its text into IS_OPEN_PROMOTION_ACCOUNT.
        String inventoryAssistant = entity.getInventoryAssistant();
        if (inventoryAssistant != null) {
            stmt.bindString(90, inventoryAssistant);
        }

        String voucherHideShopOrg = entity.getVoucherHideShopOrg();
        if (voucherHideShopOrg != null) {
            stmt.bindString(91, voucherHideShopOrg);
        }

        String containsOnWayNum = entity.getContainsOnWayNum();
        if (containsOnWayNum != null) {
            stmt.bindString(92, containsOnWayNum);
        }

        String yihetang = entity.getYihetang();
        if (yihetang != null) {
            stmt.bindString(93, yihetang);
        }

        String billStallDetailSplit = entity.getBillStallDetailSplit();
        if (billStallDetailSplit != null) {
            stmt.bindString(94, billStallDetailSplit);
        }

        String isAllotBillShowStock = entity.getIsAllotBillShowStock();
        if (isAllotBillShowStock != null) {
            stmt.bindString(95, isAllotBillShowStock);
        }

        String yuanJi = entity.getYuanJi();
        if (yuanJi != null) {
            stmt.bindString(96, yuanJi);
        }

        String risPurchaseSplitFlag = entity.getRisPurchaseSplitFlag();
        if (risPurchaseSplitFlag != null) {
            stmt.bindString(97, risPurchaseSplitFlag);
        }

        String useInventoryTemplate = entity.getUseInventoryTemplate();
        if (useInventoryTemplate != null) {
            stmt.bindString(98, useInventoryTemplate);
        }

        String rejectBillNoSource = entity.getRejectBillNoSource();
        if (rejectBillNoSource != null) {
            stmt.bindString(99, rejectBillNoSource);
        }

        // risH5ToPos, ordinal 99, is the first field bound at a three-digit slot, 100.
        String risH5ToPos = entity.getRisH5ToPos();
        if (risH5ToPos != null) {
            stmt.bindString(100, risH5ToPos);
        }

        String purchaseMutilDelivery = entity.getPurchaseMutilDelivery();
        if (purchaseMutilDelivery != null) {
            stmt.bindString(101, purchaseMutilDelivery);
        }

        String billControlEstimateTime = entity.getBillControlEstimateTime();
        if (billControlEstimateTime != null) {
            stmt.bindString(102, billControlEstimateTime);
        }

        String purchaseTemplateControl = entity.getPurchaseTemplateControl();
        if (purchaseTemplateControl != null) {
            stmt.bindString(103, purchaseTemplateControl);
        }

        String zhouHeiYa = entity.getZhouHeiYa();
        if (zhouHeiYa != null) {
            stmt.bindString(104, zhouHeiYa);
        }

        // setPurchaseNum at slot 105 for ordinal 104 is the final slot and matches the last column
        // created by createTable.
        String setPurchaseNum = entity.getSetPurchaseNum();
        if (setPurchaseNum != null) {
            stmt.bindString(105, setPurchaseNum);
        }
    }

    /**
     * Same mapping for Android's own SQLiteStatement type. AbstractDao may bind through either
     * overload, so both must bind the same values to the same slots in the same order. Otherwise a
     * row would be written, and read back, differently depending on which path stored it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Clearing matters here for the same reason as in the other overload: a reused statement
        // would otherwise keep an earlier entity's Strings in slots this entity leaves null.
        stmt.clearBindings();
        // ID goes to slot 1 on every call, so the key written is whatever the entity currently
        // holds.
        stmt.bindLong(1, entity.getID());

        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(2, userID);
        }

        // A null token is skipped and, on an update, leaves TOKEN as NULL in the row.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        stmt.bindLong(4, entity.getOrgID());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String userIdInternal = entity.getUserIdInternal();
        if (userIdInternal != null) {
            stmt.bindString(6, userIdInternal);
        }

        String groupLoginName = entity.getGroupLoginName();
        if (groupLoginName != null) {
            stmt.bindString(7, groupLoginName);
        }

        String groupShortName = entity.getGroupShortName();
        if (groupShortName != null) {
            stmt.bindString(8, groupShortName);
        }
        // Slots 9 to 11 take groupID, businessModel and orgTypeID, and all three are written on
        // every call.
        stmt.bindLong(9, entity.getGroupID());
        stmt.bindLong(10, entity.getBusinessModel());
        stmt.bindLong(11, entity.getOrgTypeID());

        String brandLogoImg = entity.getBrandLogoImg();
        if (brandLogoImg != null) {
            stmt.bindString(12, brandLogoImg);
        }

        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(13, userMobile);
        }

        String roleType = entity.getRoleType();
        if (roleType != null) {
            stmt.bindString(14, roleType);
        }

        String goodIDs = entity.getGoodIDs();
        if (goodIDs != null) {
            stmt.bindString(15, goodIDs);
        }

        String supplierIDs = entity.getSupplierIDs();
        if (supplierIDs != null) {
            stmt.bindString(16, supplierIDs);
        }

        String checkLevels = entity.getCheckLevels();
        if (checkLevels != null) {
            stmt.bindString(17, checkLevels);
        }

        String viewpointIDs = entity.getViewpointIDs();
        if (viewpointIDs != null) {
            stmt.bindString(18, viewpointIDs);
        }

        String paramValues = entity.getParamValues();
        if (paramValues != null) {
            stmt.bindString(19, paramValues);
        }

        String isPurchaseTemplateOnly = entity.getIsPurchaseTemplateOnly();
        if (isPurchaseTemplateOnly != null) {
            stmt.bindString(20, isPurchaseTemplateOnly);
        }

        String appOrModuleCode = entity.getAppOrModuleCode();
        if (appOrModuleCode != null) {
            stmt.bindString(21, appOrModuleCode);
        }
        // The booleans again become 1 or 0 at slots 22 and 23, matching the getShort test used
        // when reading.
        stmt.bindLong(22, entity.getHasScanAuth() ? 1L : 0L);
        stmt.bindLong(23, entity.getHasAssistantAuth() ? 1L : 0L);

        String isSendPriceZero = entity.getIsSendPriceZero();
        if (isSendPriceZero != null) {
            stmt.bindString(24, isSendPriceZero);
        }

        String isInStorePriceZero = entity.getIsInStorePriceZero();
        if (isInStorePriceZero != null) {
            stmt.bindString(25, isInStorePriceZero);
        }
        // hasRisAuth goes to slot 26, between the String slots 25 and 27.
        stmt.bindLong(26, entity.getHasRisAuth() ? 1L : 0L);

        String isMultipeDistribution = entity.getIsMultipeDistribution();
        if (isMultipeDistribution != null) {
            stmt.bindString(27, isMultipeDistribution);
        }

        String enableLastPurhasePrice = entity.getEnableLastPurhasePrice();
        if (enableLastPurhasePrice != null) {
            stmt.bindString(28, enableLastPurhasePrice);
        }

        String associateControlType = entity.getAssociateControlType();
        if (associateControlType != null) {
            stmt.bindString(29, associateControlType);
        }

        String chabaidao = entity.getChabaidao();
        if (chabaidao != null) {
            stmt.bindString(30, chabaidao);
        }

        String mdbNewEditPage = entity.getMdbNewEditPage();
        if (mdbNewEditPage != null) {
            stmt.bindString(31, mdbNewEditPage);
        }

        String isOpenStalls = entity.getIsOpenStalls();
        if (isOpenStalls != null) {
            stmt.bindString(32, isOpenStalls);
        }

        String isVoucherFlow = entity.getIsVoucherFlow();
        if (isVoucherFlow != null) {
            stmt.bindString(33, isVoucherFlow);
        }

        String counterExamination = entity.getCounterExamination();
        if (counterExamination != null) {
            stmt.bindString(34, counterExamination);
        }

        String changeShopSubmitOrder = entity.getChangeShopSubmitOrder();
        if (changeShopSubmitOrder != null) {
            stmt.bindString(35, changeShopSubmitOrder);
        }

        String allowStallWarehous = entity.getAllowStallWarehous();
        if (allowStallWarehous != null) {
            stmt.bindString(36, allowStallWarehous);
        }

        String groupAccount = entity.getGroupAccount();
        if (groupAccount != null) {
            stmt.bindString(37, groupAccount);
        }
        // decimalDefined at slot 38 is the last primitive; every field after it is a nullable
        // String.
        stmt.bindLong(38, entity.getDecimalDefined());

        String multiUnitReturn = entity.getMultiUnitReturn();
        if (multiUnitReturn != null) {
            stmt.bindString(39, multiUnitReturn);
        }

        String purchaseIsShowOrder = entity.getPurchaseIsShowOrder();
        if (purchaseIsShowOrder != null) {
            stmt.bindString(40, purchaseIsShowOrder);
        }

        String initedParams = entity.getInitedParams();
        if (initedParams != null) {
            stmt.bindString(41, initedParams);
        }

        String shopCustom = entity.getShopCustom();
        if (shopCustom != null) {
            stmt.bindString(42, shopCustom);
        }

        String isBrandFood = entity.getIsBrandFood();
        if (isBrandFood != null) {
            stmt.bindString(43, isBrandFood);
        }

        String houseAuthority = entity.getHouseAuthority();
        if (houseAuthority != null) {
            stmt.bindString(44, houseAuthority);
        }

        String supplierAuthority = entity.getSupplierAuthority();
        if (supplierAuthority != null) {
            stmt.bindString(45, supplierAuthority);
        }

        String allotAuthority = entity.getAllotAuthority();
        if (allotAuthority != null) {
            stmt.bindString(46, allotAuthority);
        }

        String needTrans = entity.getNeedTrans();
        if (needTrans != null) {
            stmt.bindString(47, needTrans);
        }

        String useSupGoodsRelation = entity.getUseSupGoodsRelation();
        if (useSupGoodsRelation != null) {
            stmt.bindString(48, useSupGoodsRelation);
        }

        String orderPriceMethod = entity.getOrderPriceMethod();
        if (orderPriceMethod != null) {
            stmt.bindString(49, orderPriceMethod);
        }

        String creatAuditNotSame = entity.getCreatAuditNotSame();
        if (creatAuditNotSame != null) {
            stmt.bindString(50, creatAuditNotSame);
        }

        String storeDeliveryModifyNum = entity.getStoreDeliveryModifyNum();
        if (storeDeliveryModifyNum != null) {
            stmt.bindString(51, storeDeliveryModifyNum);
        }

        String orgCorporation = entity.getOrgCorporation();
        if (orgCorporation != null) {
            stmt.bindString(52, orgCorporation);
        }

        String shopEditAllotPrice = entity.getShopEditAllotPrice();
        if (shopEditAllotPrice != null) {
            stmt.bindString(53, shopEditAllotPrice);
        }

        String isControlOrder = entity.getIsControlOrder();
        if (isControlOrder != null) {
            stmt.bindString(54, isControlOrder);
        }

        String isInventoryTemplate = entity.getIsInventoryTemplate();
        if (isInventoryTemplate != null) {
            stmt.bindString(55, isInventoryTemplate);
        }

        String shopAppShowPrice = entity.getShopAppShowPrice();
        if (shopAppShowPrice != null) {
            stmt.bindString(56, shopAppShowPrice);
        }

        String resetBillPrice = entity.getResetBillPrice();
        if (resetBillPrice != null) {
            stmt.bindString(57, resetBillPrice);
        }

        String showDollar = entity.getShowDollar();
        if (showDollar != null) {
            stmt.bindString(58, showDollar);
        }

        String rateType = entity.getRateType();
        if (rateType != null) {
            stmt.bindString(59, rateType);
        }

        String changeBillDate = entity.getChangeBillDate();
        if (changeBillDate != null) {
            stmt.bindString(60, changeBillDate);
        }

        String isOpenPromotion = entity.getIsOpenPromotion();
        if (isOpenPromotion != null) {
            stmt.bindString(61, isOpenPromotion);
        }

        String shopVoucherAllSupplier = entity.getShopVoucherAllSupplier();
        if (shopVoucherAllSupplier != null) {
            stmt.bindString(62, shopVoucherAllSupplier);
        }

        String isNeedCheckIn = entity.getIsNeedCheckIn();
        if (isNeedCheckIn != null) {
            stmt.bindString(63, isNeedCheckIn);
        }

        String nineDragonsBeadAdapter = entity.getNineDragonsBeadAdapter();
        if (nineDragonsBeadAdapter != null) {
            stmt.bindString(64, nineDragonsBeadAdapter);
        }

        String rechargeForGiftAmount = entity.getRechargeForGiftAmount();
        if (rechargeForGiftAmount != null) {
            stmt.bindString(65, rechargeForGiftAmount);
        }

        String showProceseNode = entity.getShowProceseNode();
        if (showProceseNode != null) {
            stmt.bindString(66, showProceseNode);
        }

        String dailyInventory = entity.getDailyInventory();
        if (dailyInventory != null) {
            stmt.bindString(67, dailyInventory);
        }

        String inventoryCheckForce = entity.getInventoryCheckForce();
        if (inventoryCheckForce != null) {
            stmt.bindString(68, inventoryCheckForce);
        }

        String useVirtualAccountBalance = entity.getUseVirtualAccountBalance();
        if (useVirtualAccountBalance != null) {
            stmt.bindString(69, useVirtualAccountBalance);
        }

        String feedback = entity.getFeedback();
        if (feedback != null) {
            stmt.bindString(70, feedback);
        }

        String openU8CBalance = entity.getOpenU8CBalance();
        if (openU8CBalance != null) {
            stmt.bindString(71, openU8CBalance);
        }

        String billBoardShowUnCheck = entity.getBillBoardShowUnCheck();
        if (billBoardShowUnCheck != null) {
            stmt.bindString(72, billBoardShowUnCheck);
        }

        String bpmType = entity.getBpmType();
        if (bpmType != null) {
            stmt.bindString(73, bpmType);
        }

        String isNeedWorkFlow = entity.getIsNeedWorkFlow();
        if (isNeedWorkFlow != null) {
            stmt.bindString(74, isNeedWorkFlow);
        }

        // ZaoyangAccountStatement goes to slot 75 for ordinal 74, as in the DatabaseStatement
        // overload.
        String ZaoyangAccountStatement = entity.getZaoyangAccountStatement();
        if (ZaoyangAccountStatement != null) {
            stmt.bindString(75, ZaoyangAccountStatement);
        }

        String isShopmallPromotionRule = entity.getIsShopmallPromotionRule();
        if (isShopmallPromotionRule != null) {
            stmt.bindString(76, isShopmallPromotionRule);
        }

        String convenientRouter = entity.getConvenientRouter();
        if (convenientRouter != null) {
            stmt.bindString(77, convenientRouter);
        }

        String thirdPartyFinance = entity.getThirdPartyFinance();
        if (thirdPartyFinance != null) {
            stmt.bindString(78, thirdPartyFinance);
        }

        String storeTransferOpen = entity.getStoreTransferOpen();
        if (storeTransferOpen != null) {
            stmt.bindString(79, storeTransferOpen);
        }

        String distributionDifferencesType = entity.getDistributionDifferencesType();
        if (distributionDifferencesType != null) {
            stmt.bindString(80, distributionDifferencesType);
        }

        String ReceivingAddress = entity.getReceivingAddress();
        if (ReceivingAddress != null) {
            stmt.bindString(81, ReceivingAddress);
        }

        String hidePromotionAmount = entity.getHidePromotionAmount();
        if (hidePromotionAmount != null) {
            stmt.bindString(82, hidePromotionAmount);
        }

        String autoAdjust = entity.getAutoAdjust();
        if (autoAdjust != null) {
            stmt.bindString(83, autoAdjust);
        }

        String inventoryExtension = entity.getInventoryExtension();
        if (inventoryExtension != null) {
            stmt.bindString(84, inventoryExtension);
        }

        String withDrawBillTime = entity.getWithDrawBillTime();
        if (withDrawBillTime != null) {
            stmt.bindString(85, withDrawBillTime);
        }

        String qiCaiYunNan = entity.getQiCaiYunNan();
        if (qiCaiYunNan != null) {
            stmt.bindString(86, qiCaiYunNan);
        }

        String billHideShopOrg = entity.getBillHideShopOrg();
        if (billHideShopOrg != null) {
            stmt.bindString(87, billHideShopOrg);
        }

        String useSemifinishedInTransfer = entity.getUseSemifinishedInTransfer();
        if (useSemifinishedInTransfer != null) {
            stmt.bindString(88, useSemifinishedInTransfer);
        }

        String isOpenPromotionAccount = entity.getIsOpenPromotionAccount();
        if (isOpenPromotionAccount != null) {
            stmt.bindString(89, isOpenPromotionAccount);
        }

        String inventoryAssistant = entity.getInventoryAssistant();
        if (inventoryAssistant != null) {
            stmt.bindString(90, inventoryAssistant);
        }

        String voucherHideShopOrg = entity.getVoucherHideShopOrg();
        if (voucherHideShopOrg != null) {
            stmt.bindString(91, voucherHideShopOrg);
        }

        String containsOnWayNum = entity.getContainsOnWayNum();
        if (containsOnWayNum != null) {
            stmt.bindString(92, containsOnWayNum);
        }

        String yihetang = entity.getYihetang();
        if (yihetang != null) {
            stmt.bindString(93, yihetang);
        }

        String billStallDetailSplit = entity.getBillStallDetailSplit();
        if (billStallDetailSplit != null) {
            stmt.bindString(94, billStallDetailSplit);
        }

        String isAllotBillShowStock = entity.getIsAllotBillShowStock();
        if (isAllotBillShowStock != null) {
            stmt.bindString(95, isAllotBillShowStock);
        }

        String yuanJi = entity.getYuanJi();
        if (yuanJi != null) {
            stmt.bindString(96, yuanJi);
        }

        String risPurchaseSplitFlag = entity.getRisPurchaseSplitFlag();
        if (risPurchaseSplitFlag != null) {
            stmt.bindString(97, risPurchaseSplitFlag);
        }

        String useInventoryTemplate = entity.getUseInventoryTemplate();
        if (useInventoryTemplate != null) {
            stmt.bindString(98, useInventoryTemplate);
        }

        String rejectBillNoSource = entity.getRejectBillNoSource();
        if (rejectBillNoSource != null) {
            stmt.bindString(99, rejectBillNoSource);
        }

        String risH5ToPos = entity.getRisH5ToPos();
        if (risH5ToPos != null) {
            stmt.bindString(100, risH5ToPos);
        }

        String purchaseMutilDelivery = entity.getPurchaseMutilDelivery();
        if (purchaseMutilDelivery != null) {
            stmt.bindString(101, purchaseMutilDelivery);
        }

        String billControlEstimateTime = entity.getBillControlEstimateTime();
        if (billControlEstimateTime != null) {
            stmt.bindString(102, billControlEstimateTime);
        }

        String purchaseTemplateControl = entity.getPurchaseTemplateControl();
        if (purchaseTemplateControl != null) {
            stmt.bindString(103, purchaseTemplateControl);
        }

        String zhouHeiYa = entity.getZhouHeiYa();
        if (zhouHeiYa != null) {
            stmt.bindString(104, zhouHeiYa);
        }

        // Slot 105 closes the list. Keeping it equal to the column count of createTable keeps this
        // overload aligned with the table.
        String setPurchaseNum = entity.getSetPurchaseNum();
        if (setPurchaseNum != null) {
            stmt.bindString(105, setPurchaseNum);
        }
    }

    /**
     * The key is in column offset+0 and is read with getLong without a NULL check, because "_id"
     * is NOT NULL here, so the Long returned is never null. Example: a row stored with ID 42
     * yields 42.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * Builds a new UserBean through its constructor, reading column offset+n for ordinal n. offset
     * is non-zero when this table's columns do not start the cursor row, for example when they
     * follow another table's columns in a joined query. Example: with offset 3, userName (ordinal
     * 4) comes from cursor column 7 and hasScanAuth (ordinal 21) from column 24.
     */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the UserBean constructor's parameter order exactly; most are
        // Strings, so a swap still compiles and loads values into the wrong fields. Primitive
        // columns are read directly, and Strings become null when their column is NULL. Booleans
        // become true for any non-zero short, so a stored 2 also reads as true.
        UserBean entity = new UserBean( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.getLong(offset + 3), // orgID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userIdInternal
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupLoginName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupShortName
            cursor.getLong(offset + 8), // groupID
            cursor.getInt(offset + 9), // businessModel
            cursor.getInt(offset + 10), // orgTypeID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // brandLogoImg
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userMobile
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // roleType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // goodIDs
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // supplierIDs
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // checkLevels
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // viewpointIDs
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // paramValues
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // isPurchaseTemplateOnly
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // appOrModuleCode
            cursor.getShort(offset + 21) != 0, // hasScanAuth
            cursor.getShort(offset + 22) != 0, // hasAssistantAuth
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // isSendPriceZero
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // isInStorePriceZero
            cursor.getShort(offset + 25) != 0, // hasRisAuth
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // isMultipeDistribution
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // enableLastPurhasePrice
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // associateControlType
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // chabaidao
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // mdbNewEditPage
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // isOpenStalls
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // isVoucherFlow
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // counterExamination
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // changeShopSubmitOrder
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // allowStallWarehous
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // groupAccount
            cursor.getInt(offset + 37), // decimalDefined
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // multiUnitReturn
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // purchaseIsShowOrder
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // initedParams
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // shopCustom
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // isBrandFood
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // houseAuthority
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // supplierAuthority
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // allotAuthority
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // needTrans
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // useSupGoodsRelation
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // orderPriceMethod
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // creatAuditNotSame
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // storeDeliveryModifyNum
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // orgCorporation
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // shopEditAllotPrice
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // isControlOrder
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // isInventoryTemplate
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // shopAppShowPrice
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // resetBillPrice
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // showDollar
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // rateType
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // changeBillDate
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // isOpenPromotion
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // shopVoucherAllSupplier
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // isNeedCheckIn
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // nineDragonsBeadAdapter
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // rechargeForGiftAmount
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // showProceseNode
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // dailyInventory
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // inventoryCheckForce
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // useVirtualAccountBalance
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // feedback
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // openU8CBalance
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // billBoardShowUnCheck
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // bpmType
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // isNeedWorkFlow
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // ZaoyangAccountStatement
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // isShopmallPromotionRule
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // convenientRouter
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // thirdPartyFinance
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // storeTransferOpen
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // distributionDifferencesType
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // ReceivingAddress
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // hidePromotionAmount
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // autoAdjust
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // inventoryExtension
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // withDrawBillTime
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // qiCaiYunNan
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // billHideShopOrg
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // useSemifinishedInTransfer
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // isOpenPromotionAccount
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // inventoryAssistant
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // voucherHideShopOrg
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // containsOnWayNum
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // yihetang
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // billStallDetailSplit
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // isAllotBillShowStock
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // yuanJi
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // risPurchaseSplitFlag
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // useInventoryTemplate
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // rejectBillNoSource
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // risH5ToPos
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // purchaseMutilDelivery
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // billControlEstimateTime
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // purchaseTemplateControl
            cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103), // zhouHeiYa
            cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104) // setPurchaseNum
        );
        // The entity is returned without a session; attachEntity is the place that stores one in
        // it.
        return entity;
    }

    /**
     * Refills an existing entity instead of allocating one, setting all 105 fields, the ID
     * included, with the same offsets and null rules as the constructor path. A field whose column
     * is NULL is overwritten with null rather than keeping its previous value, so afterwards the
     * entity mirrors the row exactly.
     */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // The key is replaced along with the data, so afterwards getKey returns the value read
        // from column offset+0.
        entity.setID(cursor.getLong(offset + 0));
        // Example: a NULL USER_ID sets userID to null even if the entity held "u1" before.
        entity.setUserID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // orgID is read with getLong and no NULL check, matching its NOT NULL column.
        entity.setOrgID(cursor.getLong(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserIdInternal(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupLoginName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupShortName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroupID(cursor.getLong(offset + 8));
        entity.setBusinessModel(cursor.getInt(offset + 9));
        entity.setOrgTypeID(cursor.getInt(offset + 10));
        entity.setBrandLogoImg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserMobile(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRoleType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGoodIDs(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSupplierIDs(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCheckLevels(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setViewpointIDs(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setParamValues(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsPurchaseTemplateOnly(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAppOrModuleCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Example: a stored 0 sets hasScanAuth false and a stored 1 sets it true, the reverse of
        // the 1L/0L binding.
        entity.setHasScanAuth(cursor.getShort(offset + 21) != 0);
        entity.setHasAssistantAuth(cursor.getShort(offset + 22) != 0);
        entity.setIsSendPriceZero(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsInStorePriceZero(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // hasRisAuth is read from offset+25, between the String columns at offset+24 and
        // offset+26.
        entity.setHasRisAuth(cursor.getShort(offset + 25) != 0);
        entity.setIsMultipeDistribution(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setEnableLastPurhasePrice(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAssociateControlType(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setChabaidao(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setMdbNewEditPage(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setIsOpenStalls(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsVoucherFlow(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCounterExamination(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setChangeShopSubmitOrder(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAllowStallWarehous(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setGroupAccount(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // decimalDefined is read with getInt from offset+37, the only int among the later columns.
        entity.setDecimalDefined(cursor.getInt(offset + 37));
        entity.setMultiUnitReturn(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setPurchaseIsShowOrder(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setInitedParams(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setShopCustom(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setIsBrandFood(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setHouseAuthority(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setSupplierAuthority(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setAllotAuthority(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setNeedTrans(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setUseSupGoodsRelation(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setOrderPriceMethod(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setCreatAuditNotSame(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setStoreDeliveryModifyNum(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setOrgCorporation(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setShopEditAllotPrice(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setIsControlOrder(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setIsInventoryTemplate(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setShopAppShowPrice(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setResetBillPrice(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setShowDollar(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setRateType(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setChangeBillDate(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setIsOpenPromotion(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setShopVoucherAllSupplier(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setIsNeedCheckIn(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setNineDragonsBeadAdapter(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setRechargeForGiftAmount(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setShowProceseNode(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setDailyInventory(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setInventoryCheckForce(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setUseVirtualAccountBalance(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setFeedback(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        // openU8CBalance comes from offset+70, the column that slot 71 fills on write.
        entity.setOpenU8CBalance(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setBillBoardShowUnCheck(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setBpmType(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setIsNeedWorkFlow(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        // The setter keeps the capitalized property name, and the value comes from offset+74.
        entity.setZaoyangAccountStatement(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setIsShopmallPromotionRule(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setConvenientRouter(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setThirdPartyFinance(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setStoreTransferOpen(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setDistributionDifferencesType(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        // ReceivingAddress comes from offset+80, the column that slot 81 fills on write.
        entity.setReceivingAddress(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setHidePromotionAmount(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setAutoAdjust(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setInventoryExtension(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setWithDrawBillTime(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setQiCaiYunNan(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setBillHideShopOrg(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setUseSemifinishedInTransfer(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setIsOpenPromotionAccount(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setInventoryAssistant(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setVoucherHideShopOrg(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setContainsOnWayNum(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setYihetang(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setBillStallDetailSplit(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setIsAllotBillShowStock(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setYuanJi(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setRisPurchaseSplitFlag(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setUseInventoryTemplate(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setRejectBillNoSource(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setRisH5ToPos(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setPurchaseMutilDelivery(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setBillControlEstimateTime(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setPurchaseTemplateControl(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        entity.setZhouHeiYa(cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103));
        // offset+104 is the last column. A new property must be added here, in the constructor
        // path and in both bind overloads at the same time.
        entity.setSetPurchaseNum(cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104));
    }

    /**
     * Called with the rowid SQLite reports after an insert. "_id" is INTEGER PRIMARY KEY and
     * therefore the rowid, and the ID was bound explicitly, so the rowid equals it. Example:
     * inserting an entity with ID 42 gives rowId 42, so setID(42) leaves the entity unchanged and
     * 42 is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }

    /**
     * Returns the ID boxed as a Long, or null only for a null entity. The key is primitive, so any
     * entity yields a value, including 0, and never reports a missing key.
     */
    @Override
    public Long getKey(UserBean entity) {
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Any call throws UnsupportedOperationException. The key is a primitive long that always holds
     * a value, so there is no unset state to report.
     */
    @Override
    public boolean hasKey(UserBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true tells AbstractDao that the DAO may write into UserBean instances, as
     * updateKeyAfterInsert and the refill form of readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Runs the base-class attach first, then stores this DAO's session in the entity through
     * __setDaoSession. When the one-argument constructor was used, that session is null and the
     * entity receives null.
     */
    @Override
    protected final void attachEntity(UserBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
