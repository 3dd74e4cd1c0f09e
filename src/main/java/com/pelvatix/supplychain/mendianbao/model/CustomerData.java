/*
 * Holds a summary of customer figures as eight doubles, read and written only through plain
 * getters and setters. Each newly value sits beside a matching total for customers, consumption,
 * points and saved money.
 */
package com.pelvatix.supplychain.mendianbao.model;

/**
 * Not Parcelable and declares no constructor, so only the implicit no-argument one exists and all
 * eight values start at 0.0 until set.
 */
public class CustomerData {

    /**
     * The newly and total figures are independent fields. No method here adds a newly value into
     * its total or checks that a total is at least its newly value.
     */
    private double consumptionTotal;
    private double customerTotal;
    private double newlyConsumption;
    private double newlyCustomer;
    private double newlyPoint;
    private double newlySaveMoney;
    private double pointTotal;
    private double saveMoneyTotal;

    public double getConsumptionTotal() {
        return consumptionTotal;
    }

    public double getCustomerTotal() {
        return customerTotal;
    }

    public double getNewlyConsumption() {
        return newlyConsumption;
    }

    public double getNewlyCustomer() {
        return newlyCustomer;
    }

    public double getNewlyPoint() {
        return newlyPoint;
    }

    public double getNewlySaveMoney() {
        return newlySaveMoney;
    }

    public double getPointTotal() {
        return pointTotal;
    }

    public double getSaveMoneyTotal() {
        return saveMoneyTotal;
    }

    public void setConsumptionTotal(double consumptionTotal) {
        this.consumptionTotal = consumptionTotal;
    }

    public void setCustomerTotal(double customerTotal) {
        this.customerTotal = customerTotal;
    }

    public void setNewlyConsumption(double newlyConsumption) {
        this.newlyConsumption = newlyConsumption;
    }

    public void setNewlyCustomer(double newlyCustomer) {
        this.newlyCustomer = newlyCustomer;
    }

    public void setNewlyPoint(double newlyPoint) {
        this.newlyPoint = newlyPoint;
    }

    public void setNewlySaveMoney(double newlySaveMoney) {
        this.newlySaveMoney = newlySaveMoney;
    }

    public void setPointTotal(double pointTotal) {
        this.pointTotal = pointTotal;
    }

    public void setSaveMoneyTotal(double saveMoneyTotal) {
        this.saveMoneyTotal = saveMoneyTotal;
    }
}
