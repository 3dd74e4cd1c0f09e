/*
 * Carries an InvBill and a list of InventoryDetail. Both fields are public and also have getters
 * and setters, and the constructor stores both references exactly as passed.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.inv.InvBill;

import java.util.List;

public class UpdateSeparateEvent {

    public InvBill getBill() {
        return bill;
    }

    public void setBill(InvBill bill) {
        this.bill = bill;
    }

    public List<InventoryDetail> getDetails() {
        return details;
    }

    public void setDetails(List<InventoryDetail> details) {
        this.details = details;
    }

    public InvBill bill;
    public List<InventoryDetail> details;

    public UpdateSeparateEvent(InvBill bill, List<InventoryDetail> details) {
        this.bill = bill;
        this.details = details;
    }

    /**
     * Reads through the getters, so a null bill and an empty list print as
     * UpdateSeparateEvent(bill=null, details=[]).
     */
    @Override
    public String toString() {
        return "UpdateSeparateEvent(bill=" + this.getBill() + ", details=" + this.getDetails() + ")";
    }
}
