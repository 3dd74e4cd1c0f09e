/*
 * Holds a set of bill search criteria as plain mutable fields: IDs, a date range, an execution
 * date range, and a few string flags and selectors. Each value goes in through its setter and
 * comes back unchanged through its getter. Nothing is validated, parsed or defaulted beyond Java's
 * own defaults, so callers may set any subset of fields in any order.
 */
package com.pelvatix.supplychain.mendianbao.model.inspection;

public class InspectionInData {
    private String billNo, billOrVoucher, checked;
    /**
     * These are primitive longs, so an unset ID reads as 0 rather than null, and a caller cannot
     * tell an unset ID from an explicit 0.
     */
    private long demandID, groupID;
    /**
     * Dates are kept as raw strings and no format is checked here. supplierIDs is one string
     * rather than a collection, so any separator between IDs is up to whoever builds and reads it.
     */
    private String supplierIDs, endDate, startDate, billID, dateType, billExecuteEndDate, billExecuteStartDate;

    public String getBillExecuteEndDate() {
        return billExecuteEndDate;
    }

    public String getBillExecuteStartDate() {
        return billExecuteStartDate;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillOrVoucher() {
        return billOrVoucher;
    }

    public String getChecked() {
        return checked;
    }

    public String getDateType() {
        return dateType;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public void setBillExecuteEndDate(String billExecuteEndDate) {
        this.billExecuteEndDate = billExecuteEndDate;
    }

    public void setBillExecuteStartDate(String billExecuteStartDate) {
        this.billExecuteStartDate = billExecuteStartDate;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillOrVoucher(String billOrVoucher) {
        this.billOrVoucher = billOrVoucher;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order through the getters, with null strings shown as
        // the text null and unset IDs shown as 0.
        return "InspectionInData(billNo=" + this.getBillNo() + ", billOrVoucher=" + this.getBillOrVoucher() + ", checked=" + this.getChecked() + ", demandID=" + this.getDemandID() + ", groupID=" + this.getGroupID() + ", supplierIDs=" + this.getSupplierIDs() + ", endDate=" + this.getEndDate() + ", startDate=" + this.getStartDate() + ", billID=" + this.getBillID() + ", dateType=" + this.getDateType() + ", billExecuteEndDate=" + this.getBillExecuteEndDate() + ", billExecuteStartDate=" + this.getBillExecuteStartDate() + ")";
    }
}
