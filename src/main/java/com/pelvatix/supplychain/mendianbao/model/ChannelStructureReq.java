/*
 * Carries the filters for a request: date range, group ID, shop IDs, a target type and a report
 * type. Only reportType has a default, "0"; the rest stay null until set.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class ChannelStructureReq {

    private String beginDate;
    private String endDate;
    private String groupID;
    /**
     * Starts as "0", so a request built without setReportType still carries a value, while
     * setReportType(null) replaces it with null.
     */
    private String reportType = "0";
    private String shopIDs;
    private String targetType;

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

    public String getTargetType() {
        return targetType;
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

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
