/*
 * Holds one shop mall supplier record as a mutable bean. Every field is a String with a plain
 * getter and setter, and no method checks, converts or derives a value. Each field stays null
 * until a setter or a bean-based mapper fills it, so callers must handle null for every one of
 * them.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

/**
 * Each accessor pair reads or writes exactly one field with no validation, so a getter returns the
 * same reference that was last set, including null or an empty string.
 */
public class ShopSupplier {


    /** 经营范围 */
    private String businessScope;
    /** 创建时间 */
    private String createTime;
    /**
     * Kept as text here, while SuggestBillNumsByTemplatesReq types its demandID as long, so moving
     * this value into that request needs a parse, and that parse fails on non-numeric text.
     */
    private String demandID;
    private String demandName;
    /**
     * Stored as free text; nothing in this class limits it to a fixed set of values.
     */
    private String demandType;
    /** 配送模式ID */
    private String distributionID;
    /** 配送模式名称 */
    private String distributionName;
    /** ID */
    private String id;
    /** 是否启用 */
    private String isActive;
    /** 联系人 */
    private String linkMan;
    /** 联系地址 */
    private String linkManAddress;
    /** 联系邮箱 */
    private String linkManEmail;
    /** 联系人电话 */
    private String linkManTel;
    /** 备注 */
    private String remark;
    /** 供应商编号 */
    private String shopSupplierID;
    /** 供应商的Icon地址 */
    private String shopSupplierLogoUrl;
    /** 供应商名称 */
    private String shopSupplierName;
    /** 供应商状态*/
    private String shopSupplierStatus;

    public String getBusinessScope() {
        return businessScope;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getId() {
        return id;
    }

    /**
     * Returns the flag as a String rather than a boolean, so callers compare text instead of
     * testing truth, and null means it was never set.
     */
    public String getIsActive() {
        return isActive;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkManAddress() {
        return linkManAddress;
    }

    public String getLinkManEmail() {
        return linkManEmail;
    }

    public String getLinkManTel() {
        return linkManTel;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * A separate field from id; the two are set independently, and nothing here keeps them equal
     * or links one to the other.
     */
    public String getShopSupplierID() {
        return shopSupplierID;
    }

    public String getShopSupplierLogoUrl() {
        return shopSupplierLogoUrl;
    }

    public String getShopSupplierName() {
        return shopSupplierName;
    }

    public String getShopSupplierStatus() {
        return shopSupplierStatus;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkManAddress(String linkManAddress) {
        this.linkManAddress = linkManAddress;
    }

    public void setLinkManEmail(String linkManEmail) {
        this.linkManEmail = linkManEmail;
    }

    public void setLinkManTel(String linkManTel) {
        this.linkManTel = linkManTel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopSupplierID(String shopSupplierID) {
        this.shopSupplierID = shopSupplierID;
    }

    public void setShopSupplierLogoUrl(String shopSupplierLogoUrl) {
        this.shopSupplierLogoUrl = shopSupplierLogoUrl;
    }

    public void setShopSupplierName(String shopSupplierName) {
        this.shopSupplierName = shopSupplierName;
    }

    /**
     * Like createTime and isActive, the status is plain text, and no format is enforced when it is
     * set.
     */
    public void setShopSupplierStatus(String shopSupplierStatus) {
        this.shopSupplierStatus = shopSupplierStatus;
    }
}
