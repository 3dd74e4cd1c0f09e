/*
 * Collects query parameters for utility lookups: cost type, a date range, a year, meter names, a
 * group and a shop, plus paging. No method checks these values, so unset ints and longs read as 0
 * and unset Strings read as null.
 */
package com.pelvatix.supplychain.mendianbao.model.utility;

public class UtilityInData {
    private int costType;
    /**
     * endDate and startDate are text with no parsing or ordering check, so an end date earlier
     * than the start date is stored as given.
     */
    private String endDate;
    private long groupID;
    private String makeYear;
    /**
     * This is a single String, and nothing here splits it into separate names.
     */
    private String meterNames;
    /**
     * pageNo and pageSize are plain ints with no range check, so zero or negative values are kept
     * as given.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Holds exactly one long value.
     */
    private long shopIDs;
    private String startDate;

    public int getCostType() {
        return costType;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getMakeYear() {
        return makeYear;
    }

    public String getMeterNames() {
        return meterNames;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getShopIDs() {
        return shopIDs;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setMakeYear(String makeYear) {
        this.makeYear = makeYear;
    }

    public void setMeterNames(String meterNames) {
        this.meterNames = meterNames;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopIDs(long shopIDs) {
        this.shopIDs = shopIDs;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
