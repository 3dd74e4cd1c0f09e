/*
 * Carries one row of a discount breakdown keyed by payment name, with amount, order count and
 * rate. The numbers are primitive doubles, so a value that is never set reads as 0.0 rather than
 * null. Lombok generates toString.
 */
package com.pelvatix.supplychain.mendianbao.model.business;

import lombok.ToString;

@ToString
public class DiscountStructure {

    /**
     * amount : 0.0
     * orderNum : 0.0
     * payName : 次卡
     * rate : 0.0
     */

    private double amount;
    /**
     * A count stored as a double, so a whole count of 3 reads back as 3.0.
     */
    private double orderNum;
    private String payName;
    private double rate;

    public double getAmount() {
        return amount;
    }

    public double getOrderNum() {
        return orderNum;
    }

    public String getPayName() {
        return payName;
    }

    public double getRate() {
        return rate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOrderNum(double orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
