/*
 * Carries one goods row of a cost-difference comparison between Android components as a
 * Parcelable. It holds four text fields (goods code, name, description and standard unit) and 23
 * doubles. Most of the doubles come in quantity/amount pairs: opening, check, stock in, in-stock
 * sale, stock out, damage out-stock, loss, sales deduction, out-stock sale and closing, plus the
 * difference quantity, amount and rate. writeToParcel flattens the fields in one fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Nothing in
 * the class computes any figure; each value is whatever a caller set or the parcel carried.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 差异对比可选物料
 */

public class CostDiffRes implements Parcelable {

    /**
     * Fields are declared alphabetically, but that order plays no part in parcelling; only the
     * sequence shared by the constructor and writeToParcel counts. Each Num field has an Amount
     * companion, and nothing here keeps the two consistent.
     */
    private double beginAmount;
    private double beginNum;
    private double checkAmount;
    private double checkNum;
    private double damageOutStockAmount;
    private double damageOutStockNum;
    private double diffAmount;
    private double diffNum;
    /**
     * diffRate is stored as given and is not derived here from diffNum, diffAmount or any other
     * field, so changing a quantity through a setter leaves the rate as it was.
     */
    private double diffRate;
    private double endAmount;
    private double endNum;
    private String goodsCode;
    private String goodsDesc;
    private String goodsName;
    private double inStockAmount;
    private double inStockNum;
    private double inStockSaleAmount;
    private double inStockSaleNum;
    private double lossAmount;
    private double lossNum;
    private double outStockAmount;
    private double outStockNum;
    private double outStockSaleAmount;
    private double outStockSaleNum;
    private double salesDeductionAmount;
    private double salesDeductionNum;
    private String standardUnit;

    /**
     * Reads 4 strings and then 23 doubles, in exactly the order writeToParcel writes them. A
     * Parcel keeps no field names, so swapping a pair such as diffNum and diffAmount would not
     * fail; each value would quietly land in the other field. Any new field must be added at the
     * same position in both methods. A string written as null is read back as null.
     */
    protected CostDiffRes(Parcel in) {
        goodsCode = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        standardUnit = in.readString();
        diffNum = in.readDouble();
        diffAmount = in.readDouble();
        diffRate = in.readDouble();
        beginNum = in.readDouble();
        beginAmount = in.readDouble();
        checkNum = in.readDouble();
        checkAmount = in.readDouble();
        inStockNum = in.readDouble();
        inStockAmount = in.readDouble();
        inStockSaleNum = in.readDouble();
        inStockSaleAmount = in.readDouble();
        outStockNum = in.readDouble();
        outStockAmount = in.readDouble();
        damageOutStockNum = in.readDouble();
        damageOutStockAmount = in.readDouble();
        lossNum = in.readDouble();
        lossAmount = in.readDouble();
        salesDeductionNum = in.readDouble();
        salesDeductionAmount = in.readDouble();
        outStockSaleNum = in.readDouble();
        outStockSaleAmount = in.readDouble();
        endNum = in.readDouble();
        endAmount = in.readDouble();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances.
     * createFromParcel hands the parcel to the protected constructor, and newArray returns an
     * array of the given size whose slots are all null.
     */
    public static final Creator<CostDiffRes> CREATOR = new Creator<CostDiffRes>() {
        @Override
        public CostDiffRes createFromParcel(Parcel in) {
            return new CostDiffRes(in);
        }

        @Override
        public CostDiffRes[] newArray(int size) {
            return new CostDiffRes[size];
        }
    };

    /**
     * Getters return stored values directly; the strings may be null when they were never set or
     * when null went through the parcel.
     */
    public double getBeginAmount() {
        return beginAmount;
    }

    public double getBeginNum() {
        return beginNum;
    }

    public double getCheckAmount() {
        return checkAmount;
    }

    public double getCheckNum() {
        return checkNum;
    }

    public double getDamageOutStockAmount() {
        return damageOutStockAmount;
    }

    public double getDamageOutStockNum() {
        return damageOutStockNum;
    }

    public double getDiffAmount() {
        return diffAmount;
    }

    public double getDiffNum() {
        return diffNum;
    }

    public double getDiffRate() {
        return diffRate;
    }

    public double getEndAmount() {
        return endAmount;
    }

    public double getEndNum() {
        return endNum;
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

    public double getInStockAmount() {
        return inStockAmount;
    }

    public double getInStockNum() {
        return inStockNum;
    }

    public double getInStockSaleAmount() {
        return inStockSaleAmount;
    }

    public double getInStockSaleNum() {
        return inStockSaleNum;
    }

    public double getLossAmount() {
        return lossAmount;
    }

    public double getLossNum() {
        return lossNum;
    }

    public double getOutStockAmount() {
        return outStockAmount;
    }

    public double getOutStockNum() {
        return outStockNum;
    }

    public double getOutStockSaleAmount() {
        return outStockSaleAmount;
    }

    public double getOutStockSaleNum() {
        return outStockSaleNum;
    }

    public double getSalesDeductionAmount() {
        return salesDeductionAmount;
    }

    public double getSalesDeductionNum() {
        return salesDeductionNum;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    /**
     * Setters store values as given with no range or sign check, so negative, NaN or infinite
     * doubles pass through unchanged.
     */
    public void setBeginAmount(double beginAmount) {
        this.beginAmount = beginAmount;
    }

    public void setBeginNum(double beginNum) {
        this.beginNum = beginNum;
    }

    public void setCheckAmount(double checkAmount) {
        this.checkAmount = checkAmount;
    }

    public void setCheckNum(double checkNum) {
        this.checkNum = checkNum;
    }

    public void setDamageOutStockAmount(double damageOutStockAmount) {
        this.damageOutStockAmount = damageOutStockAmount;
    }

    public void setDamageOutStockNum(double damageOutStockNum) {
        this.damageOutStockNum = damageOutStockNum;
    }

    public void setDiffAmount(double diffAmount) {
        this.diffAmount = diffAmount;
    }

    public void setDiffNum(double diffNum) {
        this.diffNum = diffNum;
    }

    public void setDiffRate(double diffRate) {
        this.diffRate = diffRate;
    }

    public void setEndAmount(double endAmount) {
        this.endAmount = endAmount;
    }

    public void setEndNum(double endNum) {
        this.endNum = endNum;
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

    public void setInStockAmount(double inStockAmount) {
        this.inStockAmount = inStockAmount;
    }

    public void setInStockNum(double inStockNum) {
        this.inStockNum = inStockNum;
    }

    public void setInStockSaleAmount(double inStockSaleAmount) {
        this.inStockSaleAmount = inStockSaleAmount;
    }

    public void setInStockSaleNum(double inStockSaleNum) {
        this.inStockSaleNum = inStockSaleNum;
    }

    public void setLossAmount(double lossAmount) {
        this.lossAmount = lossAmount;
    }

    public void setLossNum(double lossNum) {
        this.lossNum = lossNum;
    }

    public void setOutStockAmount(double outStockAmount) {
        this.outStockAmount = outStockAmount;
    }

    public void setOutStockNum(double outStockNum) {
        this.outStockNum = outStockNum;
    }

    public void setOutStockSaleAmount(double outStockSaleAmount) {
        this.outStockSaleAmount = outStockSaleAmount;
    }

    public void setOutStockSaleNum(double outStockSaleNum) {
        this.outStockSaleNum = outStockSaleNum;
    }

    public void setSalesDeductionAmount(double salesDeductionAmount) {
        this.salesDeductionAmount = salesDeductionAmount;
    }

    public void setSalesDeductionNum(double salesDeductionNum) {
        this.salesDeductionNum = salesDeductionNum;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    /**
     * Leaves every double at 0.0 and every string null until setters fill them, so a row built
     * this way and never set reads as all zero.
     */
    public CostDiffRes() {
    }


    /**
     * Returns 0 because the class holds only strings and doubles, with no file descriptors to
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, so the output is the same whatever is passed. Writes 27 values, 4 strings
     * then 23 doubles; this order is the contract the Parcel constructor reads against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsCode);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(standardUnit);
        dest.writeDouble(diffNum);
        dest.writeDouble(diffAmount);
        dest.writeDouble(diffRate);
        dest.writeDouble(beginNum);
        dest.writeDouble(beginAmount);
        dest.writeDouble(checkNum);
        dest.writeDouble(checkAmount);
        dest.writeDouble(inStockNum);
        dest.writeDouble(inStockAmount);
        dest.writeDouble(inStockSaleNum);
        dest.writeDouble(inStockSaleAmount);
        dest.writeDouble(outStockNum);
        dest.writeDouble(outStockAmount);
        dest.writeDouble(damageOutStockNum);
        dest.writeDouble(damageOutStockAmount);
        dest.writeDouble(lossNum);
        dest.writeDouble(lossAmount);
        dest.writeDouble(salesDeductionNum);
        dest.writeDouble(salesDeductionAmount);
        dest.writeDouble(outStockSaleNum);
        dest.writeDouble(outStockSaleAmount);
        dest.writeDouble(endNum);
        dest.writeDouble(endAmount);
    }
}
