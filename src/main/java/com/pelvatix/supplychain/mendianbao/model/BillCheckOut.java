/*
 * Holds three String values, billIDs, billNOs and groupID, behind plain getters and setters;
 * nothing is checked or parsed, and groupID here is text even though Bill keeps its groupID as a
 * long.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BillCheckOut {
    private String billIDs;
    private String billNOs;
    private String groupID;

    public String getBillIDs() {
        return this.billIDs;
    }

    public String getBillNOs() {
        return this.billNOs;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public void setBillIDs(String billIDs) {
        this.billIDs = billIDs;
    }

    public void setBillNOs(String billNOs) {
        this.billNOs = billNOs;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}
