/*
 * Request object whose allotIDs, delivery and flag fields start with default values, so a caller
 * only has to set billDate, demandID and groupID, which stay null until set.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class OdrDcReportReq {
    /**
     * Starts as an empty String rather than null; delivery starts at "0" and flag at "2", and each
     * setter replaces its default, even with null.
     */
    private String allotIDs = "";
    private String billDate;
    private String delivery = "0";
    private String demandID;
    private String flag = "2";
    private String groupID;

    public String getAllotIDs() {
        return this.allotIDs;
    }

    public String getBillDate() {
        return this.billDate;
    }

    public String getDelivery() {
        return this.delivery;
    }

    public String getDemandID() {
        return this.demandID;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}
