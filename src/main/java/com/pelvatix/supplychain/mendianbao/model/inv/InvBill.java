/*
 * Holds the header of an inventory bill: date, demand, house, unit type, remark, status, ID and
 * number. It can also build one from a SeparateDetails.RecordBean. createByRecord copies each of
 * the eleven fields from the bean's getters through the matching setters into a fresh instance.
 * Afterwards the bill and the bean are separate objects, so later setter calls on the bill leave
 * the bean as it was.
 */
package com.pelvatix.supplychain.mendianbao.model.inv;

import com.pelvatix.supplychain.mendianbao.model.SeparateDetails;

public class InvBill {
    private String billDate, demandType, houseName, unitType, billRemark, billStatus, id, billNo, demandName;
    /**
     * houseID and demandID are boxed Longs, so unlike primitive IDs they may be null. Unboxing a
     * null one into a long throws NullPointerException.
     */
    private Long houseID, demandID;

    /**
     * A null bean throws NullPointerException at the first getter call. Values are assigned
     * exactly as returned, with no checks, so a null or empty field in the bean becomes the same
     * in the bill.
     */
    public static InvBill createByRecord(SeparateDetails.RecordBean bean) {
        InvBill bill = new InvBill();
        bill.setBillDate(bean.getBillDate());
        bill.setDemandID(bean.getDemandID());
        bill.setDemandName(bean.getDemandName());
        bill.setDemandType(bean.getDemandType());
        bill.setHouseID(bean.getHouseID());
        bill.setHouseName(bean.getHouseName());
        bill.setUnitType(bean.getUnitType());
        bill.setBillRemark(bean.getBillRemark());
        bill.setBillStatus(bean.getBillStatus());
        bill.setId(bean.getId());
        bill.setBillNo(bean.getBillNo());
        return bill;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public Long getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getId() {
        return id;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    @Override
    public String toString() {
        // Prints the fields through their getters in a fixed order, with null strings and null
        // Long IDs shown as the text null.
        return "InvBill(billDate=" + this.getBillDate() + ", demandID=" + this.getDemandID() + ", demandName=" + this.getDemandName() + ", demandType=" + this.getDemandType() + ", houseID=" + this.getHouseID() + ", houseName=" + this.getHouseName() + ", unitType=" + this.getUnitType() + ", billRemark=" + this.getBillRemark() + ", billStatus=" + this.getBillStatus() + ", id=" + this.getId() + ", billNo=" + this.getBillNo() + ")";
    }
}
