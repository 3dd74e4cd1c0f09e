/*
 * Holds the filter values for a bill list request as plain mutable fields with getters and
 * setters. It has no validation, serialization annotations or parcel support.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryBillListForBoardReq {
    /**
     * allotIDs is a single String and is stored exactly as given; nothing here splits it into
     * separate IDs or checks its contents.
     */
    private String allotIDs;
    private String appendTime;
    /**
     * The date bounds are Strings with no parsing or ordering check. A start date later than its
     * end date, or text in any format, is kept unchanged.
     */
    private String billEndDate; // 制单结束时间
    private String billExecuteEndDate; // 执行结束日期
    private String billExecuteStartDate; // 执行开始日期

    private String billNo; // 单据编号
    private String billStartDate; // 制单开始时间
    private String billType; // 单据类型
    /**
     * demandID and groupID are primitive longs. An unset value reads as 0 rather than null, and
     * nothing here distinguishes "not set" from an explicit zero.
     */
    private long demandID;
    private String demandType;

    private long groupID; // 集团ID
    /**
     * isChecked is held as a String rather than a boolean, so any value the caller sets, including
     * null, is kept unchanged.
     */
    private String isChecked; // 是否审核


    public String getAllotIDs() {
        return allotIDs;
    }

    public String getAppendTime() {
        return appendTime;
    }

    public String getBillEndDate() {
        return billEndDate;
    }

    public String getBillExecuteEndDate() {
        return billExecuteEndDate;
    }

    public String getBillExecuteStartDate() {
        return billExecuteStartDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillStartDate() {
        return billStartDate;
    }

    public String getBillType() {
        return billType;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public void setAppendTime(String appendTime) {
        this.appendTime = appendTime;
    }

    public void setBillEndDate(String billEndDate) {
        this.billEndDate = billEndDate;
    }

    public void setBillExecuteEndDate(String billExecuteEndDate) {
        this.billExecuteEndDate = billExecuteEndDate;
    }

    public void setBillExecuteStartDate(String billExecuteStartDate) {
        this.billExecuteStartDate = billExecuteStartDate;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillStartDate(String billStartDate) {
        this.billStartDate = billStartDate;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
