/*
 * Carries the settings for an inventory count (method, warehouse, date, unit and multi-unit
 * switch) and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: one int, three strings, then one
 * byte.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InventoryBean implements Parcelable {

    private int checkedWay; //盘点方式
    private String houseID; //仓库ID
    private String inventoryDate;     //盘点时间
    private String unitType;    //盘点单位
    private boolean moreUnit; //是否多单位盘点

    public InventoryBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting or reordering a field
     * on only one side shifts every later read.
     */
    protected InventoryBean(Parcel in) {
        checkedWay = in.readInt();
        houseID = in.readString();
        inventoryDate = in.readString();
        unitType = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        moreUnit = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray just allocates an array of nulls of
     * the requested size.
     */
    public static final Creator<InventoryBean> CREATOR = new Creator<InventoryBean>() {
        @Override
        public InventoryBean createFromParcel(Parcel in) {
            return new InventoryBean(in);
        }

        @Override
        public InventoryBean[] newArray(int size) {
            return new InventoryBean[size];
        }
    };

    public int getCheckedWay() {
        return checkedWay;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public String getUnitType() {
        return unitType;
    }

    public boolean isMoreUnit() {
        return moreUnit;
    }

    public void setCheckedWay(int checkedWay) {
        this.checkedWay = checkedWay;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setMoreUnit(boolean moreUnit) {
        this.moreUnit = moreUnit;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    @Override
    public String toString() {
        return "InventoryBean(checkedWay=" + this.getCheckedWay() + ", houseID=" + this.getHouseID() + ", inventoryDate=" + this.getInventoryDate() + ", unitType=" + this.getUnitType() + ", moreUnit=" + this.isMoreUnit() + ")";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkedWay);
        dest.writeString(houseID);
        dest.writeString(inventoryDate);
        dest.writeString(unitType);
        dest.writeByte((byte) (moreUnit ? 1 : 0));
    }
}
