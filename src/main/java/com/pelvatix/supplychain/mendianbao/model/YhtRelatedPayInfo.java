/*
 * Holds a numeric groupID and two text references, billID and payNo, with a toString that
 * YhtRelatedBillResp relies on when printing payInfo.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class YhtRelatedPayInfo {

    /**
     * The primitive long defaults to 0 rather than null when never set, so an unset id cannot be
     * told apart from a real 0.
     */
    private long groupID;
    private String billID;
    private String payNo;

    public String getBillID() {
        return billID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    @Override
    public String toString() {
        return "YhtRelatedPayInfo(groupID=" + this.getGroupID() + ", billID=" + this.getBillID() + ", payNo=" + this.getPayNo() + ")";
    }
}
