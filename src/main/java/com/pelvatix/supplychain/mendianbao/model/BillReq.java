/*
 * Request body that pairs one Bill header with its BillDetail lines, a group ID, and a
 * PurchaseBill with its own PurchaseDetail lines. Callers fill the parts they need through the
 * setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.util.List;

public class BillReq {
    Bill bill;
    List<BillDetail> details;
    /**
     * A boxed Long, so the group ID can be left null instead of defaulting to 0 as a primitive
     * would.
     */
    Long groupID;
    PurchaseBill purchase;
    List<PurchaseDetail> purchaseDetail;

    public Bill getBill() {
        return bill;
    }

    public List<BillDetail> getDetails() {
        return details;
    }

    public Long getGroupID() {
        return groupID;
    }

    public PurchaseBill getPurchase() {
        return purchase;
    }

    public List<PurchaseDetail> getPurchaseDetail() {
        return purchaseDetail;
    }

    public void setBill(Bill bill) {
        this.bill = bill;
    }

    public void setDetails(List<BillDetail> details) {
        this.details = details;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setPurchase(PurchaseBill purchase) {
        this.purchase = purchase;
    }

    public void setPurchaseDetail(List<PurchaseDetail> purchaseDetail) {
        this.purchaseDetail = purchaseDetail;
    }

    /**
     * Concatenation calls each list's toString, which prints every BillDetail in full, so the log
     * line grows with the number of detail lines.
     */
    @Override
    public String toString() {
        return "BillReq(bill=" + this.getBill() + ", details=" + this.getDetails() + ", groupID=" + this.getGroupID() + ", purchase=" + this.getPurchase() + ", purchaseDetail=" + this.getPurchaseDetail() + ")";
    }
}
