/*
 * Holds one day of analysis for a food item: a date, the foodEstimate, foodReal and foodDdjust
 * values, and two difference values, all kept as strings.
 */
package com.pelvatix.supplychain.mendianbao.model.foodestimate;

import java.io.Serializable;

public class FoodEstimateAnalyzeByDay implements Serializable {

    /**
     * Every field is a plain string with no parsing or validation, so numeric and date handling
     * fall to the callers. The two Diff fields are stored as given; nothing here computes them
     * from the other values, so they can disagree with those values.
     */
    private String estimateDate;
    private String foodEstimateDiff;
    private String foodReal;
    private String foodDdjust;
    private String foodEstimate;
    private String foodDdjustDiff;

    public String getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public String getFoodEstimateDiff() {
        return foodEstimateDiff;
    }

    public void setFoodEstimateDiff(String foodEstimateDiff) {
        this.foodEstimateDiff = foodEstimateDiff;
    }

    public String getFoodReal() {
        return foodReal;
    }

    public void setFoodReal(String foodReal) {
        this.foodReal = foodReal;
    }

    public String getFoodDdjust() {
        return foodDdjust;
    }

    public void setFoodDdjust(String foodDdjust) {
        this.foodDdjust = foodDdjust;
    }

    public String getFoodEstimate() {
        return foodEstimate;
    }

    public void setFoodEstimate(String foodEstimate) {
        this.foodEstimate = foodEstimate;
    }

    public String getFoodDdjustDiff() {
        return foodDdjustDiff;
    }

    public void setFoodDdjustDiff(String foodDdjustDiff) {
        this.foodDdjustDiff = foodDdjustDiff;
    }
}
