/*
 * Carries one goods record of 23 fields and moves it through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel passes the Parcel to the
 * protected constructor, which reads them back in that same order. readFromParcel refills an
 * existing object the same way. A Parcel keeps no field names, so every read must match the write
 * in position and type, or later fields take the wrong data. Getters and setters store and return
 * fields with no checks, and toString prints all 23 fields.
 */
package com.pelvatix.supplychain.report.model.balanceretail;

import android.os.Parcel;
import android.os.Parcelable;

//正品现状
public class GoodsBalanceRetail implements Parcelable{
    /**
     * When the no-argument constructor is used and no setter has run, every String field is null
     * and both doubles are 0.0.
     */
    private String picUrl; //图片URL
    private String firstCategoryName; //一级品类
    private String secondCategoryName; //二级品类
    private String categoryName; //分类名称
    private String goodsCode;
    private String goodsName;
    private String goodsDesc;
    private String standardUnit; //标准单位
    /**
     * price and stockNum are the only numeric fields; they go through writeDouble and readDouble,
     * while every other field goes through writeString and readString.
     */
    private double price; //价格
    private double stockNum; //库存
    private String demandName; //资方名称
    private String originPlace; //产地
    /**
     * Weights, counts and sizes from here down are kept as text, so this class does no parsing,
     * unit handling or range checks on them; any text, null included, passes through the Parcel
     * unchanged.
     */
    private String grossWeight; //毛重
    private String circleNumber;
    private String mainStoneNum; //主石数量
    private String mainStoneWeight; //主石重量
    private String accessoryStoneWeight; //副石重量
    private String clarity; //净度
    private String color; //颜色
    private String cut; //切工
    private String length; //尺寸-长
    private String diameter; //尺寸-直径
    private String goldWeight;

    /**
     * Leaves every field at its default; values come only from the setters afterwards.
     */
    public GoodsBalanceRetail() {
    }

    /**
     * Reads eight strings, then two doubles, then thirteen strings, in exactly the order
     * writeToParcel writes them. Adding or moving a field here without the same change in
     * writeToParcel and readFromParcel shifts every later read; for example, a new string read
     * before price would leave price reading data written for a different field.
     */
    protected GoodsBalanceRetail(Parcel in) {
        picUrl = in.readString();
        firstCategoryName = in.readString();
        secondCategoryName = in.readString();
        categoryName = in.readString();
        goodsCode = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        standardUnit = in.readString();
        price = in.readDouble();
        stockNum = in.readDouble();
        demandName = in.readString();
        originPlace = in.readString();
        grossWeight = in.readString();
        circleNumber = in.readString();
        mainStoneNum = in.readString();
        mainStoneWeight = in.readString();
        accessoryStoneWeight = in.readString();
        clarity = in.readString();
        color = in.readString();
        cut = in.readString();
        length = in.readString();
        diameter = in.readString();
        goldWeight = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so
     * without it unparceling this type fails at runtime.
     */
    public static final Creator<GoodsBalanceRetail> CREATOR = new Creator<GoodsBalanceRetail>() {
        @Override
        public GoodsBalanceRetail createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so the read order is kept there and in
            // readFromParcel.
            return new GoodsBalanceRetail(in);
        }

        @Override
        public GoodsBalanceRetail[] newArray(int size) {
            // Returns an array whose slots all start as null; no objects are created here.
            return new GoodsBalanceRetail[size];
        }
    };

    public String getAccessoryStoneWeight() {
        return accessoryStoneWeight;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCircleNumber() {
        return circleNumber;
    }

    public String getClarity() {
        return clarity;
    }

    public String getColor() {
        return color;
    }

    public String getCut() {
        return cut;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDiameter() {
        return diameter;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public String getGoldWeight() {
        return goldWeight;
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

    public String getGrossWeight() {
        return grossWeight;
    }

    public String getLength() {
        return length;
    }

    public String getMainStoneNum() {
        return mainStoneNum;
    }

    public String getMainStoneWeight() {
        return mainStoneWeight;
    }

    public String getOriginPlace() {
        return originPlace;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public double getStockNum() {
        return stockNum;
    }

    /**
     * Overwrites every field of this existing object from source, in the same order as the
     * constructor and writeToParcel. Parcelable does not declare this method, so it runs only when
     * called explicitly, and source must be positioned at the start of a record written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.picUrl = source.readString();
        this.firstCategoryName = source.readString();
        this.secondCategoryName = source.readString();
        this.categoryName = source.readString();
        this.goodsCode = source.readString();
        this.goodsName = source.readString();
        this.goodsDesc = source.readString();
        this.standardUnit = source.readString();
        this.price = source.readDouble();
        this.stockNum = source.readDouble();
        this.demandName = source.readString();
        this.originPlace = source.readString();
        this.grossWeight = source.readString();
        this.circleNumber = source.readString();
        this.mainStoneNum = source.readString();
        this.mainStoneWeight = source.readString();
        this.accessoryStoneWeight = source.readString();
        this.clarity = source.readString();
        this.color = source.readString();
        this.cut = source.readString();
        this.length = source.readString();
        this.diameter = source.readString();
        this.goldWeight = source.readString();
    }

    public void setAccessoryStoneWeight(String accessoryStoneWeight) {
        this.accessoryStoneWeight = accessoryStoneWeight;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCircleNumber(String circleNumber) {
        this.circleNumber = circleNumber;
    }

    public void setClarity(String clarity) {
        this.clarity = clarity;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public void setGoldWeight(String goldWeight) {
        this.goldWeight = goldWeight;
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

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMainStoneNum(String mainStoneNum) {
        this.mainStoneNum = mainStoneNum;
    }

    public void setMainStoneWeight(String mainStoneWeight) {
        this.mainStoneWeight = mainStoneWeight;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Stores the value as given, so negative numbers, NaN or infinity are kept and parcelled
     * unchanged.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    /**
     * Like price, the stock value is stored as given, with no rounding or bounds.
     */
    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * Concatenates all 23 fields through their getters. Null strings print as null, and the
     * doubles use Java's double formatting, so a price of 12 prints as 12.0.
     */
    public String toString() {
        return "GoodsBalanceRetail(picUrl=" + getPicUrl() + ", firstCategoryName=" + getFirstCategoryName() + ", secondCategoryName=" + getSecondCategoryName() + ", categoryName=" + getCategoryName() + ", goodsCode=" + getGoodsCode() + ", goodsName=" + getGoodsName() +
                ", goodsDesc=" + getGoodsDesc() + ", standardUnit=" + getStandardUnit() + ", price=" + getPrice() + ", stockNum=" + getStockNum() + ", demandName=" + getDemandName() + ", originPlace=" + getOriginPlace() + ", grossWeight=" + getGrossWeight() +
                ", circleNumber=" + getCircleNumber() + ", mainStoneNum=" + getMainStoneNum() + ", mainStoneWeight=" + getMainStoneWeight() + ", accessoryStoneWeight=" + getAccessoryStoneWeight() + ", clarity=" + getClarity() + ", color=" + getColor() +
                ", cut=" + getCut() + ", length=" + getLength() + ", diameter=" + getDiameter() + ", goldWeight=" + getGoldWeight() + ")";
    }

    /**
     * Writes eight strings, two doubles and thirteen strings. The int flags parameter is ignored,
     * so the output is the same whatever flags the caller passes.
     */
    public void writeToParcel(Parcel dest, int desc) {
        dest.writeString(this.picUrl);
        dest.writeString(this.firstCategoryName);
        dest.writeString(this.secondCategoryName);
        dest.writeString(this.categoryName);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsDesc);
        dest.writeString(this.standardUnit);
        dest.writeDouble(this.price);
        dest.writeDouble(this.stockNum);
        dest.writeString(this.demandName);
        dest.writeString(this.originPlace);
        dest.writeString(this.grossWeight);
        dest.writeString(this.circleNumber);
        dest.writeString(this.mainStoneNum);
        dest.writeString(this.mainStoneWeight);
        dest.writeString(this.accessoryStoneWeight);
        dest.writeString(this.clarity);
        dest.writeString(this.color);
        dest.writeString(this.cut);
        dest.writeString(this.length);
        dest.writeString(this.diameter);
        dest.writeString(this.goldWeight);
    }



    @Override
    public int describeContents() {
        // Returns 0 because every field is a String or a double, so none is a file descriptor.
        return 0;
    }
}
