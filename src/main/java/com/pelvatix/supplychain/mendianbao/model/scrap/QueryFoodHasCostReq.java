/*
 * Plain mutable request bean holding five String fields with matching getters and setters; nothing
 * is validated or defaulted, so every field is null until its setter runs.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

public class QueryFoodHasCostReq {

    private String foodCategoryName;
    private String foodName;
    /**
     * groupID and shopID are Strings here, whereas QueryShopFoodsReq holds fields of the same
     * names as long values.
     */
    private String groupID;
    private String shopID;
    private String unit;

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShopID() {
        return shopID;
    }

    public String getUnit() {
        return unit;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
