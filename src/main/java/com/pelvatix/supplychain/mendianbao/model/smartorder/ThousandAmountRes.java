/*
 * Carries one goods line's thousand-amount value with its goods code, description, ID, name and
 * standard unit, filled from JSON by Jackson and passed between Android components as a
 * Parcelable. The parcel holds bare values with no names, so the parcel constructor and
 * writeToParcel must list the fields in the same order.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ThousandAmountRes implements Parcelable {

    private String goodsCode;
    private String goodsDesc;
    private String goodsID;
    private String goodsName;
    private String standardUnit;
    private double thousandAmount;

    /**
     * Jackson skips this property in both directions, so JSON never sets or emits it. The parcel
     * does carry it, so a value kept here survives passing the object between components.
     */
    @JsonIgnore
    private double thousandAmountCopy;

    /**
     * Reads the seven values in the order writeToParcel wrote them: five strings, then
     * thousandAmount, then the copy. Adding or reordering a field on one side alone shifts every
     * later value, for example putting the copy into thousandAmount.
     */
    protected ThousandAmountRes(Parcel in) {
        goodsCode = in.readString();
        goodsDesc = in.readString();
        goodsID = in.readString();
        goodsName = in.readString();
        standardUnit = in.readString();
        thousandAmount = in.readDouble();
        thousandAmountCopy = in.readDouble();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size an array of them;
     * the array comes back with null in every slot.
     */
    public static final Creator<ThousandAmountRes> CREATOR = new Creator<ThousandAmountRes>() {
        @Override
        public ThousandAmountRes createFromParcel(Parcel in) {
            return new ThousandAmountRes(in);
        }

        @Override
        public ThousandAmountRes[] newArray(int size) {
            return new ThousandAmountRes[size];
        }
    };

    public double getThousandAmountCopy() {
        return thousandAmountCopy;
    }

    public void setThousandAmountCopy(double thousandAmountCopy) {
        this.thousandAmountCopy = thousandAmountCopy;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public double getThousandAmount() {
        return thousandAmount;
    }

    public void setThousandAmount(double thousandAmount) {
        this.thousandAmount = thousandAmount;
    }

    /**
     * Jackson builds an instance through this no-argument constructor before it sets the
     * properties.
     */
    public ThousandAmountRes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the parcel constructor reads them back, with the copy last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsCode);
        dest.writeString(goodsDesc);
        dest.writeString(goodsID);
        dest.writeString(goodsName);
        dest.writeString(standardUnit);
        dest.writeDouble(thousandAmount);
        dest.writeDouble(thousandAmountCopy);
    }
}
