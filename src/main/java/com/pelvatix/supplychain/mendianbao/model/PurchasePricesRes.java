/*
 * Holds a price, a rate value and an integer reference price; the package-private fields stay 0
 * until a setter assigns them.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class PurchasePricesRes {

    double price;
    double rateValue;
    int    referPrice;

    public double getPrice() {
        return price;
    }

    public double getRateValue() {
        return rateValue;
    }

    public int getReferPrice() {
        return referPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRateValue(double rateValue) {
        this.rateValue = rateValue;
    }

    public void setReferPrice(int referPrice) {
        this.referPrice = referPrice;
    }
}
