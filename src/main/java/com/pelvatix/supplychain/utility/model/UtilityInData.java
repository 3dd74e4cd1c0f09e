/*
 * Holds the query parameters for the utility payout requests: group, shop, cost type, meter names,
 * a year, a date range, and page number and size. Its property names match the form field names
 * that APIUtilityService sends, including the plural shopIDs, although this value is a single
 * long. Every property has a plain getter and setter, so unset numbers are 0 and unset strings are
 * null.
 */
package com.pelvatix.supplychain.utility.model;

public class UtilityInData {
    private int costType;
    private String endDate;
    private long groupID;
    private String makeYear;
    private String meterNames;
    /**
     * Of the queries in APIUtilityService, only the daily one takes pageNo and pageSize.
     */
    private int pageNo;
    private int pageSize;
    private long shopIDs;
    private String startDate;

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getMakeYear() {
        return makeYear;
    }

    public void setMakeYear(String makeYear) {
        this.makeYear = makeYear;
    }

    public String getMeterNames() {
        return meterNames;
    }

    public void setMeterNames(String meterNames) {
        this.meterNames = meterNames;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getShopIDs() {
        return shopIDs;
    }

    public void setShopIDs(long shopIDs) {
        this.shopIDs = shopIDs;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
