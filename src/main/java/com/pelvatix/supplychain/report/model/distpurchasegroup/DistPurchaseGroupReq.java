/*
 * Carries the query parameters of a purchase-group report request, with defaults for paging and
 * filters. The date range appears twice. bdate and edate are serialized, while startDate and
 * endDate are marked @JsonIgnore on the field, getter and setter, so Jackson neither reads nor
 * writes them and they only hold values set in code. Filter strings default to "" rather than
 * null, and primitive IDs default to 0, so an unset filter cannot be told apart from an explicit
 * empty or zero one.
 */
package com.pelvatix.supplychain.report.model.distpurchasegroup;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class DistPurchaseGroupReq {
    /**
     * The dates are plain strings, and no format is checked here.
     */
    String bdate;
    /**
     * demandID and groupID are primitive long and cannot be null, so leaving them unset yields 0.
     */
    long demandID;
    int demandType;
    String edate;
    @JsonIgnore
    String endDate;
    long groupID;
    /**
     * houseIDs is the only filter string without a "" default, so unlike supplierIDs or allotIDs
     * it stays null when never set.
     */
    private String houseIDs;
    @JsonIgnore
    String startDate;
    /**
     * The defaults ask for page 1 with 20 rows. Neither setter checks bounds, so 0 or negative
     * values are stored unchanged.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * type starts at 0 unless a caller sets it.
     */
    private int type = 0;
    private String agentRules = "";
    private String billStatus = "";
    private String isChecked = "";
    /**
     * Plural ID filters are held as single strings, and no splitting or format check happens in
     * this class.
     */
    private String supplierIDs = "";
    private String allotIDs = "";


    public String getAgentRules() {
        return this.agentRules;
    }

    public String getAllotIDs() {
        return this.allotIDs;
    }

    public String getBdate() {
        return this.bdate;
    }

    public String getBillStatus() {
        return this.billStatus;
    }

    public long getDemandID() {
        return this.demandID;
    }

    public int getDemandType() {
        return this.demandType;
    }

    public String getEdate() {
        return this.edate;
    }

    @JsonIgnore
    public String getEndDate() {
        return this.endDate;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public String getHouseIDs() {
        return this.houseIDs;
    }

    public String getIsChecked() {
        return this.isChecked;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    @JsonIgnore
    public String getStartDate() {
        return this.startDate;
    }

    public String getSupplierIDs() {
        return this.supplierIDs;
    }

    public int getType() {
        return this.type;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    @JsonIgnore
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setHouseIDs(String houseIDs) {
        this.houseIDs = houseIDs;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @JsonIgnore
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public void setType(int type) {
        this.type = type;
    }
}
