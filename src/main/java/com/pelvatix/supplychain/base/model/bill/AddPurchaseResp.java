/*
 * Response to adding a purchase bill, adding a single billID and a billIDs string to the
 * purchase-detail response wrapper.
 */
package com.pelvatix.supplychain.base.model.bill;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;

public class AddPurchaseResp extends BaseResp<BaseData<PurchaseDetail>> {
    /**
     * Package-private fields that back the overridden accessors below.
     */
    String billID;
    String billIDs;

    /**
     * Overrides the accessor from the superclass chain, so code holding this object as the base
     * type reads this class's own field.
     */
    @Override
    public String getBillID() {
        return billID;
    }

    @Override
    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getBillIDs() {
        return billIDs;
    }

    public void setBillIDs(String billIDs) {
        this.billIDs = billIDs;
    }

    @Override
    public String toString() {
        return "AddPurchaseResp(billID=" + this.getBillID() + ", billIDs=" + this.getBillIDs() + ")";
    }
}
