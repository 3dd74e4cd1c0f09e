/*
 * Holds one goods line of a scanned outbound bill, with names, units and quantities as strings
 * plus three boolean flags and a house id, and carries it between Android components as a Parcel.
 * writeToParcel flattens the fields and CREATOR rebuilds an instance through the protected Parcel
 * constructor. That constructor must read in exactly the order writeToParcel writes: nine strings,
 * two flag bytes, houseId, then the last flag byte. Quantities stay strings, so callers do any
 * parsing or arithmetic. The setters do no checking, and a null string survives a round trip
 * because writeString and readString carry null.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanOutBillRecordItem implements Parcelable {

    /**
     * Parcelable looks up this static field by name to unmarshal instances. newArray returns an
     * array of nulls for the framework to fill.
     */
    public static final Creator<ScanOutBillRecordItem> CREATOR = new Creator<ScanOutBillRecordItem>() {
        @Override
        public ScanOutBillRecordItem createFromParcel(Parcel in) {
            return new ScanOutBillRecordItem(in);
        }

        @Override
        public ScanOutBillRecordItem[] newArray(int size) {
            return new ScanOutBillRecordItem[size];
        }
    };

    private String goodsName;
    private String goodsCode;
    private String goodsDesc;
    private String standardUnit;
    private String outboundNum;
    private String goodsNum;
    private String auxiliaryUnit;
    private String auxiliaryNum;
    private String receiptAuxiliaryNum;

    /**
     * The flags are changed only through setters here. Each travels through the parcel as a single
     * byte, 1 for true and 0 for false.
     */
    private boolean errorB;
    private boolean isSelected;
    private String houseId;
    private boolean errorC;

    /**
     * Leaves every string null and every flag false. Callers fill the fields through the setters.
     */
    public ScanOutBillRecordItem () {

    }

    /**
     * Reads fields back in writeToParcel's order. If a field is added, removed or moved on only
     * one side, every later read takes the wrong value. For example, reading houseId before
     * isSelected would shift the remaining reads onto the wrong entries.
     */
    protected ScanOutBillRecordItem (Parcel in) {
        goodsName = in.readString();
        goodsCode = in.readString();
        goodsDesc = in.readString();
        standardUnit = in.readString();
        outboundNum = in.readString();
        goodsNum = in.readString();
        auxiliaryUnit = in.readString();
        auxiliaryNum = in.readString();
        receiptAuxiliaryNum = in.readString();
        // Any non-zero byte reads as true, so 1 becomes true and 0 becomes false.
        errorB = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        // houseId sits between two flag bytes here because writeToParcel writes it there.
        houseId = in.readString();
        errorC = in.readByte() != 0;
    }

    @Override
    public int describeContents () {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getAuxiliaryNum () {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit () {
        return auxiliaryUnit;
    }

    public String getGoodsCode () {
        return goodsCode;
    }

    public String getGoodsDesc () {
        return goodsDesc;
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

    public String getOutboundNum () {
        return outboundNum;
    }

    public String getReceiptAuxiliaryNum () {
        return receiptAuxiliaryNum;
    }

    public String getStandardUnit () {
        return standardUnit;
    }

    public boolean isErrorB () {
        return errorB;
    }

    public boolean isErrorC () {
        return errorC;
    }

    public boolean isSelected () {
        return isSelected;
    }

    public void setAuxiliaryNum (String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit (String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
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

    public void setGoodsName (String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum (String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setHouseId (String houseId) {
        this.houseId = houseId;
    }

    public void setOutboundNum (String outboundNum) {
        this.outboundNum = outboundNum;
    }

    public void setReceiptAuxiliaryNum (String receiptAuxiliaryNum) {
        this.receiptAuxiliaryNum = receiptAuxiliaryNum;
    }

    /**
     * The parameter is named selected but writes the isSelected field, which isSelected() reads
     * back.
     */
    public void setSelected (boolean selected) {
        isSelected = selected;
    }

    public void setStandardUnit (String standardUnit) {
        this.standardUnit = standardUnit;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(goodsName);
        dest.writeString(goodsCode);
        dest.writeString(goodsDesc);
        dest.writeString(standardUnit);
        dest.writeString(outboundNum);
        dest.writeString(goodsNum);
        dest.writeString(auxiliaryUnit);
        dest.writeString(auxiliaryNum);
        dest.writeString(receiptAuxiliaryNum);
        // Each boolean is stored as one byte, since the constructor reads these positions with
        // readByte.
        dest.writeByte((byte) (errorB ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(houseId);
        dest.writeByte((byte) (errorC ? 1 : 0));
    }
}
