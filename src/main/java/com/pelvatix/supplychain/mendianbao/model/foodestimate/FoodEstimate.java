/*
 * Carries one food item's code, unit, name, shop and group IDs together with its list of per-day
 * estimate rows, as a Serializable value whose list field is bound to a JSON key by Jackson.
 */
package com.pelvatix.supplychain.mendianbao.model.foodestimate;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class FoodEstimate implements Serializable {

    private String foodCode;
    private String unit;
    private String foodName;
    private String shopID;
    private String groupID;
    /**
     * Jackson's default naming would use foodEstimateByDayList, so the annotation binds the
     * capitalised key FoodEstimateByDayList instead. The list is null until it is set, and Java
     * serialization of this object works only because FoodEstimateByDay is also Serializable.
     */
    @JsonProperty("FoodEstimateByDayList")
    private List<FoodEstimateByDay> foodEstimateByDayList;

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

    public List<FoodEstimateByDay> getFoodEstimateByDayList() {
        return foodEstimateByDayList;
    }

    public void setFoodEstimateByDayList(List<FoodEstimateByDay> foodEstimateByDayList) {
        this.foodEstimateByDayList = foodEstimateByDayList;
    }

}
