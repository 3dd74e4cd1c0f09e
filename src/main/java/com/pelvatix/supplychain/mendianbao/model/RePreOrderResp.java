/*
 * Adds a transaction number and an unpaid count, amount and bills value to whatever PaymentRes
 * holds, and prints only its own four values.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.bean.pay.PaymentRes;

public class RePreOrderResp extends PaymentRes {
    private String payTransNo;
    /**
     * unPayedCount and unPayedAmount are primitives, so they read 0 and 0.0 until set.
     */
    private int unPayedCount;
    private double unPayedAmount;
    /**
     * unPayedBills is a single string, not a list.
     */
    private String unPayedBills;

    public String getPayTransNo() {
        return payTransNo;
    }

    public double getUnPayedAmount() {
        return unPayedAmount;
    }

    public String getUnPayedBills() {
        return unPayedBills;
    }

    public int getUnPayedCount() {
        return unPayedCount;
    }

    public void setPayTransNo(String payTransNo) {
        this.payTransNo = payTransNo;
    }

    public void setUnPayedAmount(double unPayedAmount) {
        this.unPayedAmount = unPayedAmount;
    }

    public void setUnPayedBills(String unPayedBills) {
        this.unPayedBills = unPayedBills;
    }

    public void setUnPayedCount(int unPayedCount) {
        this.unPayedCount = unPayedCount;
    }

    /**
     * Does not call super.toString(), so nothing held by PaymentRes appears. With count 2, amount
     * 15.5 and both strings unset, it returns RePreOrderResp(payTransNo=null, unPayedCount=2,
     * unPayedAmount=15.5, unPayedBills=null).
     */
    @Override
    public String toString() {
        return "RePreOrderResp(" +
                "payTransNo=" + getPayTransNo() +
                ", unPayedCount=" + getUnPayedCount() +
                ", unPayedAmount=" + getUnPayedAmount() +
                ", unPayedBills=" + getUnPayedBills() +
                ")";
    }
}
