/*
 * Carries five request values, a beginDate to endDate range, a groupID, an isChannel flag and
 * shopIDs, all as Strings with no validation, defaults or formatting applied.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BusinessStructureReq {
    private String beginDate;
    private String endDate;
    private String groupID;
    /**
     * Text rather than a boolean, so no accepted values are checked here.
     */
    private String isChannel;
    /**
     * A single String; nothing here splits or joins it.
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

    public String getIsChannel() {
        return isChannel;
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

    public void setIsChannel(String isChannel) {
        this.isChannel = isChannel;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }
}
