/*
 * Carries one bill-detail record of fifty-eight fields, mostly doubles and Strings plus one long,
 * that Jackson fills through the no-argument constructor and the setters. The class also
 * implements Android's Parcelable. writeToParcel flattens every field into a Parcel, and the
 * protected Parcel constructor, reached through CREATOR, reads them back. Both sequences follow
 * the field declaration order, and they must stay identical in order and type, because a Parcel
 * keeps no field names. Getters and setters only read and store fields; nothing is derived or
 * validated.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class QueryBillDetailByBillIDRes implements Parcelable {
    /**
     * Double fields start at 0.0. Jackson does not call a setter for a key that is absent from the
     * JSON, so a response without adjustmentAmount leaves 0.0, which cannot be told apart from an
     * explicit 0.
     */
    private double adjustmentAmount;
    private double adjustmentNum;
    private double adjustmentPrice;
    private double adjustmentPurchaseNum;
    private String agentRules;
    private String allotID;
    private String allotName;
    private double assistUnitper;
    private double auxiliaryNum;
    private String auxiliaryUnit;
    private String batchNumber;
    private String billDate;
    /**
     * billDetailID is the only long field. It is written with writeLong and read with readLong in
     * the thirteenth position, so changing its type means changing both parcel methods together.
     */
    private long billDetailID;
    private String billExecuteDate;
    private String billID;
    private String billNo;
    private String billRemark;
    private String demandID;
    private String demandName;
    private String detailRemark;
    private String goodsCategoryCode;
    private String goodsCategoryID;
    private String goodsCategoryName;
    private String goodsCode;
    private String goodsDesc;
    private String goodsID;
    private String goodsName;
    private double goodsNum;
    private String houseID;
    private String houseName;
    private double inspectionAmount;
    /**
     * inspectionAuxiliaryNum and referPrice are held as text while the neighbouring quantities and
     * prices are doubles. They pass through the parcel and toString unchanged, so any arithmetic
     * on them needs parsing outside this class.
     */
    private String inspectionAuxiliaryNum;
    private String inspectionMan;
    private double inspectionNum;
    private double inspectionPrice;
    /**
     * The annotation fixes the JSON key to exactly "isBatch" for this field. The matching
     * annotation on the setter binds the same key, so renaming the Java field or setter does not
     * change the name on the wire. The same applies to isChecked, isPrinted and isShelfLife.
     */
    @JsonProperty("isBatch")
    private String isBatch;
    @JsonProperty("isChecked")
    private String isChecked;
    @JsonProperty("isPrinted")
    private String isPrinted;
    @JsonProperty("isShelfLife")
    private String isShelfLife;
    private String orgCode;
    private double pretaxAmount;
    private double pretaxPrice;
    private String purchaseUnit;
    private String rateID;
    private double rateValue;
    private String referPrice;
    private String standardUnit;
    private double stockNum;
    private String supplierID;
    private String supplierLinkMan;
    private String supplierLinkTel;
    private String supplierName;
    private double taxAmount;
    private double taxPrice;
    private double totalPrice;
    private double transNum;
    private double unitper;
    /**
     * forceChange is declared last and is also written and read last. Appending a new field means
     * adding it at the same position in writeToParcel, the Parcel constructor and toString, so
     * that all three lists stay aligned.
     */
    private String forceChange; // 是否强制变更

    /**
     * Getters return the stored field directly. toString reads every value through them, so any
     * logic added to a getter also changes the toString output.
     */
    public double getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public double getAdjustmentNum() {
        return adjustmentNum;
    }

    public double getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public double getAdjustmentPurchaseNum() {
        return adjustmentPurchaseNum;
    }

    public String getAgentRules() {
        return agentRules;
    }

    public String getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public double getAssistUnitper() {
        return assistUnitper;
    }

    public double getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getBillDate() {
        return billDate;
    }

    public long getBillDetailID() {
        return billDetailID;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public String getGoodsCategoryID() {
        return goodsCategoryID;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public double getInspectionAmount() {
        return inspectionAmount;
    }

    public String getInspectionAuxiliaryNum() {
        return inspectionAuxiliaryNum;
    }

    public String getInspectionMan() {
        return inspectionMan;
    }

    public double getInspectionNum() {
        return inspectionNum;
    }

    public double getInspectionPrice() {
        return inspectionPrice;
    }

    /**
     * Jackson derives the property name from this unannotated getter by dropping "get" and
     * lowercasing the first letter, which gives "isBatch". That matches the annotated field, so
     * serialization and deserialization use one key.
     */
    public String getIsBatch() {
        return isBatch;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getIsPrinted() {
        return isPrinted;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public double getPretaxAmount() {
        return pretaxAmount;
    }

    public double getPretaxPrice() {
        return pretaxPrice;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getRateID() {
        return rateID;
    }

    public double getRateValue() {
        return rateValue;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public double getStockNum() {
        return stockNum;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierLinkMan() {
        return supplierLinkMan;
    }

    public String getSupplierLinkTel() {
        return supplierLinkTel;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTransNum() {
        return transNum;
    }

    public double getUnitper() {
        return unitper;
    }

    /**
     * Setters store whatever they are given, with no range or null checks. A negative amount, NaN
     * or a null String is kept as is and later written into the parcel unchanged.
     */
    public void setAdjustmentAmount(double adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setAdjustmentNum(double adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public void setAdjustmentPrice(double adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public void setAdjustmentPurchaseNum(double adjustmentPurchaseNum) {
        this.adjustmentPurchaseNum = adjustmentPurchaseNum;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAssistUnitper(double assistUnitper) {
        this.assistUnitper = assistUnitper;
    }

    public void setAuxiliaryNum(double auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillDetailID(long billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public void setGoodsCategoryID(String goodsCategoryID) {
        this.goodsCategoryID = goodsCategoryID;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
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

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setInspectionAmount(double inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public void setInspectionAuxiliaryNum(String inspectionAuxiliaryNum) {
        this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
    }

    public void setInspectionMan(String inspectionMan) {
        this.inspectionMan = inspectionMan;
    }

    public void setInspectionNum(double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setInspectionPrice(double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    /**
     * The annotation here makes Jackson route the "isBatch" key to this setter when deserializing,
     * which keeps it consistent with the annotated field.
     */
    @JsonProperty("isBatch")
    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    @JsonProperty("isChecked")
    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    @JsonProperty("isPrinted")
    public void setIsPrinted(String isPrinted) {
        this.isPrinted = isPrinted;
    }

    @JsonProperty("isShelfLife")
    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPretaxAmount(double pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setPretaxPrice(double pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
    }

    public void setRateValue(double rateValue) {
        this.rateValue = rateValue;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierLinkMan(String supplierLinkMan) {
        this.supplierLinkMan = supplierLinkMan;
    }

    public void setSupplierLinkTel(String supplierLinkTel) {
        this.supplierLinkTel = supplierLinkTel;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    /**
     * These accessors sit after the other setters but are used like the rest: toString calls
     * getForceChange, and both parcel methods handle the field in last position.
     */
    public String getForceChange() {
        return forceChange;
    }

    public void setForceChange(String forceChange) {
        this.forceChange = forceChange;
    }

    /**
     * Returns 0 because no field holds a file descriptor; every value is a primitive or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the text through the getters in declaration order. Null Strings print as "null" and
     * doubles print in Double.toString form. For example, goodsNum 3 appears as "goodsNum=3.0",
     * while the long billDetailID prints without a decimal point.
     */
    @Override
    public String toString() {
        return "QueryBillDetailByBillIDRes(" +
                "adjustmentAmount=" + getAdjustmentAmount() +
                ", adjustmentNum=" + getAdjustmentNum() +
                ", adjustmentPrice=" + getAdjustmentPrice() +
                ", adjustmentPurchaseNum=" + getAdjustmentPurchaseNum() +
                ", agentRules=" + getAgentRules() +
                ", allotID=" + getAllotID() +
                ", allotName=" + getAllotName() +
                ", assistUnitper=" + getAssistUnitper() +
                ", auxiliaryNum=" + getAuxiliaryNum() +
                ", auxiliaryUnit=" + getAuxiliaryUnit() +
                ", batchNumber=" + getBatchNumber() +
                ", billDate=" + getBillDate() +
                ", billDetailID=" + getBillDetailID() +
                ", billExecuteDate=" + getBillExecuteDate() +
                ", billID=" + getBillID() +
                ", billNo=" + getBillNo() +
                ", billRemark=" + getBillRemark() +
                ", demandID=" + getDemandID() +
                ", demandName=" + getDemandName() +
                ", detailRemark=" + getDetailRemark() +
                ", goodsCategoryCode=" + getGoodsCategoryCode() +
                ", goodsCategoryID=" + getGoodsCategoryID() +
                ", goodsCategoryName=" + getGoodsCategoryName() +
                ", goodsCode=" + getGoodsCode() +
                ", goodsDesc=" + getGoodsDesc() +
                ", goodsID=" + getGoodsID() +
                ", goodsName=" + getGoodsName() +
                ", goodsNum=" + getGoodsNum() +
                ", houseID=" + getHouseID() +
                ", houseName=" + getHouseName() +
                ", inspectionAmount=" + getInspectionAmount() +
                ", inspectionAuxiliaryNum=" + getInspectionAuxiliaryNum() +
                ", inspectionMan=" + getInspectionMan() +
                ", inspectionNum=" + getInspectionNum() +
                ", inspectionPrice=" + getInspectionPrice() +
                ", isBatch=" + getIsBatch() +
                ", isChecked=" + getIsChecked() +
                ", isPrinted=" + getIsPrinted() +
                ", isShelfLife=" + getIsShelfLife() +
                ", orgCode=" + getOrgCode() +
                ", pretaxAmount=" + getPretaxAmount() +
                ", pretaxPrice=" + getPretaxPrice() +
                ", purchaseUnit=" + getPurchaseUnit() +
                ", rateID=" + getRateID() +
                ", rateValue=" + getRateValue() +
                ", referPrice=" + getReferPrice() +
                ", standardUnit=" + getStandardUnit() +
                ", stockNum=" + getStockNum() +
                ", supplierID=" + getSupplierID() +
                ", supplierLinkMan=" + getSupplierLinkMan() +
                ", supplierLinkTel=" + getSupplierLinkTel() +
                ", supplierName=" + getSupplierName() +
                ", taxAmount=" + getTaxAmount() +
                ", taxPrice=" + getTaxPrice() +
                ", totalPrice=" + getTotalPrice() +
                ", transNum=" + getTransNum() +
                ", unitper=" + getUnitper() +
                ", forceChange=" + getForceChange() +
                ")";
    }

    /**
     * Rebuilds the object by position alone, reading each value in the exact order writeToParcel
     * wrote it. A single read of the wrong type or out of place misaligns every value after it.
     */
    protected QueryBillDetailByBillIDRes(Parcel in) {
        this.adjustmentAmount = in.readDouble();
        this.adjustmentNum = in.readDouble();
        this.adjustmentPrice = in.readDouble();
        this.adjustmentPurchaseNum = in.readDouble();
        // A null String written by writeString comes back as null from readString, so unset text
        // fields survive the round trip as null.
        this.agentRules = in.readString();
        this.allotID = in.readString();
        this.allotName = in.readString();
        this.assistUnitper = in.readDouble();
        this.auxiliaryNum = in.readDouble();
        this.auxiliaryUnit = in.readString();
        this.batchNumber = in.readString();
        this.billDate = in.readString();
        // Must stay paired with the writeLong in writeToParcel. Reading a double here would
        // consume the value as the wrong type and shift all later fields.
        this.billDetailID = in.readLong();
        this.billExecuteDate = in.readString();
        this.billID = in.readString();
        this.billNo = in.readString();
        this.billRemark = in.readString();
        this.demandID = in.readString();
        this.demandName = in.readString();
        this.detailRemark = in.readString();
        this.goodsCategoryCode = in.readString();
        this.goodsCategoryID = in.readString();
        this.goodsCategoryName = in.readString();
        this.goodsCode = in.readString();
        this.goodsDesc = in.readString();
        this.goodsID = in.readString();
        this.goodsName = in.readString();
        this.goodsNum = in.readDouble();
        this.houseID = in.readString();
        this.houseName = in.readString();
        this.inspectionAmount = in.readDouble();
        this.inspectionAuxiliaryNum = in.readString();
        this.inspectionMan = in.readString();
        this.inspectionNum = in.readDouble();
        this.inspectionPrice = in.readDouble();
        // The four flag Strings are read in the same sequence as they are written: isBatch,
        // isChecked, isPrinted, isShelfLife.
        this.isBatch = in.readString();
        this.isChecked = in.readString();
        this.isPrinted = in.readString();
        this.isShelfLife = in.readString();
        this.orgCode = in.readString();
        this.pretaxAmount = in.readDouble();
        this.pretaxPrice = in.readDouble();
        this.purchaseUnit = in.readString();
        this.rateID = in.readString();
        this.rateValue = in.readDouble();
        this.referPrice = in.readString();
        this.standardUnit = in.readString();
        this.stockNum = in.readDouble();
        this.supplierID = in.readString();
        this.supplierLinkMan = in.readString();
        this.supplierLinkTel = in.readString();
        this.supplierName = in.readString();
        this.taxAmount = in.readDouble();
        this.taxPrice = in.readDouble();
        this.totalPrice = in.readDouble();
        this.transNum = in.readDouble();
        this.unitper = in.readDouble();
        // This is the final read. If writeToParcel gains a trailing write that is not mirrored
        // here, the extra data is left unread and the next reader of the same Parcel would start
        // at the wrong place.
        this.forceChange = in.readString();
    }

    /**
     * The flags argument is not used. Every field is written unconditionally in declaration order,
     * and that order is the contract the Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first four values are doubles written back to back: adjustmentAmount, adjustmentNum,
        // adjustmentPrice, adjustmentPurchaseNum. The constructor opens with the same four
        // readDouble calls.
        dest.writeDouble(this.adjustmentAmount);
        dest.writeDouble(this.adjustmentNum);
        dest.writeDouble(this.adjustmentPrice);
        dest.writeDouble(this.adjustmentPurchaseNum);
        dest.writeString(this.agentRules);
        dest.writeString(this.allotID);
        dest.writeString(this.allotName);
        dest.writeDouble(this.assistUnitper);
        dest.writeDouble(this.auxiliaryNum);
        dest.writeString(this.auxiliaryUnit);
        dest.writeString(this.batchNumber);
        dest.writeString(this.billDate);
        // Pairs with readLong in the constructor. Both sides must change together if billDetailID
        // changes type.
        dest.writeLong(this.billDetailID);
        dest.writeString(this.billExecuteDate);
        dest.writeString(this.billID);
        dest.writeString(this.billNo);
        dest.writeString(this.billRemark);
        dest.writeString(this.demandID);
        dest.writeString(this.demandName);
        dest.writeString(this.detailRemark);
        dest.writeString(this.goodsCategoryCode);
        dest.writeString(this.goodsCategoryID);
        dest.writeString(this.goodsCategoryName);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsDesc);
        dest.writeString(this.goodsID);
        dest.writeString(this.goodsName);
        dest.writeDouble(this.goodsNum);
        dest.writeString(this.houseID);
        dest.writeString(this.houseName);
        dest.writeDouble(this.inspectionAmount);
        dest.writeString(this.inspectionAuxiliaryNum);
        dest.writeString(this.inspectionMan);
        dest.writeDouble(this.inspectionNum);
        dest.writeDouble(this.inspectionPrice);
        dest.writeString(this.isBatch);
        dest.writeString(this.isChecked);
        dest.writeString(this.isPrinted);
        dest.writeString(this.isShelfLife);
        dest.writeString(this.orgCode);
        dest.writeDouble(this.pretaxAmount);
        dest.writeDouble(this.pretaxPrice);
        dest.writeString(this.purchaseUnit);
        dest.writeString(this.rateID);
        dest.writeDouble(this.rateValue);
        dest.writeString(this.referPrice);
        dest.writeString(this.standardUnit);
        dest.writeDouble(this.stockNum);
        dest.writeString(this.supplierID);
        dest.writeString(this.supplierLinkMan);
        dest.writeString(this.supplierLinkTel);
        dest.writeString(this.supplierName);
        dest.writeDouble(this.taxAmount);
        dest.writeDouble(this.taxPrice);
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.transNum);
        dest.writeDouble(this.unitper);
        // This is the last write. New fields belong after it only if the constructor gains the
        // matching read after forceChange as well.
        dest.writeString(this.forceChange);
    }

    /**
     * Android looks up a public static field with exactly this name when unparcelling this type.
     * Renaming it or making it non-static breaks reading the object from a Parcel.
     */
    public static final Creator<QueryBillDetailByBillIDRes> CREATOR = new Creator<QueryBillDetailByBillIDRes>() {
        @Override
        public QueryBillDetailByBillIDRes createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so the read order lives in one place.
            return new QueryBillDetailByBillIDRes(source);
        }

        @Override
        public QueryBillDetailByBillIDRes[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the Parcel code fills
            // the slots afterwards.
            return new QueryBillDetailByBillIDRes[size];
        }
    };

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * one is what lets Jackson create an instance before calling the setters.
     */
    public QueryBillDetailByBillIDRes() {
    }
}
