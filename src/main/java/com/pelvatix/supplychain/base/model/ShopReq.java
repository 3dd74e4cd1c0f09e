/*
 * Holds request parameters: five String fields and one long, each with a getter and setter that
 * store and return the value unchanged.
 */
package com.pelvatix.supplychain.base.model;

public class ShopReq {
    private String allotAuthority;
    private String demandType;
    private String distributionID;
    /**
     * groupID is a primitive long, so an instance never given one reads 0 rather than null, unlike
     * the String fields.
     */
    private long groupID;
    /**
     * isActive is text, not a boolean, so any String, including null, is accepted and no set of
     * allowed values is enforced.
     */
    private String isActive;
    private String orgDuty;

    public String getAllotAuthority() {
        return allotAuthority;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getDistributionID() {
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

    public void setAllotAuthority(String allotAuthority) {
        this.allotAuthority = allotAuthority;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(String distributionID) {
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
}
