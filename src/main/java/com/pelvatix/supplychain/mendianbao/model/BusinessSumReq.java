/*
 * Carries the filters for a request as plain strings: a begin and end date, a group ID, a report
 * type and shop IDs; no field has a default, so any field never set stays null.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BusinessSumReq {

    private String beginDate;
    private String endDate;
    private String groupID;
    private String reportType;
    /**
     * A single string despite the plural name; this class does no splitting, joining or validation
     * of it.
     */
    private String shopIDs;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getReportType() {
        return reportType;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }
}
