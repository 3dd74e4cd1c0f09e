/*
 * Mutable holder naming one food item for a group and a shop, with its unit as free text.
 */
package com.pelvatix.supplychain.mendianbao.model.outBound;

public class OutBoundFood {
    private String foodName;// 菜品名称
    /**
     * Group and shop ids are longs that default to 0. foodName and unit stay null until set, and
     * nothing ties the unit to any other class.
     */
    private long groupID;
    private long shopID;
    private String unit;

    public String getFoodName() {
        return foodName;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getShopID() {
        return shopID;
    }

    public String getUnit() {
        return unit;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
