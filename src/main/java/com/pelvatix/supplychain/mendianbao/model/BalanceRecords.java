/*
 * Extends the generic HttpRecords base, typed to BalanceRecord entries, and adds five money totals
 * stored as plain doubles. The class only stores and returns values: it has no validation, derived
 * amounts or cross-field logic.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BalanceRecords extends HttpRecords<BalanceRecord> {

    /**
     * Each total starts at 0.0 until its setter runs, so a total that was never set reads the same
     * as a real zero.
     */
    private double arrivalMoney;
    private double giftMonetary;
    private double giftRecharge;
    private double monetary;
    private double recharge;

    public double getArrivalMoney() {
        return arrivalMoney;
    }

    public double getGiftMonetary() {
        return giftMonetary;
    }

    public double getGiftRecharge() {
        return giftRecharge;
    }

    public double getMonetary() {
        return monetary;
    }

    public double getRecharge() {
        return recharge;
    }

    public void setArrivalMoney(double arrivalMoney) {
        this.arrivalMoney = arrivalMoney;
    }

    public void setGiftMonetary(double giftMonetary) {
        this.giftMonetary = giftMonetary;
    }

    public void setGiftRecharge(double giftRecharge) {
        this.giftRecharge = giftRecharge;
    }

    public void setMonetary(double monetary) {
        this.monetary = monetary;
    }

    public void setRecharge(double recharge) {
        this.recharge = recharge;
    }
}
