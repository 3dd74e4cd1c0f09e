/*
 * Carries a breakdown of costs for one report as double values: electricity, food, gas, inventory,
 * payout and water. Unlike the string-based report models, these figures arrive already numeric
 * and default to 0.0, so a cost that was never set cannot be told apart from a real zero. The
 * class does not compute any totals or ratios.
 */
package com.pelvatix.supplychain.report.model;

public class CostDetailResp {
    private double electricCost;
    private double foodCost;
    private double gasCost;
    private double inventoryCost;
    private double payout;
    private double waterCost;

    public double getElectricCost() {
        return electricCost;
    }

    public double getFoodCost() {
        return foodCost;
    }

    public double getGasCost() {
        return gasCost;
    }

    public double getInventoryCost() {
        return inventoryCost;
    }

    public double getPayout() {
        return payout;
    }

    public double getWaterCost() {
        return waterCost;
    }

    public void setElectricCost(double electricCost) {
        this.electricCost = electricCost;
    }

    public void setFoodCost(double foodCost) {
        this.foodCost = foodCost;
    }

    public void setGasCost(double gasCost) {
        this.gasCost = gasCost;
    }

    public void setInventoryCost(double inventoryCost) {
        this.inventoryCost = inventoryCost;
    }

    public void setPayout(double payout) {
        this.payout = payout;
    }

    public void setWaterCost(double waterCost) {
        this.waterCost = waterCost;
    }
}
