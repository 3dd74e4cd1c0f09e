/*
 * Holds the filter for a food summary request: a date range, group and shop IDs, an isFood flag,
 * category names and a list of food names. Each value is stored as given, with no checks.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class FoodSummaryReq {
    private String beginDate;
    private String endDate;
    /**
     * A single String, unlike foodNameLst and FoodSummaryResp's category list, which are both
     * lists, so several categories must be encoded into this one value by the caller.
     */
    private String foodCategoryNameLst;
    private List<String> foodNameLst;
    private String groupID;
    private String isFood;
    private String shopIDs;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFoodCategoryNameLst() {
        return foodCategoryNameLst;
    }

    public List<String> getFoodNameLst() {
        return foodNameLst;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getIsFood() {
        return isFood;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFoodCategoryNameLst(String foodCategoryNameLst) {
        this.foodCategoryNameLst = foodCategoryNameLst;
    }

    public void setFoodNameLst(List<String> foodNameLst) {
        this.foodNameLst = foodNameLst;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsFood(String isFood) {
        this.isFood = isFood;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }
}
