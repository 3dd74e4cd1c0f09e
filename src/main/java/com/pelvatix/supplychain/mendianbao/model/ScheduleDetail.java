/*
 * Holds eight text fields describing a schedule entry and implements Parcelable so instances can
 * travel through an Android Parcel. writeToParcel writes the fields in a fixed order, the
 * protected Parcel constructor reads them back in that same order, and CREATOR is what the
 * framework calls to rebuild single objects and arrays. A new instance starts with empty strings
 * and sum set to "0".
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleDetail implements Parcelable {

    private String alias = "";
    private String color = "";
    private String name = "";
    private String periodTimeOne = "";
    private String sum = "0";
    private String workId = "";
    private String workType = "";
    private String type = "";


    public ScheduleDetail() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; adding a field means adding it at the
     * same position in both, or every later value lands in the wrong field. A null that was
     * written comes back as null, replacing the empty-string defaults.
     */
    protected ScheduleDetail(Parcel in) {
        alias = in.readString();
        color = in.readString();
        name = in.readString();
        periodTimeOne = in.readString();
        sum = in.readString();
        workId = in.readString();
        workType = in.readString();
        type = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR; renaming it breaks unparcelling.
     */
    public static final Creator<ScheduleDetail> CREATOR = new Creator<ScheduleDetail>() {
        @Override
        public ScheduleDetail createFromParcel(Parcel in) {
            return new ScheduleDetail(in);
        }

        @Override
        public ScheduleDetail[] newArray(int size) {
            return new ScheduleDetail[size];
        }
    };

    public String getAlias() {
        return alias;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getPeriodTimeOne() {
        return periodTimeOne;
    }

    public String getSum() {
        return sum;
    }

    public String getType() {
        return type;
    }

    public String getWorkId() {
        return workId;
    }

    public String getWorkType() {
        return workType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriodTimeOne(String periodTimeOne) {
        this.periodTimeOne = periodTimeOne;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(alias);
        parcel.writeString(color);
        parcel.writeString(name);
        parcel.writeString(periodTimeOne);
        parcel.writeString(sum);
        parcel.writeString(workId);
        parcel.writeString(workType);
        parcel.writeString(type);
    }
}
