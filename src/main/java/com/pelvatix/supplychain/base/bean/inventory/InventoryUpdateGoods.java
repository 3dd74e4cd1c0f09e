/*
 * Holds a detail ID and remark, the same two field names InventoryGoods has, as a plain bean; the
 * primitive long ID reads as 0 when unset, and the remark stays null.
 */
package com.pelvatix.supplychain.base.bean.inventory;

public class InventoryUpdateGoods {


    private long detailID;
    private String detailRemark;


    public long getDetailID() {
        return detailID;
    }


    public String getDetailRemark() {
        return detailRemark;
    }


    public void setDetailID(long detailID) {
        this.detailID = detailID;
    }


    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }


    @Override
    public String toString() {
        return "InventoryUpdateGoods(detailID=" + this.getDetailID() + ", detailRemark=" + this.getDetailRemark() + ")";
    }

}
