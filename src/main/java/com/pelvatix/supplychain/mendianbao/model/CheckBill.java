/*
 * Bundles a Bill with a list of BillDetail entries, together with an auditor name, a string of
 * bill IDs, a bill status, an order department type and a group ID. It only stores these values
 * and does no checking or conversion.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class CheckBill {

    String auditBy;
    Bill bill;
    String billIDs;
    /**
     * An Integer, so it is null when never set, and unboxing it into an int then throws
     * NullPointerException.
     */
    Integer billStatus;
    List<BillDetail> details;
    /**
     * A primitive long, so it reads 0 until setGroupID is called, unlike the nullable Long groupID
     * of CheckInVoucherReq.
     */
    private long groupID;
    String orderDepartmentType;

    public String getOrderDepartmentType() {
        return orderDepartmentType;
    }

    public void setOrderDepartmentType(String orderDepartmentType) {
        this.orderDepartmentType = orderDepartmentType;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public Bill getBill() {
        return bill;
    }

    public String getBillIDs() {
        return billIDs;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public List<BillDetail> getDetails() {
        return details;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setBill(Bill bill) {
        this.bill = bill;
    }

    public void setBillIDs(String billIDs) {
        this.billIDs = billIDs;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public void setDetails(List<BillDetail> details) {
        this.details = details;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }
}
