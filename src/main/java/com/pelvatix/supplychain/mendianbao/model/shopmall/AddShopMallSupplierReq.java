/*
 * Mutable request body for adding a supplier to a shop mall. It carries the supplier's identity
 * and logo, contact person details, business scope, demand and distribution references and a
 * remark, all as Strings that default to null. The getters and setters assign references without
 * checks.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class AddShopMallSupplierReq {
    /**
     * Business scope, held as free text.
     */
    private String businessScope;
    /**
     * Demand ID, name and type are set separately, and nothing here links them.
     */
    private String demandID;
    private String demandName;
    private String demandType;
    /**
     * Distribution ID and name pair, which is also unchecked.
     */
    private String distributionID;
    private String distributionName;
    /**
     * Contact person name; the address, email and phone fields that follow are independent strings
     * with no format validation.
     */
    private String linkMan;
    private String linkManAddress;
    private String linkManEmail;
    private String linkManTel;
    /**
     * Remark text, passed through unchanged.
     */
    private String remark;
    /**
     * Supplier ID, logo URL and name describe the supplier being added, and this class requires
     * none of them.
     */
    private String shopSupplierID;
    private String shopSupplierLogoUrl;
    private String shopSupplierName;

    public String getBusinessScope() {
        return businessScope;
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

    public String getShopSupplierID() {
        return shopSupplierID;
    }

    public String getShopSupplierLogoUrl() {
        return shopSupplierLogoUrl;
    }

    public String getShopSupplierName() {
        return shopSupplierName;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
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
}
