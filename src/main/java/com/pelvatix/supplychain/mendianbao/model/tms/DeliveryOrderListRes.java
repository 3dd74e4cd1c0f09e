/*
 * Holds one delivery order summary that can travel through an Android Parcel. writeToParcel writes
 * the six strings and then the two longs, and the Parcel constructor reads them back in the same
 * order, which is how CREATOR rebuilds instances. Adding, removing or reordering a field must be
 * done in both places at once, or values are read into the wrong fields.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryOrderListRes implements Parcelable {

    /**
     * Android looks up this public static CREATOR field to unparcel the type; createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<DeliveryOrderListRes> CREATOR = new Creator<DeliveryOrderListRes>() {
        @Override
        public DeliveryOrderListRes createFromParcel(Parcel in) {
            return new DeliveryOrderListRes(in);
        }

        @Override
        public DeliveryOrderListRes[] newArray(int size) {
            return new DeliveryOrderListRes[size];
        }
    };

    private String deliveryNo;
    private String lineName;
    private String plateNumber;
    private String driverName;
    private String mobilePhone;
    private String createTimeStr;
    private long id;
    private long driverId;

    /**
     * Leaves the strings null and both ids 0, for code that fills the object through setters.
     */
    public DeliveryOrderListRes() {
    }

    /**
     * The reads must mirror writeToParcel exactly: six strings, then id, then driverId. readString
     * gives back null where a null string was written.
     */
    protected DeliveryOrderListRes(Parcel in) {
        deliveryNo = in.readString();
        lineName = in.readString();
        plateNumber = in.readString();
        driverName = in.readString();
        mobilePhone = in.readString();
        createTimeStr = in.readString();
        id = in.readLong();
        driverId = in.readLong();
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public long getId() {
        return id;
    }

    public String getLineName() {
        return lineName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public String toString() {
        // Lists every field through its getter, so a null string prints as "null" rather than
        // throwing.
        return "DeliveryOrderListRes(deliveryNo=" + getDeliveryNo() + ", lineName=" + getLineName() + ", plateNumber=" + getPlateNumber() + ", driverName=" + getDriverName() + ", mobilePhone=" + getMobilePhone() + ", createTimeStr=" + getCreateTimeStr() + ", id=" + getId() + ", driverId=" + getDriverId() + ")";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryNo);
        dest.writeString(lineName);
        dest.writeString(plateNumber);
        dest.writeString(driverName);
        dest.writeString(mobilePhone);
        dest.writeString(createTimeStr);
        dest.writeLong(id);
        dest.writeLong(driverId);
    }
}
