/*
 * Carries one row of per-goods, per-house stock figures (quantities, amounts, limits and prices)
 * and lets Android pass it between components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair: writeToParcel emits thirteen doubles and then seven Strings, and the
 * constructor reads them back in that identical order, so the two lists must be edited together.
 * CREATOR is the entry point the platform uses to rebuild instances, and it delegates to the
 * Parcel constructor. Getters, setters and toString work on plain fields with no checks.
 */
package com.pelvatix.supplychain.report.model.balance;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsBalance implements Parcelable {
    /**
     * The Parcelable contract requires a public static field with exactly this name; without it,
     * reading a GoodsBalance back out of a Parcel or Bundle fails at runtime.
     */
    public static final Parcelable.Creator<GoodsBalance> CREATOR = new Parcelable.Creator<GoodsBalance>() {


        public GoodsBalance createFromParcel(Parcel parcel) {
            return new GoodsBalance(parcel);
        }

        // Returns an array of nulls of the requested length, which the platform uses when it
        // unpacks typed arrays of this class.
        public GoodsBalance[] newArray(int i) {
            return new GoodsBalance[i];
        }
    };
    /**
     * Fields are package-private, so code in this package can read or write them directly without
     * going through the setters; doubles default to 0.0 and Strings to null.
     */
    double avgprice;
    double downLimit;
    String goodsCode;
    String goodsDesc;
    String goodsID;
    String goodsName;
    String houseID;
    String houseName;
    double inamount;
    double innum;
    double outamount;
    double outnum;
    double overBalance;
    double qcamount;
    double qcnum;
    double qmamount;
    double qmnum;
    String standardUnit;
    double totalGoodsCost;
    double upLimit;

    /**
     * The no-argument constructor leaves every field at its default, so an instance can be built
     * empty and then filled through the setters.
     */
    public GoodsBalance() {
    }

    /**
     * Reads values by position: a Parcel carries no field names, so each readDouble and readString
     * must line up with the matching write in writeToParcel. If writeToParcel wrote a new double
     * first, this constructor would load it into qmnum, and every later field would receive its
     * neighbour's value.
     */
    protected GoodsBalance(Parcel parcel) {
        this.qmnum = parcel.readDouble();
        this.downLimit = parcel.readDouble();
        this.qcamount = parcel.readDouble();
        this.overBalance = parcel.readDouble();
        this.avgprice = parcel.readDouble();
        this.outamount = parcel.readDouble();
        this.outnum = parcel.readDouble();
        this.qmamount = parcel.readDouble();
        this.qcnum = parcel.readDouble();
        this.inamount = parcel.readDouble();
        this.innum = parcel.readDouble();
        this.upLimit = parcel.readDouble();
        this.totalGoodsCost = parcel.readDouble();
        // The Strings are read after all thirteen doubles; readString returns null where
        // writeToParcel wrote a null field, so null names survive the round trip.
        this.goodsName = parcel.readString();
        this.houseID = parcel.readString();
        this.goodsID = parcel.readString();
        this.standardUnit = parcel.readString();
        this.houseName = parcel.readString();
        this.goodsCode = parcel.readString();
        this.goodsDesc = parcel.readString();
    }

    /**
     * Zero means the flattened form holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    public double getAvgprice() {
        return this.avgprice;
    }

    public double getDownLimit() {
        return this.downLimit;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public String getGoodsID() {
        return this.goodsID;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getHouseID() {
        return this.houseID;
    }

    public String getHouseName() {
        return this.houseName;
    }

    public double getInamount() {
        return this.inamount;
    }

    public double getInnum() {
        return this.innum;
    }

    public double getOutamount() {
        return this.outamount;
    }

    public double getOutnum() {
        return this.outnum;
    }

    public double getOverBalance() {
        return this.overBalance;
    }

    public double getQcamount() {
        return this.qcamount;
    }

    public double getQcnum() {
        return this.qcnum;
    }

    public double getQmamount() {
        return this.qmamount;
    }

    public double getQmnum() {
        return this.qmnum;
    }

    public String getStandardUnit() {
        return this.standardUnit;
    }

    public double getTotalGoodsCost() {
        return this.totalGoodsCost;
    }

    public double getUpLimit() {
        return this.upLimit;
    }

    public void setAvgprice(double avgprice) {
        this.avgprice = avgprice;
    }

    public void setDownLimit(double downLimit) {
        this.downLimit = downLimit;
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

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setInamount(double inamount) {
        this.inamount = inamount;
    }

    public void setInnum(double innum) {
        this.innum = innum;
    }

    public void setOutamount(double outamount) {
        this.outamount = outamount;
    }

    public void setOutnum(double outnum) {
        this.outnum = outnum;
    }

    public void setOverBalance(double overBalance) {
        this.overBalance = overBalance;
    }

    public void setQcamount(double qcamount) {
        this.qcamount = qcamount;
    }

    public void setQcnum(double qcnum) {
        this.qcnum = qcnum;
    }

    public void setQmamount(double qmamount) {
        this.qmamount = qmamount;
    }

    public void setQmnum(double qmnum) {
        this.qmnum = qmnum;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setTotalGoodsCost(double totalGoodsCost) {
        this.totalGoodsCost = totalGoodsCost;
    }

    public void setUpLimit(double upLimit) {
        this.upLimit = upLimit;
    }

    /**
     * Builds the text by calling each getter, so a null String field prints as the word null;
     * fields appear in the same order that parcelling uses.
     */
    public String toString() {
        return "GoodsBalance(qmnum=" + getQmnum() + ", downLimit=" + getDownLimit() + ", qcamount=" + getQcamount() + ", overBalance=" + getOverBalance() + ", avgprice=" + getAvgprice() + ", outamount=" + getOutamount() + ", outnum=" + getOutnum() + ", qmamount=" + getQmamount() + ", qcnum=" + getQcnum() + ", inamount=" + getInamount() + ", innum=" + getInnum() + ", upLimit=" + getUpLimit() + ", totalGoodsCost=" + getTotalGoodsCost() + ", goodsName=" + getGoodsName() + ", houseID=" + getHouseID() + ", goodsID=" + getGoodsID() + ", standardUnit=" + getStandardUnit() + ", houseName=" + getHouseName() + ", goodsCode=" + getGoodsCode() + ", goodsDesc=" + getGoodsDesc() + ")";
    }

    /**
     * The flags argument is ignored; the output is always the same sequence of thirteen doubles
     * followed by seven Strings, matching the order in which the Parcel constructor reads them.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.qmnum);
        parcel.writeDouble(this.downLimit);
        parcel.writeDouble(this.qcamount);
        parcel.writeDouble(this.overBalance);
        parcel.writeDouble(this.avgprice);
        parcel.writeDouble(this.outamount);
        parcel.writeDouble(this.outnum);
        parcel.writeDouble(this.qmamount);
        parcel.writeDouble(this.qcnum);
        parcel.writeDouble(this.inamount);
        parcel.writeDouble(this.innum);
        parcel.writeDouble(this.upLimit);
        parcel.writeDouble(this.totalGoodsCost);
        parcel.writeString(this.goodsName);
        parcel.writeString(this.houseID);
        parcel.writeString(this.goodsID);
        parcel.writeString(this.standardUnit);
        parcel.writeString(this.houseName);
        parcel.writeString(this.goodsCode);
        parcel.writeString(this.goodsDesc);
    }
}
