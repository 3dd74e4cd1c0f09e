/*
 * Holds one food item's estimate across several days: the item's identity and unit, a unit price,
 * a total amount, and a list of SmartFoodEstimateByDay rows that each carry their own price.
 * totalAmount is stored, not computed, so it matches the daily amounts only if whoever fills the
 * object keeps them consistent. toString prints every field and nests each day row's own toString.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

import java.util.List;

public class SmartFoodEstimate {

    /**货号*/
    private String foodCode;
    /**物品名称*/
    private String foodName;
    /**物品分类*/
    private String foodCategoryName;
    /**单位*/
    private String unit;
    /**物品单价*/
    private double price;
    /**预估物品合计金额*/
    private double totalAmount;
    /**预估物品信息列表*/
    private List<SmartFoodEstimateByDay> foodEstimateByDayList;

    /**
     * groupID and shopID are primitive longs and read as 0 when unset.
     */
    private long groupID;

    private long shopID;

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public List<SmartFoodEstimateByDay> getFoodEstimateByDayList() {
        return foodEstimateByDayList;
    }

    public String getFoodName() {
        return foodName;
    }

    public long getGroupID() {
        return groupID;
    }

    public double getPrice() {
        return price;
    }

    public long getShopID() {
        return shopID;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getUnit() {
        return unit;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public void setFoodEstimateByDayList(List<SmartFoodEstimateByDay> foodEstimateByDayList) {
        this.foodEstimateByDayList = foodEstimateByDayList;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Prints groupID and shopID before price, which is not declaration order. The day list
        // prints through List.toString, which calls SmartFoodEstimateByDay.toString on each row,
        // or shows null if the list was never set.
        return "SmartFoodEstimate(foodCode=" + this.getFoodCode() + ", foodName=" + this.getFoodName() + ", foodCategoryName=" + this.getFoodCategoryName() + ", unit=" + this.getUnit() + ", groupID=" + this.getGroupID() + ", shopID=" + this.getShopID() + ", price=" + this.getPrice() + ", totalAmount=" + this.getTotalAmount() + ", foodEstimateByDayList=" + this.getFoodEstimateByDayList() + ")";
    }
}
