/*
 * Mutable holder pairing a group and a shop, with the shop's name, with an actor, a flag string
 * and a dates string.
 */
package com.pelvatix.supplychain.mendianbao.model.outBound;

public class OutBoundRes {
    private String actionBy;
    /**
     * dailyDates is a single String that this class never splits or parses. flag is free text with
     * no fixed set of values, and both stay null until set.
     */
    private String dailyDates;
    private String flag;
    private long groupID;
    private long shopID;
    private String shopName;

    public String getActionBy() {
        return actionBy;
    }

    public String getDailyDates() {
        return dailyDates;
    }

    public String getFlag() {
        return flag;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setDailyDates(String dailyDates) {
        this.dailyDates = dailyDates;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
