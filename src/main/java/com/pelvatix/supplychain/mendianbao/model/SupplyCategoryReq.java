/*
 * Carries three long identifiers that can cross Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order:
 * singleDemandID, then demandID, then groupID. A Parcel stores values by position, not by field
 * name.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SupplyCategoryReq implements Parcelable {

    /**
     * These are package-private primitives, so each one is 0 until its setter runs.
     */
    long singleDemandID;
    long demandID;
    long groupID;

    public SupplyCategoryReq() {
    }

    public long getDemandID() {
        return demandID;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getSingleDemandID() {
        return singleDemandID;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setSingleDemandID(long singleDemandID) {
        this.singleDemandID = singleDemandID;
    }

    /**
     * Reads the longs in exactly the order writeToParcel writes them. Reordering either side would
     * silently swap values, for example demandID would receive singleDemandID.
     */
    protected SupplyCategoryReq(Parcel in) {
        singleDemandID = in.readLong();
        demandID = in.readLong();
        groupID = in.readLong();
    }

    /**
     * CREATOR is the static field the Android framework looks up to rebuild instances. newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<SupplyCategoryReq> CREATOR = new Creator<SupplyCategoryReq>() {
        @Override
        public SupplyCategoryReq createFromParcel(Parcel in) {
            return new SupplyCategoryReq(in);
        }

        @Override
        public SupplyCategoryReq[] newArray(int size) {
            return new SupplyCategoryReq[size];
        }
    };

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(singleDemandID);
        dest.writeLong(demandID);
        dest.writeLong(groupID);
    }
}
