/*
 * Audit request that can name bills either as a single billID or as a billIDs string, together
 * with the target status, the group and a reason.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class DistributionBillAuditReq {

    private String billIDs;
    private String billStatus;
    /**
     * groupID is a primitive long and defaults to 0, while both bill ID fields are strings that
     * default to null, so either one can be left unset.
     */
    private long groupID;
    private String billID;
    private String reason;

    public String getBillID() {
        return billID;
    }

    public String getBillIDs() {
        return billIDs;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getReason() {
        return reason;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillIDs(String billIDs) {
        this.billIDs = billIDs;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
