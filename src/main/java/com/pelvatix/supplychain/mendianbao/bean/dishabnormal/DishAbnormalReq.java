/*
 * Request filter for dish anomaly queries: group, group type, shop, and a start and end date
 * passed as strings. Unlike the decrement requests, groupID is not read from UserConfig. It stays
 * 0, as do groupType and shopID, until its setter is called. The dates stay null until set and are
 * not format-checked here.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishabnormal;

public class DishAbnormalReq {

    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 集团id
     */
    private long groupID;

    /**
     * 集团类型
     */
    private int groupType;

    /**
     * 门店
     */
    private long shopID;

    /**
     * 开始时间
     */
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public long getGroupID() {
        return groupID;
    }

    public int getGroupType() {
        return groupType;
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

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
