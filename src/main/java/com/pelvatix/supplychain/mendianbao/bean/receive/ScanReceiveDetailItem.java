/*
 * Holds one goods line with its names, codes, flags and quantities as a mutable bean, where every
 * quantity is a String: standard, auxiliary and purchase unit amounts, both still waiting and
 * received this time. It implements Parcelable so an instance can be passed between Android
 * components. writeToParcel writes the nineteen fields in a fixed order, and both the Parcel
 * constructor behind CREATOR and readFromParcel read them back in that same order. Jackson
 * annotations mark the isScan flag as ignored, so that flag survives parcelling but is not part of
 * any JSON mapping.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ScanReceiveDetailItem implements Parcelable {
    private String goodsName;
    private String goodsDesc;
    /**
     * 标准单位
     */
    private String standardUnit;
    private String goodsCode;
    private String goodsNum;
    private String receiptNum;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false; reading treats any non-zero byte as
     * true.
     */
    private boolean selected;
    /**
     * Kept as an int rather than a boolean and parcelled with writeInt, so any value set here, not
     * only 0 or 1, survives a round trip unchanged.
     */
    private int isBatch;
    private int isShelfLife;

    /**
     * 辅助单位名称
     */
    private String auxiliaryUnit;
    /**
     * 辅助单位数量
     */
    private String auxiliaryNum;

    /**
     * 采购单位名称
     */
    private String purchaseUnit;
    /**
     * 待收货采购单位数量
     */
    private String waitingPurchaseNum;
    /**
     * 待收货标准单位数量
     */
    private String waitingStandardNum;

    /**
     * 本次收货采购单位数量
     */
    private String receiptPurchaseNum;
    /**
     * Ignored by Jackson, so it is neither read from nor written to JSON and starts false on every
     * new item. It is still written to the Parcel, as a byte between receiptPurchaseNum and
     * receiptAuxiliaryNum.
     */
    @JsonIgnore
    private boolean isScan = false;
    /**
     * 本次收货辅助单位数量
     */
    private String receiptAuxiliaryNum;
    /**
     * 本次收货标准单位数量
     */
    private String receiptStandardNum;



    /**
     * Android looks this public static field up by the name CREATOR when unmarshalling.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested length.
     */
    public static final Parcelable.Creator<ScanReceiveDetailItem> CREATOR
            = new Parcelable.Creator<ScanReceiveDetailItem>() {
        public ScanReceiveDetailItem createFromParcel(Parcel in) {
            return new ScanReceiveDetailItem(in);
        }

        public ScanReceiveDetailItem[] newArray(int size) {
            return new ScanReceiveDetailItem[size];
        }
    };

    /**
     * Declared apart from the other fields but still part of the Parcel layout, as its last
     * string.
     */
    private String purchaseUnitPer;

    public String getPurchaseUnitPer() {
        return purchaseUnitPer;
    }

    public void setPurchaseUnitPer(String purchaseUnitPer) {
        this.purchaseUnitPer = purchaseUnitPer;
    }

    /**
     * Starts receiptNum at the string "0" so a fresh item holds a zero receipt rather than null.
     * The Parcel constructor does not run this: it takes receiptNum from the Parcel, and that
     * value comes back null if it was null when written.
     */
    public ScanReceiveDetailItem() {
        this.receiptNum = "0";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because the Parcel stores no
     * field names. If goodsDesc and standardUnit were swapped here, each would receive the other's
     * text, and one missing read would shift every later value by one slot.
     */
    protected ScanReceiveDetailItem(Parcel in) {
        goodsName = in.readString();
        goodsDesc = in.readString();
        standardUnit = in.readString();
        goodsCode = in.readString();
        goodsNum = in.readString();
        receiptNum = in.readString();
        selected = in.readByte() != 0;
        isBatch = in.readInt();
        isShelfLife = in.readInt();
        auxiliaryUnit = in.readString();
        auxiliaryNum = in.readString();
        purchaseUnit = in.readString();
        waitingPurchaseNum = in.readString();
        waitingStandardNum = in.readString();
        receiptPurchaseNum = in.readString();
        isScan = in.readByte() != 0;
        receiptAuxiliaryNum = in.readString();
        receiptStandardNum = in.readString();
        purchaseUnitPer = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both booleans go out as one byte each and isBatch and isShelfLife as ints; every other field
     * is a string that may be null. A new field has to be added at the same position here, in the
     * Parcel constructor and in readFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(standardUnit);
        dest.writeString(goodsCode);
        dest.writeString(goodsNum);
        dest.writeString(receiptNum);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(isBatch);
        dest.writeInt(isShelfLife);
        dest.writeString(auxiliaryUnit);
        dest.writeString(auxiliaryNum);
        dest.writeString(purchaseUnit);
        dest.writeString(waitingPurchaseNum);
        dest.writeString(waitingStandardNum);
        dest.writeString(receiptPurchaseNum);
        dest.writeByte((byte) (isScan ? 1 : 0));
        dest.writeString(receiptAuxiliaryNum);
        dest.writeString(receiptStandardNum);
        dest.writeString(purchaseUnitPer);
    }

    /**
     * Repeats the Parcel constructor's reads onto an existing instance, overwriting every field,
     * including receiptNum and isScan. It has to stay in step with writeToParcel in the same way.
     */
    public void readFromParcel(Parcel in) {
        goodsName = in.readString();
        goodsDesc = in.readString();
        standardUnit = in.readString();
        goodsCode = in.readString();
        goodsNum = in.readString();
        receiptNum = in.readString();
        selected = in.readByte() != 0;
        isBatch = in.readInt();
        isShelfLife = in.readInt();
        auxiliaryUnit = in.readString();
        auxiliaryNum = in.readString();
        purchaseUnit = in.readString();
        waitingPurchaseNum = in.readString();
        waitingStandardNum = in.readString();
        receiptPurchaseNum = in.readString();
        isScan = in.readByte() != 0;
        receiptAuxiliaryNum = in.readString();
        receiptStandardNum = in.readString();
        purchaseUnitPer = in.readString();
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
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

    public int getIsBatch() {
        return isBatch;
    }

    public int getIsShelfLife() {
        return isShelfLife;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getReceiptNum() {
        return receiptNum;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getWaitingPurchaseNum() {
        return waitingPurchaseNum;
    }

    public String getWaitingStandardNum() {
        return waitingStandardNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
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

    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsShelfLife(int isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setReceiptNum(String receiptNum) {
        this.receiptNum = receiptNum;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setWaitingPurchaseNum(String waitingPurchaseNum) {
        this.waitingPurchaseNum = waitingPurchaseNum;
    }

    public void setWaitingStandardNum(String waitingStandardNum) {
        this.waitingStandardNum = waitingStandardNum;
    }

    public String getReceiptPurchaseNum() {
        return receiptPurchaseNum;
    }

    public void setReceiptPurchaseNum(String receiptPurchaseNum) {
        this.receiptPurchaseNum = receiptPurchaseNum;
    }

    public boolean isScan() {
        return isScan;
    }

    /**
     * Annotated like the field so Jackson does not use this setter to fill the flag from JSON;
     * code sets it directly instead.
     */
    @JsonIgnore
    public void setScan(boolean scan) {
        isScan = scan;
    }

    public String getReceiptAuxiliaryNum() {
        return receiptAuxiliaryNum;
    }

    public void setReceiptAuxiliaryNum(String receiptAuxiliaryNum) {
        this.receiptAuxiliaryNum = receiptAuxiliaryNum;
    }
    public String getReceiptStandardNum() {
        return receiptStandardNum;
    }

    public void setReceiptStandardNum(String receiptStandardNum) {
        this.receiptStandardNum = receiptStandardNum;
    }
}
