/*
 * Holds twenty-five template fields, every one a String, each with a plain getter and setter.
 * toString prints every field through its getter in a fixed order. Field declarations are
 * interleaved with the supplierID and supplierType accessors, but declaration order has no effect
 * on behaviour. No field has a default, so every getter returns null until its setter runs.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TemplateLossBean {
    /**
     * Every value is a String, including IDs, counts, dates and flags. Numeric or date comparisons
     * must parse the value first.
     */
    private String templateType;
    private String orderType;
    private String actionTime;
    /**
     * arriveDays, arrivalDate and nextArrivalDate are stored separately. Nothing here computes one
     * from another or checks that they agree.
     */
    private String arriveDays;
    private String orderTemplateType;
    private String remark;
    private String supplierCode;
    private String type;
    private String demandType;
    private String nextArrivalDate;
    private String templateMnemonicCode;
    /**
     * userCanChange is a String rather than a boolean, and its contents are not checked here.
     */
    private String userCanChange;
    /**
     * goodsNum is text, so "10" sorts before "9" unless it is parsed to a number first.
     */
    private String goodsNum;
    private String supplierName;

    /**
     * A method may use a field declared further down the class, so this getter works even though
     * supplierID is declared after it.
     */
    public String getSupplierID() {
        return supplierID;
    }

    /**
     * supplierID is paired with setSupplierID further down, separate from the getter above.
     */
    private String supplierID;
    private String actionBy;
    /**
     * groupID and demandID are Strings here, while TemplateReq holds the same names as Long.
     * Moving a value between the two types needs conversion.
     */
    private String groupID;
    private String templateID;
    private String arrivalDate;
    private String createBy;
    private String demandID;
    private String templateName;
    private String createTime;
    /**
     * Because isSingle is a String, its getter is getIsSingle rather than isSingle.
     */
    private String isSingle;

    public String getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    /**
     * Declared after its accessors, yet toString still prints it, as the last entry.
     */
    private String supplierType;

    /**
     * Builds the text through the getters, so a subclass overriding a getter changes the output.
     * Null fields print as "null": a fresh instance gives "TemplateLossBean(templateType=null,
     * orderType=null, ..., supplierType=null)". A new field must be added here by hand.
     */
    @Override
    public String toString() {
        return "TemplateLossBean(" +
                "templateType=" + getTemplateType() +
                ", orderType=" + getOrderType() +
                ", actionTime=" + getActionTime() +
                ", arriveDays=" + getArriveDays() +
                ", orderTemplateType=" + getOrderTemplateType() +
                ", remark=" + getRemark() +
                ", supplierCode=" + getSupplierCode() +
                ", type=" + getType() +
                ", demandType=" + getDemandType() +
                ", nextArrivalDate=" + getNextArrivalDate() +
                ", templateMnemonicCode=" + getTemplateMnemonicCode() +
                ", userCanChange=" + getUserCanChange() +
                ", goodsNum=" + getGoodsNum() +
                ", supplierName=" + getSupplierName() +
                ", supplierID=" + getSupplierID() +
                ", actionBy=" + getActionBy() +
                ", groupID=" + getGroupID() +
                ", templateID=" + getTemplateID() +
                ", arrivalDate=" + getArrivalDate() +
                ", createBy=" + getCreateBy() +
                ", demandID=" + getDemandID() +
                ", templateName=" + getTemplateName() +
                ", createTime=" + getCreateTime() +
                ", isSingle=" + getIsSingle() +
                ", supplierType=" + getSupplierType() +
                ")";
    }

    /**
     * Setter for the supplierID returned by the getter declared near the top of the class.
     */
    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getArriveDays() {
        return arriveDays;
    }

    public void setArriveDays(String arriveDays) {
        this.arriveDays = arriveDays;
    }

    public String getOrderTemplateType() {
        return orderTemplateType;
    }

    public void setOrderTemplateType(String orderTemplateType) {
        this.orderTemplateType = orderTemplateType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public String getNextArrivalDate() {
        return nextArrivalDate;
    }

    public void setNextArrivalDate(String nextArrivalDate) {
        this.nextArrivalDate = nextArrivalDate;
    }

    /**
     * The mnemonic code is stored as given, with no format check.
     */
    public String getTemplateMnemonicCode() {
        return templateMnemonicCode;
    }

    public void setTemplateMnemonicCode(String templateMnemonicCode) {
        this.templateMnemonicCode = templateMnemonicCode;
    }

    public String getUserCanChange() {
        return userCanChange;
    }

    public void setUserCanChange(String userCanChange) {
        this.userCanChange = userCanChange;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    /**
     * Returns the String groupID, not a Long.
     */
    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Returns demandID as text, unlike the Long in TemplateRelation and TemplateReq.
     */
    public String getDemandID() {
        return demandID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the raw String; interpreting it as a flag is left to the caller.
     */
    public String getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(String isSingle) {
        this.isSingle = isSingle;
    }




}
