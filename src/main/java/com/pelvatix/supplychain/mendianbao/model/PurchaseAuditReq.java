/*
 * Bundles the input for auditing purchase bills: bill and supplier IDs, audit step and check
 * levels, delivery fee data, a workflow flag and the list of PurchaseDetail lines. Unset long and
 * double fields read as 0 and 0.0, while String and list fields read as null. Jackson's
 * JsonProperty on both the field and the setter pins the JSON key of the workflow flag. toString
 * renders all thirteen fields on one line.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.util.List;

public class PurchaseAuditReq {
    private long allotID;
    private String auditStep;
    private long billID;
    /**
     * A single String beside the long billID; how several IDs are joined into it is left to the
     * caller.
     */
    private String billIDs;
    private String checkLevels;
    /**
     * Stored as a binary double, so an amount such as 0.1 is held only approximately; rounding for
     * display or comparison is up to callers.
     */
    private double deliveryCostAmount;//配送费
    private long distributionID;// 配送单ID
    /**
     * A String flag rather than a boolean; which text counts as yes is not decided here.
     */
    private String isCheckDeliveryFee;//是否校验配送费
    /**
     * Fixes the JSON key as isNeedWorkFlow on the field, and the setter repeats it, so renaming
     * the field or its accessors keeps the same wire name.
     */
    @JsonProperty("isNeedWorkFlow")
    private int isNeedWorkFlow;
    /**
     * Holds the caller's list reference. It stays null until set, and toString then prints "null"
     * for it.
     */
    private List<PurchaseDetail> purchaseDetail;
    private String purchaseSupplierType;//配送单类型
    private long supplierID;
    private String supplierName;

    public long getAllotID() {
        return allotID;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public long getBillID() {
        return billID;
    }

    public String getBillIDs() {
        return this.billIDs;
    }

    public String getCheckLevels() {
        return checkLevels;
    }

    public double getDeliveryCostAmount() {
        return deliveryCostAmount;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public String getIsCheckDeliveryFee() {
        return isCheckDeliveryFee;
    }

    public int getIsNeedWorkFlow() {
        return isNeedWorkFlow;
    }

    public List<PurchaseDetail> getPurchaseDetail() {
        return purchaseDetail;
    }

    public String getPurchaseSupplierType() {
        return purchaseSupplierType;
    }

    public long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setAllotID( long allotID ) {
        this.allotID = allotID;
    }

    public void setAuditStep( String auditStep ) {
        this.auditStep = auditStep;
    }

    public void setBillID( long billID ) {
        this.billID = billID;
    }

    public void setBillIDs( String billIDs) {
        this.billIDs = billIDs;
    }

    public void setCheckLevels( String checkLevels ) {
        this.checkLevels = checkLevels;
    }

    public void setDeliveryCostAmount( double deliveryCostAmount ) {
        this.deliveryCostAmount = deliveryCostAmount;
    }

    public void setDistributionID( long distributionID ) {
        this.distributionID = distributionID;
    }

    public void setIsCheckDeliveryFee( String isCheckDeliveryFee ) {
        this.isCheckDeliveryFee = isCheckDeliveryFee;
    }

    @JsonProperty("isNeedWorkFlow")
    public void setIsNeedWorkFlow( int isNeedWorkFlow ) {
        this.isNeedWorkFlow = isNeedWorkFlow;
    }

    public void setPurchaseDetail( List<PurchaseDetail> purchaseDetail ) {
        this.purchaseDetail = purchaseDetail;
    }

    public void setPurchaseSupplierType( String purchaseSupplierType ) {
        this.purchaseSupplierType = purchaseSupplierType;
    }

    public void setSupplierID( long supplierID ) {
        this.supplierID = supplierID;
    }

    public void setSupplierName( String supplierName ) {
        this.supplierName = supplierName;
    }

    @Override
    public String toString() {
        // String concatenation calls toString on each value. The detail list therefore prints
        // through List.toString and each PurchaseDetail's own toString, and a null String prints
        // as "null" rather than throwing.
        return "PurchaseAuditReq(auditStep=" + getAuditStep() + ", billID=" + getBillID() + ", billIDs=" + getBillIDs() + ", checkLevels=" + getCheckLevels() + ", purchaseDetail=" + getPurchaseDetail() + ", supplierID=" + getSupplierID() + ", supplierName=" + getSupplierName() + ", isNeedWorkFlow=" + getIsNeedWorkFlow() + ", allotID=" + getAllotID() + ", distributionID=" + getDistributionID() + ", purchaseSupplierType=" + getPurchaseSupplierType() + ", deliveryCostAmount=" + getDeliveryCostAmount() + ", isCheckDeliveryFee=" + getIsCheckDeliveryFee() + ")";
    }
}
