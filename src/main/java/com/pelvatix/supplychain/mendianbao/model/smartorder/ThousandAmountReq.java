/*
 * A plain request bean with no behaviour: setters store the given dates, IDs and templateIDs
 * string, and getters return them, with unset longs reading as 0 and unset strings as null.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

public class ThousandAmountReq {
    private long demandID;
    private String currentStartDate;
    private String currentEndDate;
    /**
     * A single String, not a list; this class neither splits nor checks its contents.
     */
    private String templateIDs;
    private long groupID;

    public String getCurrentEndDate() {
        return currentEndDate;
    }

    public String getCurrentStartDate() {
        return currentStartDate;
    }

    public long getDemandID() {
        return demandID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getTemplateIDs() {
        return templateIDs;
    }

    public void setCurrentEndDate(String currentEndDate) {
        this.currentEndDate = currentEndDate;
    }

    public void setCurrentStartDate(String currentStartDate) {
        this.currentStartDate = currentStartDate;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setTemplateIDs(String templateIDs) {
        this.templateIDs = templateIDs;
    }
}
