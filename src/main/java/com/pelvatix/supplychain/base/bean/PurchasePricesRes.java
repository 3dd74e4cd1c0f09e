/*
 * Holds a purchase price result for one goods ID: the rate values as strings, and the price and
 * reference price as numbers.
 */
package com.pelvatix.supplychain.base.bean;

public class PurchasePricesRes {
    /**
     * Fields are package-private, and the numeric ones are primitive, so an unset goodsID, price
     * or referPrice reads as 0 rather than null.
     */
    long goodsID;
    String rateValue;
    String sendRateValue;
    double price;
    int referPrice;

    public long getGoodsID() {
        return this.goodsID;
    }

    public double getPrice() {
        return this.price;
    }

    public String getRateValue() {
        return this.rateValue;
    }

    public int getReferPrice() {
        return this.referPrice;
    }

    public String getSendRateValue() {
        return this.sendRateValue;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    public void setReferPrice(int referPrice) {
        this.referPrice = referPrice;
    }

    public void setSendRateValue(String sendRateValue) {
        this.sendRateValue = sendRateValue;
    }

    /**
     * Prints goodsID last rather than in declaration order; all values print as stored.
     */
    public String toString() {
        return "PurchasePricesRes(rateValue=" + this.getRateValue() + ", sendRateValue=" + this.getSendRateValue() + ", price=" + this.getPrice() + ", referPrice=" + this.getReferPrice() + ", goodsID=" + this.getGoodsID() + ")";
    }
}
