/*
 * Holds a detail record of nine string fields covering date, supplier, voucher, bill, type and
 * allot data, and makes it Parcelable so Android can pass it between components. writeToParcel
 * writes the fields in a fixed order, and the protected constructor reads them back in that same
 * order. CREATOR calls that constructor to rebuild the object, or makes arrays of it.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HasDetailsResp implements Parcelable {
    /**
     * Android looks up this public static field by name to unparcel the class, so it must keep
     * this name and stay static.
     */
    public static final Creator<HasDetailsResp> CREATOR = new Creator<HasDetailsResp>() {
        @Override
        public HasDetailsResp createFromParcel(Parcel source) {
            return new HasDetailsResp(source);
        }

        @Override
        public HasDetailsResp[] newArray(int size) {
            return new HasDetailsResp[size];
        }
    };
    private String date;
    private String supplierName;
    private String supplierID;
    private String isSupplier;
    private String voucherID;
    private String billID;
    private String type;
    private String allotID;
    private String allotName;

    public HasDetailsResp() {
    }

    /**
     * Reads must follow writeToParcel field for field. Parcel keeps no names, so a swapped or
     * missing read shifts every later value into the wrong field.
     */
    protected HasDetailsResp(Parcel in) {
        this.date = in.readString();
        this.supplierName = in.readString();
        this.supplierID = in.readString();
        this.isSupplier = in.readString();
        this.voucherID = in.readString();
        this.billID = in.readString();
        this.type = in.readString();
        this.allotID = in.readString();
        this.allotName = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getBillID() {
        return billID;
    }

    public String getDate() {
        return date;
    }

    public String getIsSupplier() {
        return isSupplier;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getType() {
        return type;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsSupplier(String isSupplier) {
        this.isSupplier = isSupplier;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position.
     * Null strings survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.supplierName);
        dest.writeString(this.supplierID);
        dest.writeString(this.isSupplier);
        dest.writeString(this.voucherID);
        dest.writeString(this.billID);
        dest.writeString(this.type);
        dest.writeString(this.allotID);
        dest.writeString(this.allotName);
    }
}
