/*
 * Carries one food item's code, unit, name, shop and group IDs with its list of per-day analysis
 * rows. It mirrors FoodEstimate field for field, except that its list holds
 * FoodEstimateAnalyzeByDay entries.
 */
package com.pelvatix.supplychain.mendianbao.model.foodestimate;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class FoodEstimateAnalyze implements Serializable {

    private String foodCode;
    private String unit;
    private String foodName;
    private String shopID;
    private String groupID;
    /**
     * Binds the capitalised JSON key FoodEstimateAnalyzeByDayList, which Jackson's default naming
     * would otherwise spell with a lower-case f. The list stays null until set. The getter returns
     * the stored list itself, so changes made through it affect this object.
     */
    @JsonProperty("FoodEstimateAnalyzeByDayList")
    private List<FoodEstimateAnalyzeByDay> foodEstimateAnalyzeByDayList;

    public String getFoodCode() {
        return foodCode;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public List<FoodEstimateAnalyzeByDay> getFoodEstimateAnalyzeByDayList() {
        return foodEstimateAnalyzeByDayList;
    }

    public void setFoodEstimateAnalyzeByDayList(List<FoodEstimateAnalyzeByDay> foodEstimateAnalyzeByDayList) {
        this.foodEstimateAnalyzeByDayList = foodEstimateAnalyzeByDayList;
    }

}
