/*
 * Carries a single utility reading for one shop as a mutable bean. Numeric values are doubles and
 * shopID is a long, so unset fields read as 0 rather than null. No method relates cost, dosage and
 * the two meter values; each is stored exactly as passed.
 */
package com.pelvatix.supplychain.mendianbao.model.utility;

public class AddUtilitiesPayOut {
    private double cost;
    /**
     * Unlike the numeric fields, costType is text and stays null until it is set.
     */
    private String costType;
    private double dosage;
    private double lastMeterValue;
    private String meterName;
    private double meterValue;
    private long shopID;

    public double getCost() {
        return cost;
    }

    public String getCostType() {
        return costType;
    }

    public double getDosage() {
        return dosage;
    }

    public double getLastMeterValue() {
        return lastMeterValue;
    }

    public String getMeterName() {
        return meterName;
    }

    public double getMeterValue() {
        return meterValue;
    }

    public long getShopID() {
        return shopID;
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
