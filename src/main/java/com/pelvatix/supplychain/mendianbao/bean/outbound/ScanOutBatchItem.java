/*
 * Represents one batch row of a goods item in outbound scanning; Jackson fills it from JSON, and
 * it is passed between Android components as a Parcelable. Jackson reads the JSON key
 * currentOccupyNumber into goodsNum, and select and errorNum are left out of JSON mapping, so they
 * only get values in code or from a parcel. The Parcel constructor and writeToParcel must list the
 * twelve fields in the same order and with the same types, because a Parcel carries no field
 * names. hashCode depends only on batch number and production date.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.util.Objects;

public class ScanOutBatchItem implements Parcelable {

    private String goodsCode;
    private String availableNumber;

    /**
     * The JSON key currentOccupyNumber, not goodsNum, fills this field; the annotation is repeated
     * on the setter so both accessors agree on that name.
     */
    @JsonProperty("currentOccupyNumber")
    private String goodsNum;

    /**
     * Rebuilds items through the protected Parcel constructor; newArray only allocates an array of
     * nulls for the framework to fill.
     */
    public static final Creator<ScanOutBatchItem> CREATOR = new Creator<ScanOutBatchItem>() {
        @Override
        public ScanOutBatchItem createFromParcel(Parcel source) {
            return new ScanOutBatchItem(source);
        }

        @Override
        public ScanOutBatchItem[] newArray(int size) {
            return new ScanOutBatchItem[size];
        }
    };

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getProductionDate() {
        return productionDate;
    }
    public String getStandardUnit() {
        return standardUnit;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getAvailableNumber() {
        return availableNumber;
    }

    public String getReceiptAuxiliaryNum() {
        return receiptAuxiliaryNum;
    }

    public String getRemainAssistNum() {
        return remainAssistNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAvailableNumber(String availableNumber) {
        this.availableNumber = availableNumber;
    }

    @JsonProperty("currentOccupyNumber")
    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setReceiptAuxiliaryNum(String receiptAuxiliaryNum) {
        this.receiptAuxiliaryNum = receiptAuxiliaryNum;
    }

    public void setRemainAssistNum(String remainAssistNum) {
        this.remainAssistNum = remainAssistNum;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    /**
     * Marked ignored on the setter as well as on the field, so JSON input does not set the
     * selection flag.
     */
    @JsonIgnore
    public void setSelect(boolean select) {
        this.select = select;
    }

    @JsonIgnore
    public void setErrorNum(boolean errorNum) {
        this.errorNum = errorNum;
    }

    public boolean isErrorNum() {
        return errorNum;
    }

    private String batchNumber; // 批次编号
    private String productionDate; // 生产日期
    private String standardUnit; //  标准单位
    private String assistUnit; //  辅助单位
    private String auxiliaryNum;
    private String remainAssistNum;
    /**
     * Stays false after construction unless code sets it or the parcel carried a non-zero byte.
     */
    @JsonIgnore
    private boolean select;
    @JsonIgnore
    private boolean errorNum;
    private String receiptAuxiliaryNum;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets any fields.
     */
    public ScanOutBatchItem() {

    }

    @Override
    public int hashCode() {
        // Items with the same batchNumber and productionDate hash alike, whatever their goodsCode
        // or quantities; either value may be null.
        return Objects.hash(new Object[]{batchNumber, productionDate});
    }

    /**
     * Reads in exactly the order writeToParcel writes: nine strings, two flag bytes, then
     * receiptAuxiliaryNum last. Any byte other than 0 becomes true.
     */
    protected ScanOutBatchItem(Parcel in) {
        this.goodsCode = in.readString();
        this.goodsNum = in.readString();
        this.availableNumber = in.readString();
        this.batchNumber = in.readString();
        this.productionDate = in.readString();
        this.standardUnit = in.readString();
        this.assistUnit = in.readString();
        this.auxiliaryNum = in.readString();
        this.remainAssistNum = in.readString();
        this.select = in.readByte() != 0;
        this.errorNum = in.readByte() != 0;
        this.receiptAuxiliaryNum = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsNum);
        dest.writeString(this.availableNumber);
        dest.writeString(this.batchNumber);
        dest.writeString(this.productionDate);
        dest.writeString(this.standardUnit);
        dest.writeString(this.assistUnit);
        dest.writeString(this.auxiliaryNum);
        dest.writeString(this.remainAssistNum);
        // Each boolean goes out as one byte, 1 or 0, which the != 0 test turns back into the same
        // value.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeByte(this.errorNum ? (byte) 1 : (byte) 0);
        // Written after the two flag bytes; moving it here without making the same move in the
        // reader would shift this value into the wrong field.
        dest.writeString(this.receiptAuxiliaryNum);
    }
}
