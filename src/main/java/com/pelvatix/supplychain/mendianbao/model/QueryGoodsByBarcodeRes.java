/*
 * Carries a flat record of eighty values about a goods item (barcodes, units, category, ordering
 * limits and status flags) and is read and written by Jackson straight through its private fields.
 * The class annotation turns off getter and setter detection, so each JSON key must match a field
 * name exactly, and the accessor methods serve only Java callers. Values missing from the input
 * keep their Java defaults: null for strings, 0 for the numeric primitives, and 1 for
 * standardUnitper. toString reads every value back through the getters to build a one-line text
 * dump.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

/**
 * Field visibility ANY lets Jackson reach the private fields, and getter and setter visibility
 * NONE keep it away from the methods below. Renaming a field therefore renames its JSON key, and
 * logic added to a getter or setter has no effect on JSON mapping. Jackson creates instances
 * through the implicit no-argument constructor, which runs the field initializers before any JSON
 * value is written.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class QueryGoodsByBarcodeRes {
    /**
     * action, actionBy and actionTime, like createTime, are raw strings with no date parsing or
     * format check, so a caller that needs a time value must parse it itself.
     */
    private String action;
    private String actionBy;
    private String actionTime;
    /**
     * The assist, cost, order, purchase and standard groups each pair a barcode string and a unit
     * string with a double unitper, and unit with unitper forms one more pair; of these doubles,
     * only standardUnitper has a non-zero starting value.
     */
    private String assistBarcode;
    private String assistUnit;
    /**
     * A primitive double with no initializer, so it stays 0.0 when the JSON omits it; a caller
     * dividing by it then gets Infinity or NaN rather than an exception.
     */
    private double assistUnitper;
    private String auditLevel;
    private String barcode;
    /**
     * barcodeType is an int, so an absent key reads as 0 and cannot be told apart from an explicit
     * 0 in the input.
     */
    private int barcodeType;
    private String categoryCode;
    /**
     * categoryID is a long while categoryLevelOneID and categoryLevelTwoID are strings, so any
     * comparison across them needs a conversion such as String.valueOf(categoryID) first.
     */
    private long categoryID;
    private String categoryLevelOneID;
    private String categoryLevelTwoID;
    private String categoryName;
    private String checkedWay;
    private String costBarcode;
    private String costUnit;
    /**
     * costUnitper gets the Java default of 0.0 because it has no initializer, unlike
     * standardUnitper further down.
     */
    private double costUnitper;
    private String createTime;
    private String createby;
    /**
     * ID and name values such as defaultHouseID/defaultHouseName, demandID/demandName,
     * distributionID/distributionName, foodID/foodName and materialID/materialName are independent
     * strings; setting one never updates its partner.
     */
    private String defaultHouseID;
    private String defaultHouseName;
    private String demandID;
    private String demandName;
    private String demandType;
    private String distributionID;
    private String distributionName;
    private String foodID;
    private String foodName;
    private String goodsCode;
    private String goodsDesc;
    /**
     * goodsID is a long, so an absent key yields 0, and Jackson rejects a JSON number outside the
     * long range instead of truncating it.
     */
    private long goodsID;
    private String goodsMnemonicCode;
    private String goodsName;
    /**
     * Prices, both this one and price, are held as text, so nothing is rounded here. Arithmetic
     * needs an explicit parse such as new BigDecimal(price), which throws at that point on null or
     * non-numeric text.
     */
    private String goodsSellPrice;
    private String groupID;
    /**
     * The min and max pairs here, together with singleMinOrdered/singleMaxOrdered and
     * ulLimitStockMin/ulLimitStockMax, are separate strings. Nothing in this class checks that a
     * min is not above its max.
     */
    private String inspectionRatioMax;
    private String inspectionRatioMin;
    /**
     * Most of the is-prefixed flags, along with switches such as judgeInventoryBalance and
     * orderToPurchase, are strings rather than booleans. Callers compare the text themselves, and
     * no fixed set of values is enforced here.
     */
    private String isActive;
    private String isAllowReturned;
    private String isBatch;
    private String isCosted;
    private String isInStorage;
    private String isNecessary;
    private String isOrdered;
    private String isProcesed;
    private String isShelfLife;
    private String isSuppositionalGoods;
    private String isReturnReverse;
    private String isUsedOrder;
    /**
     * isValidChecked is the only is-prefixed flag typed as int, so it defaults to 0 when absent,
     * while the string flags default to null.
     */
    private int isValidChecked;
    private String judgeInventoryBalance;
    private String materialCode;
    private String materialID;
    private String materialName;
    private String orderBarcode;
    private String orderToPurchase;
    private String orderUnit;
    /**
     * orderUnitper and purchaseUnitper follow the same rule as costUnitper and start at 0.0 unless
     * the input carries them.
     */
    private double orderUnitper;
    /**
     * orderedMultiple is kept as text like the order limits beside it, so using it as a step or
     * multiple needs a parse and a zero check by the caller.
     */
    private String orderedMultiple;
    private String price;
    private String purchaseBarcode;
    private String purchaseUnit;
    private double purchaseUnitper;
    private String remark;
    private String sgID;
    /**
     * shelfDays and warnDays are text; turning them into day counts needs Integer.parseInt or
     * similar, which throws NumberFormatException on null or blank input.
     */
    private String shelfDays;
    private String singleMaxOrdered;
    private String singleMinOrdered;
    private String sortIndex;
    private String standardBarcode;
    private String standardUnit;
    /**
     * The only field with an initializer, so it is 1 right after construction, and Jackson
     * overwrites it only when the JSON carries a standardUnitper key. For example {} gives 1.0,
     * while {"standardUnitper":0} gives 0.0.
     */
    private double standardUnitper = 1;
    private String subjectCode;
    private String ulLimitStockMax;
    private String ulLimitStockMin;
    private String unit;
    /**
     * unitper has no initializer, so it reads 0.0 unless set, even though standardUnitper starts
     * at 1.
     */
    private double unitper;
    private String warnDays;
    /**
     * Declared last, yet its getter, setter and toString entry sit between the createby and
     * defaultHouseID ones, so toString order differs from declaration order here.
     */
    private String defaultGoodsID;

    /**
     * Getters return the stored value as is; a String getter returns null when the key was absent
     * or null in the JSON.
     */
    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAssistBarcode() {
        return assistBarcode;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    /**
     * Returns 0.0 for an object that never received an assistUnitper value.
     */
    public double getAssistUnitper() {
        return assistUnitper;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public String getBarcode() {
        return barcode;
    }

    public int getBarcodeType() {
        return barcodeType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public String getCategoryLevelOneID() {
        return categoryLevelOneID;
    }

    public String getCategoryLevelTwoID() {
        return categoryLevelTwoID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCheckedWay() {
        return checkedWay;
    }

    public String getCostBarcode() {
        return costBarcode;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public double getCostUnitper() {
        return costUnitper;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateby() {
        return createby;
    }

    public String getDefaultGoodsID() {
        return defaultGoodsID;
    }

    public String getDefaultHouseID() {
        return defaultHouseID;
    }

    public String getDefaultHouseName() {
        return defaultHouseName;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getFoodID() {
        return foodID;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * Returns 0 for an object whose goodsID was never set, the same as an explicit 0 from the
     * input.
     */
    public long getGoodsID() {
        return goodsID;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSellPrice() {
        return goodsSellPrice;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getInspectionRatioMax() {
        return inspectionRatioMax;
    }

    public String getInspectionRatioMin() {
        return inspectionRatioMin;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsAllowReturned() {
        return isAllowReturned;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public String getIsCosted() {
        return isCosted;
    }

    public String getIsInStorage() {
        return isInStorage;
    }

    public String getIsNecessary() {
        return isNecessary;
    }

    public String getIsOrdered() {
        return isOrdered;
    }

    public String getIsProcesed() {
        return isProcesed;
    }

    public String getIsReturnReverse() {
        return isReturnReverse;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public String getIsSuppositionalGoods() {
        return isSuppositionalGoods;
    }

    public String getIsUsedOrder() {
        return isUsedOrder;
    }

    /**
     * Returns an int, unlike the other getIs... methods, so callers cannot test this flag for
     * null.
     */
    public int getIsValidChecked() {
        return isValidChecked;
    }

    public String getJudgeInventoryBalance() {
        return judgeInventoryBalance;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialID() {
        return materialID;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getOrderBarcode() {
        return orderBarcode;
    }

    public String getOrderToPurchase() {
        return orderToPurchase;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public double getOrderUnitper() {
        return orderUnitper;
    }

    public String getOrderedMultiple() {
        return orderedMultiple;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchaseBarcode() {
        return purchaseBarcode;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public String getRemark() {
        return remark;
    }

    public String getSgID() {
        return sgID;
    }

    public String getShelfDays() {
        return shelfDays;
    }

    public String getSingleMaxOrdered() {
        return singleMaxOrdered;
    }

    public String getSingleMinOrdered() {
        return singleMinOrdered;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public String getStandardBarcode() {
        return standardBarcode;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    /**
     * Returns 1.0 for an object that never received a value, for example one made with new
     * QueryGoodsByBarcodeRes().
     */
    public double getStandardUnitper() {
        return standardUnitper;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getUlLimitStockMax() {
        return ulLimitStockMax;
    }

    public String getUlLimitStockMin() {
        return ulLimitStockMin;
    }

    public String getUnit() {
        return unit;
    }

    public double getUnitper() {
        return unitper;
    }

    public String getWarnDays() {
        return warnDays;
    }

    /**
     * Setters store the argument without any validation. Jackson does not call them because setter
     * detection is off, so a conversion placed in a setter would apply only to Java callers.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAssistBarcode(String assistBarcode) {
        this.assistBarcode = assistBarcode;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setAssistUnitper(double assistUnitper) {
        this.assistUnitper = assistUnitper;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Accepts any int; no range of barcode types is checked here.
     */
    public void setBarcodeType(int barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryLevelOneID(String categoryLevelOneID) {
        this.categoryLevelOneID = categoryLevelOneID;
    }

    public void setCategoryLevelTwoID(String categoryLevelTwoID) {
        this.categoryLevelTwoID = categoryLevelTwoID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCheckedWay(String checkedWay) {
        this.checkedWay = checkedWay;
    }

    public void setCostBarcode(String costBarcode) {
        this.costBarcode = costBarcode;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setCostUnitper(double costUnitper) {
        this.costUnitper = costUnitper;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setDefaultGoodsID(String defaultGoodsID) {
        this.defaultGoodsID = defaultGoodsID;
    }

    public void setDefaultHouseID(String defaultHouseID) {
        this.defaultHouseID = defaultHouseID;
    }

    public void setDefaultHouseName(String defaultHouseName) {
        this.defaultHouseName = defaultHouseName;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setFoodID(String foodID) {
        this.foodID = foodID;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Accepts any long, including 0 and negative values, without a check.
     */
    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSellPrice(String goodsSellPrice) {
        this.goodsSellPrice = goodsSellPrice;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setInspectionRatioMax(String inspectionRatioMax) {
        this.inspectionRatioMax = inspectionRatioMax;
    }

    public void setInspectionRatioMin(String inspectionRatioMin) {
        this.inspectionRatioMin = inspectionRatioMin;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsAllowReturned(String isAllowReturned) {
        this.isAllowReturned = isAllowReturned;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsCosted(String isCosted) {
        this.isCosted = isCosted;
    }

    public void setIsInStorage(String isInStorage) {
        this.isInStorage = isInStorage;
    }

    public void setIsNecessary(String isNecessary) {
        this.isNecessary = isNecessary;
    }

    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }

    public void setIsProcesed(String isProcesed) {
        this.isProcesed = isProcesed;
    }

    public void setIsReturnReverse(String isReturnReverse) {
        this.isReturnReverse = isReturnReverse;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setIsSuppositionalGoods(String isSuppositionalGoods) {
        this.isSuppositionalGoods = isSuppositionalGoods;
    }

    public void setIsUsedOrder(String isUsedOrder) {
        this.isUsedOrder = isUsedOrder;
    }

    /**
     * Stores any int as given; nothing limits it to particular flag values.
     */
    public void setIsValidChecked(int isValidChecked) {
        this.isValidChecked = isValidChecked;
    }

    public void setJudgeInventoryBalance(String judgeInventoryBalance) {
        this.judgeInventoryBalance = judgeInventoryBalance;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setMaterialID(String materialID) {
        this.materialID = materialID;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setOrderBarcode(String orderBarcode) {
        this.orderBarcode = orderBarcode;
    }

    public void setOrderToPurchase(String orderToPurchase) {
        this.orderToPurchase = orderToPurchase;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrderUnitper(double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    public void setOrderedMultiple(String orderedMultiple) {
        this.orderedMultiple = orderedMultiple;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchaseBarcode(String purchaseBarcode) {
        this.purchaseBarcode = purchaseBarcode;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitper(double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSgID(String sgID) {
        this.sgID = sgID;
    }

    public void setShelfDays(String shelfDays) {
        this.shelfDays = shelfDays;
    }

    public void setSingleMaxOrdered(String singleMaxOrdered) {
        this.singleMaxOrdered = singleMaxOrdered;
    }

    public void setSingleMinOrdered(String singleMinOrdered) {
        this.singleMinOrdered = singleMinOrdered;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStandardBarcode(String standardBarcode) {
        this.standardBarcode = standardBarcode;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    /**
     * Replaces the starting value of 1; zero or negative values are stored without complaint.
     */
    public void setStandardUnitper(double standardUnitper) {
        this.standardUnitper = standardUnitper;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setUlLimitStockMax(String ulLimitStockMax) {
        this.ulLimitStockMax = ulLimitStockMax;
    }

    public void setUlLimitStockMin(String ulLimitStockMin) {
        this.ulLimitStockMin = ulLimitStockMin;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    /**
     * Like the other string setters, accepts null or blank text, which later prints as null or an
     * empty value in toString.
     */
    public void setWarnDays(String warnDays) {
        this.warnDays = warnDays;
    }

    /**
     * Built by string concatenation, so null strings print as null and doubles use Java's default
     * form. For example, a standardUnitper of 1 appears as standardUnitper=1.0, and a goodsID of
     * 42 appears as goodsID=42.
     */
    @Override
    public String toString() {
        // Reads all eighty values through their getters, so the result is long and includes every
        // field; unitper is printed before unit, and defaultGoodsID right after createby.
        return "QueryGoodsByBarcodeRes(" +
                "action=" + getAction() +
                ", actionBy=" + getActionBy() +
                ", actionTime=" + getActionTime() +
                ", assistBarcode=" + getAssistBarcode() +
                ", assistUnit=" + getAssistUnit() +
                ", assistUnitper=" + getAssistUnitper() +
                ", auditLevel=" + getAuditLevel() +
                ", barcode=" + getBarcode() +
                ", barcodeType=" + getBarcodeType() +
                ", categoryCode=" + getCategoryCode() +
                ", categoryID=" + getCategoryID() +
                ", categoryLevelOneID=" + getCategoryLevelOneID() +
                ", categoryLevelTwoID=" + getCategoryLevelTwoID() +
                ", categoryName=" + getCategoryName() +
                ", checkedWay=" + getCheckedWay() +
                ", costBarcode=" + getCostBarcode() +
                ", costUnit=" + getCostUnit() +
                ", costUnitper=" + getCostUnitper() +
                ", createTime=" + getCreateTime() +
                ", createby=" + getCreateby() +
                ", defaultGoodsID=" + getDefaultGoodsID() +
                ", defaultHouseID=" + getDefaultHouseID() +
                ", defaultHouseName=" + getDefaultHouseName() +
                ", demandID=" + getDemandID() +
                ", demandName=" + getDemandName() +
                ", demandType=" + getDemandType() +
                ", distributionID=" + getDistributionID() +
                ", distributionName=" + getDistributionName() +
                ", foodID=" + getFoodID() +
                ", foodName=" + getFoodName() +
                ", goodsCode=" + getGoodsCode() +
                ", goodsDesc=" + getGoodsDesc() +
                ", goodsID=" + getGoodsID() +
                ", goodsMnemonicCode=" + getGoodsMnemonicCode() +
                ", goodsName=" + getGoodsName() +
                ", goodsSellPrice=" + getGoodsSellPrice() +
                ", groupID=" + getGroupID() +
                ", inspectionRatioMax=" + getInspectionRatioMax() +
                ", inspectionRatioMin=" + getInspectionRatioMin() +
                ", isActive=" + getIsActive() +
                ", isAllowReturned=" + getIsAllowReturned() +
                ", isBatch=" + getIsBatch() +
                ", isCosted=" + getIsCosted() +
                ", isInStorage=" + getIsInStorage() +
                ", isNecessary=" + getIsNecessary() +
                ", isOrdered=" + getIsOrdered() +
                ", isProcesed=" + getIsProcesed() +
                ", isShelfLife=" + getIsShelfLife() +
                ", isSuppositionalGoods=" + getIsSuppositionalGoods() +
                ", isReturnReverse=" + getIsReturnReverse() +
                ", isUsedOrder=" + getIsUsedOrder() +
                ", isValidChecked=" + getIsValidChecked() +
                ", judgeInventoryBalance=" + getJudgeInventoryBalance() +
                ", materialCode=" + getMaterialCode() +
                ", materialID=" + getMaterialID() +
                ", materialName=" + getMaterialName() +
                ", orderBarcode=" + getOrderBarcode() +
                ", orderToPurchase=" + getOrderToPurchase() +
                ", orderUnit=" + getOrderUnit() +
                ", orderUnitper=" + getOrderUnitper() +
                ", orderedMultiple=" + getOrderedMultiple() +
                ", price=" + getPrice() +
                ", purchaseBarcode=" + getPurchaseBarcode() +
                ", purchaseUnit=" + getPurchaseUnit() +
                ", purchaseUnitper=" + getPurchaseUnitper() +
                ", remark=" + getRemark() +
                ", sgID=" + getSgID() +
                ", shelfDays=" + getShelfDays() +
                ", singleMaxOrdered=" + getSingleMaxOrdered() +
                ", singleMinOrdered=" + getSingleMinOrdered() +
                ", sortIndex=" + getSortIndex() +
                ", standardBarcode=" + getStandardBarcode() +
                ", standardUnit=" + getStandardUnit() +
                ", standardUnitper=" + getStandardUnitper() +
                ", subjectCode=" + getSubjectCode() +
                ", ulLimitStockMax=" + getUlLimitStockMax() +
                ", ulLimitStockMin=" + getUlLimitStockMin() +
                ", unitper=" + getUnitper() +
                ", unit=" + getUnit() +
                ", warnDays=" + getWarnDays() +
                ")";
    }
}
