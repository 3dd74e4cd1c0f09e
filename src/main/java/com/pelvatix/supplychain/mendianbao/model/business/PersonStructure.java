/*
 * Carries one row of a breakdown by bill type, with food amount and order count. Both are
 * primitive doubles that default to 0.0 when unset. Lombok generates toString.
 */
package com.pelvatix.supplychain.mendianbao.model.business;

import lombok.ToString;

@ToString
public class PersonStructure {

    /**
     * foodAmount : 1.162
     * orderNum : 1.0
     * billType : 消费单
     */

    private double foodAmount;
    /**
     * A count stored as a double, as in the other breakdown rows.
     */
    private double orderNum;
    private String billType;

    public String getBillType() {
        return billType;
    }

    public double getFoodAmount() {
        return foodAmount;
    }

    public double getOrderNum() {
        return orderNum;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setFoodAmount(double foodAmount) {
        this.foodAmount = foodAmount;
    }

    public void setOrderNum(double orderNum) {
        this.orderNum = orderNum;
    }
}
