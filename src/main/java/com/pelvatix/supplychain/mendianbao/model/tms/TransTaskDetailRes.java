/*
 * Carries one delivery task detail row as six display strings and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in a fixed order and the Parcel
 * constructor reads them back in that same order. Both sequences must be changed together, or
 * values land in the wrong fields. CREATOR is the hook Android uses to rebuild single instances
 * and arrays.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 配送任务详情——item
 */


public class TransTaskDetailRes implements Parcelable {

    /**
     * Required by Parcelable: the framework looks up this static field and calls the protected
     * Parcel constructor through it.
     */
    public static final Creator<TransTaskDetailRes> CREATOR = new Parcelable.Creator<TransTaskDetailRes>() {
        @Override
        public TransTaskDetailRes createFromParcel(Parcel source) {
            return new TransTaskDetailRes(source);
        }

        @Override
        public TransTaskDetailRes[] newArray(int size) {
            return new TransTaskDetailRes[size];
        }
    };
    private String outboundOrgName;
    private String demandName;
    private String packageNo;
    private String backStatusStr;
    private String statusStr;
    private String createTimeStr;


    /**
     * Read order must match writeToParcel exactly, with outboundOrgName first and createTimeStr
     * last; a null written by writeString reads back as null.
     */
    protected TransTaskDetailRes(Parcel in) {
        this.outboundOrgName = in.readString();
        this.demandName = in.readString();
        this.packageNo = in.readString();
        this.backStatusStr = in.readString();
        this.statusStr = in.readString();
        this.createTimeStr = in.readString();
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }


    public String getBackStatusStr() {
        return backStatusStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getOutboundOrgName() {
        return outboundOrgName;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setBackStatusStr(String backStatusStr) {
        this.backStatusStr = backStatusStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setOutboundOrgName(String outboundOrgName) {
        this.outboundOrgName = outboundOrgName;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.outboundOrgName);
        dest.writeString(this.demandName);
        dest.writeString(this.packageNo);
        dest.writeString(this.backStatusStr);
        dest.writeString(this.statusStr);
        dest.writeString(this.createTimeStr);
    }

    /**
     * No-arg constructor for building instances outside of parceling; every field starts null.
     */
    public TransTaskDetailRes() {
    }
}
