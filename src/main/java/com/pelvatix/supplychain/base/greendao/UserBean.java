/*
 * Stores one user's account record: identity and token, organisation and group data, and a long
 * run of per-account switches, most held as raw strings. Three relations hang off the bean: one
 * ShopBean found through orgID, and lists of ShopBean and RightBean found through ID. Each is
 * loaded lazily from the DaoSession on its getter's first call and then cached in a field.
 * __setDaoSession must run before any relation getter that still needs to query, and before
 * delete, refresh or update; otherwise those throw DaoException. Plain getters, setters and
 * toString work on a detached bean.
 */
package com.pelvatix.supplychain.base.greendao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Each instance uses its own monitor as the lock. getShop, setShop, getShops and getRights write
 * their cached relation fields inside synchronized (this), and resetShops and resetRights are
 * synchronized methods, so a reset cannot interleave with a cache write on the same bean. The
 * database queries themselves run outside that lock, and the scalar getters and setters take no
 * lock at all.
 */
public class UserBean {
    /**
     * Primary key value, and the key that getShops and getRights pass to their queries. It is a
     * primitive long, so it is 0 on a bean built with the no-arg constructor until setID runs. Any
     * relation list loaded before then is queried for ID 0.
     */
    private long ID;

    /**
     * Cached target of the to-one relation. getShop trusts it only while shop__resolvedKey equals
     * orgID and reloads it otherwise. The field can therefore still hold a shop for an older orgID
     * until the next getShop call.
     */
    private ShopBean shop;
    /**
     * Cached result of the to-many shop query. Null means not loaded yet, which is the state after
     * either constructor and after resetShops.
     */
    private List<ShopBean> shops;
    /**
     * Cached result of the to-many rights query, with the same null-means-unloaded rule as shops.
     * It is cleared only by resetRights.
     */
    private List<RightBean> rights;

    private String userID;
    private String token;

    /**
     * Foreign key behind the shop relation. getShop loads by this value, and setShop overwrites it
     * with the given shop's own orgID, so the key and the cached shop stay in step.
     */
    private long orgID;
    private String userName;
    private String userIdInternal;
    private String groupLoginName;
    private String groupShortName;
    private long groupID;
    private int businessModel;
    private int orgTypeID;
    private String brandLogoImg;
    private String userMobile;
    private String roleType; // 角色名
    /**
     * goodIDs, supplierIDs, checkLevels and viewpointIDs each hold a single string. This class
     * never splits or parses them, so their format is whatever the caller stored.
     */
    private String goodIDs;
    private String supplierIDs;
    private String checkLevels;
    private String viewpointIDs;
    private String paramValues; // 用友签名需要的字段keyCode
    private String isPurchaseTemplateOnly; // 采购是否必须使用模板控制
    private String appOrModuleCode; // 应用场景代码
    /**
     * hasScanAuth, hasAssistantAuth and hasRisAuth are primitive booleans, so an unset value reads
     * as false. The String switches around them read as null when unset.
     */
    private boolean hasScanAuth; // 是否可见扫码出库
    private boolean hasAssistantAuth; // 是否可见业务助手
    /**
     * From here on most switches are Strings rather than booleans. The class stores whatever
     * string it is given and never interprets or validates it, so an unset switch is null. A
     * caller comparing these values against expected text needs to allow for null.
     */
    private String isSendPriceZero;

    private String isInStorePriceZero;

    private boolean hasRisAuth;

    private String isMultipeDistribution;

    /* 启用最后采购价 */
    private String enableLastPurhasePrice;

    /* 关联控货类型 */
    private String associateControlType;

    private String chabaidao;

    /* 门店配货开启新编辑页面 */
    private String mdbNewEditPage;

    /* 开启门店进销存 */
    private String isOpenStalls;

    /* 是否开启凭证回单流程 */
    private String isVoucherFlow;

    /* 是否校验验货计数 */
    private String counterExamination;

    private String changeShopSubmitOrder;

    /* 是否允许门店进入仓后管进销存 */
    private String allowStallWarehous;

    /* 有赞登陆信息 */
    private String groupAccount;

    /**
     * The initializer value of 2 survives only on a bean made with the no-arg constructor. The
     * full constructor assigns its decimalDefined argument over it, so passing 0 there yields 0,
     * not 2.
     */
    private int decimalDefined = 2;  //小数位数

    /* 采购退货开启多单位 */
    private String multiUnitReturn;

    /* 采购单是否显示原单号 */
    private String purchaseIsShowOrder;

    /* 采购是否设置模板 */
    private String initedParams;

    /* 存货账户多群组账套映射 */
    private String shopCustom;

    /* 业务模式是否是品牌餐厅*/
    private String isBrandFood;

    /* 采购单审核权限*/
    private String houseAuthority;

    /* 退货单审核权限*/
    private String supplierAuthority;

    /* 调拨单审核权限*/
    private String allotAuthority;

    /* 调拨单编辑在途库存*/
    private String needTrans;
    /* 转直配 通过商品类型*/
    private String useSupGoodsRelation;
    /* 报价单，合同服数是否包含价格项*/
    private String orderPriceMethod;
    /* 审核编辑招待单是否与创建一致*/
    private String creatAuditNotSame;
    /* 配送单允许修改数量*/
    private String storeDeliveryModifyNum;
    /* 获取公司抬头信息*/
    private String orgCorporation;
    /* 门店调拨单地点 允许调拨时修改单 */
    private String shopEditAllotPrice;
    /* 启用订货控货*/
    private String isControlOrder;
    /* 使用盘点模板 */
    private String isInventoryTemplate;

    /* 门店订单是否展示价格 */
    private String shopAppShowPrice;
    /* 是否展示重置价 */
    private String resetBillPrice;
    /* 招待单多币种开关 */
    private String showDollar;
    /* 多币种-汇率类型 */
    private String rateType;
    /* 盘点记录多日期选择 */
    private String changeBillDate;
    /* 是否开启促销*/
    private String isOpenPromotion;
    /* 是否开启凭证采购单打印 */
    private String shopVoucherAllSupplier;
    /* 是否开启签到判断*/
    private String isNeedCheckIn;
    /* 门店是否支持九龙珠小程序*/
    private String nineDragonsBeadAdapter;
    /* 充值送财务页*/
    private String rechargeForGiftAmount;
    /* 展示多审核流程*/
    private String showProceseNode;
    /* 第二日盘点*/
    private String dailyInventory;
    /* 强制盘点 */
    private String inventoryCheckForce;
    /* 招待单核减虚拟支付*/
    private String useVirtualAccountBalance;
    /* 反馈建议页面 */
    private String feedback;
    private String openU8CBalance;
    private String billBoardShowUnCheck;
    /*是否开启BPM*/
    private String bpmType;
    /*点菜宝设置必须走流程*/
    private String isNeedWorkFlow;
    /*对账单 */
    private String ZaoyangAccountStatement;
    /*是否开启商城下单促销*/
    private String isShopmallPromotionRule;
    /*是否开启便捷申请后门*/
    private String convenientRouter;
    /*是否开启第三方财务管理*/
    private String thirdPartyFinance;
    /*是否开启门店叫货*/
    private String storeTransferOpen;
    /*是否开启门店配送规则*/
    private String distributionDifferencesType;
    /**
     * 收货地址时否可选省市区街道
     */
    private String ReceivingAddress;
    /**
     * 是否开启对账单隐藏优惠金额
     */
    private String hidePromotionAmount;
    /**
     * 库存调整 是否需要提交款
     */
    private String autoAdjust;
    /**
     * 库存延期
     */
    private String inventoryExtension;
    /**
     * 是否开启定时任务
     */
    private String withDrawBillTime;
    private String qiCaiYunNan;
    /**
     * 调拨单是否隐藏供货单位
     */
    private String billHideShopOrg;
    /**
     * 调拨单使用半成品
     */
    private String useSemifinishedInTransfer;
    /**
     * 是否开启营销账户
     */
    private String isOpenPromotionAccount;
    /**
     * 自动盘点（证明页面需要单独处理）
     */
    private String inventoryAssistant;
    /**
     * 领菜单据，隐藏供货单位
     */
    private String voucherHideShopOrg;
    /**
     * 显示在途库存
     */
    private String containsOnWayNum;
    private String yihetang;
    /**
     * 领菜单据 是否分开显示领菜和退菜详情
     */
    private String billStallDetailSplit;
    /**
     * 调拨单是否显示库存量
     */
    private String isAllotBillShowStock;
    /**
     * 开启专区
     */
    private String yuanJi;
    /**
     * 采购单组件化 是否显示经销发货
     */
    private String risPurchaseSplitFlag;
    /**
     * 使用盘点表
     */
    private String useInventoryTemplate;
    /**
     * 驳回单号是否显示原来的单号
     */
    private String rejectBillNoSource;
    /**
     * 综合支付H5单不唤起pos
     */
    private String risH5ToPos;
    /**
     * 是否开启采购多配送功能
     */
    private String purchaseMutilDelivery;
    /**
     * 招待单估清是否控货
     */
    private String billControlEstimateTime;
    /**
     * 是否是可编辑采购模板
     */
    private String purchaseTemplateControl;
    private String zhouHeiYa;
    /**
     * 是否是采购中多个商品可存在同一个模板
     */
    private String setPurchaseNum;
    /**
     * Fills every scalar field straight from the argument of the same name, in declaration order
     * from ID through setPurchaseNum. It does not touch shop, shops, rights, daoSession, myDao or
     * shop__resolvedKey, so a bean built here starts detached with no relation loaded. Most
     * arguments are adjacent Strings, so swapping two of them still compiles; callers have to
     * match this exact order.
     */
    public UserBean(long ID, String userID, String token, long orgID,
            String userName, String userIdInternal, String groupLoginName,
            String groupShortName, long groupID, int businessModel, int orgTypeID,
            String brandLogoImg, String userMobile, String roleType,
            String goodIDs, String supplierIDs, String checkLevels,
            String viewpointIDs, String paramValues, String isPurchaseTemplateOnly,
            String appOrModuleCode, boolean hasScanAuth, boolean hasAssistantAuth,
            String isSendPriceZero, String isInStorePriceZero, boolean hasRisAuth,
            String isMultipeDistribution, String enableLastPurhasePrice,
            String associateControlType, String chabaidao, String mdbNewEditPage,
            String isOpenStalls, String isVoucherFlow, String counterExamination,
            String changeShopSubmitOrder, String allowStallWarehous,
            String groupAccount, int decimalDefined, String multiUnitReturn,
            String purchaseIsShowOrder, String initedParams, String shopCustom,
            String isBrandFood, String houseAuthority, String supplierAuthority,
            String allotAuthority, String needTrans, String useSupGoodsRelation,
            String orderPriceMethod, String creatAuditNotSame,
            String storeDeliveryModifyNum, String orgCorporation,
            String shopEditAllotPrice, String isControlOrder,
            String isInventoryTemplate, String shopAppShowPrice,
            String resetBillPrice, String showDollar, String rateType,
            String changeBillDate, String isOpenPromotion,
            String shopVoucherAllSupplier, String isNeedCheckIn,
            String nineDragonsBeadAdapter, String rechargeForGiftAmount,
            String showProceseNode, String dailyInventory,
            String inventoryCheckForce, String useVirtualAccountBalance,
            String feedback, String openU8CBalance, String billBoardShowUnCheck,
            String bpmType, String isNeedWorkFlow, String ZaoyangAccountStatement,
            String isShopmallPromotionRule, String convenientRouter,
            String thirdPartyFinance, String storeTransferOpen,
            String distributionDifferencesType, String ReceivingAddress,
            String hidePromotionAmount, String autoAdjust,
            String inventoryExtension, String withDrawBillTime,
            String qiCaiYunNan, String billHideShopOrg,
            String useSemifinishedInTransfer, String isOpenPromotionAccount,
            String inventoryAssistant, String voucherHideShopOrg,
            String containsOnWayNum, String yihetang, String billStallDetailSplit,
            String isAllotBillShowStock, String yuanJi, String risPurchaseSplitFlag,
            String useInventoryTemplate, String rejectBillNoSource,
            String risH5ToPos, String purchaseMutilDelivery,
            String billControlEstimateTime, String purchaseTemplateControl,
            String zhouHeiYa, String setPurchaseNum) {
        // Plain assignments only: no argument is checked, so nulls pass straight into the String
        // fields.
        this.ID = ID;
        this.userID = userID;
        this.token = token;
        // Setting orgID here does not resolve the shop. shop__resolvedKey stays null, so the first
        // getShop after attachment always queries.
        this.orgID = orgID;
        this.userName = userName;
        this.userIdInternal = userIdInternal;
        this.groupLoginName = groupLoginName;
        this.groupShortName = groupShortName;
        this.groupID = groupID;
        this.businessModel = businessModel;
        this.orgTypeID = orgTypeID;
        this.brandLogoImg = brandLogoImg;
        this.userMobile = userMobile;
        this.roleType = roleType;
        this.goodIDs = goodIDs;
        this.supplierIDs = supplierIDs;
        this.checkLevels = checkLevels;
        this.viewpointIDs = viewpointIDs;
        this.paramValues = paramValues;
        this.isPurchaseTemplateOnly = isPurchaseTemplateOnly;
        this.appOrModuleCode = appOrModuleCode;
        this.hasScanAuth = hasScanAuth;
        this.hasAssistantAuth = hasAssistantAuth;
        this.isSendPriceZero = isSendPriceZero;
        this.isInStorePriceZero = isInStorePriceZero;
        this.hasRisAuth = hasRisAuth;
        this.isMultipeDistribution = isMultipeDistribution;
        this.enableLastPurhasePrice = enableLastPurhasePrice;
        this.associateControlType = associateControlType;
        this.chabaidao = chabaidao;
        this.mdbNewEditPage = mdbNewEditPage;
        this.isOpenStalls = isOpenStalls;
        this.isVoucherFlow = isVoucherFlow;
        this.counterExamination = counterExamination;
        this.changeShopSubmitOrder = changeShopSubmitOrder;
        this.allowStallWarehous = allowStallWarehous;
        this.groupAccount = groupAccount;
        // Unconditionally replaces the initializer default of 2 with the argument.
        this.decimalDefined = decimalDefined;
        this.multiUnitReturn = multiUnitReturn;
        this.purchaseIsShowOrder = purchaseIsShowOrder;
        this.initedParams = initedParams;
        this.shopCustom = shopCustom;
        this.isBrandFood = isBrandFood;
        this.houseAuthority = houseAuthority;
        this.supplierAuthority = supplierAuthority;
        this.allotAuthority = allotAuthority;
        this.needTrans = needTrans;
        this.useSupGoodsRelation = useSupGoodsRelation;
        this.orderPriceMethod = orderPriceMethod;
        this.creatAuditNotSame = creatAuditNotSame;
        this.storeDeliveryModifyNum = storeDeliveryModifyNum;
        this.orgCorporation = orgCorporation;
        this.shopEditAllotPrice = shopEditAllotPrice;
        this.isControlOrder = isControlOrder;
        this.isInventoryTemplate = isInventoryTemplate;
        this.shopAppShowPrice = shopAppShowPrice;
        this.resetBillPrice = resetBillPrice;
        this.showDollar = showDollar;
        this.rateType = rateType;
        this.changeBillDate = changeBillDate;
        this.isOpenPromotion = isOpenPromotion;
        this.shopVoucherAllSupplier = shopVoucherAllSupplier;
        this.isNeedCheckIn = isNeedCheckIn;
        this.nineDragonsBeadAdapter = nineDragonsBeadAdapter;
        this.rechargeForGiftAmount = rechargeForGiftAmount;
        this.showProceseNode = showProceseNode;
        this.dailyInventory = dailyInventory;
        this.inventoryCheckForce = inventoryCheckForce;
        this.useVirtualAccountBalance = useVirtualAccountBalance;
        this.feedback = feedback;
        this.openU8CBalance = openU8CBalance;
        this.billBoardShowUnCheck = billBoardShowUnCheck;
        this.bpmType = bpmType;
        this.isNeedWorkFlow = isNeedWorkFlow;
        this.ZaoyangAccountStatement = ZaoyangAccountStatement;
        this.isShopmallPromotionRule = isShopmallPromotionRule;
        this.convenientRouter = convenientRouter;
        this.thirdPartyFinance = thirdPartyFinance;
        this.storeTransferOpen = storeTransferOpen;
        this.distributionDifferencesType = distributionDifferencesType;
        this.ReceivingAddress = ReceivingAddress;
        this.hidePromotionAmount = hidePromotionAmount;
        this.autoAdjust = autoAdjust;
        this.inventoryExtension = inventoryExtension;
        this.withDrawBillTime = withDrawBillTime;
        this.qiCaiYunNan = qiCaiYunNan;
        this.billHideShopOrg = billHideShopOrg;
        this.useSemifinishedInTransfer = useSemifinishedInTransfer;
        this.isOpenPromotionAccount = isOpenPromotionAccount;
        this.inventoryAssistant = inventoryAssistant;
        this.voucherHideShopOrg = voucherHideShopOrg;
        this.containsOnWayNum = containsOnWayNum;
        this.yihetang = yihetang;
        this.billStallDetailSplit = billStallDetailSplit;
        this.isAllotBillShowStock = isAllotBillShowStock;
        this.yuanJi = yuanJi;
        this.risPurchaseSplitFlag = risPurchaseSplitFlag;
        this.useInventoryTemplate = useInventoryTemplate;
        this.rejectBillNoSource = rejectBillNoSource;
        this.risH5ToPos = risH5ToPos;
        this.purchaseMutilDelivery = purchaseMutilDelivery;
        this.billControlEstimateTime = billControlEstimateTime;
        this.purchaseTemplateControl = purchaseTemplateControl;
        this.zhouHeiYa = zhouHeiYa;
        this.setPurchaseNum = setPurchaseNum;
    }
    /**
     * Leaves every field at its Java default (0, false or null), except decimalDefined, which
     * keeps its initializer value 2. The relation caches start null, and the bean stays detached
     * until __setDaoSession is called.
     */
    public UserBean() {
    }
    public long getID() {
        return this.ID;
    }
    /**
     * Changing ID does not clear shops or rights. Lists already loaded keep the rows queried for
     * the old ID until resetShops or resetRights is called.
     */
    public void setID(long ID) {
        this.ID = ID;
    }
    public String getUserID() {
        return this.userID;
    }
    public void setUserID(String userID) {
        this.userID = userID;
    }
    public String getToken() {
        return this.token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public long getOrgID() {
        return this.orgID;
    }
    /**
     * Only changes the key; the shop field keeps the old object. The next getShop sees
     * shop__resolvedKey differ from orgID and reloads. Example: the resolved key is 5, setOrgID(7)
     * runs, and the following getShop loads key 7 and records 7.
     */
    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }
    public String getUserName() {
        return this.userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserIdInternal() {
        return this.userIdInternal;
    }
    public void setUserIdInternal(String userIdInternal) {
        this.userIdInternal = userIdInternal;
    }
    public String getGroupLoginName() {
        return this.groupLoginName;
    }
    public void setGroupLoginName(String groupLoginName) {
        this.groupLoginName = groupLoginName;
    }
    public String getGroupShortName() {
        return this.groupShortName;
    }
    public void setGroupShortName(String groupShortName) {
        this.groupShortName = groupShortName;
    }
    public long getGroupID() {
        return this.groupID;
    }
    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }
    public int getBusinessModel() {
        return this.businessModel;
    }
    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
    }
    public int getOrgTypeID() {
        return this.orgTypeID;
    }
    public void setOrgTypeID(int orgTypeID) {
        this.orgTypeID = orgTypeID;
    }
    public String getBrandLogoImg() {
        return this.brandLogoImg;
    }
    public void setBrandLogoImg(String brandLogoImg) {
        this.brandLogoImg = brandLogoImg;
    }
    public String getUserMobile() {
        return this.userMobile;
    }
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
    /** To-one relationship, resolved on first access. */
    public ShopBean getShop() {
        // Example: orgID is 5 and shop__resolvedKey is null, so the branch runs, loads key 5 and
        // records 5. A second call finds 5 equal to 5 and returns the cached shop with no query
        // and no session check. After setOrgID(7) the keys differ, so key 7 is loaded.
        long __key = this.orgID;
        // equals boxes the long key to a Long, so the test compares numeric values, not
        // references. A null resolved key always forces a load.
        if (shop__resolvedKey == null || !shop__resolvedKey.equals(__key)) {
            // The session is copied to a local and checked only inside the branch. A detached bean
            // therefore throws DaoException only when a load is actually needed, and an already
            // resolved shop for the current orgID is still returned without a session.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The target DAO is fetched from the session on every load rather than stored in the
            // bean.
            ShopBeanDao targetDao = daoSession.getShopBeanDao();
            // The query runs outside the lock. Whatever load returns is cached, so if it is null,
            // later calls return that null without querying again until orgID changes.
            ShopBean shopNew = targetDao.load(__key);
            // The shop and its key are written together under the bean's monitor, the same lock
            // setShop holds. A concurrent setShop therefore cannot leave one of them updated
            // without the other.
            synchronized (this) {
                shop = shopNew;
            	shop__resolvedKey = __key;
            }
        }
        // Read outside the lock: it returns either the value just stored or the one cached by an
        // earlier call.
        return shop;
    }
    /** called by internal mechanisms, do not call yourself. */
    public void setShop(ShopBean shop) {
        // Null is rejected because there would be no shop from which to take an orgID, and orgID
        // carries the not-null constraint named in the message.
        if (shop == null) {
            throw new DaoException("To-one property 'orgID' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.shop = shop;
            // The bean's orgID is taken from the shop, not the other way round, and the resolved
            // key is set to match. The following getShop then returns this shop without querying.
            // Example: a shop whose getOrgID() returns 9 sets both orgID and shop__resolvedKey to
            // 9.
            orgID = shop.getOrgID();
            shop__resolvedKey = orgID;
        }
    }
    public String getRoleType() {
        return this.roleType;
    }
    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
    public String getGoodIDs() {
        return this.goodIDs;
    }
    public void setGoodIDs(String goodIDs) {
        this.goodIDs = goodIDs;
    }
    public String getSupplierIDs() {
        return this.supplierIDs;
    }
    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }
    public String getCheckLevels() {
        return this.checkLevels;
    }
    public void setCheckLevels(String checkLevels) {
        this.checkLevels = checkLevels;
    }
    public String getViewpointIDs() {
        return this.viewpointIDs;
    }
    public void setViewpointIDs(String viewpointIDs) {
        this.viewpointIDs = viewpointIDs;
    }
    public String getParamValues() {
        return this.paramValues;
    }
    public void setParamValues(String paramValues) {
        this.paramValues = paramValues;
    }
    public String getIsPurchaseTemplateOnly() {
        return this.isPurchaseTemplateOnly;
    }
    public void setIsPurchaseTemplateOnly(String isPurchaseTemplateOnly) {
        this.isPurchaseTemplateOnly = isPurchaseTemplateOnly;
    }
    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ShopBean> getShops() {
        // A non-null list is returned at once without touching the session. A bean that is
        // detached after loading therefore still returns its list; only an unloaded or reset list
        // needs an attached session.
        if (shops == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShopBeanDao targetDao = daoSession.getShopBeanDao();
            // The query is keyed on ID, not orgID, and runs outside the lock, so two threads can
            // both reach this line for the same bean.
            List<ShopBean> shopsNew = targetDao._queryUserBean_Shops(ID);
            synchronized (this) {
                // Second null check inside the lock. If two threads both queried, only the first
                // result is stored and both return that same list; the other result is dropped.
                if (shops == null) {
                    shops = shopsNew;
                }
            }
        }
        // Returns the cached list instance itself, so callers all share one list object until
        // resetShops clears it.
        return shops;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetShops() {
        // Only clears the cache. The next getShops re-queries by the current ID, and throws
        // DaoException if no session is attached by then.
        shops = null;
    }
    public String getAppOrModuleCode() {
        return this.appOrModuleCode;
    }
    public void setAppOrModuleCode(String appOrModuleCode) {
        this.appOrModuleCode = appOrModuleCode;
    }
    public boolean getHasScanAuth() {
        return this.hasScanAuth;
    }
    public void setHasScanAuth(boolean hasScanAuth) {
        this.hasScanAuth = hasScanAuth;
    }
    public boolean getHasAssistantAuth() {
        return hasAssistantAuth;
    }
    public void setHasAssistantAuth(boolean hasAssistantAuth) {
        this.hasAssistantAuth = hasAssistantAuth;
    }
    public String getIsSendPriceZero() {
        return this.isSendPriceZero;
    }
    public void setIsSendPriceZero(String isSendPriceZero) {
        this.isSendPriceZero = isSendPriceZero;
    }
    public String getIsInStorePriceZero() {
        return this.isInStorePriceZero;
    }
    public void setIsInStorePriceZero(String isInStorePriceZero) {
        this.isInStorePriceZero = isInStorePriceZero;
    }
    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RightBean> getRights() {
        // Same lazy, double-checked pattern as getShops, but against the rights field and the
        // RightBeanDao taken from the session. It is still keyed on ID.
        if (rights == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RightBeanDao targetDao = daoSession.getRightBeanDao();
            List<RightBean> rightsNew = targetDao._queryUserBean_Rights(ID);
            synchronized (this) {
                // As in getShops, a result from a losing concurrent query is discarded, and every
                // caller sees the first stored list.
                if (rights == null) {
                    rights = rightsNew;
                }
            }
        }
        return rights;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRights() {
        // After this, the next getRights re-queries by the current ID. This is how a changed ID
        // becomes visible in the rights list.
        rights = null;
    }
    public boolean getHasRisAuth() {
        return this.hasRisAuth;
    }
    public void setHasRisAuth(boolean hasRisAuth) {
        this.hasRisAuth = hasRisAuth;
    }
    public String getIsMultipeDistribution() {
        return this.isMultipeDistribution;
    }
    public void setIsMultipeDistribution(String isMultipeDistribution) {
        this.isMultipeDistribution = isMultipeDistribution;
    }
    public String getEnableLastPurhasePrice() {
        return this.enableLastPurhasePrice;
    }
    public void setEnableLastPurhasePrice(String enableLastPurhasePrice) {
        this.enableLastPurhasePrice = enableLastPurhasePrice;
    }
    public String getAssociateControlType() {
        return this.associateControlType;
    }
    public void setAssociateControlType(String associateControlType) {
        this.associateControlType = associateControlType;
    }
    public String getChabaidao() {
        return this.chabaidao;
    }
    public void setChabaidao(String chabaidao) {
        this.chabaidao = chabaidao;
    }
    public String getMdbNewEditPage() {
        return this.mdbNewEditPage;
    }
    public void setMdbNewEditPage(String mdbNewEditPage) {
        this.mdbNewEditPage = mdbNewEditPage;
    }
    public String getIsOpenStalls() {
        return this.isOpenStalls;
    }
    public void setIsOpenStalls(String isOpenStalls) {
        this.isOpenStalls = isOpenStalls;
    }
    public String getIsVoucherFlow() {
        return this.isVoucherFlow;
    }
    public void setIsVoucherFlow(String isVoucherFlow) {
        this.isVoucherFlow = isVoucherFlow;
    }
    public String getCounterExamination() {
        return this.counterExamination;
    }
    public void setCounterExamination(String counterExamination) {
        this.counterExamination = counterExamination;
    }
    public String getChangeShopSubmitOrder() {
        return this.changeShopSubmitOrder;
    }
    public void setChangeShopSubmitOrder(String changeShopSubmitOrder) {
        this.changeShopSubmitOrder = changeShopSubmitOrder;
    }
    public String getAllowStallWarehous() {
        return this.allowStallWarehous;
    }
    public void setAllowStallWarehous(String allowStallWarehous) {
        this.allowStallWarehous = allowStallWarehous;
    }
    public int getDecimalDefined() {
        return this.decimalDefined;
    }
    /**
     * Stored as given, with no range check; the initializer's 2 is only a starting value.
     */
    public void setDecimalDefined(int decimalDefined) {
        this.decimalDefined = decimalDefined;
    }
    public String getGroupAccount() {
        return this.groupAccount;
    }
    public void setGroupAccount(String groupAccount) {
        this.groupAccount = groupAccount;
    }
    public String getMultiUnitReturn() {
        return this.multiUnitReturn;
    }
    public void setMultiUnitReturn(String multiUnitReturn) {
        this.multiUnitReturn = multiUnitReturn;
    }
    public String getPurchaseIsShowOrder() {
        return this.purchaseIsShowOrder;
    }
    public void setPurchaseIsShowOrder(String purchaseIsShowOrder) {
        this.purchaseIsShowOrder = purchaseIsShowOrder;
    }
    public String getInitedParams() {
        return this.initedParams;
    }
    public void setInitedParams(String initedParams) {
        this.initedParams = initedParams;
    }
    public String getShopCustom() {
        return this.shopCustom;
    }
    public void setShopCustom(String shopCustom) {
        this.shopCustom = shopCustom;
    }
    public String getIsBrandFood() {
        return this.isBrandFood;
    }
    public void setIsBrandFood(String isBrandFood) {
        this.isBrandFood = isBrandFood;
    }
    public String getHouseAuthority() {
        return this.houseAuthority;
    }
    public void setHouseAuthority(String houseAuthority) {
        this.houseAuthority = houseAuthority;
    }
    public String getSupplierAuthority() {
        return this.supplierAuthority;
    }
    public void setSupplierAuthority(String supplierAuthority) {
        this.supplierAuthority = supplierAuthority;
    }
    public String getAllotAuthority() {
        return this.allotAuthority;
    }
    public void setAllotAuthority(String allotAuthority) {
        this.allotAuthority = allotAuthority;
    }
    public String getNeedTrans() {
        return this.needTrans;
    }
    public void setNeedTrans(String needTrans) {
        this.needTrans = needTrans;
    }
    public String getUseSupGoodsRelation() {
        return this.useSupGoodsRelation;
    }
    public void setUseSupGoodsRelation(String useSupGoodsRelation) {
        this.useSupGoodsRelation = useSupGoodsRelation;
    }
    public String getOrderPriceMethod() {
        return this.orderPriceMethod;
    }
    public void setOrderPriceMethod(String orderPriceMethod) {
        this.orderPriceMethod = orderPriceMethod;
    }
    public String getCreatAuditNotSame() {
        return this.creatAuditNotSame;
    }
    public void setCreatAuditNotSame(String creatAuditNotSame) {
        this.creatAuditNotSame = creatAuditNotSame;
    }
    public String getStoreDeliveryModifyNum() {
        return this.storeDeliveryModifyNum;
    }
    public void setStoreDeliveryModifyNum(String storeDeliveryModifyNum) {
        this.storeDeliveryModifyNum = storeDeliveryModifyNum;
    }
    public String getOrgCorporation() {
        return this.orgCorporation;
    }
    public void setOrgCorporation(String orgCorporation) {
        this.orgCorporation = orgCorporation;
    }
    public String getShopEditAllotPrice() {
        return this.shopEditAllotPrice;
    }
    public void setShopEditAllotPrice(String shopEditAllotPrice) {
        this.shopEditAllotPrice = shopEditAllotPrice;
    }
    public String getIsControlOrder() {
        return this.isControlOrder;
    }
    public void setIsControlOrder(String isControlOrder) {
        this.isControlOrder = isControlOrder;
    }
    public String getIsInventoryTemplate() {
        return this.isInventoryTemplate;
    }
    public void setIsInventoryTemplate(String isInventoryTemplate) {
        this.isInventoryTemplate = isInventoryTemplate;
    }
    public String getShopAppShowPrice() {
        return this.shopAppShowPrice;
    }
    public void setShopAppShowPrice(String shopAppShowPrice) {
        this.shopAppShowPrice = shopAppShowPrice;
    }
    public String getResetBillPrice() {
        return this.resetBillPrice;
    }
    public void setResetBillPrice(String resetBillPrice) {
        this.resetBillPrice = resetBillPrice;
    }
    public String getShowDollar() {
        return this.showDollar;
    }
    public void setShowDollar(String showDollar) {
        this.showDollar = showDollar;
    }
    public String getRateType() {
        return this.rateType;
    }
    public void setRateType(String rateType) {
        this.rateType = rateType;
    }
    public String getChangeBillDate() {
        return this.changeBillDate;
    }
    public void setChangeBillDate(String changeBillDate) {
        this.changeBillDate = changeBillDate;
    }
    public String getIsOpenPromotion() {
        return this.isOpenPromotion;
    }
    public void setIsOpenPromotion(String isOpenPromotion) {
        this.isOpenPromotion = isOpenPromotion;
    }
    public String getShopVoucherAllSupplier() {
        return this.shopVoucherAllSupplier;
    }
    public void setShopVoucherAllSupplier(String shopVoucherAllSupplier) {
        this.shopVoucherAllSupplier = shopVoucherAllSupplier;
    }
    public String getIsNeedCheckIn() {
        return this.isNeedCheckIn;
    }
    public void setIsNeedCheckIn(String isNeedCheckIn) {
        this.isNeedCheckIn = isNeedCheckIn;
    }
    public String getNineDragonsBeadAdapter() {
        return this.nineDragonsBeadAdapter;
    }
    public void setNineDragonsBeadAdapter(String nineDragonsBeadAdapter) {
        this.nineDragonsBeadAdapter = nineDragonsBeadAdapter;
    }
    public String getRechargeForGiftAmount() {
        return this.rechargeForGiftAmount;
    }
    public void setRechargeForGiftAmount(String rechargeForGiftAmount) {
        this.rechargeForGiftAmount = rechargeForGiftAmount;
    }
    public String getShowProceseNode() {
        return this.showProceseNode;
    }
    public void setShowProceseNode(String showProceseNode) {
        this.showProceseNode = showProceseNode;
    }
    public String getDailyInventory() {
        return this.dailyInventory;
    }
    public void setDailyInventory(String dailyInventory) {
        this.dailyInventory = dailyInventory;
    }
    public String getInventoryCheckForce() {
        return this.inventoryCheckForce;
    }
    public void setInventoryCheckForce(String inventoryCheckForce) {
        this.inventoryCheckForce = inventoryCheckForce;
    }
    public String getUseVirtualAccountBalance() {
        return this.useVirtualAccountBalance;
    }
    public void setUseVirtualAccountBalance(String useVirtualAccountBalance) {
        this.useVirtualAccountBalance = useVirtualAccountBalance;
    }
    public String getFeedback() {
        return this.feedback;
    }
    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
    public String getOpenU8CBalance() {
        return this.openU8CBalance;
    }
    public void setOpenU8CBalance(String openU8CBalance) {
        this.openU8CBalance = openU8CBalance;
    }
    public String getBillBoardShowUnCheck() {
        return this.billBoardShowUnCheck;
    }
    public void setBillBoardShowUnCheck(String billBoardShowUnCheck) {
        this.billBoardShowUnCheck = billBoardShowUnCheck;
    }
    public String getBpmType() {
        return this.bpmType;
    }
    public void setBpmType(String bpmType) {
        this.bpmType = bpmType;
    }
    public String getIsNeedWorkFlow() {
        return this.isNeedWorkFlow;
    }
    public void setIsNeedWorkFlow(String isNeedWorkFlow) {
        this.isNeedWorkFlow = isNeedWorkFlow;
    }
    public String getZaoyangAccountStatement() {
        return this.ZaoyangAccountStatement;
    }
    public void setZaoyangAccountStatement(String ZaoyangAccountStatement) {
        this.ZaoyangAccountStatement = ZaoyangAccountStatement;
    }
    public String getIsShopmallPromotionRule() {
        return this.isShopmallPromotionRule;
    }
    public void setIsShopmallPromotionRule(String isShopmallPromotionRule) {
        this.isShopmallPromotionRule = isShopmallPromotionRule;
    }
    public String getConvenientRouter() {
        return this.convenientRouter;
    }
    public void setConvenientRouter(String convenientRouter) {
        this.convenientRouter = convenientRouter;
    }
    public String getThirdPartyFinance() {
        return this.thirdPartyFinance;
    }
    public void setThirdPartyFinance(String thirdPartyFinance) {
        this.thirdPartyFinance = thirdPartyFinance;
    }
    public String getStoreTransferOpen() {
        return this.storeTransferOpen;
    }
    public void setStoreTransferOpen(String storeTransferOpen) {
        this.storeTransferOpen = storeTransferOpen;
    }
    public String getDistributionDifferencesType() {
        return this.distributionDifferencesType;
    }
    public void setDistributionDifferencesType(String distributionDifferencesType) {
        this.distributionDifferencesType = distributionDifferencesType;
    }
    public String getReceivingAddress() {
        return this.ReceivingAddress;
    }
    public void setReceivingAddress(String ReceivingAddress) {
        this.ReceivingAddress = ReceivingAddress;
    }
    public String getHidePromotionAmount() {
        return this.hidePromotionAmount;
    }
    public void setHidePromotionAmount(String hidePromotionAmount) {
        this.hidePromotionAmount = hidePromotionAmount;
    }
    public String getAutoAdjust() {
        return this.autoAdjust;
    }
    public void setAutoAdjust(String autoAdjust) {
        this.autoAdjust = autoAdjust;
    }
    public String getInventoryExtension() {
        return this.inventoryExtension;
    }
    public void setInventoryExtension(String inventoryExtension) {
        this.inventoryExtension = inventoryExtension;
    }
    public String getWithDrawBillTime() {
        return this.withDrawBillTime;
    }
    public void setWithDrawBillTime(String withDrawBillTime) {
        this.withDrawBillTime = withDrawBillTime;
    }
    public String getQiCaiYunNan() {
        return this.qiCaiYunNan;
    }
    public void setQiCaiYunNan(String qiCaiYunNan) {
        this.qiCaiYunNan = qiCaiYunNan;
    }
    public String getBillHideShopOrg() {
        return this.billHideShopOrg;
    }
    public void setBillHideShopOrg(String billHideShopOrg) {
        this.billHideShopOrg = billHideShopOrg;
    }
    public String getUseSemifinishedInTransfer() {
        return this.useSemifinishedInTransfer;
    }
    public void setUseSemifinishedInTransfer(String useSemifinishedInTransfer) {
        this.useSemifinishedInTransfer = useSemifinishedInTransfer;
    }
    public String getIsOpenPromotionAccount() {
        return this.isOpenPromotionAccount;
    }
    public void setIsOpenPromotionAccount(String isOpenPromotionAccount) {
        this.isOpenPromotionAccount = isOpenPromotionAccount;
    }
    public String getInventoryAssistant() {
        return this.inventoryAssistant;
    }
    public void setInventoryAssistant(String inventoryAssistant) {
        this.inventoryAssistant = inventoryAssistant;
    }
    public String getVoucherHideShopOrg() {
        return this.voucherHideShopOrg;
    }
    public void setVoucherHideShopOrg(String voucherHideShopOrg) {
        this.voucherHideShopOrg = voucherHideShopOrg;
    }
    public String getContainsOnWayNum() {
        return this.containsOnWayNum;
    }
    public void setContainsOnWayNum(String containsOnWayNum) {
        this.containsOnWayNum = containsOnWayNum;
    }
    public String getYihetang() {
        return this.yihetang;
    }
    public void setYihetang(String yihetang) {
        this.yihetang = yihetang;
    }
    public String getBillStallDetailSplit() {
        return this.billStallDetailSplit;
    }
    public void setBillStallDetailSplit(String billStallDetailSplit) {
        this.billStallDetailSplit = billStallDetailSplit;
    }
    public String getIsAllotBillShowStock() {
        return this.isAllotBillShowStock;
    }
    public void setIsAllotBillShowStock(String isAllotBillShowStock) {
        this.isAllotBillShowStock = isAllotBillShowStock;
    }
    public String getYuanJi() {
        return this.yuanJi;
    }
    public void setYuanJi(String yuanJi) {
        this.yuanJi = yuanJi;
    }
    public String getRisPurchaseSplitFlag() {
        return this.risPurchaseSplitFlag;
    }
    public void setRisPurchaseSplitFlag(String risPurchaseSplitFlag) {
        this.risPurchaseSplitFlag = risPurchaseSplitFlag;
    }
    public String getUseInventoryTemplate() {
        return this.useInventoryTemplate;
    }
    public void setUseInventoryTemplate(String useInventoryTemplate) {
        this.useInventoryTemplate = useInventoryTemplate;
    }
    public String getRejectBillNoSource() {
        return this.rejectBillNoSource;
    }
    public void setRejectBillNoSource(String rejectBillNoSource) {
        this.rejectBillNoSource = rejectBillNoSource;
    }
    public String getRisH5ToPos() {
        return this.risH5ToPos;
    }
    public void setRisH5ToPos(String risH5ToPos) {
        this.risH5ToPos = risH5ToPos;
    }
    public String getPurchaseMutilDelivery() {
        return this.purchaseMutilDelivery;
    }
    public void setPurchaseMutilDelivery(String purchaseMutilDelivery) {
        this.purchaseMutilDelivery = purchaseMutilDelivery;
    }
    public String getBillControlEstimateTime() {
        return this.billControlEstimateTime;
    }
    public void setBillControlEstimateTime(String billControlEstimateTime) {
        this.billControlEstimateTime = billControlEstimateTime;
    }
    public String getPurchaseTemplateControl() {
        return this.purchaseTemplateControl;
    }
    public void setPurchaseTemplateControl(String purchaseTemplateControl) {
        this.purchaseTemplateControl = purchaseTemplateControl;
    }
    public String getZhouHeiYa() {
        return this.zhouHeiYa;
    }
    public void setZhouHeiYa(String zhouHeiYa) {
        this.zhouHeiYa = zhouHeiYa;
    }
    /**
     * The accessors carry a doubled set prefix because the field itself is named setPurchaseNum.
     */
    public String getSetPurchaseNum() {
        return this.setPurchaseNum;
    }
    public void setSetPurchaseNum(String setPurchaseNum) {
        this.setPurchaseNum = setPurchaseNum;
    }
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient UserBeanDao myDao;
    /**
     * Boxed so that null can mean no shop has been resolved yet. getShop compares it with orgID to
     * decide whether the cached shop is current, and setShop sets it alongside orgID. Nothing else
     * in this class writes it.
     */
    private transient Long shop__resolvedKey;
    /**
     * Attaches or detaches the bean: daoSession drives the relation getters, and myDao drives
     * delete, refresh and update. Passing null clears both. After that, any call that still needs
     * a query throws DaoException, while relations already cached stay readable.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is derived from the session here and assigned nowhere else in this class, so the
        // two are always attached or detached together.
        myDao = daoSession != null ? daoSession.getUserBeanDao() : null;
    }

    /**
     * The last three parts expose attachment and cache state. For example, shop__resolvedKey=5
     * next to orgID=7 means the next getShop will reload, and null daoSession and myDao mean the
     * bean is detached.
     */
    @Override
    public String toString() {
        // This reads the shop, shops and rights fields, not getShop(), getShops() and getRights().
        // So printing never queries the database and needs no attached DaoSession. Relations not
        // yet loaded print as null.
        return "UserBean(ID=" + getID() +
                ", shop=" + shop +
                ", shops=" + shops +
                ", rights=" + rights +
                ", userID=" + getUserID() +
                ", token=" + getToken() +
                ", orgID=" + getOrgID() +
                ", userName=" + getUserName() +
                ", userIdInternal=" + getUserIdInternal() +
                ", groupLoginName=" + getGroupLoginName() +
                ", groupShortName=" + getGroupShortName() +
                ", groupID=" + getGroupID() +
                ", businessModel=" + getBusinessModel() +
                ", orgTypeID=" + getOrgTypeID() +
                ", brandLogoImg=" + getBrandLogoImg() +
                ", userMobile=" + getUserMobile() +
                ", roleType=" + getRoleType() +
                ", goodIDs=" + getGoodIDs() +
                ", supplierIDs=" + getSupplierIDs() +
                ", checkLevels=" + getCheckLevels() +
                ", viewpointIDs=" + getViewpointIDs() +
                ", paramValues=" + getParamValues() +
                ", isPurchaseTemplateOnly=" + getIsPurchaseTemplateOnly() +
                ", appOrModuleCode=" + getAppOrModuleCode() +
                ", hasScanAuth=" + getHasScanAuth() +
                ", hasAssistantAuth=" + getHasAssistantAuth() +
                ", isSendPriceZero=" + getIsSendPriceZero() +
                ", isInStorePriceZero=" + getIsInStorePriceZero() +
                ", hasRisAuth=" + getHasRisAuth() +
                ", isMultipeDistribution=" + getIsMultipeDistribution() +
                ", enableLastPurhasePrice=" + getEnableLastPurhasePrice() +
                ", associateControlType=" + getAssociateControlType() +
                ", chabaidao=" + getChabaidao() +
                ", mdbNewEditPage=" + getMdbNewEditPage() +
                ", isOpenStalls=" + getIsOpenStalls() +
                ", isVoucherFlow=" + getIsVoucherFlow() +
                ", counterExamination=" + getCounterExamination() +
                ", changeShopSubmitOrder=" + getChangeShopSubmitOrder() +
                ", allowStallWarehous=" + getAllowStallWarehous() +
                ", groupAccount=" + getGroupAccount() +
                ", decimalDefined=" + getDecimalDefined() +
                ", multiUnitReturn=" + getMultiUnitReturn() +
                ", purchaseIsShowOrder=" + getPurchaseIsShowOrder() +
                ", initedParams=" + getInitedParams() +
                ", shopCustom=" + getShopCustom() +
                ", isBrandFood=" + getIsBrandFood() +
                ", houseAuthority=" + getHouseAuthority() +
                ", supplierAuthority=" + getSupplierAuthority() +
                ", allotAuthority=" + getAllotAuthority() +
                ", needTrans=" + getNeedTrans() +
                ", useSupGoodsRelation=" + getUseSupGoodsRelation() +
                ", orderPriceMethod=" + getOrderPriceMethod() +
                ", creatAuditNotSame=" + getCreatAuditNotSame() +
                ", storeDeliveryModifyNum=" + getStoreDeliveryModifyNum() +
                ", orgCorporation=" + getOrgCorporation() +
                ", shopEditAllotPrice=" + getShopEditAllotPrice() +
                ", isControlOrder=" + getIsControlOrder() +
                ", isInventoryTemplate=" + getIsInventoryTemplate() +
                ", shopAppShowPrice=" + getShopAppShowPrice() +
                ", resetBillPrice=" + getResetBillPrice() +
                ", showDollar=" + getShowDollar() +
                ", rateType=" + getRateType() +
                ", changeBillDate=" + getChangeBillDate() +
                ", isOpenPromotion=" + getIsOpenPromotion() +
                ", shopVoucherAllSupplier=" + getShopVoucherAllSupplier() +
                ", isNeedCheckIn=" + getIsNeedCheckIn() +
                ", nineDragonsBeadAdapter=" + getNineDragonsBeadAdapter() +
                ", rechargeForGiftAmount=" + getRechargeForGiftAmount() +
                ", showProceseNode=" + getShowProceseNode() +
                ", dailyInventory=" + getDailyInventory() +
                ", inventoryCheckForce=" + getInventoryCheckForce() +
                ", useVirtualAccountBalance=" + getUseVirtualAccountBalance() +
                ", feedback=" + getFeedback() +
                ", openU8CBalance=" + getOpenU8CBalance() +
                ", billBoardShowUnCheck=" + getBillBoardShowUnCheck() +
                ", bpmType=" + getBpmType() +
                ", isNeedWorkFlow=" + getIsNeedWorkFlow() +
                ", ZaoyangAccountStatement=" + getZaoyangAccountStatement() +
                ", isShopmallPromotionRule=" + getIsShopmallPromotionRule() +
                ", convenientRouter=" + getConvenientRouter() +
                ", thirdPartyFinance=" + getThirdPartyFinance() +
                ", storeTransferOpen=" + getStoreTransferOpen() +
                ", distributionDifferencesType=" + getDistributionDifferencesType() +
                ", ReceivingAddress=" + getReceivingAddress() +
                ", hidePromotionAmount=" + getHidePromotionAmount() +
                ", autoAdjust=" + getAutoAdjust() +
                ", inventoryExtension=" + getInventoryExtension() +
                ", withDrawBillTime=" + getWithDrawBillTime() +
                ", qiCaiYunNan=" + getQiCaiYunNan() +
                ", billHideShopOrg=" + getBillHideShopOrg() +
                ", useSemifinishedInTransfer=" + getUseSemifinishedInTransfer() +
                ", isOpenPromotionAccount=" + getIsOpenPromotionAccount() +
                ", inventoryAssistant=" + getInventoryAssistant() +
                ", voucherHideShopOrg=" + getVoucherHideShopOrg() +
                ", containsOnWayNum=" + getContainsOnWayNum() +
                ", yihetang=" + getYihetang() +
                ", billStallDetailSplit=" + getBillStallDetailSplit() +
                ", isAllotBillShowStock=" + getIsAllotBillShowStock() +
                ", yuanJi=" + getYuanJi() +
                ", risPurchaseSplitFlag=" + getRisPurchaseSplitFlag() +
                ", useInventoryTemplate=" + getUseInventoryTemplate() +
                ", rejectBillNoSource=" + getRejectBillNoSource() +
                ", risH5ToPos=" + getRisH5ToPos() +
                ", purchaseMutilDelivery=" + getPurchaseMutilDelivery() +
                ", billControlEstimateTime=" + getBillControlEstimateTime() +
                ", purchaseTemplateControl=" + getPurchaseTemplateControl() +
                ", zhouHeiYa=" + getZhouHeiYa() +
                ", setPurchaseNum=" + getSetPurchaseNum() +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", shop__resolvedKey=" + shop__resolvedKey +
                ")";
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checks myDao rather than daoSession; __setDaoSession sets both together. A bean never
        // given a session fails here with DaoException before the DAO is reached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Same attachment guard as delete, after which this very instance is handed to the DAO's
        // refresh. Nothing is returned or reassigned here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Same guard again. update is handed this bean as it stands in memory, including any
        // values changed through the setters since it was loaded.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }



}
