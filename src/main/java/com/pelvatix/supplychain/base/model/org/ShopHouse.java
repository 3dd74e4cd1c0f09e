/*
 * Holds one shop or warehouse choice for a selection screen: demand, organization, distribution
 * and group identifiers plus a check flag for the UI. Instances move between Android components as
 * a Parcelable, and the Parcel constructor must read fields in the same order that writeToParcel
 * writes them. They can also go through Java serialization. Jackson maps the data fields but skips
 * check, so that flag exists only on the client.
 */
package com.pelvatix.supplychain.base.model.org;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * Desc: 店铺仓库选择
 */
public class ShopHouse implements Serializable, Parcelable {

    String demandName;
    String orgCode;
    String orgMnemonicCode;
    String distributionName;
    Integer demandType;
    Long groupID;
    Long demandID;
    Long distributionID;
    /**
     * Jackson ignores this field, so server JSON never sets it and it is never sent back. It still
     * travels through parcels and Java serialization, and it defaults to false.
     */
    @JsonIgnore
    boolean check;

    /**
     * Declaring the Parcel constructor removes the implicit no-arg constructor, so this one keeps
     * a no-arg constructor available for Jackson and for callers.
     */
    public ShopHouse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method without the other shifts every later value into the wrong field.
     */
    protected ShopHouse(Parcel in) {
        demandName = in.readString();
        orgCode = in.readString();
        orgMnemonicCode = in.readString();
        distributionName = in.readString();
        // readValue and writeValue store a type tag with each value, so a null boxed Integer or
        // Long survives the round trip, which readInt or readLong could not do.
        demandType = (Integer) in.readValue(Integer.class.getClassLoader());
        groupID = (Long) in.readValue(Long.class.getClassLoader());
        demandID = (Long) in.readValue(Long.class.getClassLoader());
        distributionID = (Long) in.readValue(Long.class.getClassLoader());
        // The flag travels as one byte, written as 1 for true and 0 for false; any nonzero byte
        // reads back as true.
        check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(demandName);
        dest.writeString(orgCode);
        dest.writeString(orgMnemonicCode);
        dest.writeString(distributionName);
        dest.writeValue(demandType);
        dest.writeValue(groupID);
        dest.writeValue(demandID);
        dest.writeValue(distributionID);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopHouse> CREATOR = new Creator<ShopHouse>() {
        @Override
        public ShopHouse createFromParcel(Parcel in) {
            return new ShopHouse(in);
        }

        @Override
        public ShopHouse[] newArray(int size) {
            return new ShopHouse[size];
        }
    };

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgMnemonicCode() {
        return orgMnemonicCode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgMnemonicCode(String orgMnemonicCode) {
        this.orgMnemonicCode = orgMnemonicCode;
    }
}
