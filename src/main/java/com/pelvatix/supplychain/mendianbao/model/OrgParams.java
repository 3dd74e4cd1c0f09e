/*
 * Holds one organization's settings as a mutable bean. Each field is read and written only through
 * its own getter and setter, with no checks, derived values or links between fields. Identity
 * fields and most flags are Strings that start as null. The seven int settings start at -1, and
 * serviceFeatures starts as an empty string, so a fresh instance is not all nulls and zeros.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class OrgParams {
    private String groupID;
    private String orgID;
    private String settleUnitID;
    private String demandOrgName;
    private String orgName;
    private String alias;//门店别名
    /**
     * The int settings from here to paymentMethod start at -1 instead of Java's default 0, so each
     * getter returns -1 until its setter runs. A caller cannot tell a stored -1 from one that was
     * never set.
     */
    private int auditReserveOrder = -1;
    private int deliverySchedule = -1;
    private int unitsInventory = -1;
    private int isExistStall = -1;
    private int limitOrderSubmission = -1;
    private int purchaseAudit = -1;
    private int paymentMethod = -1;
    /**
     * inventoryunit and inventoryUnit below are two separate fields that differ only in case, each
     * with its own getter and setter. A value written through setInventoryUnit is not seen by
     * getInventoryunit, and the other way round.
     */
    private String inventoryunit;
    /**
     * Starts as an empty string rather than null, so getServiceFeatures returns "" on a fresh
     * instance; calling setServiceFeatures(null) still stores null.
     */
    private String serviceFeatures = "";//服务类型
    private String inventoryUnit;
    private String shopAuditReserveOrder;
    /**
     * These String fields hold flags as text; no setter checks the value, so any string or null is
     * kept as given.
     */
    private String isBookInventory;
    private String isOpeningBalance;
    private String writeInStorageOrder;
    private String isProductRemark;
    private String showPrice;

    public String getAlias() {
        return alias;
    }

    public int getAuditReserveOrder() {
        return auditReserveOrder;
    }

    public int getDeliverySchedule() {
        return deliverySchedule;
    }

    public String getDemandOrgName() {
        return demandOrgName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getInventoryUnit() {
        return inventoryUnit;
    }

    /**
     * Reads the lowercase-u field, not the one behind getInventoryUnit.
     */
    public String getInventoryunit() {
        return inventoryunit;
    }

    public String getIsBookInventory() {
        return isBookInventory;
    }

    public int getIsExistStall() {
        return isExistStall;
    }

    public String getIsOpeningBalance() {
        return isOpeningBalance;
    }

    public String getIsProductRemark() {
        return isProductRemark;
    }

    public int getLimitOrderSubmission() {
        return limitOrderSubmission;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public int getPurchaseAudit() {
        return purchaseAudit;
    }

    public String getServiceFeatures() {
        return serviceFeatures;
    }

    public String getSettleUnitID() {
        return settleUnitID;
    }

    public String getShopAuditReserveOrder() {
        return shopAuditReserveOrder;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public int getUnitsInventory() {
        return unitsInventory;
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

    public void setDeliverySchedule(int deliverySchedule) {
        this.deliverySchedule = deliverySchedule;
    }

    public void setDemandOrgName(String demandOrgName) {
        this.demandOrgName = demandOrgName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setInventoryUnit(String inventoryUnit) {
        this.inventoryUnit = inventoryUnit;
    }

    /**
     * Writes only the lowercase-u field, so getInventoryUnit is unaffected.
     */
    public void setInventoryunit(String inventoryunit) {
        this.inventoryunit = inventoryunit;
    }

    public void setIsBookInventory(String isBookInventory) {
        this.isBookInventory = isBookInventory;
    }

    public void setIsExistStall(int isExistStall) {
        this.isExistStall = isExistStall;
    }

    public void setIsOpeningBalance(String isOpeningBalance) {
        this.isOpeningBalance = isOpeningBalance;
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
     * Stores the argument as given, so passing null replaces the empty-string default.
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

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setUnitsInventory(int unitsInventory) {
        this.unitsInventory = unitsInventory;
    }

    public void setWriteInStorageOrder(String writeInStorageOrder) {
        this.writeInStorageOrder = writeInStorageOrder;
    }
}
