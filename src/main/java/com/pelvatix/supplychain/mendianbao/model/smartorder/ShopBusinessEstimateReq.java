/*
 * Query for a shop's business estimates over a date range within a group, with timePRM as an extra
 * dimension. Every value is stored as given, and the dates are Strings that nothing here parses or
 * orders.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

public class ShopBusinessEstimateReq {
    /** 结束日期 */
    private String endDate;
    /** 集团ID */
    private long groupID;
    /** 门店ID */
    private long shopID;
    /** 开始时间 */
    private String startDate;
    /** 时间维度 */
    private String timePRM;

    public String getEndDate() {
        return endDate;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getShopID() {
        return shopID;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * This is the only field that SmartFoodEstimateReq lacks, and it is free text here.
     */
    public String getTimePRM() {
        return timePRM;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimePRM(String timePRM) {
        this.timePRM = timePRM;
    }
}
