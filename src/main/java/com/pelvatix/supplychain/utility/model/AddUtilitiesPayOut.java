/*
 * Holds the values for one new utility payout entry: shop, meter name, cost type, previous and
 * current meter readings, usage and cost. There is no constructor logic, so unset numbers stay 0
 * and unset strings stay null.
 */
package com.pelvatix.supplychain.utility.model;

public class AddUtilitiesPayOut {
    private double cost;
    /**
     * Cost type is a String here, while UtilitiesPayOut stores it as an int.
     */
    private String costType;
    private double dosage;
    /**
     * Both readings and the dosage are stored as given; nothing here derives dosage from the
     * readings.
     */
    private double lastMeterValue;
    private String meterName;
    private double meterValue;
    private long shopID;

    public double getCost() {
        return this.cost;
    }

    public String getCostType() {
        return this.costType;
    }

    public double getDosage() {
        return this.dosage;
    }

    public double getLastMeterValue() {
        return this.lastMeterValue;
    }

    public String getMeterName() {
        return this.meterName;
    }

    public double getMeterValue() {
        return this.meterValue;
    }

    public long getShopID() {
        return this.shopID;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setDosage(double dosage) {
        this.dosage = dosage;
    }

    public void setLastMeterValue(double lastMeterValue) {
        this.lastMeterValue = lastMeterValue;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public void setMeterValue(double meterValue) {
        this.meterValue = meterValue;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }
}
