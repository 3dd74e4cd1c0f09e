/*
 * Carries one row of a goods stock report. The text fields are the material's code, name,
 * specification, unit and position. The figures are the quantity and money at the start and end,
 * stock in and out, the differences, the average price, the safe-stock limits and a recommended
 * buy number. Every figure is a boxed Double and every text value a String, each with a plain
 * getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class GoodsInventoryRes {

    /**
     * Fields are package-private, so classes in the same package can read and write them directly
     * without going through the accessors.
     */
    Double averagePrice;
    Double beginMoney;
    /**
     * Quantities are Double, so fractional amounts are kept rather than rounded.
     */
    Double beginQuantity;
    /**
     * Both differences are stored as supplied, and nothing here derives them from the begin, end,
     * in or out figures, so no relation between those values is enforced.
     */
    Double diffMoney;
    Double diffQuantity;
    Double endMoney;
    Double endQuantity;
    Double inStockMoney;
    Double inStockQuantity;
    String materialCode;
    String materialName;
    Double outStockMoney;
    Double outStockQuantity;
    String positionName;
    /**
     * Stored as supplied, not computed here from the safe-stock limits or the end quantity.
     */
    Double recommendBuyNum;
    /**
     * The three safe-stock values are independent fields, and no check keeps the minimum at or
     * below the maximum.
     */
    Double safeStockMax;
    Double safeStockMin;
    Double safeStockOver;
    String specification;
    String unit;

    /**
     * Returns null when the value was never set, so unboxing the result into a double throws
     * NullPointerException.
     */
    public Double getAveragePrice() {
        return averagePrice;
    }

    public Double getBeginMoney() {
        return beginMoney;
    }

    public Double getBeginQuantity() {
        return beginQuantity;
    }

    public Double getDiffMoney() {
        return diffMoney;
    }

    public Double getDiffQuantity() {
        return diffQuantity;
    }

    public Double getEndMoney() {
        return endMoney;
    }

    public Double getEndQuantity() {
        return endQuantity;
    }

    public Double getInStockMoney() {
        return inStockMoney;
    }

    public Double getInStockQuantity() {
        return inStockQuantity;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Double getOutStockMoney() {
        return outStockMoney;
    }

    public Double getOutStockQuantity() {
        return outStockQuantity;
    }

    public String getPositionName() {
        return positionName;
    }

    public Double getRecommendBuyNum() {
        return recommendBuyNum;
    }

    public Double getSafeStockMax() {
        return safeStockMax;
    }

    public Double getSafeStockMin() {
        return safeStockMin;
    }

    public Double getSafeStockOver() {
        return safeStockOver;
    }

    public String getSpecification() {
        return specification;
    }

    public String getUnit() {
        return unit;
    }

    public void setAveragePrice(Double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setBeginMoney(Double beginMoney) {
        this.beginMoney = beginMoney;
    }

    public void setBeginQuantity(Double beginQuantity) {
        this.beginQuantity = beginQuantity;
    }

    public void setDiffMoney(Double diffMoney) {
        this.diffMoney = diffMoney;
    }

    public void setDiffQuantity(Double diffQuantity) {
        this.diffQuantity = diffQuantity;
    }

    public void setEndMoney(Double endMoney) {
        this.endMoney = endMoney;
    }

    public void setEndQuantity(Double endQuantity) {
        this.endQuantity = endQuantity;
    }

    public void setInStockMoney(Double inStockMoney) {
        this.inStockMoney = inStockMoney;
    }

    public void setInStockQuantity(Double inStockQuantity) {
        this.inStockQuantity = inStockQuantity;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setOutStockMoney(Double outStockMoney) {
        this.outStockMoney = outStockMoney;
    }

    public void setOutStockQuantity(Double outStockQuantity) {
        this.outStockQuantity = outStockQuantity;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setRecommendBuyNum(Double recommendBuyNum) {
        this.recommendBuyNum = recommendBuyNum;
    }

    public void setSafeStockMax(Double safeStockMax) {
        this.safeStockMax = safeStockMax;
    }

    public void setSafeStockMin(Double safeStockMin) {
        this.safeStockMin = safeStockMin;
    }

    public void setSafeStockOver(Double safeStockOver) {
        this.safeStockOver = safeStockOver;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
