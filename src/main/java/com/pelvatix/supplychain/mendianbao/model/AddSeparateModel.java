/*
 * Groups a Bill header, a list of InventoryDetail lines and a groupID into one object. It stores
 * the references it is given as they are.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class AddSeparateModel {
    private Bill bill;
    /**
     * Null until setBillDetail is called. The getter returns the stored list itself, so edits
     * through it change this model.
     */
    private List<InventoryDetail> billDetail;
    private String groupID;

    public Bill getBill() {
        return this.bill;
    }

    public List<InventoryDetail> getBillDetail() {
        return this.billDetail;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public void setBill(Bill bill) {
        this.bill = bill;
    }

    public void setBillDetail(List<InventoryDetail> billDetail) {
        this.billDetail = billDetail;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    @Override
    public String toString() {
        // Relies on Bill's own toString and on the list's element-by-element toString, so the
        // output is only as detailed as those give.
        return "AddSeparateModel(bill=" + this.getBill() + ", billDetail=" + this.getBillDetail() + ", groupID=" + this.getGroupID() + ")";
    }
}
