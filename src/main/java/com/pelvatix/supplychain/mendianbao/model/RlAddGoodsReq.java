/*
 * Builds a request that carries a group, a shop and a list of category entries, and two option
 * strings that default to "1". The Jackson annotations pin the JSON name of the single flag to
 * "isSingle", whatever the bean naming rules would derive. Callers set the group, shop and list
 * before use, and both option fields are sent as "1" unless overwritten. toString prints every
 * field, and the list prints through each entry's own toString.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RlAddGoodsReq {
    private String groupID;

    /**
     * Applied to both the field and the setter so that reading and writing use the same JSON name,
     * "isSingle".
     */
    @JsonProperty("isSingle")
    private String isSingle = "1";

    private String shopID;
    private String shopName;
    /**
     * Stays null until setRecordList is called, and toString then prints "recordList=null".
     */
    private List<FoodCategoryBean> recordList;
    /**
     * Starts as "1" like isSingle, so a request built without calling this setter still carries
     * that value.
     */
    private String optionsRelation = "1";

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getIsSingle() {
        return isSingle;
    }

    @JsonProperty("isSingle")
    public void setIsSingle(String isSingle) {
        this.isSingle = isSingle;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<FoodCategoryBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<FoodCategoryBean> recordList) {
        this.recordList = recordList;
    }

    public String getOptionsRelation() {
        return optionsRelation;
    }

    public void setOptionsRelation(String optionsRelation) {
        this.optionsRelation = optionsRelation;
    }

    @Override
    public String toString() {
        return "RlAddGoodsReq(groupID=" + this.getGroupID() + ", isSingle=" + this.getIsSingle() + ", shopID=" + this.getShopID() + ", shopName=" + this.getShopName() + ", recordList=" + this.getRecordList() + ", optionsRelation=" + this.getOptionsRelation() + ")";
    }

    /**
     * The only constructor takes both values and there is no no-argument constructor, so every
     * entry must be created with its ID and name together.
     */
    public static class FoodCategoryBean {

        private String foodCategoryID;
        private String foodCategoryName;

        public FoodCategoryBean(String foodCategoryID, String foodCategoryName) {
            this.foodCategoryID = foodCategoryID;
            this.foodCategoryName = foodCategoryName;
        }

        public String getFoodCategoryID() {
            return foodCategoryID;
        }

        public void setFoodCategoryID(String foodCategoryID) {
            this.foodCategoryID = foodCategoryID;
        }

        public String getFoodCategoryName() {
            return foodCategoryName;
        }

        public void setFoodCategoryName(String foodCategoryName) {
            this.foodCategoryName = foodCategoryName;
        }

        /**
         * Gives entries a readable form so that printing the outer request shows each category's
         * ID and name rather than object hashes.
         */
        @Override
        public String toString() {
            return "RlAddGoodsReq.FoodCategoryBean(foodCategoryID=" + this.getFoodCategoryID() + ", foodCategoryName=" + this.getFoodCategoryName() + ")";
        }
    }
}
