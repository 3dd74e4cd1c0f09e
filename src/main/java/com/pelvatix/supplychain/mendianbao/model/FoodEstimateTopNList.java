/*
 * Wraps a list of per-food entries, each giving a food name, its unit, a foodEstimate value and
 * the owning groupID and shopID. Neither type is Serializable or Parcelable, and the list is kept
 * as set, in whatever order and size the caller supplies.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class FoodEstimateTopNList {

    /**
     * Null until setFoodEstimateTopList is called; the setter stores the given list itself, not a
     * copy.
     */
    private List<FoodEstimateTopN> foodEstimateTopList;

    public List<FoodEstimateTopN> getFoodEstimateTopList() {
        return foodEstimateTopList;
    }

    public void setFoodEstimateTopList(List<FoodEstimateTopN> foodEstimateTopList) {
        this.foodEstimateTopList = foodEstimateTopList;
    }

    public static class FoodEstimateTopN {

        /**
         * foodEstimate is a string, so any arithmetic on it needs parsing by the caller.
         */
        private String foodEstimate;
        private String foodName;
        private String groupID;
        private String shopID;
        private String unit;

        public String getFoodEstimate() {
            return foodEstimate;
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

        public void setFoodEstimate(String foodEstimate) {
            this.foodEstimate = foodEstimate;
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
}
