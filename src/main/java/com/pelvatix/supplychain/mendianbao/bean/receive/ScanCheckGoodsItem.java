/*
 * Holds one goods record, with account quantities, amount, warehouse and inventory date, as
 * fourteen string fields, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order, so both lists must change together. The class
 * does not override hashCode, so instances hash by identity.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanCheckGoodsItem implements Parcelable {
    /**
     * No field has a default value, so an instance made with the no-argument constructor holds
     * fourteen nulls until its setters run.
     */
    private String goodsID;
    private String goodsName;
    private String goodsCode;
    private String standardUnit;
    private String goodsDesc;
    private String accountNum;
    private String accountAssistNum;
    private String assistUnit;
    private String accountAmount;
    private String houseId;
    private String houseName;
    private String inventoryDate;
    /**
     * isBatch and isShelfLife are strings, not booleans, so they hold whatever text was set and
     * read as null when never set.
     */
    private String isBatch;
    private String isShelfLife;

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getAccountAssistNum() {
        return accountAssistNum;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setAccountAssistNum(String accountAssistNum) {
        this.accountAssistNum = accountAssistNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors in the parcel; only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There are fourteen writeString calls, in the same order the Parcel constructor reads
        // them. A new field must be added at the same position in both places, or every later
        // field shifts by one on read.
        dest.writeString(this.goodsID);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsCode);
        dest.writeString(this.standardUnit);
        dest.writeString(this.goodsDesc);
        dest.writeString(this.accountNum);
        dest.writeString(this.accountAssistNum);
        dest.writeString(this.assistUnit);
        dest.writeString(this.accountAmount);
        dest.writeString(this.houseId);
        dest.writeString(this.houseName);
        dest.writeString(this.inventoryDate);
        dest.writeString(this.isBatch);
        dest.writeString(this.isShelfLife);
    }

    /**
     * The empty constructor lets code build an instance and fill it through setters; Android's
     * unparcelling uses the Parcel constructor instead.
     */
    public ScanCheckGoodsItem() {
    }

    /**
     * Fields are read back by position, since a Parcel carries no field names, so correct values
     * depend only on matching writeToParcel's order. A null written for a field comes back as
     * null.
     */
    protected ScanCheckGoodsItem(Parcel in) {
        this.goodsID = in.readString();
        this.goodsName = in.readString();
        this.goodsCode = in.readString();
        this.standardUnit = in.readString();
        this.goodsDesc = in.readString();
        this.accountNum = in.readString();
        this.accountAssistNum = in.readString();
        this.assistUnit = in.readString();
        this.accountAmount = in.readString();
        this.houseId = in.readString();
        this.houseName = in.readString();
        this.inventoryDate = in.readString();
        this.isBatch = in.readString();
        this.isShelfLife = in.readString();
    }

    public static final Parcelable.Creator<ScanCheckGoodsItem> CREATOR = new Parcelable.Creator<ScanCheckGoodsItem>() {
        @Override
        public ScanCheckGoodsItem createFromParcel(Parcel source) {
            return new ScanCheckGoodsItem(source);
        }

        @Override
        public ScanCheckGoodsItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ScanCheckGoodsItem[size];
        }
    };
}
