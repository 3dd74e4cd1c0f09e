/*
 * Settings of one organization, as filled in by Jackson from a response. Flags are kept as
 * strings, numeric options as int with -1 for missing, plus names and ids. Callers read the values
 * through the getters, and nothing in the class checks or converts them, so how a flag value is
 * read is up to the caller.
 */
package com.pelvatix.supplychain.base.bean.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrgParams {

    /**
     * The ids are strings, unlike the long ids of ModulesBean, so reading them involves no number
     * parsing.
     */
    private String groupID;
    private String orgID;
    private String writeInStorageOrder;
    private String showPrice;
    private String settleUnitID;
    private String isProductRemark;
    /**
     * inventoryunit and inventoryUnit are two separate fields. Jackson matches keys
     * case-sensitively by default, so each field is filled only from the key with its own
     * spelling.
     */
    private String inventoryunit;
    private String inventoryUnit;
    /**
     * -1 is kept when the response omits the field, like the int fields below.
     */
    private int inventoryErrorCorrection = -1;
    /**
     * Jackson's default naming would turn the getter getISBookinventory into the key
     * isbookinventory. The name is pinned here and on the setter so that the key iSBookinventory
     * is read.
     */
    @JsonProperty("iSBookinventory")
    private String iSBookinventory;
    private String shopAuditReserveOrder;
    /**
     * Starts as an empty string, so getServiceFeatures returns "" rather than null when the key is
     * absent.
     */
    private String serviceFeatures = "";
    private int deliverySchedule = -1;
    private int unitsInventory = -1;
    private int auditReserveOrder = -1;
    private int isExistStall = -1;
    private int limitOrderSubmission = -1;
    private int purchaseAudit = -1;
    private int paymentMethod = -1;
    /**
     * These string fields have no default and stay null when their key is absent.
     */
    private String demandOrgName;
    private String orgName;
    private String alias;
    private String isOpeningBalance;
    private String shopCustomOrg;
    private String useSupGoodsRelation;
    private String hiddenDistribution;
    private String billStallCombine;
    /**
     * The key isOperationsAnalysis is pinned on both the field and the setter, so renaming the
     * accessors does not change it.
     */
    @JsonProperty("isOperationsAnalysis")
    private String isOperationsAnalysis;
    private String showBakingOrder;
    private String storeAccount;
    private String showRisSalePrice;

    public String getAlias() {
        return alias;
    }

    /**
     * Returns -1 when the response lacked auditReserveOrder, so callers must handle -1 separately
     * from any value the server sends.
     */
    public int getAuditReserveOrder() {
        return auditReserveOrder;
    }

    public String getBillStallCombine() {
        return billStallCombine;
    }

    /**
     * The same -1 rule applies to deliverySchedule.
     */
    public int getDeliverySchedule() {
        return deliverySchedule;
    }

    public String getDemandOrgName() {
        return demandOrgName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHiddenDistribution() {
        return hiddenDistribution;
    }

    public String getISBookinventory() {
        return iSBookinventory;
    }

    /**
     * Returns -1 when the field is unset, so check for it before any numeric use.
     */
    public int getInventoryErrorCorrection() {
        return inventoryErrorCorrection;
    }

    public String getInventoryUnit() {
        return inventoryUnit;
    }

    /**
     * Returns the lowercase-u field, filled from the key inventoryunit; getInventoryUnit returns
     * the camel-case one.
     */
    public String getInventoryunit() {
        return inventoryunit;
    }

    /**
     * This is an int despite the "is" prefix, so expect -1, not false, when it is unset.
     */
    public int getIsExistStall() {
        return isExistStall;
    }

    public String getIsOpeningBalance() {
        return isOpeningBalance;
    }

    public String getIsOperationsAnalysis() {
        return isOperationsAnalysis;
    }

    public String getIsProductRemark() {
        return isProductRemark;
    }

    /**
     * Returns -1 when limitOrderSubmission was absent.
     */
    public int getLimitOrderSubmission() {
        return limitOrderSubmission;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Returns -1 when paymentMethod was absent.
     */
    public int getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Returns -1 when purchaseAudit was absent.
     */
    public int getPurchaseAudit() {
        return purchaseAudit;
    }

    /**
     * Can still return null if the response carried an explicit null, since the setter copies that
     * null in.
     */
    public String getServiceFeatures() {
        return serviceFeatures;
    }

    public String getSettleUnitID() {
        return settleUnitID;
    }

    public String getShopAuditReserveOrder() {
        return shopAuditReserveOrder;
    }

    public String getShopCustomOrg() {
        return shopCustomOrg;
    }

    public String getShowBakingOrder() {
        return showBakingOrder;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getShowRisSalePrice() {
        return showRisSalePrice;
    }

    public String getStoreAccount() {
        return storeAccount;
    }

    /**
     * Returns -1 when unitsInventory was absent.
     */
    public int getUnitsInventory() {
        return unitsInventory;
    }

    public String getUseSupGoodsRelation() {
        return useSupGoodsRelation;
    }

    public String getWriteInStorageOrder() {
        return writeInStorageOrder;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAuditReserveOrder(int auditReserveOrder) {
        this.auditReserveOrder = auditReserveOrder;
    }

    public void setBillStallCombine(String billStallCombine) {
        this.billStallCombine = billStallCombine;
    }

    public void setDeliverySchedule(int deliverySchedule) {
        this.deliverySchedule = deliverySchedule;
    }

    public void setDemandOrgName(String demandOrgName) {
        this.demandOrgName = demandOrgName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHiddenDistribution(String hiddenDistribution) {
        this.hiddenDistribution = hiddenDistribution;
    }

    /**
     * Uses the same pinned key as the field, so Jackson calls this setter for iSBookinventory.
     */
    @JsonProperty("iSBookinventory")
    public void setISBookinventory(String iSBookinventory) {
        this.iSBookinventory = iSBookinventory;
    }

    /**
     * The setters store the value as given with no range check, so a caller can also write -1 back
     * to mark an option as unset.
     */
    public void setInventoryErrorCorrection(int inventoryErrorCorrection) {
        this.inventoryErrorCorrection = inventoryErrorCorrection;
    }

    public void setInventoryUnit(String inventoryUnit) {
        this.inventoryUnit = inventoryUnit;
    }

    /**
     * Sets only the lowercase-u field; setInventoryUnit sets the other one.
     */
    public void setInventoryunit(String inventoryunit) {
        this.inventoryunit = inventoryunit;
    }

    public void setIsExistStall(int isExistStall) {
        this.isExistStall = isExistStall;
    }

    public void setIsOpeningBalance(String isOpeningBalance) {
        this.isOpeningBalance = isOpeningBalance;
    }

    /**
     * Ties this setter to the isOperationsAnalysis key named on the field.
     */
    @JsonProperty("isOperationsAnalysis")
    public void setIsOperationsAnalysis(String isOperationsAnalysis) {
        this.isOperationsAnalysis = isOperationsAnalysis;
    }

    public void setIsProductRemark(String isProductRemark) {
        this.isProductRemark = isProductRemark;
    }

    public void setLimitOrderSubmission(int limitOrderSubmission) {
        this.limitOrderSubmission = limitOrderSubmission;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPurchaseAudit(int purchaseAudit) {
        this.purchaseAudit = purchaseAudit;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setServiceFeatures(String serviceFeatures) {
        this.serviceFeatures = serviceFeatures;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }

    public void setShopAuditReserveOrder(String shopAuditReserveOrder) {
        this.shopAuditReserveOrder = shopAuditReserveOrder;
    }

    public void setShopCustomOrg(String shopCustomOrg) {
        this.shopCustomOrg = shopCustomOrg;
    }

    public void setShowBakingOrder(String showBakingOrder) {
        this.showBakingOrder = showBakingOrder;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setShowRisSalePrice(String showRisSalePrice) {
        this.showRisSalePrice = showRisSalePrice;
    }

    public void setStoreAccount(String storeAccount) {
        this.storeAccount = storeAccount;
    }

    public void setUnitsInventory(int unitsInventory) {
        this.unitsInventory = unitsInventory;
    }

    public void setUseSupGoodsRelation(String useSupGoodsRelation) {
        this.useSupGoodsRelation = useSupGoodsRelation;
    }

    public void setWriteInStorageOrder(String writeInStorageOrder) {
        this.writeInStorageOrder = writeInStorageOrder;
    }

    /**
     * One-line dump for logs. Unset int options print as -1 and unset strings as null, except
     * serviceFeatures, which starts as an empty string.
     */
    @Override
    public String toString() {
        return "OrgParams(groupID=" + this.getGroupID() + ", orgID=" + this.getOrgID() + ", writeInStorageOrder=" + this.getWriteInStorageOrder() + ", showPrice=" + this.getShowPrice() + ", settleUnitID=" + this.getSettleUnitID() + ", isProductRemark=" + this.getIsProductRemark() + ", inventoryUnit=" + this.getInventoryUnit() + ", inventoryunit=" + this.getInventoryUnit() + ", iSBookinventory=" + this.getISBookinventory() + ", shopAuditReserveOrder=" + this.getShopAuditReserveOrder() + ", serviceFeatures=" + this.getServiceFeatures() + ", deliverySchedule=" + this.getDeliverySchedule() + ", unitsInventory=" + this.getUnitsInventory() + ", auditReserveOrder=" + this.getAuditReserveOrder() + ", isExistStall=" + this.getIsExistStall() + ", limitOrderSubmission=" + this.getLimitOrderSubmission() + ", purchaseAudit=" + this.getPurchaseAudit() + ", paymentMethod=" + this.getPaymentMethod() + ", demandOrgName=" + this.getDemandOrgName() + ", orgName=" + this.getOrgName() + ", alias=" + this.getAlias() + ", isOpeningBalance=" + this.getIsOpeningBalance() + ", shopCustomOrg=" + this.getShopCustomOrg() + ", useSupGoodsRelation=" + this.getUseSupGoodsRelation() + ", hiddenDistribution=" + this.getHiddenDistribution() + ", billStallCombine=" + this.getBillStallCombine() + ", isOperationsAnalysis=" + this.getIsOperationsAnalysis() + ", showBakingOrder=" + this.getShowBakingOrder() + ", inventoryErrorCorrection=" + this.getInventoryErrorCorrection() + ", storeAccount=" + this.getStoreAccount() + ", showRisSalePrice=" + this.getShowRisSalePrice() + ")";
    }
}
