/*
 * Carries one set of business summary figures, all held as Strings: customer, discount, flow,
 * income and order amounts, gross profit and margin, order and per-person averages, and a date.
 * Callers fill it through the setters and read it back through the getters. The class computes
 * nothing and ties no field to another.
 */
package com.pelvatix.supplychain.base.bean;

public class BusinessSumResp {

    /**
     * Figures are kept as text rather than numbers, so an unset field reads as null rather than
     * zero, and anyone summing or comparing them must parse them first.
     */
    private String customerAmt;
    private String date;
    private String discountAmt;
    private String flowAmt;
    private String grossMargin;
    private String grossProfit;
    private String incomeAmt;
    private String orderAmt;
    private String orderAvg;
    private String personAvg;

    /**
     * Each getter returns the stored String unchanged, and no setter checks or parses its
     * argument, so null or non-numeric text passes straight through.
     */
    public String getCustomerAmt() {
        return customerAmt;
    }

    public String getDate() {
        return date;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public String getFlowAmt() {
        return flowAmt;
    }

    public String getGrossMargin() {
        return grossMargin;
    }

    public String getGrossProfit() {
        return grossProfit;
    }

    public String getIncomeAmt() {
        return incomeAmt;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public String getOrderAvg() {
        return orderAvg;
    }

    public String getPersonAvg() {
        return personAvg;
    }

    public void setCustomerAmt(String customerAmt) {
        this.customerAmt = customerAmt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setFlowAmt(String flowAmt) {
        this.flowAmt = flowAmt;
    }

    public void setGrossMargin(String grossMargin) {
        this.grossMargin = grossMargin;
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }

    public void setIncomeAmt(String incomeAmt) {
        this.incomeAmt = incomeAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setOrderAvg(String orderAvg) {
        this.orderAvg = orderAvg;
    }

    public void setPersonAvg(String personAvg) {
        this.personAvg = personAvg;
    }
}
