/*
 * Carries a distribution ID and a group ID as longs for a query that lists demand organisations
 * and shops; the fields are package-private and default to 0.
 */
package com.pelvatix.supplychain.report.model;

public class DemandAndShopReq {
    long distributionID;

    long groupID;

    public long getDistributionID() {
        return distributionID;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }
}
