/*
 * Holds the header of one outbound scan bill as eight Strings: bill ID and number, warehouse name
 * and ID, type name, bill type, an inspection marker and creation time. It is Parcelable, so bills
 * can pass between Android components. The parcel layout is the eight strings in declaration
 * order, and the protected constructor reads them back in that same order.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 扫码出库单据信息
 */
public class ScanOutBillItem  implements Parcelable {
    private String billID; // 单据ID
    private String billNo; // 单据编号
    private String houseName; // 仓库名称
    private String allotName;// 出库类型名称
    private String houseID; // 仓库ID
    private String billType; // 单据类型
    /**
     * Kept as a String rather than a boolean, so this class puts no limit on its values.
     */
    private String isChecked; // 是否验货
    private String billDate; // 单据创建时间

    /**
     * Reads the strings in the order writeToParcel writes them; a field inserted in only one of
     * the two places shifts every value after it.
     */
    protected ScanOutBillItem(Parcel in) {
        this.billID = in.readString();
        this.billNo = in.readString();
        this.houseName = in.readString();
        this.allotName = in.readString();
        this.houseID = in.readString();
        this.billType = in.readString();
        this.isChecked = in.readString();
        this.billDate = in.readString();
    }

    public static final Creator<ScanOutBillItem> CREATOR = new Creator<ScanOutBillItem>() {
        @Override
        public ScanOutBillItem createFromParcel(Parcel in) {
            return new ScanOutBillItem(in);
        }

        @Override
        public ScanOutBillItem[] newArray(int size) {
            return new ScanOutBillItem[size];
        }
    };

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getBillType() {
        return billType;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getAllotName() {
        return allotName;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    /**
     * Leaves all eight fields null for code that fills them through the setters.
     */
    public ScanOutBillItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeString accepts null and readString returns it as null, so unset fields survive a
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billID);
        dest.writeString(this.billNo);
        dest.writeString(this.houseName);
        dest.writeString(this.allotName);
        dest.writeString(this.houseID);
        dest.writeString(this.billType);
        dest.writeString(this.isChecked);
        dest.writeString(this.billDate);
    }
}
