/*
 * Result of adding a purchase: it extends PurchaseDetail with a billID, a billIDs string and a
 * nested list of PurchaseDetail records.
 */
package com.pelvatix.supplychain.base.model.bill;

import java.util.List;

public class AddYhtPurchaseResp extends PurchaseDetail {
    /**
     * Private field behind the overridden getBillID and setBillID, kept apart from whatever
     * PurchaseDetail itself holds.
     */
    private String billID;
    private String billIDs;
    private List<PurchaseDetail> records;

    public List<PurchaseDetail> getRecords() {
        return records;
    }

    public void setRecords(List<PurchaseDetail> records) {
        this.records = records;
    }

    /**
     * Overrides PurchaseDetail's accessor so that reads through either type return this subclass's
     * billID.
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
        // Prints only this subclass's three fields, not the inherited PurchaseDetail state.
        return "AddYhtPurchaseResp(records=" + this.getRecords() + ", billID=" + this.getBillID() + ", billIDs=" + this.getBillIDs() + ")";
    }
}
