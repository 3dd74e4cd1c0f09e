/*
 * Holds one task row with six string fields and one double, and implements Parcelable so it can be
 * written into an Android Parcel and rebuilt from it. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and CREATOR is the entry point Android uses to rebuild
 * single instances and arrays.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskForBackSignRes implements Parcelable {
    private String date;

    private String deliveryNo;
    private String driverName;
    private String lineName;

    private String plateNumber;

    private String mobilePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * A primitive double, so it reads 0.0 until set, and it travels through the parcel as the last
     * value written.
     */
    private double backPickNum;

    public double getBackPickNum() {
        return backPickNum;
    }

    public void setBackPickNum(double backPickNum) {
        this.backPickNum = backPickNum;
    }

    public String getDate() {
        return date;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getLineName() {
        return lineName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }


    /**
     * This constructor is needed because declaring the Parcel constructor removes Java's implicit
     * no-argument one.
     */
    public TaskForBackSignRes() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings, then one double. Swapping two
     * readString calls would exchange values such as driverName and lineName without any error.
     */
    protected TaskForBackSignRes(Parcel in) {
        this.date = in.readString();
        this.deliveryNo = in.readString();
        this.driverName = in.readString();
        this.lineName = in.readString();
        this.plateNumber = in.readString();
        this.mobilePhone = in.readString();
        this.backPickNum = in.readDouble();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the type. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<TaskForBackSignRes> CREATOR = new Creator<TaskForBackSignRes>() {
        @Override
        public TaskForBackSignRes createFromParcel(Parcel source) {
            return new TaskForBackSignRes(source);
        }

        @Override
        public TaskForBackSignRes[] newArray(int size) {
            return new TaskForBackSignRes[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 reports that the parcel carries no file descriptors, which matches what is written
        // here: only strings and a double.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset string fields
        // survive the round trip.
        dest.writeString(this.date);
        dest.writeString(this.deliveryNo);
        dest.writeString(this.driverName);
        dest.writeString(this.lineName);
        dest.writeString(this.plateNumber);
        dest.writeString(this.mobilePhone);
        dest.writeDouble(this.backPickNum);
    }
}
