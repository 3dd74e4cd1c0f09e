/*
 * Holds the parameters of a quick handle request: a billIDs String, a voucher date as text, and
 * demand and group IDs as primitive longs that default to 0. billIDs is one String, and this class
 * neither splits nor checks its contents.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QuickHandleReq {


    private String billIDs;
    private long demandID;
    private long groupID;
    private String voucherDate;

    public String getBillIDs() {
        return billIDs;
    }

    public long getDemandID() {
        return demandID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setBillIDs(String billIDs) {
        this.billIDs = billIDs;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

}
