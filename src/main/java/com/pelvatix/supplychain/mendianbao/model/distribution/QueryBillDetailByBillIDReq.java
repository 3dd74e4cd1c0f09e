/*
 * Carries one billID string, null until setBillID is called, through a plain getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryBillDetailByBillIDReq {

    private String billID;

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

}
