/*
 * A mutable request holder with string identifiers, a begin/end date pair and a nested
 * DurationResp, with plain getters and setters and no validation.
 */
package com.pelvatix.supplychain.base.bean.home;

public class TurnOverRateReq {

    /**
     * The begin and end dates are separate strings, and nothing here checks that one comes before
     * the other.
     */
    private String bdate;
    /**
     * This holds the same object passed to setData, not a copy, so later changes to it show
     * through here; it is null until set.
     */
    private DurationResp data;
    private String demandID;
    private String demandType;
    private String edate;
    private String groupID;

    public String getBdate() {
        return bdate;
    }

    public DurationResp getData() {
        return data;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getEdate() {
        return edate;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public void setData(DurationResp data) {
        this.data = data;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}
