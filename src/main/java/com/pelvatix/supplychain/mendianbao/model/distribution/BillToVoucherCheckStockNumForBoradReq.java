/*
 * Request carrying bill IDs as one string and a group ID; groupID is a primitive long, so it holds
 * 0 when never set.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class BillToVoucherCheckStockNumForBoradReq {

    private String billIDs;
    private long groupID;

    public String getBillIDs() {
        return billIDs;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setBillIDs(String billIDs) {
        this.billIDs = billIDs;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }
}
