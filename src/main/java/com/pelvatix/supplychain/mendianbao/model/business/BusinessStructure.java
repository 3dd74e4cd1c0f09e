/*
 * Carries one row of a business breakdown: a sub-type name with its rate, food amount and order
 * count. All four values are kept as strings, so callers do any numeric parsing or formatting.
 * Lombok generates toString from the fields.
 */
package com.pelvatix.supplychain.mendianbao.model.business;

import lombok.ToString;

@ToString
public class BusinessStructure {

    /**
     * rate : 10
     * foodAmount : 100
     * orderNum : 100
     * orderSubTypeName : 堂食
     */

    private String rate;
    /**
     * Amounts and counts are text here, unlike the double fields of the sibling breakdown rows, so
     * a value of 100 arrives as "100".
     */
    private String foodAmount;
    private String orderNum;
    private String orderSubTypeName;

    public String getFoodAmount() {
        return foodAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderSubTypeName() {
        return orderSubTypeName;
    }

    public String getRate() {
        return rate;
    }

    public void setFoodAmount(String foodAmount) {
        this.foodAmount = foodAmount;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderSubTypeName(String orderSubTypeName) {
        this.orderSubTypeName = orderSubTypeName;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
