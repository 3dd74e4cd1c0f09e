/*
 * Holds the filter for a food sales detail request: begin and end dates, a date type, one food
 * name, a group ID, shop IDs and a unit. All are plain strings with no checks.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class FoodSaleDetailReq {
    private String beginDate;
    private String dateType;
    private String endDate;
    private String foodName;
    private String groupID;
    /**
     * A single string despite the plural name, so several shops have to be encoded into one value
     * by the caller; no separator is defined here.
     */
    private String shopIDs;
    private String unit;

    public String getBeginDate() {
        return beginDate;
    }

    public String getDateType() {
        return dateType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public String getUnit() {
        return unit;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
