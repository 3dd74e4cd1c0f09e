/*
 * Extends TmsBaseReq with a vehicle's ids, plate number and status. Here status is an int, while
 * TmsCarListReq holds its status as a String. No toString is declared, so printing an instance
 * falls back to Object's class name and hash.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class TmsCarStatusReq extends TmsBaseReq {
    private long groupID;
    /**
     * A primitive long, whereas TmsCarDetailReq keeps its id as a String. Unset, it reads as 0.
     */
    private long id;
    private long orgID;
    private String plateNumber;
    private int status;

    public long getGroupID() {
        return groupID;
    }

    public long getId() {
        return id;
    }

    public long getOrgID() {
        return orgID;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
