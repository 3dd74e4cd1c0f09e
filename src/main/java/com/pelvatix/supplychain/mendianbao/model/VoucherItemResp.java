/*
 * Holds the filters for one voucher query: a demand id, a date range, paging values, a group id, a
 * status and a numeric voucher type. It is a plain holder with getters, setters and a toString
 * that prints every field. It has no parsing or checks of its own.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class VoucherItemResp {
    private String demandID;
    private String startDate;
    private String endDate;
    private String pageNo;
    private String pageSize;
    private String groupID;
    /**
     * 单据状态
     */
    private String voucherStatus;
    /**
     * 单据类型
     */
    private int voucherType;

    public String getDemandID() {
        return demandID;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    @Override
    public String toString() {
        // Builds the text through the getters. Unset String fields appear as the word null and an
        // unset voucherType as 0.
        return "VoucherItemResp(demandID=" + this.getDemandID() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", pageNo=" + this.getPageNo() + ", pageSize=" + this.getPageSize() + ", groupID=" + this.getGroupID() + ", voucherStatus=" + this.getVoucherStatus() + ", voucherType=" + this.getVoucherType() + ")";
    }
}
