/*
 * Carries the header of one scan-receive bill, eight string fields, as a mutable bean built
 * through setters or restored from an Android Parcel. writeToParcel and the Parcel constructor,
 * reached through CREATOR, agree on a fixed sequence that starts with billNo and differs from the
 * declaration order.
 */
package com.pelvatix.supplychain.mendianbao.bean.receiveprocess;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanReceiveProcessItem implements Parcelable {
    private String billId;
    private String billNo;
    private String groupID;
    private String orgId;
    private String houseId;
    private String houseName;
    private String billDate;
    private String allotName;

    /**
     * Leaves all eight fields null until setters fill them.
     */
    public ScanReceiveProcessItem() {
    }

    public String getAllotName() {
        return allotName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillId() {
        return billId;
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

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillId(String billId) {
        this.billId = billId;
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

    /**
     * All eight fields are read.
     * The read order matches writeToParcel and must stay in step with it.
     */
    protected ScanReceiveProcessItem(Parcel in) {
        billNo = in.readString();
        groupID = in.readString();
        orgId = in.readString();
        billDate = in.readString();
        allotName = in.readString();
        houseName = in.readString();
        billId = in.readString();
        houseId = in.readString();
    }

    /**
     * Android finds this public static CREATOR field when unparcelling. createFromParcel hands the
     * Parcel to the protected constructor, and newArray returns an array of nulls of the given
     * size.
     */
    public static final Creator<ScanReceiveProcessItem> CREATOR = new Creator<ScanReceiveProcessItem>() {
        @Override
        public ScanReceiveProcessItem createFromParcel(Parcel in) {
            return new ScanReceiveProcessItem(in);
        }

        @Override
        public ScanReceiveProcessItem[] newArray(int size) {
            return new ScanReceiveProcessItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the Parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because every value is a String, writing two of them in a different order than the
        // constructor reads them raises no error. For example, swapping billId and houseId here
        // would silently exchange the two values on the receiving side. A null field is written
        // and read back as null, and the flags argument is ignored.
        dest.writeString(billNo);
        dest.writeString(groupID);
        dest.writeString(orgId);
        dest.writeString(billDate);
        dest.writeString(allotName);
        dest.writeString(houseName);
        dest.writeString(billId);
        dest.writeString(houseId);
    }
}
