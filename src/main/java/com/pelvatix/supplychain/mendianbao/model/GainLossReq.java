/*
 * Holds the parameters of a gain and loss request: group and shop IDs, start and end dates as
 * text, and a period code in isDay.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class GainLossReq {

    // 1:日,2:周,3:月
    public static final String DAY = "1";
    public static final String WEEK = "2";
    public static final String MONTH = "3";
    private String endDate;
    private String groupID;
    /**
     * Despite its name this holds a period code. The constants above supply the DAY, WEEK and
     * MONTH values, but setIsDay accepts any string without checking it.
     */
    private String isDay;
    private String shopID;
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getIsDay() {
        return isDay;
    }

    public String getShopID() {
        return shopID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsDay(String isDay) {
        this.isDay = isDay;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
