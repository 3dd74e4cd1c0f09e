/*
 * Query for food estimates of one shop in a group between a start date and an end date. It has the
 * same fields as ShopBusinessEstimateReq except timePRM, and its dates are unparsed Strings.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

public class SmartFoodEstimateReq {
    /** 结束日期 */
    private String endDate;
    /** 集团ID */
    private long groupID;
    /** 门店ID */
    private long shopID;
    /** 开始时间 */
    private String startDate;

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
}
