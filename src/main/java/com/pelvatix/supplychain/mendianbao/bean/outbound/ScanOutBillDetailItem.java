/*
 * Describes one goods line of an outbound scan bill: names and codes, original, actual, adjusted
 * and auxiliary quantities as text, the warehouse, the bill it belongs to, and flags for
 * selection, scanning and two error marks. It travels between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must read and write the same twenty fields in the same
 * order, and that order differs from the declaration order. isScan is excluded from Jackson
 * mapping, so after JSON parsing it stays false until code sets it or it is read from a parcel.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Description : 扫码出库-单据物品信息
 */
public class ScanOutBillDetailItem implements Parcelable {
    private String goodsCode; // 物品编码
    private String goodsName; // 物品名称
    private String goodsDesc; // 物品描述
    private String standardUnit; // 物品标准单位
    private String outboundNum; // 原出库数量
    private String goodsNum; // 实际出库数量
    private String adjustmentNum; // 调整出库数量
    private String auxiliaryNum; // 辅助出库数量
    private String auxiliaryUnit; // 辅助出库单位
    /**
     * errorC and errorB are plain flags with no logic in this class; both default to false and are
     * parcelled as single bytes at different positions.
     */
    private boolean errorC;
    private boolean errorB;
    private String receiptAuxiliaryNum;
    private boolean isSelected;
    private String houseID;
    private String occupyNumber;
    /**
     * Ignored by Jackson on the field and on the setter, so JSON input does not set it.
     */
    @JsonIgnore
    private boolean isScan;
    private String  allotName; //调拨转入
    private String billNo;
    private String billType;
    private String billID;

    /**
     * Field order here is the wire order: goodsName comes before goodsCode, the four booleans are
     * interleaved with strings, and auxiliaryUnit comes last. Any change must be made the same way
     * in writeToParcel, or every later field reads the wrong value.
     */
    protected ScanOutBillDetailItem(Parcel in) {
        this.goodsName = in.readString();
        this.goodsCode = in.readString();
        this.goodsDesc = in.readString();
        this.standardUnit = in.readString();
        this.outboundNum = in.readString();
        this.goodsNum = in.readString();
        this.adjustmentNum = in.readString();
        this.auxiliaryNum = in.readString();
        this.receiptAuxiliaryNum = in.readString();
        // A non-zero byte reads as true, which matches the 1 or 0 written out.
        this.errorB = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.houseID = in.readString();
        this.errorC = in.readByte() != 0;
        this.occupyNumber = in.readString();
        this.isScan = in.readByte() != 0;
        this.allotName = in.readString();
        this.billNo = in.readString();
        this.billType = in.readString();
        this.billID = in.readString();
        this.auxiliaryUnit = in.readString();
    }

    /**
     * Rebuilds items from a parcel through the protected constructor; newArray returns an array of
     * nulls.
     */
    public static final Creator<ScanOutBillDetailItem> CREATOR = new Creator<ScanOutBillDetailItem>() {
        @Override
        public ScanOutBillDetailItem createFromParcel(Parcel in) {
            return new ScanOutBillDetailItem(in);
        }

        @Override
        public ScanOutBillDetailItem[] newArray(int size) {
            return new ScanOutBillDetailItem[size];
        }
    };

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getOutboundNum() {
        return outboundNum;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getAdjustmentNum() {
        return adjustmentNum;
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getReceiptAuxiliaryNum() {
        return receiptAuxiliaryNum;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getOccupyNumber() {
        return occupyNumber;
    }

    public boolean isErrorB() {
        return errorB;
    }

    public boolean isErrorC() {
        return errorC;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getBillNo() {
        return billNo;
    }

    public boolean isScan() {
        return isScan;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillID() {
        return billID;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public void setAdjustmentNum(String adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setReceiptAuxiliaryNum(String receiptAuxiliaryNum) {
        this.receiptAuxiliaryNum = receiptAuxiliaryNum;
    }

    public void setErrorB(boolean errorB) {
        this.errorB = errorB;
    }

    public void setErrorC(boolean errorC) {
        this.errorC = errorC;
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

    public void setOutboundNum(String outboundNum) {
        this.outboundNum = outboundNum;
    }

    /**
     * The field is named isSelected, but the accessors are setSelected and isSelected(), so by
     * bean naming the property is called selected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    @JsonIgnore
    public void setScan(boolean scan) {
        isScan = scan;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    /**
     * No-argument constructor, so every field starts as null or false until a setter or Jackson
     * fills it.
     */
    public ScanOutBillDetailItem() {

    }

    @Override
    public int describeContents() {
        // Zero because no field here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsDesc);
        dest.writeString(this.standardUnit);
        dest.writeString(this.outboundNum);
        dest.writeString(this.goodsNum);
        dest.writeString(this.adjustmentNum);
        dest.writeString(this.auxiliaryNum);
        dest.writeString(this.receiptAuxiliaryNum);
        dest.writeByte(this.errorB ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.houseID);
        dest.writeByte(this.errorC ? (byte) 1 : (byte) 0);
        dest.writeString(this.occupyNumber);
        dest.writeByte(this.isScan ? (byte) 1 : (byte) 0);
        dest.writeString(this.allotName);
        // These last four writes omit this. but still refer to the instance fields, and
        // auxiliaryUnit must stay the final write to match the reader.
        dest.writeString(billNo);
        dest.writeString(billType);
        dest.writeString(billID);
        dest.writeString(auxiliaryUnit);
    }
}
