/*
 * Holds the reply to a rejected purchase bill reason query: the bill ID and its reason, both
 * Strings that stay null if never set.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryRejectPurchaseBillReasonRes {


    private String billID;
    private String reason;

    public String getBillID() {
        return billID;
    }

    public String getReason() {
        return reason;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
