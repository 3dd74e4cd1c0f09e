/*
 * Extends TmsBaseReq with a group id, an org id, a plate number and a text status, all behind
 * plain accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class TmsCarListReq extends TmsBaseReq {
    /**
     * Spelled groupID, and its accessors follow that spelling, unlike the groupId of
     * TmsDriverListReq. It is independent of the inherited distributionId.
     */
    private long groupID;

    private long orgID;
    private String plateNumber;
    private String status;

    public long getGroupID() {
        return groupID;
    }

    public long getOrgID() {
        return orgID;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints only the four fields declared here. The inherited distribution values from TmsBaseReq
     * are left out of the output.
     */
    public String toString() {
        return "TmsCarListReq(groupID=" + getGroupID() + ", orgID=" + getOrgID() + ", plateNumber=" + getPlateNumber() + ", status=" + getStatus() + ")";
    }
}
