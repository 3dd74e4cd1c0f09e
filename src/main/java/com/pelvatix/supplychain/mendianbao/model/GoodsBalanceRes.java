/*
 * Holds one stock-balance row for a material: six text fields, then fourteen doubles for opening,
 * inbound, outbound and closing figures, safety-stock limits, a suggested purchase amount and
 * difference figures. No value is computed from another here, so the closing quantity is whatever
 * was set and is not checked against opening plus inbound minus outbound. Instances cross Android
 * Parcels: writeToParcel writes every field in a fixed order, and CREATOR hands the Parcel to the
 * protected constructor, which reads them back in that same order.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsBalanceRes implements Parcelable {
    String materialCode;//物料代码
    String materialName;//名称
    String positionName;//仓位
    String specification;//规格
    String unit;//单位
    /**
     * Unlike the other money figures, averagePrice is a String, so it goes through
     * writeString/readString and can be null, while every double starts at 0.0.
     */
    String averagePrice;//货品均价
    double beginQuantity;//期初数量
    double beginMoney;//期初金额
    double inStockQuantity;//入库数量
    double inStockMoney;//入库金额
    double outStockQuantity;//出库数量
    double outStockMoney;//出库金额
    double endQuantity;//期末数量
    double endMoney;//期末金额
    double safeStockMax;//安全库存上限
    double safeStockMin;//安全库存下限
    double safeStockOver;//超出安全库存
    double recommendBuyNum;//建议采购数量
    double diffQuantity;//盈亏数量
    double diffMoney;//盈亏金额

    /**
     * Leaves every string null and every double at 0.0 so a caller can build the row and fill it
     * through setters.
     */
    public GoodsBalanceRes() {
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public double getBeginMoney() {
        return beginMoney;
    }

    public void setBeginMoney(double beginMoney) {
        this.beginMoney = beginMoney;
    }

    public double getBeginQuantity() {
        return beginQuantity;
    }

    public void setBeginQuantity(double beginQuantity) {
        this.beginQuantity = beginQuantity;
    }

    public double getDiffMoney() {
        return diffMoney;
    }

    public void setDiffMoney(double diffMoney) {
        this.diffMoney = diffMoney;
    }

    public double getDiffQuantity() {
        return diffQuantity;
    }

    public void setDiffQuantity(double diffQuantity) {
        this.diffQuantity = diffQuantity;
    }

    public double getEndMoney() {
        return endMoney;
    }

    public void setEndMoney(double endMoney) {
        this.endMoney = endMoney;
    }

    public double getEndQuantity() {
        return endQuantity;
    }

    public void setEndQuantity(double endQuantity) {
        this.endQuantity = endQuantity;
    }

    public double getInStockMoney() {
        return inStockMoney;
    }

    public void setInStockMoney(double inStockMoney) {
        this.inStockMoney = inStockMoney;
    }

    public double getInStockQuantity() {
        return inStockQuantity;
    }

    public void setInStockQuantity(double inStockQuantity) {
        this.inStockQuantity = inStockQuantity;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public double getOutStockMoney() {
        return outStockMoney;
    }

    public void setOutStockMoney(double outStockMoney) {
        this.outStockMoney = outStockMoney;
    }

    public double getOutStockQuantity() {
        return outStockQuantity;
    }

    public void setOutStockQuantity(double outStockQuantity) {
        this.outStockQuantity = outStockQuantity;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public double getRecommendBuyNum() {
        return recommendBuyNum;
    }

    public void setRecommendBuyNum(double recommendBuyNum) {
        this.recommendBuyNum = recommendBuyNum;
    }

    public double getSafeStockMax() {
        return safeStockMax;
    }

    public void setSafeStockMax(double safeStockMax) {
        this.safeStockMax = safeStockMax;
    }

    public double getSafeStockMin() {
        return safeStockMin;
    }

    public void setSafeStockMin(double safeStockMin) {
        this.safeStockMin = safeStockMin;
    }

    public double getSafeStockOver() {
        return safeStockOver;
    }

    public void setSafeStockOver(double safeStockOver) {
        this.safeStockOver = safeStockOver;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * A Parcel holds only values, not field names, so the reads must match writeToParcel one for
     * one: six strings, then fourteen doubles. If a field is added, removed or moved on one side
     * only, every later read takes the wrong value, for example beginMoney landing in
     * beginQuantity.
     */
    protected GoodsBalanceRes(Parcel in) {
        materialCode = in.readString();
        materialName = in.readString();
        positionName = in.readString();
        specification = in.readString();
        unit = in.readString();
        averagePrice = in.readString();
        // Doubles start here, after all six strings; keep this boundary in the same place as on
        // the write side.
        beginQuantity = in.readDouble();
        beginMoney = in.readDouble();
        inStockQuantity = in.readDouble();
        inStockMoney = in.readDouble();
        outStockQuantity = in.readDouble();
        outStockMoney = in.readDouble();
        endQuantity = in.readDouble();
        endMoney = in.readDouble();
        safeStockMax = in.readDouble();
        safeStockMin = in.readDouble();
        safeStockOver = in.readDouble();
        recommendBuyNum = in.readDouble();
        diffQuantity = in.readDouble();
        diffMoney = in.readDouble();
    }

    /**
     * Returns 0 because the row holds only strings and doubles, with nothing such as a file
     * descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. A null string written here is read back as null by
     * readString, so null names and codes survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(materialCode);
        dest.writeString(materialName);
        dest.writeString(positionName);
        dest.writeString(specification);
        dest.writeString(unit);
        dest.writeString(averagePrice);
        dest.writeDouble(beginQuantity);
        dest.writeDouble(beginMoney);
        dest.writeDouble(inStockQuantity);
        dest.writeDouble(inStockMoney);
        dest.writeDouble(outStockQuantity);
        dest.writeDouble(outStockMoney);
        dest.writeDouble(endQuantity);
        dest.writeDouble(endMoney);
        dest.writeDouble(safeStockMax);
        dest.writeDouble(safeStockMin);
        dest.writeDouble(safeStockOver);
        dest.writeDouble(recommendBuyNum);
        dest.writeDouble(diffQuantity);
        dest.writeDouble(diffMoney);
    }

    /**
     * Android reads this public static field to rebuild rows from a Parcel; newArray returns an
     * array whose slots are all null until filled.
     */
    public static final Creator<GoodsBalanceRes> CREATOR = new Creator<GoodsBalanceRes>() {
        @Override
        public GoodsBalanceRes createFromParcel(Parcel in) {
            return new GoodsBalanceRes(in);
        }

        @Override
        public GoodsBalanceRes[] newArray(int size) {
            return new GoodsBalanceRes[size];
        }
    };
}
