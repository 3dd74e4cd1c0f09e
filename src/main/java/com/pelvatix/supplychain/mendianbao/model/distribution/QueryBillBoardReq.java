/*
 * Collects filter and paging values for a bill query as plain fields with getters and setters,
 * with no validation and no defaults beyond Java's. Strings start null, and demandID, groupID,
 * pageNo and pageSize start at 0. A caller sets only the criteria it needs and passes the object
 * on; nothing here combines the values or checks them against each other.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryBillBoardReq {

    private String agentRules;
    private String allotID;
    /**
     * allotIDs, goodsIDs, houseIDs and supplierIDs are each a single string, so the caller must
     * join any set of IDs into one string; no separator is chosen or parsed here.
     */
    private String allotIDs;
    private String appendTime;
    private String billCategory;
    /**
     * Date bounds are plain strings. No format is parsed or enforced, and nothing ensures a start
     * value comes before its end value.
     */
    private String billEndDate;
    private String billExecuteEndDate;
    private String billExecuteStartDate;
    private String billNo;
    private String billStartDate;
    private String billStatus;
    /**
     * demandID is a long while allotID is a string, so an unset demandID reads as 0 rather than
     * null and cannot be told apart from an explicit 0.
     */
    private long demandID;
    private String goodsIDs;
    private long groupID;
    private String houseIDs;
    /**
     * A string, not a boolean, so its values are whatever text the caller sets.
     */
    private String isChecked;
    private String orderToPurchase;
    /**
     * pageNo and pageSize are ints that default to 0, and no lower or upper bound is applied. A
     * caller that never sets them leaves 0 in both.
     */
    private int pageNo;
    private int pageSize;
    private String searchKey;
    private String supplierIDs;

    public String getAgentRules() {
        return agentRules;
    }

    public String getAllotID() {
        return allotID;
    }

    public String getAllotIDs() {
        return allotIDs;
    }

    public String getAppendTime() {
        return appendTime;
    }

    public String getBillCategory() {
        return billCategory;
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

    public String getBillStatus() {
        return billStatus;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getHouseIDs() {
        return houseIDs;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getOrderToPurchase() {
        return orderToPurchase;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public void setAppendTime(String appendTime) {
        this.appendTime = appendTime;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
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

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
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

    public void setOrderToPurchase(String orderToPurchase) {
        this.orderToPurchase = orderToPurchase;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Stores any int unchanged, including 0 and negative values.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }
}
