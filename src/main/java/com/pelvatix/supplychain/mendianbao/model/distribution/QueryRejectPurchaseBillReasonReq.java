/*
 * Holds the parameters for querying why a purchase bill was rejected: bill ID, demand type, group
 * ID and a reason text. billID is a String, while groupID is a primitive long that defaults to 0
 * when unset.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryRejectPurchaseBillReasonReq {


    private String billID;
    private String demandType;
    private long groupID;
    private String reason;

    public String getBillID() {
        return billID;
    }

    public String getDemandType() {
        return demandType;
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

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
