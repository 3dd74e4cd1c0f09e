/*
 * Carries a group id and an org id as long alongside a demand id kept as a String, unlike the long
 * demandID in DemandPackageNumReq, so copying between the two needs a conversion.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class HouseAndShopReq {

    private long groupID;
    private String demandID;
    private long orgID;

    public String getDemandID() {
        return demandID;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getOrgID() {
        return orgID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }
}
