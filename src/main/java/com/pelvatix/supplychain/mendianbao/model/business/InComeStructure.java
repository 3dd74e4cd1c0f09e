/*
 * Carries one row of an income breakdown by channel: channel name, rate, food amount and bill
 * count. The numbers are primitive doubles, so unset values default to 0.0 instead of null. Lombok
 * generates toString from the fields.
 */
package com.pelvatix.supplychain.mendianbao.model.business;

import lombok.ToString;

@ToString
public class InComeStructure {

    /**
     * rate : 0.0
     * foodAmount : 1.162
     * channelName : 堂食
     * billNum : 1.0
     */

    private double rate;
    private double foodAmount;
    private String channelName;
    /**
     * A count held as a double, so 1 prints as 1.0 in the generated toString.
     */
    private double billNum;

    public double getBillNum() {
        return billNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public double getFoodAmount() {
        return foodAmount;
    }

    public double getRate() {
        return rate;
    }

    public void setBillNum(double billNum) {
        this.billNum = billNum;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setFoodAmount(double foodAmount) {
        this.foodAmount = foodAmount;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
