/*
 * Holds one line of an outbound bill as twelve string fields that can be passed between Android
 * components inside a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two sequences
 * must stay matched field for field. Every value is kept as plain text: nothing here parses or
 * checks quantities, units or dates.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound.details;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanOutBillDetailsItem implements Parcelable{

    private String goodsName;

    private String goodsCode;

    private String goodsDesc;

    private String goodsNum;

    private String adjustmentNum;

    private String standardUnit;

    private String occupyNumber;

    private String houseID;

    private String billExecuteDate;

    private String auxiliaryUnit;

    private String auxiliaryNum;

    private String receiptAuxiliaryNum;

    /**
     * Leaves every field null until the setters fill them; writeString accepts null, so a partly
     * filled item can still be parcelled and comes back with the same nulls.
     */
    public ScanOutBillDetailsItem() {
    }

    /**
     * Each readString takes the next string in the parcel, so this sequence must mirror
     * writeToParcel exactly. For example, if goodsCode were read before goodsName here but not in
     * writeToParcel, the code would land in goodsName and the name in goodsCode. Adding a read
     * without a matching write shifts every later field.
     */
    protected ScanOutBillDetailsItem(Parcel in) {
        goodsName = in.readString();
        goodsCode = in.readString();
        goodsDesc = in.readString();
        goodsNum = in.readString();
        adjustmentNum = in.readString();
        standardUnit = in.readString();
        occupyNumber = in.readString();
        houseID = in.readString();
        billExecuteDate = in.readString();
        auxiliaryUnit = in.readString();
        auxiliaryNum = in.readString();
        receiptAuxiliaryNum = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and final under that name.
     */
    public static final Creator<ScanOutBillDetailsItem> CREATOR = new Creator<ScanOutBillDetailsItem>() {
        @Override
        public ScanOutBillDetailsItem createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly twelve strings.
            return new ScanOutBillDetailsItem(in);
        }

        @Override
        public ScanOutBillDetailsItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null; it is used when a whole
            // array of items is unparcelled.
            return new ScanOutBillDetailsItem[size];
        }
    };

    public String getAdjustmentNum() {
        return adjustmentNum;
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getOccupyNumber() {
        return occupyNumber;
    }

    public String getReceiptAuxiliaryNum() {
        return receiptAuxiliaryNum;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setAdjustmentNum(String adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setOccupyNumber(String occupyNumber) {
        this.occupyNumber = occupyNumber;
    }

    public void setReceiptAuxiliaryNum(String receiptAuxiliaryNum) {
        this.receiptAuxiliaryNum = receiptAuxiliaryNum;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout, from goodsName first to receiptAuxiliaryNum last,
        // and must match the constructor's reads; flags is not used.
        dest.writeString(goodsName);
        dest.writeString(goodsCode);
        dest.writeString(goodsDesc);
        dest.writeString(goodsNum);
        dest.writeString(adjustmentNum);
        dest.writeString(standardUnit);
        dest.writeString(occupyNumber);
        dest.writeString(houseID);
        dest.writeString(billExecuteDate);
        dest.writeString(auxiliaryUnit);
        dest.writeString(auxiliaryNum);
        dest.writeString(receiptAuxiliaryNum);
    }

}
