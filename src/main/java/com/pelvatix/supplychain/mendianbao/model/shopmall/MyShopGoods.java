/*
 * Holds one shop goods record as a plain serializable bean. Each field is read and written only
 * through its matching getter and setter, with no validation, parsing or derived values. Most
 * identifiers, prices, ratios, day counts and yes/no flags are kept as text, so converting and
 * checking them falls to callers. Its unit list holds MyShopGoodsUnit entries, which are also
 * Serializable, so the whole object graph can go through Java serialization when the chosen List
 * implementation supports it.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import java.io.Serializable;
import java.util.List;

/**
 * Carries no behaviour beyond storage. Fields start at Java defaults (null, 0, false) except where
 * set explicitly, so a fresh instance reports null for every String and List field until a setter
 * runs.
 */
public class MyShopGoods implements Serializable {

    /**
     * actionTime is held as text rather than a date type, so comparing or sorting by it is lexical
     * unless callers parse it first.
     */
    private String action;
    private String actionBy;
    private String actionTime;
    private String assistUnit;
    private String assistUnitper;
    private String auditLevel;
    private String barcode;
    private String categoryCode;
    /**
     * categoryID is a primitive long while categoryCode and categoryName are strings. An unset
     * categoryID therefore reads as 0 rather than null and cannot be told apart from an explicit
     * 0.
     */
    private long categoryID;
    private String categoryName;
    private String checkedWay;
    private String costUnit;
    private String costUnitper;
    private String createTime;
    private String createby;
    private String defaultGoodsID;
    private String defaultHouseID;
    private String defaultHouseName;
    /**
     * demandID behaves like categoryID: it is a primitive long that reads 0 when never set.
     * demandName and demandType are independent strings with nothing here tying them to it.
     */
    private long demandID;
    private String demandName;
    private String demandType;
    private String distributionID;
    private String distributionName;
    private String foodID;
    private String foodName;
    private String goodsCode;
    private String goodsDesc;
    private String goodsID;
    private String goodsMnemonicCode;
    private String goodsName;
    /**
     * Both goodsSellPrice and price are stored as text, so no rounding or arithmetic happens here.
     * A caller summing them must parse each value and handle null or non-numeric text itself.
     */
    private String goodsSellPrice;
    private String groupID;
    /**
     * The inspection ratio bounds are two unrelated strings. Nothing here checks that the minimum
     * is below the maximum or that either value is numeric.
     */
    private String inspectionRatioMax;
    private String inspectionRatioMin;
    /**
     * The is-prefixed flags from here through isValidChecked are strings, not booleans. An absent
     * flag is null, and each reader must decide which text counts as true.
     */
    private String isActive;
    private String isAllowReturned;
    private String isBatch;
    private String isCosted;
    private String isInStorage;
    private String isNecessary;
    private String isOrdered;
    private String isProcesed;
    private String isReturnReverse;
    private String isShelfLife;
    private String isSuppositionalGoods;
    private String isUsedOrder;
    private String isValidChecked;
    private String materialCode;
    private String materialID;
    private String materialName;
    private String orderUnit;
    private String orderUnitper;
    private String orderedMultiple;
    private String price;
    private String purchaseUnit;
    private String purchaseUnitper;
    private String remark;
    /**
     * isSelect is the only boolean field, and its accessors are isSelect() and setSelect(). Under
     * JavaBeans naming its property is therefore called select, unlike the String flags, whose
     * property names keep the is prefix.
     */
    private boolean isSelect;
    private String sgID;
    private String shelfDays;
    /**
     * The per-order maximum and minimum are independent strings with no bound check between them,
     * and orderedMultiple is not applied to them here.
     */
    private String singleMaxOrdered;
    private String singleMinOrdered;
    private String sortIndex;
    private String standardUnit;
    /**
     * subjectCode is the only field given an explicit initializer. Because 0 is also the int
     * default, an untouched instance reads back 0 either way.
     */
    private int subjectCode = 0;
    /**
     * The stock limits, like the order limits, are a text pair with no min/max consistency check.
     */
    private String ulLimitStockMax;
    private String ulLimitStockMin;
    private String unitper;
    private String warnDays;

    /**
     * units stays null until setUnits is called, so code that iterates it must guard against null
     * as well as against an empty list.
     */
    private List<MyShopGoodsUnit> units;

    /**
     * Every new instance starts unselected; callers toggle selection through setSelect.
     */
    public MyShopGoods() {
        isSelect = false;
    }

    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public String getAssistUnitper() {
        return assistUnitper;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * Returns 0 for a record whose categoryID was never set, because the field is primitive.
     */
    public long getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCheckedWay() {
        return checkedWay;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getCostUnitper() {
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

    public long getDemandID() {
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

    public String getGoodsID() {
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

    /**
     * Because the field is a String, JavaBeans naming gives this getter a property called
     * isActive. The same holds for each getIs accessor below.
     */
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

    public String getIsValidChecked() {
        return isValidChecked;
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

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getOrderUnitper() {
        return orderUnitper;
    }

    public String getOrderedMultiple() {
        return orderedMultiple;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getPurchaseUnitper() {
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

    public String getStandardUnit() {
        return standardUnit;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public String getUlLimitStockMax() {
        return ulLimitStockMax;
    }

    public String getUlLimitStockMin() {
        return ulLimitStockMin;
    }

    public String getUnitper() {
        return unitper;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing units through the result
     * changes this object. It may return null.
     */
    public List<MyShopGoodsUnit> getUnits() {
        return units;
    }

    public String getWarnDays() {
        return warnDays;
    }

    /**
     * Boolean-style getter for the selection state; bean tools pair it with setSelect as the
     * property select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setAssistUnitper(String assistUnitper) {
        this.assistUnitper = assistUnitper;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    /**
     * Accepts any long, including negatives; no range is enforced.
     */
    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCheckedWay(String checkedWay) {
        this.checkedWay = checkedWay;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setCostUnitper(String costUnitper) {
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

    public void setDemandID(long demandID) {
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

    public void setGoodsID(String goodsID) {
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

    /**
     * Stores the text unchanged, null and empty included, so flag values are not normalised on the
     * way in.
     */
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

    public void setIsValidChecked(String isValidChecked) {
        this.isValidChecked = isValidChecked;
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

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrderUnitper(String orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    public void setOrderedMultiple(String orderedMultiple) {
        this.orderedMultiple = orderedMultiple;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitper(String purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Only this setter and the constructor write isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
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

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    /**
     * Any int is accepted, so a caller relying on specific codes must check the range itself.
     */
    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setUlLimitStockMax(String ulLimitStockMax) {
        this.ulLimitStockMax = ulLimitStockMax;
    }

    public void setUlLimitStockMin(String ulLimitStockMin) {
        this.ulLimitStockMin = ulLimitStockMin;
    }

    public void setUnitper(String unitper) {
        this.unitper = unitper;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getUnits. Passing null returns the field to its initial state. For Java
     * serialization the list implementation must itself be serializable.
     */
    public void setUnits(List<MyShopGoodsUnit> units) {
        this.units = units;
    }

    /**
     * Like the other setters, this stores the string as given, so warnDays may hold text that is
     * not a day count.
     */
    public void setWarnDays(String warnDays) {
        this.warnDays = warnDays;
    }
}
