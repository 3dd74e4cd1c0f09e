/*
 * Gathers the data sent to create or update a voucher: header values such as supplier, demand,
 * warehouse, type, status, total and remark, plus the list of line details. It is a plain holder
 * of Strings and one list, with no conversion or checks. The distributionID and referPrice
 * accessors appear before their field declarations, which does not change behaviour. Nothing here
 * ties totalPrice to the details, so keeping them consistent is up to the caller.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

/**
 * 修改融单 添加融单
 */
public class VoucherUpdateReq {
    /**
     * Kept as the reference passed to setDetails, without a copy.
     */
    private List<AddVoucherDetail> details;
    private String demandID;
    private String supplierID;
    private String voucherDate;
    private String voucherType;
    private String totalPrice;
    private String supplierName;
    private String demandName;
    private String houseID;
    private String houseName;
    private String demandType;
    private String voucherStatus;
    private String groupID;
    private String voucherID;
    private String voucherRemark;

    /**
     * Returns null until setDistributionID is called, as do all String fields in this class.
     */
    public String getDistributionID() {
        return distributionID;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    private String distributionID;

    public void setDetails(List<AddVoucherDetail> details) {
        this.details = details;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public void setVoucherRemark(String voucherRemark) {
        this.voucherRemark = voucherRemark;
    }

    /**
     * Sits on the request itself as one String, apart from any per-line values held inside
     * details.
     */
    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    private String referPrice;

    /**
     * Returns the stored list itself, so changes made through it change what this request holds.
     */
    public List<AddVoucherDetail> getDetails() {
        return details;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public String getVoucherRemark() {
        return voucherRemark;
    }
}
