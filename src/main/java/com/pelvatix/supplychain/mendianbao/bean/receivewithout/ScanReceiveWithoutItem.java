/*
 * Holds a bill header of nine string fields, including supplier id and name, as a mutable bean
 * that setters fill and that Android components can pass around as a Parcelable. writeToParcel
 * writes the fields in declaration order. The protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so each value returns to the field it came from.
 */
package com.pelvatix.supplychain.mendianbao.bean.receivewithout;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanReceiveWithoutItem implements Parcelable {
    private String groupID;
    private String orgId;
    private String orgName;
    private String houseId;
    private String houseName;
    private String billNo;
    private String supplierId;
    private String supplierName;
    private String billDate;

    /**
     * All nine fields start null until set.
     */
    public ScanReceiveWithoutItem() {
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Reads the nine strings in the exact order writeToParcel wrote them, groupID first and
     * billDate last. Parcel entries carry no names, so reordering one side only would hand values
     * to the wrong fields without any error; for example, orgId could receive the orgName value. A
     * string written as null comes back as null.
     */
    protected ScanReceiveWithoutItem(Parcel in) {
        groupID = in.readString();
        orgId = in.readString();
        orgName = in.readString();
        houseId = in.readString();
        houseName = in.readString();
        billNo = in.readString();
        supplierId = in.readString();
        supplierName = in.readString();
        billDate = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class. createFromParcel
     * delegates to the protected constructor, and newArray returns a null-filled array, for
     * example three empty slots for size 3.
     */
    public static final Creator<ScanReceiveWithoutItem> CREATOR = new Creator<ScanReceiveWithoutItem>() {
        @Override
        public ScanReceiveWithoutItem createFromParcel(Parcel in) {
            return new ScanReceiveWithoutItem(in);
        }

        @Override
        public ScanReceiveWithoutItem[] newArray(int size) {
            return new ScanReceiveWithoutItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Declaration order is reused here, so a field added to the class needs a write at the
        // matching spot and a read at the same spot in the constructor; flags is not used.
        dest.writeString(groupID);
        dest.writeString(orgId);
        dest.writeString(orgName);
        dest.writeString(houseId);
        dest.writeString(houseName);
        dest.writeString(billNo);
        dest.writeString(supplierId);
        dest.writeString(supplierName);
        dest.writeString(billDate);
    }
}
