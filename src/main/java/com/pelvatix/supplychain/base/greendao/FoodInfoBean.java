/*
 * Holds one food row: a key, four text fields, seven double measures and a selection flag.
 * FoodInfoBeanDao builds it through the all-arguments constructor, refills it through the setters
 * and reads it back through the getters.
 */
package com.pelvatix.supplychain.base.greendao;

public class FoodInfoBean {
    /**
     * Null means the entity has no row yet; the DAO's hasKey tests this, and after an insert
     * updateKeyAfterInsert fills in the generated row id.
     */
    private Long ID = null;
    private String foodName;
    private String unit;
    private String value;
    private String pinyin;
    /**
     * Primitive doubles default to 0.0 and cannot be null, which matches the REAL NOT NULL columns
     * they map to.
     */
    private double saleNum;
    private double paidAmount;
    private double foodAmount;
    private double clickRate;
    private double saleNumRate;
    private double foodAmountRate;
    private double paidAmountRate;
    /**
     * Stored as an INTEGER column holding 1 for true and 0 for false.
     */
    private boolean isSelect;
/**
 * Leaves ID null and every double 0.0, so saving this as-is inserts a new row of zeros.
 */
public FoodInfoBean() {
}

    /**
     * Parameter order matches the column order that readEntity passes. Swapping two doubles here
     * would still compile but would put values in the wrong fields.
     */
    public FoodInfoBean(Long ID, String foodName, String unit, String value, String pinyin, double saleNum, double paidAmount, double foodAmount, double clickRate, double saleNumRate, double foodAmountRate, double paidAmountRate, boolean isSelect) {
        this.ID = ID;
        this.foodName = foodName;
        this.unit = unit;
        this.value = value;
        this.pinyin = pinyin;
        this.saleNum = saleNum;
        this.paidAmount = paidAmount;
        this.foodAmount = foodAmount;
        this.clickRate = clickRate;
        this.saleNumRate = saleNumRate;
        this.foodAmountRate = foodAmountRate;
        this.paidAmountRate = paidAmountRate;
        this.isSelect = isSelect;
    }

    public double getClickRate() {
        return this.clickRate;
    }

    public double getFoodAmount() {
        return this.foodAmount;
    }

    public double getFoodAmountRate() {
        return this.foodAmountRate;
    }

    public String getFoodName() {
        return this.foodName;
    }

    public Long getID() {
        return this.ID;
    }

    /**
     * Returns the same field as isSelect(); the DAO's bind code calls this one.
     */
    public boolean getIsSelect() {
        return this.isSelect;
    }

    public double getPaidAmount() {
        return this.paidAmount;
    }

    public double getPaidAmountRate() {
        return this.paidAmountRate;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public double getSaleNum() {
        return this.saleNum;
    }

    public double getSaleNumRate() {
        return this.saleNumRate;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Reads the same flag as getIsSelect().
     */
    public boolean isSelect() {
        return this.isSelect;
    }

    public void setClickRate(double clickRate) {
        this.clickRate = clickRate;
    }

    public void setFoodAmount(double foodAmount) {
        this.foodAmount = foodAmount;
    }

    public void setFoodAmountRate(double foodAmountRate) {
        this.foodAmountRate = foodAmountRate;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    /**
     * The DAO calls this with the generated row id after an insert.
     */
    public void setID(Long iD) {
        this.ID = iD;
    }

    /**
     * Writes the same field as setSelect; the DAO's readEntity uses this one.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidAmountRate(double paidAmountRate) {
        this.paidAmountRate = paidAmountRate;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSaleNum(double saleNum) {
        this.saleNum = saleNum;
    }

    public void setSaleNumRate(double saleNumRate) {
        this.saleNumRate = saleNumRate;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
