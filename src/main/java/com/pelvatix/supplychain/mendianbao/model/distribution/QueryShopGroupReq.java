/*
 * Holds the parameters for a shop group query: distribution and group IDs as primitive longs, plus
 * the activity, duty and returnOrgInfo values as Strings. Nothing here checks the values. Unset
 * strings stay null and unset IDs stay 0.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryShopGroupReq {


    private long distributionID;
    private long groupID;
    private String isActive;
    private String orgDuty;
    /**
     * Kept as a String, so whatever flag text the caller sets is passed along unchanged.
     */
    private String returnOrgInfo;

    public long getDistributionID() {
        return distributionID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getOrgDuty() {
        return orgDuty;
    }

    public String getReturnOrgInfo() {
        return returnOrgInfo;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setOrgDuty(String orgDuty) {
        this.orgDuty = orgDuty;
    }

    public void setReturnOrgInfo(String returnOrgInfo) {
        this.returnOrgInfo = returnOrgInfo;
    }
}
