/*
 * Holds one rate entry as twelve string fields, with plain getters and setters and no behavior
 * beyond storing and returning them.
 */
package com.pelvatix.supplychain.mendianbao.model;

/**
 * No toString, equals or hashCode override, so printing shows the class name and identity hash,
 * and two rates with equal values compare unequal.
 */
public class Rate {

    private String action;
    private String actionBy;
    /**
     * actionTime and createTime are raw strings; no format is checked or parsed here.
     */
    private String actionTime;
    private String createTime;
    private String groupID;
    private String rateCode;
    private String rateID;
    private String rateName;
    private String rateType;
    /**
     * Kept as text, so arithmetic needs an explicit parse such as new BigDecimal(getRateValue()),
     * which throws on null or non-numeric text.
     */
    private String rateValue;
    private String remark;
    private String supplierID;

    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getRateCode() {
        return rateCode;
    }

    public String getRateID() {
        return rateID;
    }

    public String getRateName() {
        return rateName;
    }

    public String getRateType() {
        return rateType;
    }

    public String getRateValue() {
        return rateValue;
    }

    public String getRemark() {
        return remark;
    }

    public String getSupplierID() {
        return supplierID;
    }

    /**
     * Setters accept any value, null included, with no checks.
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }
}
