/*
 * Holds three double amounts and a demand name, each with a getter and setter that store the value
 * with no checks. Unset amounts read as 0.0.
 */
package com.pelvatix.supplychain.base.model;

public class SaleAccountTipBean {
    /**
     * Amounts are binary doubles, so a value like 0.1 is not exact. Sums or comparisons of these
     * fields may need rounding before they match expected decimal results.
     */
    private double actualPromotionAmount;
    private double availableAmount;
    private String demandName;
    private double planPromotionAmount;

    public double getActualPromotionAmount() {
        return actualPromotionAmount;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public String getDemandName() {
        return demandName;
    }

    public double getPlanPromotionAmount() {
        return planPromotionAmount;
    }

    public void setActualPromotionAmount(double actualPromotionAmount) {
        this.actualPromotionAmount = actualPromotionAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setPlanPromotionAmount(double planPromotionAmount) {
        this.planPromotionAmount = planPromotionAmount;
    }
}
