package com.pelvatix.supplychain.base.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class ShopBean {
    private String orgCode;
    private long shopID;
    private long orgID;
    private String orgDuty;
    private long userID;
    private long demandOrgID;
    private int orgTypeID = -1;
    private long brandID = -1;
    private String path;
    private String writeInStorageOrder;
    private String showPrice;
    private String settleUnitID;
    private String isProductRemark;
    private String inventoryUnit;
    private String shopAuditReserveOrder;
    private String serviceFeatures = "";
    private int deliverySchedule = -1;
    private int unitsInventory = -1;
    private int auditReserveOrder = -1;
    private int isExistStall = -1;
    private int limitOrderSubmission = -1;
    private int purchaseAudit = -1;
    private int paymentMethod = 2;
    private String inventoryunit;
    private String demandOrgName;
    private String orgName;
    private String alias;
    private String isOpeningBalance;
    private String houseIDs;
    private String orgMnemonicCode;
    private String shopCustomOrg;
    private String useSupGoodsRelation;
    private String hiddenDistribution;
    private String isOperationsAnalysis;
    private String billStallCombine;
    private String iSBookinventory;
    private String showBakingOrder;
    private int inventoryErrorCorrection;
    private int authDay;
    private int authState;
    private int assistAuthDay;
    private int assistAuthState;
    private String logoImage;
    private String showRisSalePrice;
    private String storeAccount;

    @Generated(hash = 194131142)
    public ShopBean(String orgCode, long shopID, long orgID, String orgDuty,
                    long userID, long demandOrgID, int orgTypeID, long brandID,
                    String path, String writeInStorageOrder, String showPrice,
                    String settleUnitID, String isProductRemark,
                    String inventoryUnit, String shopAuditReserveOrder,
                    String serviceFeatures, int deliverySchedule, int unitsInventory,
                    int auditReserveOrder, int isExistStall, int limitOrderSubmission,
                    int purchaseAudit, int paymentMethod, String inventoryunit,
                    String demandOrgName, String orgName, String alias,
                    String isOpeningBalance, String houseIDs, String orgMnemonicCode,
                    String shopCustomOrg, String useSupGoodsRelation,
                    String hiddenDistribution, String isOperationsAnalysis,
                    String billStallCombine, String iSBookinventory, String showBakingOrder,
                    int inventoryErrorCorrection, int authDay, int authState, int assistAuthDay,
                    int assistAuthState, String logoImage, String showRisSalePrice, String storeAccount) {
        this.orgCode = orgCode;
        this.shopID = shopID;
        this.orgID = orgID;
        this.orgDuty = orgDuty;
        this.userID = userID;
        this.demandOrgID = demandOrgID;
        this.orgTypeID = orgTypeID;
        this.brandID = brandID;
        this.path = path;
        this.writeInStorageOrder = writeInStorageOrder;
        this.showPrice = showPrice;
        this.settleUnitID = settleUnitID;
        this.isProductRemark = isProductRemark;
        this.inventoryUnit = inventoryUnit;
        this.shopAuditReserveOrder = shopAuditReserveOrder;
        this.serviceFeatures = serviceFeatures;
        this.deliverySchedule = deliverySchedule;
        this.unitsInventory = unitsInventory;
        this.auditReserveOrder = auditReserveOrder;
        this.isExistStall = isExistStall;
        this.limitOrderSubmission = limitOrderSubmission;
        this.purchaseAudit = purchaseAudit;
        this.paymentMethod = paymentMethod;
        this.inventoryunit = inventoryunit;
        this.demandOrgName = demandOrgName;
        this.orgName = orgName;
        this.alias = alias;
        this.isOpeningBalance = isOpeningBalance;
        this.houseIDs = houseIDs;
        this.orgMnemonicCode = orgMnemonicCode;
        this.shopCustomOrg = shopCustomOrg;
        this.useSupGoodsRelation = useSupGoodsRelation;
        this.hiddenDistribution = hiddenDistribution;
        this.isOperationsAnalysis = isOperationsAnalysis;
        this.billStallCombine = billStallCombine;
        this.iSBookinventory = iSBookinventory;
        this.showBakingOrder = showBakingOrder;
        this.inventoryErrorCorrection = inventoryErrorCorrection;
        this.authDay = authDay;
        this.authState = authState;
        this.assistAuthDay = assistAuthDay;
        this.assistAuthState = assistAuthState;
        this.logoImage = logoImage;
        this.showRisSalePrice = showRisSalePrice;
        this.storeAccount = storeAccount;
    }

    @Generated(hash = 657816478)
    public ShopBean() {
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public long getShopID() {
        return this.shopID;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public long getOrgID() {
        return this.orgID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public String getOrgDuty() {
        return this.orgDuty;
    }

    public void setOrgDuty(String orgDuty) {
        this.orgDuty = orgDuty;
    }

    public long getUserID() {
        return this.userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getDemandOrgID() {
        return this.demandOrgID;
    }

    public void setDemandOrgID(long demandOrgID) {
        this.demandOrgID = demandOrgID;
    }

    public int getOrgTypeID() {
        return this.orgTypeID;
    }

    public void setOrgTypeID(int orgTypeID) {
        this.orgTypeID = orgTypeID;
    }

    public long getBrandID() {
        return this.brandID;
    }

    public void setBrandID(long brandID) {
        this.brandID = brandID;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getWriteInStorageOrder() {
        return this.writeInStorageOrder;
    }

    public void setWriteInStorageOrder(String writeInStorageOrder) {
        this.writeInStorageOrder = writeInStorageOrder;
    }

    public String getShowPrice() {
        return this.showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getSettleUnitID() {
        return this.settleUnitID;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }

    public String getIsProductRemark() {
        return this.isProductRemark;
    }

    public void setIsProductRemark(String isProductRemark) {
        this.isProductRemark = isProductRemark;
    }

    public String getInventoryUnit() {
        return this.inventoryUnit;
    }

    public void setInventoryUnit(String inventoryUnit) {
        this.inventoryUnit = inventoryUnit;
    }

    public String getShopAuditReserveOrder() {
        return this.shopAuditReserveOrder;
    }

    public void setShopAuditReserveOrder(String shopAuditReserveOrder) {
        this.shopAuditReserveOrder = shopAuditReserveOrder;
    }

    public String getServiceFeatures() {
        return this.serviceFeatures;
    }

    public void setServiceFeatures(String serviceFeatures) {
        this.serviceFeatures = serviceFeatures;
    }

    public int getDeliverySchedule() {
        return this.deliverySchedule;
    }

    public void setDeliverySchedule(int deliverySchedule) {
        this.deliverySchedule = deliverySchedule;
    }

    public int getUnitsInventory() {
        return this.unitsInventory;
    }

    public void setUnitsInventory(int unitsInventory) {
        this.unitsInventory = unitsInventory;
    }

    public int getAuditReserveOrder() {
        return this.auditReserveOrder;
    }

    public void setAuditReserveOrder(int auditReserveOrder) {
        this.auditReserveOrder = auditReserveOrder;
    }

    public int getIsExistStall() {
        return this.isExistStall;
    }

    public void setIsExistStall(int isExistStall) {
        this.isExistStall = isExistStall;
    }

    public int getLimitOrderSubmission() {
        return this.limitOrderSubmission;
    }

    public void setLimitOrderSubmission(int limitOrderSubmission) {
        this.limitOrderSubmission = limitOrderSubmission;
    }

    public int getPurchaseAudit() {
        return this.purchaseAudit;
    }

    public void setPurchaseAudit(int purchaseAudit) {
        this.purchaseAudit = purchaseAudit;
    }

    public int getPaymentMethod() {
        return this.paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getInventoryunit() {
        return this.inventoryunit;
    }

    public void setInventoryunit(String inventoryunit) {
        this.inventoryunit = inventoryunit;
    }

    public String getDemandOrgName() {
        return this.demandOrgName;
    }

    public void setDemandOrgName(String demandOrgName) {
        this.demandOrgName = demandOrgName;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getIsOpeningBalance() {
        return this.isOpeningBalance;
    }

    public void setIsOpeningBalance(String isOpeningBalance) {
        this.isOpeningBalance = isOpeningBalance;
    }

    public String getHouseIDs() {
        return this.houseIDs;
    }

    public void setHouseIDs(String houseIDs) {
        this.houseIDs = houseIDs;
    }

    public String getOrgMnemonicCode() {
        return this.orgMnemonicCode;
    }

    public void setOrgMnemonicCode(String orgMnemonicCode) {
        this.orgMnemonicCode = orgMnemonicCode;
    }

    public String getShopCustomOrg() {
        return this.shopCustomOrg;
    }

    public void setShopCustomOrg(String shopCustomOrg) {
        this.shopCustomOrg = shopCustomOrg;
    }

    public String getUseSupGoodsRelation() {
        return this.useSupGoodsRelation;
    }

    public void setUseSupGoodsRelation(String useSupGoodsRelation) {
        this.useSupGoodsRelation = useSupGoodsRelation;
    }

    public String getHiddenDistribution() {
        return this.hiddenDistribution;
    }

    public void setHiddenDistribution(String hiddenDistribution) {
        this.hiddenDistribution = hiddenDistribution;
    }

    public String getIsOperationsAnalysis() {
        return this.isOperationsAnalysis;
    }

    public void setIsOperationsAnalysis(String isOperationsAnalysis) {
        this.isOperationsAnalysis = isOperationsAnalysis;
    }

    public String getBillStallCombine() {
        return this.billStallCombine;
    }

    public void setBillStallCombine(String billStallCombine) {
        this.billStallCombine = billStallCombine;
    }

    public String getISBookinventory() {
        return this.iSBookinventory;
    }

    public void setISBookinventory(String iSBookinventory) {
        this.iSBookinventory = iSBookinventory;
    }

    public String getShowBakingOrder() {
        return this.showBakingOrder;
    }

    public void setShowBakingOrder(String showBakingOrder) {
        this.showBakingOrder = showBakingOrder;
    }

    public int getInventoryErrorCorrection() {
        return this.inventoryErrorCorrection;
    }

    public void setInventoryErrorCorrection(int inventoryErrorCorrection) {
        this.inventoryErrorCorrection = inventoryErrorCorrection;
    }

    public int getAuthDay() {
        return this.authDay;
    }

    public void setAuthDay(int authDay) {
        this.authDay = authDay;
    }

    public int getAuthState() {
        return this.authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getAssistAuthDay() {
        return this.assistAuthDay;
    }

    public void setAssistAuthDay(int assistAuthDay) {
        this.assistAuthDay = assistAuthDay;
    }

    public int getAssistAuthState() {
        return this.assistAuthState;
    }

    public void setAssistAuthState(int assistAuthState) {
        this.assistAuthState = assistAuthState;
    }

    public String getLogoImage() {
        return this.logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getShowRisSalePrice() {
        return this.showRisSalePrice;
    }

    public void setShowRisSalePrice(String showRisSalePrice) {
        this.showRisSalePrice = showRisSalePrice;
    }

    public String getStoreAccount() {
        return this.storeAccount;
    }

    public void setStoreAccount(String storeAccount) {
        this.storeAccount = storeAccount;
    }

    @Override
    public String toString() {
        return "ShopBean(orgCode=" + this.getOrgCode() + ", shopID=" + this.getShopID() + ", orgID=" + this.getOrgID() + ", orgDuty=" + this.getOrgDuty() + ", userID=" + this.getUserID() + ", demandOrgID=" + this.getDemandOrgID() + ", orgTypeID=" + this.getOrgTypeID() + ", brandID=" + this.getBrandID() + ", path=" + this.getPath() + ", writeInStorageOrder=" + this.getWriteInStorageOrder() + ", showPrice=" + this.getShowPrice() + ", settleUnitID=" + this.getSettleUnitID() + ", isProductRemark=" + this.getIsProductRemark() + ", inventoryUnit=" + this.getInventoryUnit() + ", shopAuditReserveOrder=" + this.getShopAuditReserveOrder() + ", serviceFeatures=" + this.getServiceFeatures() + ", deliverySchedule=" + this.getDeliverySchedule() + ", unitsInventory=" + this.getUnitsInventory() + ", auditReserveOrder=" + this.getAuditReserveOrder() + ", isExistStall=" + this.getIsExistStall() + ", limitOrderSubmission=" + this.getLimitOrderSubmission() + ", purchaseAudit=" + this.getPurchaseAudit() + ", paymentMethod=" + this.getPaymentMethod() + ", inventoryunit=" + this.getInventoryunit() + ", demandOrgName=" + this.getDemandOrgName() + ", orgName=" + this.getOrgName() + ", alias=" + this.getAlias() + ", isOpeningBalance=" + this.getIsOpeningBalance() + ", houseIDs=" + this.getHouseIDs() + ", orgMnemonicCode=" + this.getOrgMnemonicCode() + ", shopCustomOrg=" + this.getShopCustomOrg() + ", useSupGoodsRelation=" + this.getUseSupGoodsRelation() + ", hiddenDistribution=" + this.getHiddenDistribution() + ", isOperationsAnalysis=" + this.getIsOperationsAnalysis() + ", billStallCombine=" + this.getBillStallCombine() + ", iSBookinventory=" + this.getISBookinventory() + ", showBakingOrder=" + this.getShowBakingOrder() + ", inventoryErrorCorrection=" + this.getInventoryErrorCorrection() + ", authDay=" + this.getAuthDay() + ", authState=" + this.getAuthState()
                + ", assistAuthDay=" + this.getAssistAuthDay() + ", assistAuthState=" + this.getAssistAuthState() + ", logoImage=" + this.getLogoImage() + ", showRisSalePrice=" + this.getShowRisSalePrice() + ", storeAccount=" + this.getStoreAccount() + ")";
    }
}
