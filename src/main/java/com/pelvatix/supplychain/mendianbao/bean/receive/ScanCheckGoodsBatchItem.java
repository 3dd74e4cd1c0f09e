/*
 * Holds one batch row as eleven string fields and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. hashCode depends only on production
 * date and batch number, so two items that differ only in quantities or units hash alike.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.util.Objects;

public class ScanCheckGoodsBatchItem implements Parcelable {
    /**
     * Quantities and units are all strings with no default, so any unset field reads as null and
     * is parcelled as null.
     */
    private String remainGoodsNum;
    private String productionDate;
    private String batchNumber;
    private String assistNum;
    private String fifoIDs;
    private String goodsNum;
    private String standardUnit;
    private String inventoryAssistNum;
    private String assistUnit;
    private String remainAssistNum;
    private String inventoryNum;

    public String getAssistNum() {
        return assistNum;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getFifoIDs() {
        return fifoIDs;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getInventoryAssistNum() {
        return inventoryAssistNum;
    }

    public String getInventoryNum() {
        return inventoryNum;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getRemainAssistNum() {
        return remainAssistNum;
    }

    public String getRemainGoodsNum() {
        return remainGoodsNum;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    @Override
    public int hashCode() {
        // Only productionDate and batchNumber feed the hash, passed as a two-element array to the
        // project's Objects helper. Changing any other field leaves the hash unchanged, so an item
        // in a hashed collection moves buckets only if one of those two fields is set.
        return Objects.hash(new Object[]{productionDate, batchNumber});
    }

    public void setAssistNum(String assistNum) {
        this.assistNum = assistNum;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setFifoIDs(String fifoIDs) {
        this.fifoIDs = fifoIDs;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setInventoryAssistNum(String inventoryAssistNum) {
        this.inventoryAssistNum = inventoryAssistNum;
    }

    public void setInventoryNum(String inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setRemainAssistNum(String remainAssistNum) {
        this.remainAssistNum = remainAssistNum;
    }

    public void setRemainGoodsNum(String remainGoodsNum) {
        this.remainGoodsNum = remainGoodsNum;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors in the parcel, which holds because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field by field.
        // Swapping two lines in only one place would, for example, load the production date into
        // remainGoodsNum. Null strings are written and read back as null.
        dest.writeString(this.remainGoodsNum);
        dest.writeString(this.productionDate);
        dest.writeString(this.batchNumber);
        dest.writeString(this.assistNum);
        dest.writeString(this.fifoIDs);
        dest.writeString(this.goodsNum);
        dest.writeString(this.standardUnit);
        dest.writeString(this.inventoryAssistNum);
        dest.writeString(this.assistUnit);
        dest.writeString(this.remainAssistNum);
        dest.writeString(this.inventoryNum);
    }

    public ScanCheckGoodsBatchItem() {
    }

    /**
     * Outside code reaches this constructor through CREATOR.createFromParcel; it reads the eleven
     * strings in writeToParcel's order.
     */
    protected ScanCheckGoodsBatchItem(Parcel in) {
        this.remainGoodsNum = in.readString();
        this.productionDate = in.readString();
        this.batchNumber = in.readString();
        this.assistNum = in.readString();
        this.fifoIDs = in.readString();
        this.goodsNum = in.readString();
        this.standardUnit = in.readString();
        this.inventoryAssistNum = in.readString();
        this.assistUnit = in.readString();
        this.remainAssistNum = in.readString();
        this.inventoryNum = in.readString();
    }

    public static final Parcelable.Creator<ScanCheckGoodsBatchItem> CREATOR = new Parcelable.Creator<ScanCheckGoodsBatchItem>() {
        @Override
        public ScanCheckGoodsBatchItem createFromParcel(Parcel source) {
            return new ScanCheckGoodsBatchItem(source);
        }

        @Override
        public ScanCheckGoodsBatchItem[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ScanCheckGoodsBatchItem[size];
        }
    };
}
