/*
 * Holds one row of business figures under a report name: average order and per-person amounts,
 * food, paid and promotion amounts, order and person counts, and a day index. Accessors pass each
 * value through unchanged.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BusinessData {

    /**
     * Amounts are float, so a sum such as 0.1 plus 0.2 is not exact; round before display or
     * comparison.
     */
    private float avgOrderAmonut;
    private float avgPersonAmonut;
    /**
     * dayIndex, orderNum and personNum are floats like the amounts, so whole numbers come back as
     * values such as 3.0, and counts beyond about seven significant digits lose precision.
     */
    private float dayIndex;
    private float foodAmount;
    private float orderNum;
    private float paidAmount;
    private float personNum;
    private float promotionAmount;
    private String reportName;

    public float getAvgOrderAmonut() {
        return avgOrderAmonut;
    }

    public float getAvgPersonAmonut() {
        return avgPersonAmonut;
    }

    public float getDayIndex() {
        return dayIndex;
    }

    public float getFoodAmount() {
        return foodAmount;
    }

    public float getOrderNum() {
        return orderNum;
    }

    public float getPaidAmount() {
        return paidAmount;
    }

    public float getPersonNum() {
        return personNum;
    }

    public float getPromotionAmount() {
        return promotionAmount;
    }

    public String getReportName() {
        return reportName;
    }

    public void setAvgOrderAmonut(float avgOrderAmonut) {
        this.avgOrderAmonut = avgOrderAmonut;
    }

    public void setAvgPersonAmonut(float avgPersonAmonut) {
        this.avgPersonAmonut = avgPersonAmonut;
    }

    public void setDayIndex(float dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setFoodAmount(float foodAmount) {
        this.foodAmount = foodAmount;
    }

    public void setOrderNum(float orderNum) {
        this.orderNum = orderNum;
    }

    public void setPaidAmount(float paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPersonNum(float personNum) {
        this.personNum = personNum;
    }

    public void setPromotionAmount(float promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}
