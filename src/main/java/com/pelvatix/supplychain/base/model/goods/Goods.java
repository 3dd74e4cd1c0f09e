/*
 * Holds one goods (material) record as a flat, mutable bean: identity, category, several barcodes,
 * units and their conversion ratios, ordering limits, stock figures, prices and the document and
 * organisation links of an order line. Equality and hashing rest on goodsID alone, so copies of
 * the same item with different quantities or prices count as equal. The record can pass between
 * Android components as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel
 * must handle the same fields in the same order with matching read and write methods. It is also
 * Serializable, and it marks enable and index with Jackson's @JsonIgnore so JSON binding leaves
 * them out while parceling still carries them.
 */
package com.pelvatix.supplychain.base.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

/**
 * Has a public no-arg constructor with getters and setters for Jackson and plain Java use, plus
 * the Parcelable contract. Most fields have no access modifier, so classes in this package can
 * read and assign them without the accessors. The private fields are reachable from elsewhere only
 * through their getters and setters.
 */
public class Goods implements Parcelable, Serializable {

    /**
     * This is the only field equals and hashCode look at, so two records with the same goodsID but
     * different quantities, units or prices are the same element in sets and maps. Left unset it
     * is 0, and every unset record then equals every other one.
     */
    long     goodsID;
    long     groupID;
    /**
     * Codes, names and barcodes are plain text with no format check here, and null is allowed;
     * writeString and readString carry null across a parcel unchanged.
     */
    String   goodsCode;
    long     categoryID;
    long     goodsCategoryID;
    String   categoryCode;
    String   goodsCategoryCode;
    String   categoryName;
    String   goodsName;
    String   goodsDesc;
    String   barcode;
    String   costBarcode;
    String   orderBarcode;
    String   purchaseBarcode;
    String   standardBarcode;
    /**
     * An int code with no constants or range checks in this class; it is stored, parceled and
     * printed as given.
     */
    int      barcodeType;
    int      subjectCode;
    String   goodsMnemonicCode;
    /**
     * Flags such as isActive, isBatch, isShelfLife, isCosted, isProcesed, isAllowReturned and
     * isReturnReverse are held as text, not boolean. This class never reads or compares their
     * values, so what counts as "on" is left to callers.
     */
    String   isActive;
    String   isBatch;
    String   isShelfLife; //保质期物料
    /**
     * Stored as a long and parceled with writeLong; no range is enforced, so zero or negative day
     * counts pass through unchanged.
     */
    long     shelfDays; //保质期天数
    String   isCosted; //成本结转物料
    String   isProcesed;
    int      checkedWay;
    String   isAllowReturned;
    /**
     * Unlike the text flags above, isValidChecked, isOrdered and isNecessary are int flags and are
     * parceled with writeInt.
     */
    int      isValidChecked;
    /**
     * Starts at 1 only for objects built by the no-arg constructor, Jackson included. The Parcel
     * constructor and readFromParcel overwrite it with whatever was written, so a parceled 0 stays
     * 0.
     */
    int      isOrdered       = 1;
    int      isNecessary;
    long     warnDays;
    /**
     * Order multiple and single-order limits are doubles that default to 0.0. Nothing here checks
     * that singleMinOrdered stays at or below singleMaxOrdered.
     */
    double   orderedMultiple;
    double   singleMinOrdered;
    double   singleMaxOrdered;
    /**
     * Max comes before Min both when writing and when reading the parcel. Because both are
     * doubles, swapping them on one side alone would not fail; it would silently exchange the two
     * values.
     */
    double   inspectionRatioMax;
    double   inspectionRatioMin;
    /**
     * Same pairing as the inspection ratios: Min then Max in every parcel pass. A one-sided
     * reorder would trade the two stock limits without any error.
     */
    double   ulLimitStockMin;
    double   ulLimitStockMax;
    double   showInventoryUnitper;
    long     foodID;
    String   foodName;
    long     defaultGoodsID;
    String   isReturnReverse;
    String   createby;
    String   actionBy;
    String   orderUnit;
    String   standardUnit;
    String   remark;
    /**
     * Conversion ratios unitper, orderUnitper and standardUnitper start at 1, not 0, for objects
     * made by the no-arg constructor. A quantity multiplied by an untouched ratio therefore keeps
     * its value, for example 5 × 1 = 5.
     */
    double   unitper           = 1;
    double   orderUnitper      = 1;
    /**
     * A numeric-looking level kept as text with default "0"; the class never parses it.
     */
    String   auditLevel        = "0";
    /*采购单位*/
    String   purchaseUnit;
    /**
     * Has no initializer, so it starts at 0.0, unlike unitper and standardUnitper. In double
     * arithmetic, dividing by an unset ratio gives Infinity or NaN instead of throwing.
     */
    double   purchaseUnitper;
    /*辅助单位*/
    String   assistUnit;
    /**
     * Also starts at 0.0, with the same double division behaviour as purchaseUnitper.
     */
    double   assistUnitper;
    // 生产日期
    String   productionDate;
    // 到货/配送截止日期
    String   arrivalDate;
    // 期望到货/配送时间
    String   estimateTime;
    //订货单模板
    String   templateName;
    //配送单来源单据号
    String   sourceTemplate;
    //来源单据类型
    String   sourceTemplateType = "2";
    //是否可用
    @JsonIgnore
    boolean  enable;
    /***物料到货部分***/
    //要货单类型
    int      demandType;
    //要货机构
    long     demandID;
    /**
     * Name paired with demandID. The two are set and parceled separately, and nothing here keeps
     * them consistent.
     */
    String   demandName;
    //配货机构
    long     distributionID;
    /**
     * Name paired with distributionID, parceled directly after it. Like demandName, it is not tied
     * to the ID by any code here.
     */
    String   distributionName;
    //成本单位usageUnit
    private String   costUnit;
    //换算率usagePer
    private double   costUnitper;
    //原材料数量
    private double   costNum;

    /**
     * Private and defaults to 1, like unitper. It is parceled between costNum and batchNumber in
     * all three parcel methods.
     */
    private double standardUnitper = 1;
    //批次
    private String  batchNumber;
    //辅助数量
    private String  auxiliaryNum;
    /**
     * The accessors are named isSelect() and setSelect(boolean), so under JavaBeans naming, which
     * Jackson follows, the property is "select", not "isSelect".
     */
    private boolean isSelect       = false;

    //是否为组合采购单位物料
    private String isCombination = "1";

    /**
     * Holds the alternative units for this item. It is parceled element by element through
     * GoodsUnit.CREATOR, and a null list stays null after unparceling.
     */
    private List<GoodsUnit> units;
    //数量
    private double          goodsNum;

    /**
     * goodsImgPath, templateID and sourceTemplateID are private text fields reachable only through
     * their accessors. They are parceled in that order right after goodsNum.
     */
    private String goodsImgPath;
    private String  templateID;
    private String  sourceTemplateID;
    /**
     * Package-private, unlike the private fields just above it, so same-package code may assign it
     * directly.
     */
    String  detailRemark;
    //即时库存(转货单)
    double  stockNum;
    //在途
    double  onWayNum;
    //上周
    double  lastWeekNum;
    /**
     * taxPrice and goodsPrice are doubles, while pretaxPrice, pretaxAmount and taxes further down
     * are text. Turning one form into the other is left to callers.
     */
    double  taxPrice;
    double  goodsPrice;
    //供应商
    String  supplierID;
    //是否存在阶梯价格规则
    Boolean existRules;
    //代煎代配加工费规则Json
    String  agentRules;
    //收货机构ID
    Long    toDemandID;
    //供应商模板id
    Long    templateSupplierID;
    /**
     * Boxed, so null means "not set" and differs from 0. writeValue and readValue keep that null
     * across a parcel, which writeInt could not.
     */
    Integer templateSupplierType;
    String  templateSupplierName;
    //零售价
    String  risSalePrice;
    //物料数量是否可用
    boolean goodsNumEnable = true;

    /**
     * Boxed Double with default 0.0. A setter call or a parcel can still make it null, and
     * unboxing a null into a double throws NullPointerException.
     */
    private Double rateValue = 0.0;

    /**
     * Amounts kept as preformatted text with two decimals by default. Unlike taxes, which has no
     * default and starts null, these two start as "0.00".
     */
    private String pretaxPrice  = "0.00";
    private String pretaxAmount = "0.00";
    private String  taxes;
    /*依据单据明细*/
    private String  voucherDetailID;
    /**
     * Boxed so null can mark "no FIFO record"; it goes through writeValue and readValue like the
     * other nullable Long fields.
     */
    Long    fifoID;
    //最近盘点时间
    private String  lastInventoryDate;
    //最近库存数量
    private double  lastInventoryStockNum;
    //分类一级ID
    Long    categoryLevelOneID;
    //分类一级名字
    String  categoryLevelOneName;
    //分类二级名字
    String  categoryLevelTwoName;
    //分类类型名字
    String  templateTypeName;
    //分类类型Code
    String  templateTypeCode;
    //分类二级ID
    Long    categoryLevelTwoID;
    @JsonIgnore
    int     index;
    //	自定义表格 验货数量未转化
    String  shopCustom;
    String  isTrace; // 物料是否溯源
    /**
     * minOrderMultiple, maxOrderNum and minOrderNum are text, unlike the double limits
     * orderedMultiple, singleMinOrdered and singleMaxOrdered. No parsing happens in this class.
     */
    String  minOrderMultiple;
    //	最大订货量
    String  maxOrderNum;
    //	模板代码
    String  templateCode;
    //	最小起订量
    String  minOrderNum;

    /**
     * Leaves every field initializer in effect, such as isOrdered = 1, unitper = 1, auditLevel =
     * "0" and goodsNumEnable = true. The Parcel constructor runs the same initializers but then
     * overwrites every field.
     */
    public Goods() {
    }

    /**
     * An overload, not an override: it is chosen only when the argument's static type is Goods. It
     * compares goodsID and nothing else, so new Goods().equals(new Goods()) is true because both
     * IDs are 0.
     */
    public boolean equals(Goods other) {
        return other != null && other.getGoodsID() == getGoodsID();
    }

    /**
     * HashSet, HashMap and List.contains call this override, not the Goods overload, so both must
     * agree and stay consistent with hashCode.
     */
    @Override
    public boolean equals(Object other) {
        // This delegates to the typed overload. Null and objects of other types are unequal.
        return other instanceof Goods && equals((Goods) other);
    }

    @Override
    public int hashCode() {
        // Derived only from goodsID, which matches equals. Long.hashCode folds the high and low 32
        // bits with XOR, so goodsID 5 gives 31 + 5 = 36. Both 0 and -1 fold to 0 and give 31;
        // equals still tells them apart. A fold near Integer.MAX_VALUE wraps to a negative sum,
        // which is legal for a hash code.
        int result = 31 + Long.valueOf(goodsID).hashCode();
        return result;
    }

    /**
     * Changing goodsID with the setter while the object sits in a hash-based collection leaves it
     * in the bucket of its old hash, so lookups by the new ID miss it.
     */
    public long getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public long getGoodsCategoryID() {
        return goodsCategoryID;
    }

    public void setGoodsCategoryID(long goodsCategoryID) {
        this.goodsCategoryID = goodsCategoryID;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCostBarcode() {
        return costBarcode;
    }

    public void setCostBarcode(String costBarcode) {
        this.costBarcode = costBarcode;
    }

    public String getOrderBarcode() {
        return orderBarcode;
    }

    public void setOrderBarcode(String orderBarcode) {
        this.orderBarcode = orderBarcode;
    }

    public String getPurchaseBarcode() {
        return purchaseBarcode;
    }

    public void setPurchaseBarcode(String purchaseBarcode) {
        this.purchaseBarcode = purchaseBarcode;
    }

    public String getStandardBarcode() {
        return standardBarcode;
    }

    public void setStandardBarcode(String standardBarcode) {
        this.standardBarcode = standardBarcode;
    }

    public int getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(int barcodeType) {
        this.barcodeType = barcodeType;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }


    public String getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public long getShelfDays() {
        return shelfDays;
    }

    public void setShelfDays(long shelfDays) {
        this.shelfDays = shelfDays;
    }

    public String getIsCosted() {
        return isCosted;
    }

    public void setIsCosted(String isCosted) {
        this.isCosted = isCosted;
    }

    public String getIsProcesed() {
        return isProcesed;
    }

    public void setIsProcesed(String isProcesed) {
        this.isProcesed = isProcesed;
    }

    public int getCheckedWay() {
        return checkedWay;
    }

    public void setCheckedWay(int checkedWay) {
        this.checkedWay = checkedWay;
    }

    public String getIsAllowReturned() {
        return isAllowReturned;
    }

    public void setIsAllowReturned(String isAllowReturned) {
        this.isAllowReturned = isAllowReturned;
    }

    public int getIsValidChecked() {
        return isValidChecked;
    }

    public void setIsValidChecked(int isValidChecked) {
        this.isValidChecked = isValidChecked;
    }

    public int getIsOrdered() {
        return isOrdered;
    }

    public void setIsOrdered(int isOrdered) {
        this.isOrdered = isOrdered;
    }

    public int getIsNecessary() {
        return isNecessary;
    }

    public void setIsNecessary(int isNecessary) {
        this.isNecessary = isNecessary;
    }

    public long getWarnDays() {
        return warnDays;
    }

    public void setWarnDays(long warnDays) {
        this.warnDays = warnDays;
    }

    public double getOrderedMultiple() {
        return orderedMultiple;
    }

    public void setOrderedMultiple(double orderedMultiple) {
        this.orderedMultiple = orderedMultiple;
    }

    public double getSingleMinOrdered() {
        return singleMinOrdered;
    }

    public void setSingleMinOrdered(double singleMinOrdered) {
        this.singleMinOrdered = singleMinOrdered;
    }

    public double getSingleMaxOrdered() {
        return singleMaxOrdered;
    }

    public void setSingleMaxOrdered(double singleMaxOrdered) {
        this.singleMaxOrdered = singleMaxOrdered;
    }

    public double getInspectionRatioMax() {
        return inspectionRatioMax;
    }

    public void setInspectionRatioMax(double inspectionRatioMax) {
        this.inspectionRatioMax = inspectionRatioMax;
    }

    public double getInspectionRatioMin() {
        return inspectionRatioMin;
    }

    public void setInspectionRatioMin(double inspectionRatioMin) {
        this.inspectionRatioMin = inspectionRatioMin;
    }

    public double getUlLimitStockMin() {
        return ulLimitStockMin;
    }

    public void setUlLimitStockMin(double ulLimitStockMin) {
        this.ulLimitStockMin = ulLimitStockMin;
    }

    public double getUlLimitStockMax() {
        return ulLimitStockMax;
    }

    public void setUlLimitStockMax(double ulLimitStockMax) {
        this.ulLimitStockMax = ulLimitStockMax;
    }

    public double getShowInventoryUnitper() {
        return showInventoryUnitper;
    }

    public void setShowInventoryUnitper(double showInventoryUnitper) {
        this.showInventoryUnitper = showInventoryUnitper;
    }

    public long getFoodID() {
        return foodID;
    }

    public void setFoodID(long foodID) {
        this.foodID = foodID;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public long getDefaultGoodsID() {
        return defaultGoodsID;
    }

    public void setDefaultGoodsID(long defaultGoodsID) {
        this.defaultGoodsID = defaultGoodsID;
    }

    public String getIsReturnReverse() {
        return isReturnReverse;
    }

    public void setIsReturnReverse(String isReturnReverse) {
        this.isReturnReverse = isReturnReverse;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns 1 for an object built by the no-arg constructor and never set; after unparceling it
     * returns whatever the sender held.
     */
    public double getUnitper() {
        return unitper;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    public double getOrderUnitper() {
        return orderUnitper;
    }

    public void setOrderUnitper(double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public boolean isEnable() {
        return enable;
    }

    @JsonIgnore
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getDemandType() {
        return demandType;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public long getDemandID() {
        return demandID;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public double getCostUnitper() {
        return costUnitper;
    }

    public void setCostUnitper(double costUnitper) {
        this.costUnitper = costUnitper;
    }

    public double getCostNum() {
        return costNum;
    }

    public void setCostNum(double costNum) {
        this.costNum = costNum;
    }

    public double getStandardUnitper() {
        return standardUnitper;
    }

    public void setStandardUnitper(double standardUnitper) {
        this.standardUnitper = standardUnitper;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }


    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select, so plain assignment to the field isSelect needs no this.
     * qualifier.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIsCombination() {
        return isCombination;
    }

    public void setIsCombination(String isCombination) {
        this.isCombination = isCombination;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * record's units.
     */
    public List<GoodsUnit> getUnits() {
        return units;
    }

    /**
     * Keeps the caller's list reference as is, without copying; null is accepted and is parceled
     * as null.
     */
    public void setUnits(List<GoodsUnit> units) {
        this.units = units;
    }


    public double getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }


    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }


    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public String getSourceTemplateID() {
        return sourceTemplateID;
    }

    public void setSourceTemplateID(String sourceTemplateID) {
        this.sourceTemplateID = sourceTemplateID;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public double getStockNum() {
        return stockNum;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    public double getOnWayNum() {
        return onWayNum;
    }

    public void setOnWayNum(double onWayNum) {
        this.onWayNum = onWayNum;
    }

    public double getLastWeekNum() {
        return lastWeekNum;
    }

    public void setLastWeekNum(double lastWeekNum) {
        this.lastWeekNum = lastWeekNum;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    /**
     * Returns a boxed Boolean that may be null. Using it directly in an if or with ! unboxes it
     * and throws NullPointerException when unset.
     */
    public Boolean getExistRules() {
        return existRules;
    }

    public void setExistRules(Boolean existRules) {
        this.existRules = existRules;
    }

    public String getAgentRules() {
        return agentRules;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    /**
     * May return null. Assigning it to a long or comparing it with == against a long unboxes it
     * and throws NullPointerException if it is unset.
     */
    public Long getToDemandID() {
        return toDemandID;
    }

    public void setToDemandID(Long toDemandID) {
        this.toDemandID = toDemandID;
    }

    public Long getTemplateSupplierID() {
        return templateSupplierID;
    }

    public void setTemplateSupplierID(Long templateSupplierID) {
        this.templateSupplierID = templateSupplierID;
    }

    public Integer getTemplateSupplierType() {
        return templateSupplierType;
    }

    public void setTemplateSupplierType(Integer templateSupplierType) {
        this.templateSupplierType = templateSupplierType;
    }

    public String getTemplateSupplierName() {
        return templateSupplierName;
    }

    public void setTemplateSupplierName(String templateSupplierName) {
        this.templateSupplierName = templateSupplierName;
    }

    public String getRisSalePrice() {
        return risSalePrice;
    }

    public void setRisSalePrice(String risSalePrice) {
        this.risSalePrice = risSalePrice;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public String getSourceTemplateType() {
        return sourceTemplateType;
    }

    public void setSourceTemplateType(String sourceTemplateType) {
        this.sourceTemplateType = sourceTemplateType;
    }


    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public void setPurchaseUnitper(double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public double getAssistUnitper() {
        return assistUnitper;
    }

    public void setAssistUnitper(double assistUnitper) {
        this.assistUnitper = assistUnitper;
    }

    /**
     * Returns true for freshly constructed objects because of the field initializer; a parcel
     * carries whatever value the sender had.
     */
    public boolean isGoodsNumEnable() {
        return goodsNumEnable;
    }

    public void setGoodsNumEnable(boolean goodsNumEnable) {
        this.goodsNumEnable = goodsNumEnable;
    }


    /**
     * Rebuilds a record from a parcel by reading fields in exactly the order writeToParcel wrote
     * them. A Parcel stores values by position only, so one missing, extra or reordered read
     * shifts every value after it into the wrong field, or makes a typed read fail. Only CREATOR
     * calls it here; protected visibility also lets subclasses use it.
     */
    protected Goods(Parcel in) {
        goodsID = in.readLong();
        groupID = in.readLong();
        goodsCode = in.readString();
        categoryID = in.readLong();
        goodsCategoryID = in.readLong();
        categoryCode = in.readString();
        goodsCategoryCode = in.readString();
        categoryName = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        barcode = in.readString();
        costBarcode = in.readString();
        orderBarcode = in.readString();
        purchaseBarcode = in.readString();
        standardBarcode = in.readString();
        barcodeType = in.readInt();
        subjectCode = in.readInt();
        goodsMnemonicCode = in.readString();
        isActive = in.readString();
        isBatch = in.readString();
        isShelfLife = in.readString();
        shelfDays = in.readLong();
        isCosted = in.readString();
        isProcesed = in.readString();
        checkedWay = in.readInt();
        isAllowReturned = in.readString();
        isValidChecked = in.readInt();
        isOrdered = in.readInt();
        isNecessary = in.readInt();
        warnDays = in.readLong();
        orderedMultiple = in.readDouble();
        singleMinOrdered = in.readDouble();
        singleMaxOrdered = in.readDouble();
        inspectionRatioMax = in.readDouble();
        inspectionRatioMin = in.readDouble();
        ulLimitStockMin = in.readDouble();
        ulLimitStockMax = in.readDouble();
        showInventoryUnitper = in.readDouble();
        foodID = in.readLong();
        foodName = in.readString();
        defaultGoodsID = in.readLong();
        isReturnReverse = in.readString();
        createby = in.readString();
        actionBy = in.readString();
        orderUnit = in.readString();
        standardUnit = in.readString();
        remark = in.readString();
        unitper = in.readDouble();
        orderUnitper = in.readDouble();
        auditLevel = in.readString();
        purchaseUnit = in.readString();
        purchaseUnitper = in.readDouble();
        assistUnit = in.readString();
        assistUnitper = in.readDouble();
        productionDate = in.readString();
        arrivalDate = in.readString();
        estimateTime = in.readString();
        templateName = in.readString();
        sourceTemplate = in.readString();
        sourceTemplateType = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true, matching the 1 or
        // 0 that writeToParcel writes.
        enable = in.readByte() != 0;
        demandType = in.readInt();
        demandID = in.readLong();
        demandName = in.readString();
        distributionID = in.readLong();
        distributionName = in.readString();
        costUnit = in.readString();
        costUnitper = in.readDouble();
        costNum = in.readDouble();
        standardUnitper = in.readDouble();
        batchNumber = in.readString();
        auxiliaryNum = in.readString();
        isSelect = in.readByte() != 0;
        isCombination = in.readString();
        // Matches writeTypedList: each GoodsUnit is rebuilt through its own CREATOR, and a list
        // written as null comes back as null, not empty.
        units = in.createTypedArrayList(GoodsUnit.CREATOR);
        goodsNum = in.readDouble();
        goodsImgPath = in.readString();
        templateID = in.readString();
        sourceTemplateID = in.readString();
        detailRemark = in.readString();
        stockNum = in.readDouble();
        onWayNum = in.readDouble();
        lastWeekNum = in.readDouble();
        taxPrice = in.readDouble();
        goodsPrice = in.readDouble();
        supplierID = in.readString();
        // readValue returns the object tagged by writeValue, null included, so the cast keeps "not
        // set" distinct from false.
        existRules = (Boolean) in.readValue(Boolean.class.getClassLoader());
        agentRules = in.readString();
        toDemandID = (Long) in.readValue(Long.class.getClassLoader());
        templateSupplierID = (Long) in.readValue(Long.class.getClassLoader());
        templateSupplierType = (Integer) in.readValue(Integer.class.getClassLoader());
        templateSupplierName = in.readString();
        risSalePrice = in.readString();
        goodsNumEnable = in.readByte() != 0;
        // Same readValue pattern as existRules; a null rateValue on the sending side reads back as
        // null, not 0.0.
        rateValue = (Double) in.readValue(Double.class.getClassLoader());
        pretaxPrice = in.readString();
        pretaxAmount = in.readString();
        taxes = in.readString();
        voucherDetailID = in.readString();
        fifoID = (Long) in.readValue(Long.class.getClassLoader());
        lastInventoryDate = in.readString();
        lastInventoryStockNum = in.readDouble();
        categoryLevelOneID = (Long) in.readValue(Long.class.getClassLoader());
        categoryLevelOneName = in.readString();
        categoryLevelTwoName = in.readString();
        templateTypeName = in.readString();
        templateTypeCode = in.readString();
        categoryLevelTwoID = (Long) in.readValue(Long.class.getClassLoader());
        // Restored even though JSON ignores it, so the in-memory index survives moves between
        // Android components.
        index = in.readInt();
        shopCustom = in.readString();
        isTrace = in.readString();
        minOrderMultiple = in.readString();
        maxOrderNum = in.readString();
        templateCode = in.readString();
        // The last read must stay paired with the last write in writeToParcel. New fields go at
        // the same position in writeToParcel, this constructor and readFromParcel.
        minOrderNum = in.readString();
    }

    public Double getRateValue() {
        return rateValue;
    }

    public void setRateValue(Double rateValue) {
        this.rateValue = rateValue;
    }

    public String getPretaxPrice() {
        return pretaxPrice;
    }

    public void setPretaxPrice(String pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public String getPretaxAmount() {
        return pretaxAmount;
    }

    public void setPretaxAmount(String pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public String getTaxes() {
        return taxes;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public String getVoucherDetailID() {
        return voucherDetailID;
    }

    public void setVoucherDetailID(String voucherDetailID) {
        this.voucherDetailID = voucherDetailID;
    }

    public Long getFifoID() {
        return fifoID;
    }

    public void setFifoID(Long fifoID) {
        this.fifoID = fifoID;
    }

    public String getLastInventoryDate() {
        return lastInventoryDate;
    }

    public void setLastInventoryDate(String lastInventoryDate) {
        this.lastInventoryDate = lastInventoryDate;
    }

    public double getLastInventoryStockNum() {
        return lastInventoryStockNum;
    }

    public void setLastInventoryStockNum(double lastInventoryStockNum) {
        this.lastInventoryStockNum = lastInventoryStockNum;
    }

    public Long getCategoryLevelOneID() {
        return categoryLevelOneID;
    }

    public void setCategoryLevelOneID(Long categoryLevelOneID) {
        this.categoryLevelOneID = categoryLevelOneID;
    }

    public String getCategoryLevelOneName() {
        return categoryLevelOneName;
    }

    public void setCategoryLevelOneName(String categoryLevelOneName) {
        this.categoryLevelOneName = categoryLevelOneName;
    }

    public String getCategoryLevelTwoName() {
        return categoryLevelTwoName;
    }

    public void setCategoryLevelTwoName(String categoryLevelTwoName) {
        this.categoryLevelTwoName = categoryLevelTwoName;
    }

    public String getTemplateTypeName() {
        return templateTypeName;
    }

    public void setTemplateTypeName(String templateTypeName) {
        this.templateTypeName = templateTypeName;
    }

    public String getTemplateTypeCode() {
        return templateTypeCode;
    }

    public void setTemplateTypeCode(String templateTypeCode) {
        this.templateTypeCode = templateTypeCode;
    }

    public Long getCategoryLevelTwoID() {
        return categoryLevelTwoID;
    }

    public void setCategoryLevelTwoID(Long categoryLevelTwoID) {
        this.categoryLevelTwoID = categoryLevelTwoID;
    }

    public int getIndex() {
        return index;
    }

    @JsonIgnore
    public void setIndex(int index) {
        this.index = index;
    }

    public String getShopCustom() {
        return shopCustom;
    }

    public void setShopCustom(String shopCustom) {
        this.shopCustom = shopCustom;
    }


    public String getIsTrace() {
        return isTrace;
    }

    public void setIsTrace(String isTrace) {
        this.isTrace = isTrace;
    }

    public String getMinOrderMultiple() {
        return minOrderMultiple;
    }

    public void setMinOrderMultiple(String minOrderMultiple) {
        this.minOrderMultiple = minOrderMultiple;
    }

    public String getMaxOrderNum() {
        return maxOrderNum;
    }

    public void setMaxOrderNum(String maxOrderNum) {
        this.maxOrderNum = maxOrderNum;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getMinOrderNum() {
        return minOrderNum;
    }

    public void setMinOrderNum(String minOrderNum) {
        this.minOrderNum = minOrderNum;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag this method can
     * report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout the two read paths depend on. Primitives use typed writes,
     * booleans become bytes, nullable boxed values go through writeValue, and units goes through
     * writeTypedList. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // goodsID is written first, so it is also the first value each reader takes.
        dest.writeLong(goodsID);
        dest.writeLong(groupID);
        dest.writeString(goodsCode);
        dest.writeLong(categoryID);
        dest.writeLong(goodsCategoryID);
        dest.writeString(categoryCode);
        dest.writeString(goodsCategoryCode);
        dest.writeString(categoryName);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(barcode);
        dest.writeString(costBarcode);
        dest.writeString(orderBarcode);
        dest.writeString(purchaseBarcode);
        dest.writeString(standardBarcode);
        dest.writeInt(barcodeType);
        dest.writeInt(subjectCode);
        dest.writeString(goodsMnemonicCode);
        dest.writeString(isActive);
        dest.writeString(isBatch);
        dest.writeString(isShelfLife);
        dest.writeLong(shelfDays);
        dest.writeString(isCosted);
        dest.writeString(isProcesed);
        dest.writeInt(checkedWay);
        dest.writeString(isAllowReturned);
        dest.writeInt(isValidChecked);
        dest.writeInt(isOrdered);
        dest.writeInt(isNecessary);
        dest.writeLong(warnDays);
        dest.writeDouble(orderedMultiple);
        dest.writeDouble(singleMinOrdered);
        dest.writeDouble(singleMaxOrdered);
        dest.writeDouble(inspectionRatioMax);
        dest.writeDouble(inspectionRatioMin);
        dest.writeDouble(ulLimitStockMin);
        dest.writeDouble(ulLimitStockMax);
        dest.writeDouble(showInventoryUnitper);
        dest.writeLong(foodID);
        dest.writeString(foodName);
        dest.writeLong(defaultGoodsID);
        dest.writeString(isReturnReverse);
        dest.writeString(createby);
        dest.writeString(actionBy);
        dest.writeString(orderUnit);
        dest.writeString(standardUnit);
        dest.writeString(remark);
        dest.writeDouble(unitper);
        dest.writeDouble(orderUnitper);
        dest.writeString(auditLevel);
        dest.writeString(purchaseUnit);
        dest.writeDouble(purchaseUnitper);
        dest.writeString(assistUnit);
        dest.writeDouble(assistUnitper);
        dest.writeString(productionDate);
        dest.writeString(arrivalDate);
        dest.writeString(estimateTime);
        dest.writeString(templateName);
        dest.writeString(sourceTemplate);
        dest.writeString(sourceTemplateType);
        // Written as 1 or 0 because Parcel has no boolean write in the methods used here; readers
        // turn any non-zero byte back into true.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeInt(demandType);
        dest.writeLong(demandID);
        dest.writeString(demandName);
        dest.writeLong(distributionID);
        dest.writeString(distributionName);
        dest.writeString(costUnit);
        dest.writeDouble(costUnitper);
        dest.writeDouble(costNum);
        dest.writeDouble(standardUnitper);
        dest.writeString(batchNumber);
        dest.writeString(auxiliaryNum);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(isCombination);
        // Writes the element count, then each GoodsUnit through its own writeToParcel; a null list
        // is written as a marker that reads back as null.
        dest.writeTypedList(units);
        dest.writeDouble(goodsNum);
        dest.writeString(goodsImgPath);
        dest.writeString(templateID);
        dest.writeString(sourceTemplateID);
        dest.writeString(detailRemark);
        dest.writeDouble(stockNum);
        dest.writeDouble(onWayNum);
        dest.writeDouble(lastWeekNum);
        dest.writeDouble(taxPrice);
        dest.writeDouble(goodsPrice);
        dest.writeString(supplierID);
        // writeValue stores a type tag ahead of the value, which lets a null Boolean round-trip. A
        // writeByte here would lose the difference between null and false.
        dest.writeValue(existRules);
        dest.writeString(agentRules);
        dest.writeValue(toDemandID);
        dest.writeValue(templateSupplierID);
        dest.writeValue(templateSupplierType);
        dest.writeString(templateSupplierName);
        dest.writeString(risSalePrice);
        dest.writeByte((byte) (goodsNumEnable ? 1 : 0));
        // Boxed Double written with a type tag so a null rateValue survives. The readers must use
        // readValue here, not readDouble.
        dest.writeValue(rateValue);
        dest.writeString(pretaxPrice);
        dest.writeString(pretaxAmount);
        dest.writeString(taxes);
        dest.writeString(voucherDetailID);
        dest.writeValue(fifoID);
        dest.writeString(lastInventoryDate);
        dest.writeDouble(lastInventoryStockNum);
        dest.writeValue(categoryLevelOneID);
        dest.writeString(categoryLevelOneName);
        dest.writeString(categoryLevelTwoName);
        dest.writeString(templateTypeName);
        dest.writeString(templateTypeCode);
        dest.writeValue(categoryLevelTwoID);
        // index is parceled even though JSON skips it; removing this write also requires removing
        // the matching readInt in both readers.
        dest.writeInt(index);
        dest.writeString(shopCustom);
        dest.writeString(isTrace);
        dest.writeString(minOrderMultiple);
        dest.writeString(maxOrderNum);
        dest.writeString(templateCode);
        // Final write; both readers end on minOrderNum too, which keeps all three methods in step.
        dest.writeString(minOrderNum);
    }

    @SuppressWarnings("unused")
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            // Produces a new instance; to refill an existing object from a parcel instead,
            // readFromParcel is the path.
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            // Gives an array of the requested size filled with nulls, which the parceling
            // machinery uses when unpacking Goods arrays.
            return new Goods[size];
        }
    };

    /**
     * Refills this existing object in place with the same read sequence as the Parcel constructor.
     * Every field, defaults included, is replaced, and units gets a newly created list. It must
     * match writeToParcel field for field, so a change to the parcel layout has to be made here,
     * in the constructor and in writeToParcel together.
     */
    public void readFromParcel(Parcel in) {
        goodsID = in.readLong();
        groupID = in.readLong();
        goodsCode = in.readString();
        categoryID = in.readLong();
        goodsCategoryID = in.readLong();
        categoryCode = in.readString();
        goodsCategoryCode = in.readString();
        categoryName = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        barcode = in.readString();
        costBarcode = in.readString();
        orderBarcode = in.readString();
        purchaseBarcode = in.readString();
        standardBarcode = in.readString();
        barcodeType = in.readInt();
        subjectCode = in.readInt();
        goodsMnemonicCode = in.readString();
        isActive = in.readString();
        isBatch = in.readString();
        isShelfLife = in.readString();
        shelfDays = in.readLong();
        isCosted = in.readString();
        isProcesed = in.readString();
        checkedWay = in.readInt();
        isAllowReturned = in.readString();
        isValidChecked = in.readInt();
        isOrdered = in.readInt();
        isNecessary = in.readInt();
        warnDays = in.readLong();
        orderedMultiple = in.readDouble();
        singleMinOrdered = in.readDouble();
        singleMaxOrdered = in.readDouble();
        inspectionRatioMax = in.readDouble();
        inspectionRatioMin = in.readDouble();
        ulLimitStockMin = in.readDouble();
        ulLimitStockMax = in.readDouble();
        showInventoryUnitper = in.readDouble();
        foodID = in.readLong();
        foodName = in.readString();
        defaultGoodsID = in.readLong();
        isReturnReverse = in.readString();
        createby = in.readString();
        actionBy = in.readString();
        orderUnit = in.readString();
        standardUnit = in.readString();
        remark = in.readString();
        unitper = in.readDouble();
        orderUnitper = in.readDouble();
        auditLevel = in.readString();
        purchaseUnit = in.readString();
        purchaseUnitper = in.readDouble();
        assistUnit = in.readString();
        assistUnitper = in.readDouble();
        productionDate = in.readString();
        arrivalDate = in.readString();
        estimateTime = in.readString();
        templateName = in.readString();
        sourceTemplate = in.readString();
        sourceTemplateType = in.readString();
        enable = in.readByte() != 0;
        demandType = in.readInt();
        demandID = in.readLong();
        demandName = in.readString();
        distributionID = in.readLong();
        distributionName = in.readString();
        costUnit = in.readString();
        costUnitper = in.readDouble();
        costNum = in.readDouble();
        standardUnitper = in.readDouble();
        batchNumber = in.readString();
        auxiliaryNum = in.readString();
        isSelect = in.readByte() != 0;
        isCombination = in.readString();
        // Builds a new list rather than reusing the current units list, so references callers
        // already hold to the old list no longer reflect this record.
        units = in.createTypedArrayList(GoodsUnit.CREATOR);
        goodsNum = in.readDouble();
        goodsImgPath = in.readString();
        templateID = in.readString();
        sourceTemplateID = in.readString();
        detailRemark = in.readString();
        stockNum = in.readDouble();
        onWayNum = in.readDouble();
        lastWeekNum = in.readDouble();
        taxPrice = in.readDouble();
        goodsPrice = in.readDouble();
        supplierID = in.readString();
        existRules = (Boolean) in.readValue(Boolean.class.getClassLoader());
        agentRules = in.readString();
        toDemandID = (Long) in.readValue(Long.class.getClassLoader());
        templateSupplierID = (Long) in.readValue(Long.class.getClassLoader());
        templateSupplierType = (Integer) in.readValue(Integer.class.getClassLoader());
        templateSupplierName = in.readString();
        risSalePrice = in.readString();
        goodsNumEnable = in.readByte() != 0;
        rateValue = (Double) in.readValue(Double.class.getClassLoader());
        pretaxPrice = in.readString();
        pretaxAmount = in.readString();
        taxes = in.readString();
        voucherDetailID = in.readString();
        fifoID = (Long) in.readValue(Long.class.getClassLoader());
        lastInventoryDate = in.readString();
        lastInventoryStockNum = in.readDouble();
        categoryLevelOneID = (Long) in.readValue(Long.class.getClassLoader());
        categoryLevelOneName = in.readString();
        categoryLevelTwoName = in.readString();
        templateTypeName = in.readString();
        templateTypeCode = in.readString();
        categoryLevelTwoID = (Long) in.readValue(Long.class.getClassLoader());
        index = in.readInt();
        shopCustom = in.readString();
        isTrace = in.readString();
        minOrderMultiple = in.readString();
        maxOrderNum = in.readString();
        templateCode = in.readString();
        // Last read; it pairs with the final writeString in writeToParcel.
        minOrderNum = in.readString();
    }

    /**
     * Prints fields through their getters, with null values shown as "null" and units through the
     * list's own toString. Its order mostly follows the declarations but not the parcel layout:
     * templateTypeCode comes before templateTypeName, and index and shopCustom come last. It is
     * meant for reading, not parsing.
     */
    @Override
    public String toString() {
        return "Goods(" +
               "goodsID=" + getGoodsID() +
               ", groupID=" + getGroupID() +
               ", goodsCode=" + getGoodsCode() +
               ", categoryID=" + getCategoryID() +
               ", goodsCategoryID=" + getGoodsCategoryID() +
               ", categoryCode=" + getCategoryCode() +
               ", goodsCategoryCode=" + getGoodsCategoryCode() +
               ", categoryName=" + getCategoryName() +
               ", goodsName=" + getGoodsName() +
               ", goodsDesc=" + getGoodsDesc() +
               ", barcode=" + getBarcode() +
               ", costBarcode=" + getCostBarcode() +
               ", orderBarcode=" + getOrderBarcode() +
               ", purchaseBarcode=" + getPurchaseBarcode() +
               ", standardBarcode=" + getStandardBarcode() +
               ", barcodeType=" + getBarcodeType() +
               ", subjectCode=" + getSubjectCode() +
               ", goodsMnemonicCode=" + getGoodsMnemonicCode() +
               ", isActive=" + getIsActive() +
               ", isBatch=" + getIsBatch() +
               ", isShelfLife=" + getIsShelfLife() +
               ", shelfDays=" + getShelfDays() +
               ", isCosted=" + getIsCosted() +
               ", isProcesed=" + getIsProcesed() +
               ", checkedWay=" + getCheckedWay() +
               ", isAllowReturned=" + getIsAllowReturned() +
               ", isValidChecked=" + getIsValidChecked() +
               ", isOrdered=" + getIsOrdered() +
               ", isNecessary=" + getIsNecessary() +
               ", warnDays=" + getWarnDays() +
               ", orderedMultiple=" + getOrderedMultiple() +
               ", singleMinOrdered=" + getSingleMinOrdered() +
               ", singleMaxOrdered=" + getSingleMaxOrdered() +
               ", inspectionRatioMax=" + getInspectionRatioMax() +
               ", inspectionRatioMin=" + getInspectionRatioMin() +
               ", ulLimitStockMin=" + getUlLimitStockMin() +
               ", ulLimitStockMax=" + getUlLimitStockMax() +
               ", showInventoryUnitper=" + getShowInventoryUnitper() +
               ", foodID=" + getFoodID() +
               ", foodName=" + getFoodName() +
               ", defaultGoodsID=" + getDefaultGoodsID() +
               ", isReturnReverse=" + getIsReturnReverse() +
               ", createby=" + getCreateby() +
               ", actionBy=" + getActionBy() +
               ", orderUnit=" + getOrderUnit() +
               ", standardUnit=" + getStandardUnit() +
               ", remark=" + getRemark() +
               ", unitper=" + getUnitper() +
               ", orderUnitper=" + getOrderUnitper() +
               ", auditLevel=" + getAuditLevel() +
               ", purchaseUnit=" + getPurchaseUnit() +
               ", purchaseUnitper=" + getPurchaseUnitper() +
               ", assistUnit=" + getAssistUnit() +
               ", assistUnitper=" + getAssistUnitper() +
               ", productionDate=" + getProductionDate() +
               ", arrivalDate=" + getArrivalDate() +
               ", estimateTime=" + getEstimateTime() +
               ", templateName=" + getTemplateName() +
               ", sourceTemplate=" + getSourceTemplate() +
               ", sourceTemplateType=" + getSourceTemplateType() +
               ", enable=" + isEnable() +
               ", demandType=" + getDemandType() +
               ", demandID=" + getDemandID() +
               ", demandName=" + getDemandName() +
               ", distributionID=" + getDistributionID() +
               ", distributionName=" + getDistributionName() +
               ", costUnit=" + getCostUnit() +
               ", costUnitper=" + getCostUnitper() +
               ", costNum=" + getCostNum() +
               ", standardUnitper=" + getStandardUnitper() +
               ", batchNumber=" + getBatchNumber() +
               ", auxiliaryNum=" + getAuxiliaryNum() +
               ", isSelect=" + isSelect() +
               ", isCombination=" + getIsCombination() +
               ", units=" + getUnits() +
               ", goodsNum=" + getGoodsNum() +
               ", goodsImgPath=" + getGoodsImgPath() +
               ", templateID=" + getTemplateID() +
               ", sourceTemplateID=" + getSourceTemplateID() +
               ", detailRemark=" + getDetailRemark() +
               ", stockNum=" + getStockNum() +
               ", onWayNum=" + getOnWayNum() +
               ", lastWeekNum=" + getLastWeekNum() +
               ", taxPrice=" + getTaxPrice() +
               ", goodsPrice=" + getGoodsPrice() +
               ", supplierID=" + getSupplierID() +
               ", existRules=" + getExistRules() +
               ", agentRules=" + getAgentRules() +
               ", toDemandID=" + getToDemandID() +
               ", templateSupplierID=" + getTemplateSupplierID() +
               ", templateSupplierType=" + getTemplateSupplierType() +
               ", templateSupplierName=" + getTemplateSupplierName() +
               ", risSalePrice=" + getRisSalePrice() +
               ", goodsNumEnable=" + isGoodsNumEnable() +
               ", rateValue=" + getRateValue() +
               ", pretaxPrice=" + getPretaxPrice() +
               ", pretaxAmount=" + getPretaxAmount() +
               ", taxes=" + getTaxes() +
               ", voucherDetailID=" + getVoucherDetailID() +
               ", fifoID=" + getFifoID() +
               ", lastInventoryDate=" + getLastInventoryDate() +
               ", lastInventoryStockNum=" + getLastInventoryStockNum() +
               ", categoryLevelOneID=" + getCategoryLevelOneID() +
               ", categoryLevelOneName=" + getCategoryLevelOneName() +
               ", categoryLevelTwoName=" + getCategoryLevelTwoName() +
               ", templateTypeCode=" + getTemplateTypeCode() +
               ", templateTypeName=" + getTemplateTypeName() +
               ", categoryLevelTwoID=" + getCategoryLevelTwoID() +
               ", isTrace=" + getIsTrace() +
               ", minOrderMultiple=" + getMinOrderMultiple() +
               ", minOrderNum=" + getMinOrderNum() +
               ", maxOrderNum=" + getMaxOrderNum() +
               ", templateCode=" + getTemplateCode() +
               ", index=" + getIndex() +
               ", shopCustom=" + getShopCustom() +
               ")";
    }
}
