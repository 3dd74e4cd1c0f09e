/*
 * Holds one utility payout row, as listed or summed by the payout queries, and can be passed
 * between Android components as a Parcelable. Most members are plain getters and setters. The part
 * that needs care is the Parcel pair: writeToParcel and the Parcel constructor must write and read
 * the same twenty fields in the same order and with the same types, because Parcel data carries no
 * field names.
 */
package com.pelvatix.supplychain.utility.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UtilitiesPayOut implements Parcelable {

    /**
     * For objects built with either public constructor, business starts as "0" and cost and dosage
     * start at 0. The Parcel constructor overwrites them with the values that were written.
     */
    private String business="0";
    private double cost=0;//消耗费用
    private double dosage=0;//用量
    private String recordDate;
    private String comments;//备注
    /**
     * costType is an int here but a String in AddUtilitiesPayOut.
     */
    private int costType;//费项
    private String createTime;//创建时间
    private String createUser;//创建人
    private long groupID;
    private long itemID;
    private long shopID;
    private double lastMeterValue;//上期表累计数

    private String makeDay;//日期 日
    private String makeMonth;//日期 月
    private String makeYear;//日期 年
    private String meterName;//表名称
    /**
     * meterValue is a String while lastMeterValue is a double, so comparing the two readings needs
     * a parse.
     */
    private String meterValue;//本期表累计数

    private String modTime;
    /**
     * multiple and isUpdate are Strings, and they go through the Parcel like every other field.
     */
    private String multiple;
    private String isUpdate;

    /**
     * Sets only recordDate; every other field keeps its initializer or its default.
     */
    public UtilitiesPayOut(String recordDate) {
        this.recordDate = recordDate;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: a string, two doubles, two
     * strings, an int, two strings, three longs, a double, then eight strings. Adding, removing or
     * reordering a field in one place but not the other shifts every later read and corrupts the
     * rebuilt object.
     */
    protected UtilitiesPayOut(Parcel in) {
        business = in.readString();
        cost = in.readDouble();
        dosage = in.readDouble();
        recordDate = in.readString();
        comments = in.readString();
        costType = in.readInt();
        createTime = in.readString();
        createUser = in.readString();
        groupID = in.readLong();
        itemID = in.readLong();
        shopID = in.readLong();
        lastMeterValue = in.readDouble();
        makeDay = in.readString();
        makeMonth = in.readString();
        makeYear = in.readString();
        meterName = in.readString();
        meterValue = in.readString();
        modTime = in.readString();
        multiple = in.readString();
        isUpdate = in.readString();
    }

    /**
     * Leaves recordDate null and keeps the field initializers.
     */
    public UtilitiesPayOut() {
    }
    /**
     * The static CREATOR that Android requires to rebuild instances and arrays from a Parcel.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<UtilitiesPayOut> CREATOR = new Creator<UtilitiesPayOut>() {
        @Override
        public UtilitiesPayOut createFromParcel(Parcel in) {
            return new UtilitiesPayOut(in);
        }

        @Override
        public UtilitiesPayOut[] newArray(int size) {
            return new UtilitiesPayOut[size];
        }
    };

    public String getBusiness() {
        return business;
    }

    public double getCost() {
        return this.cost;
    }

    public double getDosage() {
        return this.dosage;
    }

    public String getRecordDate() {
        return this.recordDate;
    }

    public String getComments() {
        return this.comments;
    }

    public int getCostType() {
        return this.costType;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public long getItemID() {
        return this.itemID;
    }

    public long getShopID() {
        return this.shopID;
    }

    public double getLastMeterValue() {
        return this.lastMeterValue;
    }

    public String getMakeDay() {
        return this.makeDay;
    }

    public String getMakeMonth() {
        return this.makeMonth;
    }

    public String getMakeYear() {
        return this.makeYear;
    }

    public String getMeterName() {
        return this.meterName;
    }

    public String getMeterValue() {
        return this.meterValue;
    }

    public String getModTime() {
        return this.modTime;
    }

    public String getMultiple() {
        return this.multiple;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setDosage(double dosage) {
        this.dosage = dosage;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setItemID(long itemID) {
        this.itemID = itemID;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setLastMeterValue(double lastMeterValue) {
        this.lastMeterValue = lastMeterValue;
    }

    public void setMakeDay(String makeDay) {
        this.makeDay = makeDay;
    }

    public void setMakeMonth(String makeMonth) {
        this.makeMonth = makeMonth;
    }

    public void setMakeYear(String makeYear) {
        this.makeYear = makeYear;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public void setMeterValue(String meterValue) {
        this.meterValue = meterValue;
    }

    public void setModTime(String modTime) {
        this.modTime = modTime;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Prints all twenty fields as name=value pairs, read through the getters.
     */
    @Override
    public String toString() {
        return "UtilitiesPayOut(business=" + this.getBusiness() + ", cost=" + this.getCost() + ", dosage=" + this.getDosage() + ", recordDate=" + this.getRecordDate() + ", comments=" + this.getComments() + ", costType=" + this.getCostType() + ", createTime=" + this.getCreateTime() + ", createUser=" + this.getCreateUser() + ", groupID=" + this.getGroupID() + ", itemID=" + this.getItemID() + ", shopID=" + this.getShopID() + ", lastMeterValue=" + this.getLastMeterValue() + ", makeDay=" + this.getMakeDay() + ", makeMonth=" + this.getMakeMonth() + ", makeYear=" + this.getMakeYear() + ", meterName=" + this.getMeterName() + ", meterValue=" + this.getMeterValue() + ", modTime=" + this.getModTime() + ", multiple=" + this.getMultiple() + ", isUpdate=" + this.getIsUpdate() + ")";
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Every field is written unconditionally, nulls included, in the order the
     * Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(business);
        dest.writeDouble(cost);
        dest.writeDouble(dosage);
        dest.writeString(recordDate);
        dest.writeString(comments);
        dest.writeInt(costType);
        dest.writeString(createTime);
        dest.writeString(createUser);
        dest.writeLong(groupID);
        dest.writeLong(itemID);
        dest.writeLong(shopID);
        dest.writeDouble(lastMeterValue);
        dest.writeString(makeDay);
        dest.writeString(makeMonth);
        dest.writeString(makeYear);
        dest.writeString(meterName);
        dest.writeString(meterValue);
        dest.writeString(modTime);
        dest.writeString(multiple);
        dest.writeString(isUpdate);
    }
}
