/*
 * Holds one detail line of an outbound return bill, with goods identity, units, several quantity
 * strings, bill and allot ids and three flags. It travels between Android components as a Parcel.
 * writeToParcel writes thirteen strings, then the isScan, errorB and errorC bytes, then houseId,
 * billID and allotID. The protected constructor used by CREATOR must read them in that same order.
 * Quantities stay strings, so callers do any parsing. Setters do no checking, and null strings
 * survive a parcel round trip.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanOutReturnDetailItem implements Parcelable {

    /**
     * Parcelable looks up this static field by name. newArray returns an array of nulls for the
     * framework to fill.
     */
    public static final Creator<ScanOutReturnDetailItem> CREATOR = new Creator<ScanOutReturnDetailItem>() {
        @Override
        public ScanOutReturnDetailItem createFromParcel(Parcel in) {
            return new ScanOutReturnDetailItem(in);
        }

        @Override
        public ScanOutReturnDetailItem[] newArray(int size) {
            return new ScanOutReturnDetailItem[size];
        }
    };

    private String goodsID;
    private String goodsName;
    private String goodsDesc;
    private String goodsCode;
    private String transNum;
    private String standardUnit;
    private String goodsNum;
    private String purchaseUnit;
    private String auxiliaryNum;
    private String auxiliaryUnit;
    private String outboundNum;
    /**
     * The name uses a capital B, giving getOutBoundAuxiliaryNum, while outboundNum does not,
     * giving getOutboundNum. Callers must match each spelling exactly.
     */
    private String outBoundAuxiliaryNum;
    private String billNo;
    /**
     * The getter is isScan() and the setter is setScan(boolean), with no "is" prefix on the
     * setter.
     */
    private boolean isScan;
    private boolean errorB;
    private boolean errorC;
    private String houseId;
    private String billID;
    private String allotID;

    /**
     * Leaves every string null and every flag false until the setters fill them.
     */
    public ScanOutReturnDetailItem () {

    }

    /**
     * Reads in writeToParcel's order. A mismatch on either side makes every later read take the
     * wrong value. For example, if only writeToParcel put billNo after isScan, the constructor
     * would read billNo from the flag's position.
     */
    protected ScanOutReturnDetailItem(Parcel in) {
        goodsID = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        goodsCode = in.readString();
        transNum = in.readString();
        standardUnit = in.readString();
        goodsNum = in.readString();
        purchaseUnit = in.readString();
        auxiliaryNum = in.readString();
        auxiliaryUnit = in.readString();
        outboundNum = in.readString();
        outBoundAuxiliaryNum = in.readString();
        billNo = in.readString();
        // The three flags are read in a row, and any non-zero byte counts as true.
        isScan = in.readByte() != 0;
        errorB = in.readByte() != 0;
        errorC = in.readByte() != 0;
        // After the flags come the three strings houseId, billID and allotID, matching the tail of
        // writeToParcel.
        houseId = in.readString();
        billID = in.readString();
        allotID = in.readString();
    }

    @Override
    public int describeContents () {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getAllotID () {
        return allotID;
    }

    public String getAuxiliaryNum () {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit () {
        return auxiliaryUnit;
    }

    public String getBillID () {
        return billID;
    }

    public String getBillNo () {
        return billNo;
    }

    public String getGoodsCode () {
        return goodsCode;
    }

    public String getGoodsDesc () {
        return goodsDesc;
    }

    public String getGoodsID () {
        return goodsID;
    }

    public String getGoodsName () {
        return goodsName;
    }

    public String getGoodsNum () {
        return goodsNum;
    }

    public String getHouseId () {
        return houseId;
    }

    public String getOutBoundAuxiliaryNum () {
        return outBoundAuxiliaryNum;
    }

    public String getOutboundNum () {
        return outboundNum;
    }

    public String getPurchaseUnit () {
        return purchaseUnit;
    }

    public String getStandardUnit () {
        return standardUnit;
    }

    public String getTransNum () {
        return transNum;
    }

    public boolean isErrorB () {
        return errorB;
    }

    public boolean isErrorC () {
        return errorC;
    }

    public boolean isScan () {
        return isScan;
    }

    public void setAllotID (String allotID) {
        this.allotID = allotID;
    }

    public void setAuxiliaryNum (String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit (String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public void setBillID (String billID) {
        this.billID = billID;
    }

    public void setBillNo (String billNo) {
        this.billNo = billNo;
    }

    public void setErrorB (boolean errorB) {
        this.errorB = errorB;
    }

    public void setErrorC (boolean errorC) {
        this.errorC = errorC;
    }

    public void setGoodsCode (String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc (String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID (String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName (String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum (String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setHouseId (String houseId) {
        this.houseId = houseId;
    }

    public void setOutBoundAuxiliaryNum (String outBoundAuxiliaryNum) {
        this.outBoundAuxiliaryNum = outBoundAuxiliaryNum;
    }

    public void setOutboundNum (String outboundNum) {
        this.outboundNum = outboundNum;
    }

    public void setPurchaseUnit (String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    /**
     * Writes the isScan field despite the different setter name.
     */
    public void setScan (boolean scan) {
        isScan = scan;
    }

    public void setStandardUnit (String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setTransNum (String transNum) {
        this.transNum = transNum;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(goodsID);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(goodsCode);
        dest.writeString(transNum);
        dest.writeString(standardUnit);
        dest.writeString(goodsNum);
        dest.writeString(purchaseUnit);
        dest.writeString(auxiliaryNum);
        dest.writeString(auxiliaryUnit);
        dest.writeString(outboundNum);
        dest.writeString(outBoundAuxiliaryNum);
        dest.writeString(billNo);
        // Booleans are written as one byte each, 1 or 0, so the constructor's readByte calls line
        // up.
        dest.writeByte((byte) (isScan ? 1 : 0));
        dest.writeByte((byte) (errorB ? 1 : 0));
        dest.writeByte((byte) (errorC ? 1 : 0));
        dest.writeString(houseId);
        dest.writeString(billID);
        dest.writeString(allotID);
    }
}
