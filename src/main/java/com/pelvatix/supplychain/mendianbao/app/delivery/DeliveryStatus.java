/*
 * Holds a delivery status as a display name paired with a bill status code, and can be passed
 * through an Android Parcel. The presenter uses the code as its query filter.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryStatus implements Parcelable{
    
    private String statusName;
    private String billStatus;

    /**
     * Leaves both fields null, so getBillStatus returns null.
     */
    public DeliveryStatus(){}
    
    public DeliveryStatus(String statusName, String billStatus){
        this.statusName = statusName;
        this.billStatus = billStatus;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other would swap name and code.
     */
    protected DeliveryStatus(Parcel in) {
        statusName = in.readString();
        billStatus = in.readString();
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DeliveryStatus> CREATOR = new Creator<DeliveryStatus>() {
        @Override
        public DeliveryStatus createFromParcel(Parcel in) {
            return new DeliveryStatus(in);
        }

        @Override
        public DeliveryStatus[] newArray(int size) {
            return new DeliveryStatus[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only two strings and no special contents.
        return 0;
    }

    @Override
    public String toString() {
        return "DeliveryStatus(" +
                "statusName=" + getStatusName() +
                ", billStatus=" + getBillStatus() +
                ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusName);
        dest.writeString(billStatus);
    }
}
