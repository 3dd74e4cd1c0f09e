/*
 * Carries a group ID and a demand ID as Strings, both null until set; the accessors only store and
 * return them.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

public class QueryDurationReq {
    private String groupID;
    private String demandID;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getDemandID() {
        return demandID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

}
