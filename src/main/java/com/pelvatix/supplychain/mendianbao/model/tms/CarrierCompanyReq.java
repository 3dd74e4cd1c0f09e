/*
 * Carries a long group id and a text status; status is a String here, unlike the int status of the
 * list requests.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class CarrierCompanyReq {

    private long groupID;
    private String status;

    public long getGroupID() {
        return groupID;
    }

    public String getStatus() {
        return status;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
