/*
 * Request naming one bill by string ID within a group; groupID is a primitive long and reads 0 if
 * never set.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class DistributionOrderBillDetailReq {
    //groupID：组织ID
    //billID：单据ID
    private String billID;
    private long groupID;

    public String getBillID() {
        return billID;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

}
