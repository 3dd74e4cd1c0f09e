/*
 * Pairs a bill execute date with a price and a suggested order number, and can hold one
 * PurchaseDetail child. It passes between Android components as a Parcel that writes and reads the
 * same four fields in the same order. Jackson ignores the child, so JSON carries only the date,
 * price and suggestion.
 */
package com.pelvatix.supplychain.base.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class BillExecuteDateDetail implements Parcelable {
    private String billExecuteDate;
    private double price;
    private double suggestOrderNum;
    /**
     * Ignored by Jackson on both the field and the setter, so the child appears only in the
     * Parcel.
     */
    @JsonIgnore
    private PurchaseDetail child;

    public BillExecuteDateDetail() {}

    protected BillExecuteDateDetail(Parcel in) {
        billExecuteDate = in.readString();
        price = in.readDouble();
        suggestOrderNum = in.readDouble();
        // The nested value needs PurchaseDetail's class loader to find its CREATOR; it must stay
        // the fourth read to match the write at 620.
        child = in.readParcelable(PurchaseDetail.class.getClassLoader());
    }

    public static final Creator<BillExecuteDateDetail> CREATOR = new Creator<BillExecuteDateDetail>() {
        @Override
        public BillExecuteDateDetail createFromParcel(Parcel in) {
            return new BillExecuteDateDetail(in);
        }

        @Override
        public BillExecuteDateDetail[] newArray(int size) {
            return new BillExecuteDateDetail[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public PurchaseDetail getChild() {
        return child;
    }

    public double getPrice() {
        return price;
    }

    public double getSuggestOrderNum() {
        return suggestOrderNum;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    @JsonIgnore
    public void setChild(PurchaseDetail child) {
        this.child = child;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSuggestOrderNum(double suggestOrderNum) {
        this.suggestOrderNum = suggestOrderNum;
    }

    public String toString() {
        return "BillExecuteDateDetail(billExecuteDate=" + this.getBillExecuteDate() + ", price=" + this.getPrice() + ", suggestOrderNum=" + this.getSuggestOrderNum() + ", child=" + this.getChild() + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billExecuteDate);
        dest.writeDouble(price);
        dest.writeDouble(suggestOrderNum);
        // Writes the child's class name and then its own data, which readParcelable at 559
        // reverses.
        dest.writeParcelable(child, flags);
    }
}
