/*
 * A row of an in-stock result that Android can pass between components as a Parcelable.
 * writeToParcel flattens all eighteen fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. That order, not the field names, links each
 * written value to its field. Otherwise the class is plain getters and setters with no checks.
 */
package com.pelvatix.supplychain.report.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InStockRes implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild one object and newArray to allocate a typed array,
     * and a Parcelable needs this static CREATOR to be read back.
     */
    public static final Creator<InStockRes> CREATOR = new Creator<InStockRes>() {
        public InStockRes createFromParcel(Parcel in) {
            return new InStockRes(in);
        }

        public InStockRes[] newArray(int size) {
            return new InStockRes[size];
        }
    };
    /**
     * Fields are package-private, so classes in this package can read or set them directly without
     * the accessors.
     */
    String allotName;
    String batchNumber;
    String createBy;
    String detailRemark;
    String goodsCode;
    String goodsDesc;
    String goodsName;
    /**
     * Prices, amounts and the quantity are doubles stored as set, and no amount is derived here
     * from price times quantity.
     */
    double goodsNum;
    String houseName;
    double pretaxAmount;
    double pretaxPrice;
    String productionDate;
    String standardUnit;
    String supplierName;
    double taxAmount;
    double taxPrice;
    String voucherDate;
    String voucherNo;

    /**
     * The no-argument constructor leaves strings null and doubles 0.0.
     */
    public InStockRes() {
    }

    /**
     * Reads must mirror writeToParcel exactly: seven strings, five doubles, then six strings.
     * Adding, removing or reordering a field on one side only shifts every later value, for
     * example putting a string where a double is expected, so both methods must change together.
     */
    protected InStockRes(Parcel in) {
        this.houseName = in.readString();
        this.voucherDate = in.readString();
        this.voucherNo = in.readString();
        this.goodsCode = in.readString();
        this.goodsName = in.readString();
        this.goodsDesc = in.readString();
        this.standardUnit = in.readString();
        this.pretaxPrice = in.readDouble();
        this.taxPrice = in.readDouble();
        this.goodsNum = in.readDouble();
        this.pretaxAmount = in.readDouble();
        this.taxAmount = in.readDouble();
        this.detailRemark = in.readString();
        this.supplierName = in.readString();
        this.createBy = in.readString();
        this.allotName = in.readString();
        this.productionDate = in.readString();
        this.batchNumber = in.readString();
    }

    /**
     * Returning 0 declares that no field holds a special object such as a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public String getAllotName() {
        return this.allotName;
    }

    public String getBatchNumber() {
        return this.batchNumber;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getDetailRemark() {
        return this.detailRemark;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public double getGoodsNum() {
        return this.goodsNum;
    }

    public String getHouseName() {
        return this.houseName;
    }

    public double getPretaxAmount() {
        return this.pretaxAmount;
    }

    public double getPretaxPrice() {
        return this.pretaxPrice;
    }

    public String getProductionDate() {
        return this.productionDate;
    }

    public String getStandardUnit() {
        return this.standardUnit;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public double getTaxAmount() {
        return this.taxAmount;
    }

    public double getTaxPrice() {
        return this.taxPrice;
    }

    public String getVoucherDate() {
        return this.voucherDate;
    }

    public String getVoucherNo() {
        return this.voucherNo;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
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

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setPretaxAmount(double pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setPretaxPrice(double pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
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

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * flags is ignored and every field is written unconditionally. writeString accepts null
     * strings, which the matching readString returns as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.houseName);
        dest.writeString(this.voucherDate);
        dest.writeString(this.voucherNo);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsDesc);
        dest.writeString(this.standardUnit);
        // The five doubles sit between the two string groups, and their order here (pretaxPrice,
        // taxPrice, goodsNum, pretaxAmount, taxAmount) must match the reads in the constructor.
        dest.writeDouble(this.pretaxPrice);
        dest.writeDouble(this.taxPrice);
        dest.writeDouble(this.goodsNum);
        dest.writeDouble(this.pretaxAmount);
        dest.writeDouble(this.taxAmount);
        // The remaining strings follow in this order, ending with batchNumber, which the
        // constructor also reads last.
        dest.writeString(this.detailRemark);
        dest.writeString(this.supplierName);
        dest.writeString(this.createBy);
        dest.writeString(this.allotName);
        dest.writeString(this.productionDate);
        dest.writeString(this.batchNumber);
    }
}
