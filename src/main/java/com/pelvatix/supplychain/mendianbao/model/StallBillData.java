/*
 * Adds a billIDs string to BaseData typed with BillDetail. toString shows only billIDs, for
 * example StallBillData(billIDs=null) when it is unset, and leaves out the inherited state.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.http.BaseData;

public class StallBillData extends BaseData<BillDetail> {

    private String billIDs;

    public String getBillIDs() {
        return billIDs;
    }

    public void setBillIDs(String billIDs) {
        this.billIDs = billIDs;
    }

    @Override
    public String toString() {
        return "StallBillData(billIDs=" + this.getBillIDs() + ")";
    }
}
