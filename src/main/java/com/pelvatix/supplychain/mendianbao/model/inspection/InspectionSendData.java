/*
 * Carries one goods line of an inspection between Android components by implementing Parcelable:
 * quantities, prices, units, supplier, batch and shelf-life details, plus two boolean flags.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence. CREATOR rebuilds an
 * instance through the protected Parcel constructor, which must read in exactly that sequence,
 * because a Parcel stores values by position and not by name. Outside parceling the class is a
 * plain bean whose setters store values as given.
 */
package com.pelvatix.supplychain.mendianbao.model.inspection;

import android.os.Parcel;
import android.os.Parcelable;

public class InspectionSendData implements Parcelable {
    private String goodsName, goodsDesc, allotName;
    private double deliveryNum;
    private String orderUnit;
    private double inspectionNum;
    private double inspectionPrice, tmpInspectionPrice;
    private String standardUnit;
    private double forceChangeInPrice;
    private String supplierName;
    private double auxiliaryNum;
    private String assistUnit;
    private String batchNumber;
    /**
     * referPrice is the one field that writeToParcel and the Parcel constructor both leave out. An
     * instance rebuilt through CREATOR therefore holds 0 here, whatever the sender had set.
     */
    private int referPrice;
    private String productionDate;
    private String detailRemark;
    private String billDetailID;
    private double unitper;
    /**
     * isCheck is a boolean, while isChecked further down is a separate String. setCheck and
     * isCheck touch only the boolean; getIsChecked and setIsChecked touch only the string.
     */
    private boolean isCheck;
    private String supplierID;
    /**
     * isShelfLife and isBatch are strings, not booleans, and nothing in this class interprets
     * their values.
     */
    private String isShelfLife;
    private double goodsNum;
    private String isBatch;
    private String isChecked;
    private boolean isError;

    /**
     * The no-arg constructor leaves doubles at 0.0, booleans false, referPrice 0 and strings null;
     * the caller fills in fields through setters.
     */
    public InspectionSendData() {
    }

    /**
     * Reads fields back in the same order writeToParcel wrote them. Inserting, removing or
     * reordering a read without the matching write shifts every later value into the wrong field,
     * for example a readDouble landing on bytes that were written as a string.
     */
    protected InspectionSendData(Parcel in) {
        goodsName = in.readString();
        goodsDesc = in.readString();
        allotName = in.readString();
        deliveryNum = in.readDouble();
        orderUnit = in.readString();
        inspectionNum = in.readDouble();
        inspectionPrice = in.readDouble();
        tmpInspectionPrice = in.readDouble();
        standardUnit = in.readString();
        forceChangeInPrice = in.readDouble();
        supplierName = in.readString();
        auxiliaryNum = in.readDouble();
        assistUnit = in.readString();
        batchNumber = in.readString();
        productionDate = in.readString();
        detailRemark = in.readString();
        billDetailID = in.readString();
        unitper = in.readDouble();
        // Booleans travel as one byte each, written as 1 for true and 0 for false. Any nonzero
        // byte reads back as true.
        isCheck = in.readByte() != 0;
        supplierID = in.readString();
        isShelfLife = in.readString();
        goodsNum = in.readDouble();
        isBatch = in.readString();
        isChecked = in.readString();
        isError = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written into the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(allotName);
        dest.writeDouble(deliveryNum);
        dest.writeString(orderUnit);
        dest.writeDouble(inspectionNum);
        dest.writeDouble(inspectionPrice);
        dest.writeDouble(tmpInspectionPrice);
        dest.writeString(standardUnit);
        dest.writeDouble(forceChangeInPrice);
        dest.writeString(supplierName);
        dest.writeDouble(auxiliaryNum);
        dest.writeString(assistUnit);
        dest.writeString(batchNumber);
        dest.writeString(productionDate);
        dest.writeString(detailRemark);
        dest.writeString(billDetailID);
        dest.writeDouble(unitper);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(supplierID);
        dest.writeString(isShelfLife);
        dest.writeDouble(goodsNum);
        dest.writeString(isBatch);
        dest.writeString(isChecked);
        dest.writeByte((byte) (isError ? 1 : 0));
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the type. createFromParcel
     * hands off to the protected constructor, and newArray lets the framework allocate typed
     * arrays; for example, newArray(3) gives an array of three null slots.
     */
    public static final Creator<InspectionSendData> CREATOR = new Creator<InspectionSendData>() {
        @Override
        public InspectionSendData createFromParcel(Parcel in) {
            return new InspectionSendData(in);
        }

        @Override
        public InspectionSendData[] newArray(int size) {
            return new InspectionSendData[size];
        }
    };

    public String getAllotName() {
        return allotName;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public double getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getBillDetailID() {
        return billDetailID;
    }

    public double getDeliveryNum() {
        return deliveryNum;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public double getForceChangeInPrice() {
        return forceChangeInPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public double getInspectionNum() {
        return inspectionNum;
    }

    public double getInspectionPrice() {
        return inspectionPrice;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public int getReferPrice() {
        return referPrice;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getTmpInspectionPrice() {
        return tmpInspectionPrice;
    }

    public double getUnitper() {
        return unitper;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isError() {
        return isError;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setAuxiliaryNum(double auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }

    /**
     * Writes the boolean isCheck only; the string isChecked is left untouched.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDeliveryNum(double deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    /**
     * Sets the isError flag, which crosses a parcel as a single byte alongside isCheck.
     */
    public void setError(boolean error) {
        isError = error;
    }

    public void setForceChangeInPrice(double forceChangeInPrice) {
        this.forceChangeInPrice = forceChangeInPrice;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setInspectionNum(double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setInspectionPrice(double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setReferPrice(int referPrice) {
        this.referPrice = referPrice;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * tmpInspectionPrice is stored and parceled separately from inspectionPrice, so setting one
     * never changes the other.
     */
    public void setTmpInspectionPrice(double tmpInspectionPrice) {
        this.tmpInspectionPrice = tmpInspectionPrice;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    @Override
    public String toString() {
        // Lists every field, referPrice included. An unparceled copy therefore prints referPrice=0
        // even when the sending instance had set it.
        return "InspectionSendData(goodsName=" + this.getGoodsName() + ", goodsDesc=" + this.getGoodsDesc() + ", allotName=" + this.getAllotName() + ", deliveryNum=" + this.getDeliveryNum() + ", orderUnit=" + this.getOrderUnit() + ", inspectionNum=" + this.getInspectionNum() + ", inspectionPrice=" + this.getInspectionPrice() + ", tmpInspectionPrice=" + this.getTmpInspectionPrice() + ", standardUnit=" + this.getStandardUnit() + ", forceChangeInPrice=" + this.getForceChangeInPrice() + ", supplierName=" + this.getSupplierName() + ", auxiliaryNum=" + this.getAuxiliaryNum() + ", assistUnit=" + this.getAssistUnit() + ", batchNumber=" + this.getBatchNumber() + ", productionDate=" + this.getProductionDate() + ", detailRemark=" + this.getDetailRemark() + ", billDetailID=" + this.getBillDetailID() + ", unitper=" + this.getUnitper() + ", isCheck=" + this.isCheck() + ", supplierID=" + this.getSupplierID() + ", isShelfLife=" + this.getIsShelfLife() + ", goodsNum=" + this.getGoodsNum() + ", isBatch=" + this.getIsBatch() + ", isChecked=" + this.getIsChecked() + ", referPrice=" + this.getReferPrice() + ", isError=" + this.isError() + ")";
    }
}
