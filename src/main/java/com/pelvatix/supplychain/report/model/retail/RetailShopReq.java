/*
 * Holds the request for one group's retail shops.
 */
package com.pelvatix.supplychain.report.model.retail;

/**
 * Query of the retail shops (organisations) of a group.
 */
public class RetailShopReq {
    private String groupID;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}
