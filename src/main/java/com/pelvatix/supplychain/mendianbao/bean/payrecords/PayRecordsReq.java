/*
 * Carries the filter and paging values for a query of payment records. It holds ids as longs; bill
 * numbers, a key and a date range as strings; a page number and page size; and a payTypes value.
 * Every field starts at its type's default except payTypes, which starts at 1, and toString prints
 * every field through its getter.
 */
package com.pelvatix.supplychain.mendianbao.bean.payrecords;

public class PayRecordsReq {

    private long distributionID;
    /**
     * Holds a single long, not a collection, so one request carries only one value here.
     */
    private long demandIDs;
    private String billNos;
    /**
     * The start and end dates are plain strings; no format or ordering between them is enforced
     * here.
     */
    private String startDate;
    private String endDate;
    /**
     * pageNo is an int and pageSize is a long; both start at 0 until set.
     */
    private int pageNo;
    private String payRefundKey;
    private long pageSize;
    private long groupID;
    /**
     * A boxed Integer preset to 1, so a new request carries 1 unless setPayTypes changes it.
     * Unlike the primitive fields it can also be set to null, and toString then prints
     * payTypes=null.
     */
    private Integer payTypes = 1;

    public String getBillNos() {
        return billNos;
    }

    public long getDemandIDs() {
        return demandIDs;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getGroupID() {
        return groupID;
    }

    public int getPageNo() {
        return pageNo;
    }

    public long getPageSize() {
        return pageSize;
    }

    public String getPayRefundKey() {
        return payRefundKey;
    }

    public Integer getPayTypes() {
        return payTypes;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setBillNos(String billNos) {
        this.billNos = billNos;
    }

    public void setDemandIDs(long demandIDs) {
        this.demandIDs = demandIDs;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayRefundKey(String payRefundKey) {
        this.payRefundKey = payRefundKey;
    }

    /**
     * Replaces the preset value of 1 with whatever is passed in, including null.
     */
    public void setPayTypes(Integer payTypes) {
        this.payTypes = payTypes;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        // Built from the getters, so a null string field or a null payTypes prints as the text
        // "null".
        return "PayRecordsReq(distributionID=" + this.getDistributionID() + ", demandIDs=" + this.getDemandIDs() + ", billNos=" + this.getBillNos() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", pageNo=" + this.getPageNo() + ", payRefundKey=" + this.getPayRefundKey() + ", pageSize=" + this.getPageSize() + ", groupID=" + this.getGroupID() + ", payTypes=" + this.getPayTypes() + ")";
    }
}
