/*
 * Request that pairs a set of bill detail IDs with a bill status and a group ID, all passed
 * through plain setters.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class CheckBillDetailReq {
    /* 单据明细IDs，多个以逗号分隔 */
    private String billDetailIDs;
    /* 操作按钮对应单据状态 */
    private String billStatus;
    /**
     * Primitive long, so an unset group ID goes out as 0 rather than null.
     */
    private long groupID;

    public String getBillDetailIDs() {
        return billDetailIDs;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setBillDetailIDs(String billDetailIDs) {
        this.billDetailIDs = billDetailIDs;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }
}
