/*
 * Holds one reject bill as a plain mutable bean: its header values, supplier, reason and reject
 * reason pairs, a total price and a list of goods rows. Each field has a matching getter and
 * setter, with no validation or derived values.
 */
package com.pelvatix.supplychain.mendianbao.bean.rejectbill;

import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;

import java.util.List;

public class RejectBillResp {

    /**
     * This numeric id is a long, while billID is a String, so callers must not assume both ids
     * share a type.
     */
    private long allotID;
    private String allotName;
    private String billCreateBy;
    private String billCreateTime;
    private String billDate;
    private String billID;
    private String billNo;
    private String billRemark;
    /**
     * Status is a raw int with no constants or range checks here, so any mapping to meaning lives
     * with the caller.
     */
    private int billStatus;
    private String billType;
    /**
     * Kept as a String; this class neither parses nor checks its content.
     */
    private String file;
    private String reason;
    private String reasonID;
    /**
     * Goods lines of the bill, typed as DeliveryOrderGoods; stays null until setRecords is called.
     */
    private List<DeliveryOrderGoods> records;
    private String rejectReason;
    private String rejectReasonID;
    private long supplierID;
    private String supplierName;
    /**
     * The total is a double, so summing or comparing amounts carries floating point rounding;
     * nothing here recomputes it from records.
     */
    private double totalPrice;
    /**
     * Several ids held as one String; this class neither splits nor checks its format.
     */
    private String voucherDetailIDs;

    public long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public String getBillType() {
        return billType;
    }

    public String getFile() {
        return file;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonID() {
        return reasonID;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it are seen by this
     * bean.
     */
    public List<DeliveryOrderGoods> getRecords() {
        return records;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getRejectReasonID() {
        return rejectReasonID;
    }

    public long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getVoucherDetailIDs() {
        return voucherDetailIDs;
    }

    public void setAllotID(long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    /**
     * Keeps the passed list by reference without copying; null is accepted.
     */
    public void setRecords(List<DeliveryOrderGoods> records) {
        this.records = records;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRejectReasonID(String rejectReasonID) {
        this.rejectReasonID = rejectReasonID;
    }

    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVoucherDetailIDs(String voucherDetailIDs) {
        this.voucherDetailIDs = voucherDetailIDs;
    }

}
