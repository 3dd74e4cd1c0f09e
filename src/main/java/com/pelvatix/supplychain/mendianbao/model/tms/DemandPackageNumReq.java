/*
 * Carries a group id and a demand id, both long and 0 until set, with no checks on either.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class DemandPackageNumReq {

    private long groupID;
    private long demandID;

    public long getDemandID() {
        return demandID;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }
}
