/*
 * Holds one day's foodEstimate and foodDdjust values for a food item, keyed by estimateDate, plus
 * two boolean flags.
 */
package com.pelvatix.supplychain.mendianbao.model.foodestimate;

import java.io.Serializable;

public class FoodEstimateByDay implements Serializable {

    private String foodDdjust;
    private String estimateDate;
    private String foodEstimate;

    /**
     * Both flags start false. They pair with isEdit/isAdd and setEdit/setAdd, so under bean naming
     * they are the properties edit and add; this class only stores them.
     */
    private boolean isEdit;
    private boolean isAdd;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getFoodDdjust() {
        return foodDdjust;
    }

    public void setFoodDdjust(String foodDdjust) {
        this.foodDdjust = foodDdjust;
    }

    public String getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public String getFoodEstimate() {
        return foodEstimate;
    }

    public void setFoodEstimate(String foodEstimate) {
        this.foodEstimate = foodEstimate;
    }

}
