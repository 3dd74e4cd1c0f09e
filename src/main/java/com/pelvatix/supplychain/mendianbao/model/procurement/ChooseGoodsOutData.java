/*
 * Carries one goods row with its category, demand, distribution and unit fields, plus a selection
 * flag that starts false. Nearly every setter just stores its argument. The exception is
 * setPurchaseHopeOrderNum, which also rewrites goodsNum as the decimal text of the quantity, so
 * the numeric and text forms are tied together only when the quantity is set that way. The class
 * implements Serializable, and since no field is marked transient, every field, the flag included,
 * goes into the Java serialized form.
 */
package com.pelvatix.supplychain.mendianbao.model.procurement;

import java.io.Serializable;

public class ChooseGoodsOutData implements Serializable {

    private String action;
    private String actionBy;
    private String actionTime;
    private String assistUnit;
    private String assistUnitper;
    private String auditLevel;
    private String categoryCode;
    private long categoryID;
    private String categoryLevel;
    private String categoryName;
    private String costUnit;
    private String costUnitper;
    /**
     * costdUnit sits beside costUnit as a separate field with its own accessors; neither setter
     * copies into the other.
     */
    private String costdUnit;
    private String createTime;
    private String createby;
    private long demandID;
    private String demandName;
    /**
     * Held as a String here, whereas ChooseGoodsInData keeps its demandType as an int, so moving a
     * value between the two needs an explicit conversion.
     */
    private String demandType;
    private long distributionID;
    private String distributionName;
    private String goodsCode;
    private String goodsDesc;
    /**
     * Ids here are primitive longs, so an absent id reads as 0 rather than null.
     */
    private long goodsID;
    private String goodsMnemonicCode;
    private String goodsName;
    /**
     * Text form of the quantity. setPurchaseHopeOrderNum overwrites it, while setGoodsNum alone
     * leaves purchaseHopeOrderNum unchanged, so the two can drift apart.
     */
    private String goodsNum;
    private long groupID;
    private long houseID;
    /**
     * These three flags are ints with no range check; any int value is accepted and stored.
     */
    private int isActive;
    private int isBatch;
    private int isShow;
    private String orderUnit;
    private String orderUnitper;
    /**
     * Stored as a double, so decimal amounts such as 0.1 are binary approximations and sums of
     * prices may show rounding error.
     */
    private double price;
    /**
     * Numeric quantity; it defaults to 0.0, while goodsNum stays null until one of the setters
     * runs.
     */
    private double purchaseHopeOrderNum;
    private String purchaseUnit;
    private String purchaseUnitper;
    private String remark;
    private long sgID;
    private String standardUnit;
    private String unitper;

    /**
     * Defaults to false for every new instance; no other field gets an explicit starting value.
     */
    private boolean isSelect = false;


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

    public String getCategoryCode() {
        return categoryCode;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public String getCategoryLevel() {
        return categoryLevel;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getCostUnitper() {
        return costUnitper;
    }

    public String getCostdUnit() {
        return costdUnit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateby() {
        return createby;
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

    public long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public long getGoodsID() {
        return goodsID;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getHouseID() {
        return houseID;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getOrderUnitper() {
        return orderUnitper;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns the stored double; it is not recomputed from goodsNum, so a goodsNum set later has
     * no effect here.
     */
    public double getPurchaseHopeOrderNum() {
        return purchaseHopeOrderNum;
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

    public long getSgID() {
        return sgID;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getUnitper() {
        return unitper;
    }

    /**
     * Named isSelect with setter setSelect, so JavaBeans-style introspection sees a boolean
     * property named select rather than isSelect.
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

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryLevel(String categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setCostUnitper(String costUnitper) {
        this.costUnitper = costUnitper;
    }

    public void setCostdUnit(String costdUnit) {
        this.costdUnit = costdUnit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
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

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Sets only the text form. Call it after setPurchaseHopeOrderNum when a custom text must win,
     * because a later call to setPurchaseHopeOrderNum replaces it.
     */
    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(long houseID) {
        this.houseID = houseID;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrderUnitper(String orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Keeps the numeric quantity and its text copy in step, in that order: the field is stored
     * first, then goodsNum is derived from it.
     */
    public void setPurchaseHopeOrderNum(double purchaseHopeOrderNum) {
        this.purchaseHopeOrderNum = purchaseHopeOrderNum;
        // String.valueOf on a double always shows a decimal part and switches to exponent form at
        // ten million: 3 becomes "3.0", 2.5 becomes "2.5", and 10000000 becomes "1.0E7".
        setGoodsNum(String.valueOf(purchaseHopeOrderNum));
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
     * Changes only the selection flag; it touches no other field, and the flag is not derived from
     * any quantity or status value.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSgID(long sgID) {
        this.sgID = sgID;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setUnitper(String unitper) {
        this.unitper = unitper;
    }
}
