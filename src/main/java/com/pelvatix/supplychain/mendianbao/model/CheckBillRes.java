/*
 * Carries a single Bill and a list of Bills across Android Parcels. The parcel constructor reads
 * bill first and then billList, matching the order writeToParcel writes them; changing one order
 * without the other corrupts the read.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckBillRes implements Parcelable {


    Bill bill;
    List<Bill> billList;


    public CheckBillRes() {
    }

    protected CheckBillRes(Parcel in) {
        bill = in.readParcelable(Bill.class.getClassLoader());
        // Rebuilds the list as a new ArrayList through Bill.CREATOR, so the receiver gets fresh
        // Bill objects, not the sender's instances.
        billList = in.createTypedArrayList(Bill.CREATOR);
    }

    public static final Creator<CheckBillRes> CREATOR = new Creator<CheckBillRes>() {
        @Override
        public CheckBillRes createFromParcel(Parcel in) {
            return new CheckBillRes(in);
        }

        @Override
        public CheckBillRes[] newArray(int size) {
            return new CheckBillRes[size];
        }
    };

    public Bill getBill() {
        return bill;
    }

    public List<Bill> getBillList() {
        return billList;
    }

    public void setBill(Bill bill) {
        this.bill = bill;
    }

    public void setBillList(List<Bill> billList) {
        this.billList = billList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bill, flags);
        dest.writeTypedList(billList);
    }


}
