/*
 * Pairs a bill ID with its delivery cost amount, both as strings, so the amount keeps whatever
 * text the caller gives and is neither parsed nor checked here.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class UpdateDeliveryCostAmount {
    private String billID;
    private String deliveryCostAmount;

    public String getBillID() {
        return billID;
    }

    public String getDeliveryCostAmount() {
        return deliveryCostAmount;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setDeliveryCostAmount(String deliveryCostAmount) {
        this.deliveryCostAmount = deliveryCostAmount;
    }
}
