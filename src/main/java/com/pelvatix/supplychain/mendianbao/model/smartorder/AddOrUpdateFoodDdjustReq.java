/*
 * Request body that carries a batch of per-food estimate adjustments under a single groupID. Each
 * FoodEstimateDdjust entry names its own shop, date, food and unit, so one request can span
 * several shops and dates while the group is given once at the top.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

import java.util.List;

public class AddOrUpdateFoodDdjustReq {
    /** 预估调整列表 */
    private List<FoodEstimateDdjust> foodEstimateDdjustList;
    /** 集团ID */
    private long groupID;

    public List<FoodEstimateDdjust> getFoodEstimateDdjustList() {
        return foodEstimateDdjustList;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setFoodEstimateDdjustList(List<FoodEstimateDdjust> foodEstimateDdjustList) {
        this.foodEstimateDdjustList = foodEstimateDdjustList;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }


    /**
     * Static nested, so entries can be created without an outer request instance and then
     * collected into foodEstimateDdjustList.
     */
    public static class FoodEstimateDdjust {
        /** 预估日期 */
        private String estimateDate;
        /** 物品编码 */
        private String foodCode;
        /** 物品预估调整值 */
        private double foodDdjust;
        /** 物品名称 */
        private String foodName;
        /** 门店ID */
        private long shopID;
        /** 单位 */
        private String unit;

        public String getEstimateDate() {
            return estimateDate;
        }

        public String getFoodCode() {
            return foodCode;
        }

        /**
         * A double, so fractional adjustments are kept; nothing here limits its sign or range.
         */
        public double getFoodDdjust() {
            return foodDdjust;
        }

        public String getFoodName() {
            return foodName;
        }

        public long getShopID() {
            return shopID;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Stored as a String with no parsing, so its format is whatever the caller supplies.
         */
        public void setEstimateDate(String estimateDate) {
            this.estimateDate = estimateDate;
        }

        public void setFoodCode(String foodCode) {
            this.foodCode = foodCode;
        }

        public void setFoodDdjust(double foodDdjust) {
            this.foodDdjust = foodDdjust;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setShopID(long shopID) {
            this.shopID = shopID;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

}
