/*
 * One day of a food estimate: the estimated and adjusted quantities, their money amounts, a
 * display code for the adjustment, and the unit price. Every setter stores its argument as is, so
 * the amount fields are not recomputed when the price or a quantity changes.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

public class SmartFoodEstimateByDay {

    /**预估日期*/
    private String estimateDate;
    /**物品预估调整值*/
    private double foodDdjust;
    /**物品预估调整金额（物品预估调整值 * 物品单价）*/
    private double foodDdjustAmount;
    /**调整逻辑显示（1，增 0，平 -1，减）*/
    private int foodDdjustDisplay;
    /**物品预估值*/
    private int foodEstimate;
    /**物品预估金额（物品预估值 * 物品单价）*/
    private double foodEstimateAmout;
    /**物品单价*/
    private double price;

    public String getEstimateDate() {
        return estimateDate;
    }

    public double getFoodDdjust() {
        return foodDdjust;
    }

    public double getFoodDdjustAmount() {
        return foodDdjustAmount;
    }

    public int getFoodDdjustDisplay() {
        return foodDdjustDisplay;
    }

    /**
     * The estimate is an int while its adjustment is a double, so a fractional base estimate
     * cannot be held here.
     */
    public int getFoodEstimate() {
        return foodEstimate;
    }

    public double getFoodEstimateAmout() {
        return foodEstimateAmout;
    }

    public double getPrice() {
        return price;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public void setFoodDdjust(double foodDdjust) {
        this.foodDdjust = foodDdjust;
    }

    /**
     * Set directly rather than derived. With foodDdjust 2.5 and price 4.0, the documented product
     * is 10.0, but this class stores whatever value is passed.
     */
    public void setFoodDdjustAmount(double foodDdjustAmount) {
        this.foodDdjustAmount = foodDdjustAmount;
    }

    public void setFoodDdjustDisplay(int foodDdjustDisplay) {
        this.foodDdjustDisplay = foodDdjustDisplay;
    }

    public void setFoodEstimate(int foodEstimate) {
        this.foodEstimate = foodEstimate;
    }

    public void setFoodEstimateAmout(double foodEstimateAmout) {
        this.foodEstimateAmout = foodEstimateAmout;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order.
        return "SmartFoodEstimateByDay(estimateDate=" + this.getEstimateDate() + ", foodDdjust=" + this.getFoodDdjust() + ", foodDdjustAmount=" + this.getFoodDdjustAmount() + ", foodDdjustDisplay=" + this.getFoodDdjustDisplay() + ", foodEstimate=" + this.getFoodEstimate() + ", foodEstimateAmout=" + this.getFoodEstimateAmout() + ", price=" + this.getPrice() + ")";
    }
}
