/*
 * Holds a food summary result: a list of category names and a list of per-food rows. Each row
 * gives a food's name, category, sales count, amount, click rate and unit as text. Only the row
 * type, FoodInfoListBean, is Parcelable, writing six strings in a fixed order that its Parcel
 * constructor reads back. The outer class is not Parcelable, so only its rows can be written to a
 * Parcel that way.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FoodSummaryResp {
    /**
     * Kept apart from the rows, and nothing checks that each row's foodCategoryName appears in
     * this list.
     */
    private List<String> foodCategoryNameLst;
    private List<FoodInfoListBean> foodInfoList;

    public List<String> getFoodCategoryNameLst() {
        return foodCategoryNameLst;
    }

    public List<FoodInfoListBean> getFoodInfoList() {
        return foodInfoList;
    }

    public void setFoodCategoryNameLst(List<String> foodCategoryNameLst) {
        this.foodCategoryNameLst = foodCategoryNameLst;
    }

    public void setFoodInfoList(List<FoodInfoListBean> foodInfoList) {
        this.foodInfoList = foodInfoList;
    }

    public static class FoodInfoListBean implements Parcelable{

        /**
         * Rate, amount and sale count are text, so parse them before comparing; as strings, "10"
         * sorts before "9".
         */
        private String clickRate;
        private String foodAmount;
        private String foodCategoryName;
        private String foodName;
        private String saleNum;
        private String unit;

        public FoodInfoListBean() {
        }

        /**
         * Sets only foodName and leaves every other field null until set; writeToParcel then
         * writes those nulls as null strings.
         */
        public FoodInfoListBean(String foodName) {
            this.foodName = foodName;
        }

        public String getClickRate() {
            return clickRate;
        }

        public String getFoodAmount() {
            return foodAmount;
        }

        public String getFoodCategoryName() {
            return foodCategoryName;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public String getUnit() {
            return unit;
        }

        public void setClickRate(String clickRate) {
            this.clickRate = clickRate;
        }

        public void setFoodAmount(String foodAmount) {
            this.foodAmount = foodAmount;
        }

        public void setFoodCategoryName(String foodCategoryName) {
            this.foodCategoryName = foodCategoryName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Reads clickRate, foodAmount, foodCategoryName, foodName, saleNum and unit in the order
         * writeToParcel writes them; changing one side alone mixes up the fields.
         */
        protected FoodInfoListBean(Parcel in) {
            clickRate = in.readString();
            foodAmount = in.readString();
            foodCategoryName = in.readString();
            foodName = in.readString();
            saleNum = in.readString();
            unit = in.readString();
        }

        public static final Creator<FoodInfoListBean> CREATOR = new Creator<FoodInfoListBean>() {
            @Override
            public FoodInfoListBean createFromParcel(Parcel in) {
                return new FoodInfoListBean(in);
            }

            @Override
            public FoodInfoListBean[] newArray(int size) {
                return new FoodInfoListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(clickRate);
            dest.writeString(foodAmount);
            dest.writeString(foodCategoryName);
            dest.writeString(foodName);
            dest.writeString(saleNum);
            dest.writeString(unit);
        }
    }


}
