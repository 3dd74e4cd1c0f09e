/*
 * Describes a set of food choices grouped by category, with two string settings at the top.
 * FoodListBean holds priceCalWay, shareWay and a list of FoodLstBean groups. Each group has a
 * category name, canSwitch and chooseCount strings, and an ArrayList of ItemsBean entries. Only
 * ItemsBean implements Parcelable, so single items can be passed through a Parcel while the two
 * outer types cannot. The Jackson JsonIgnore on isEdit keeps that flag out of JSON mapping, while
 * the parcel still carries it.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

public class FoodListBean {
    /**
     * Both settings default to the string "0" and keep it until a setter replaces it; no value is
     * validated.
     */
    private String priceCalWay = "0";
    private String shareWay = "0";

    public String getPriceCalWay() {
        return priceCalWay;
    }

    public void setPriceCalWay(String priceCalWay) {
        this.priceCalWay = priceCalWay;
    }

    public String getShareWay() {
        return shareWay;
    }

    public void setShareWay(String shareWay) {
        this.shareWay = shareWay;
    }

    /**
     * Null until setFoodLst is called, so a bean with no groups returns null, not an empty list.
     */
    private List<FoodLstBean> foodLst;

    public List<FoodLstBean> getFoodLst() {
        return foodLst;
    }

    public void setFoodLst(List<FoodLstBean> foodLst) {
        this.foodLst = foodLst;
    }

    /**
     * One category group: its name, canSwitch and chooseCount, and the items under it, all stored
     * as passed in with no count checks.
     */
    public static class FoodLstBean {
        /**
         * 分类名称
         */
        private String foodCategoryName;
        private String canSwitch;
        private String chooseCount;
        /**
         * Declared, returned and set as ArrayList rather than List, so callers must pass that
         * concrete type.
         */
        private ArrayList<ItemsBean> items;

        public String getFoodCategoryName() {
            return foodCategoryName;
        }

        public void setFoodCategoryName(String foodCategoryName) {
            this.foodCategoryName = foodCategoryName;
        }

        public String getCanSwitch() {
            return canSwitch;
        }

        public void setCanSwitch(String canSwitch) {
            this.canSwitch = canSwitch;
        }

        public String getChooseCount() {
            return chooseCount;
        }

        public void setChooseCount(String chooseCount) {
            this.chooseCount = chooseCount;
        }

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements Parcelable {
            private String foodKey;
            private String foodID;
            private String unitKey;
            private String foodName;
            private String price;
            private String unit;
            private String itemID;
            /**
             * foodEstimateCost defaults to "0", limitCount to "-1" and selected to 0. These are
             * only starting values: the Parcel constructor overwrites them with whatever was
             * written, null included.
             */
            private String foodEstimateCost = "0";
            private String number;
            private String addPrice;
            private int selected = 0;
            private String limitCount = "-1";
            private String fulfilledPrice;

            public String getFulfilledPrice() {
                return fulfilledPrice;
            }

            public void setFulfilledPrice(String fulfilledPrice) {
                this.fulfilledPrice = fulfilledPrice;
            }

            /**
             * Editing flag. Jackson ignores it through the annotation on isEdit(), yet it is
             * written to the parcel as one byte.
             */
            private boolean isEdit;

            /**
             * On the getter, JsonIgnore makes Jackson drop the whole edit property, so it is
             * neither written to nor read from JSON even though setEdit exists.
             */
            @JsonIgnore
            public boolean isEdit() {
                return isEdit;
            }

            public void setEdit(boolean edit) {
                isEdit = edit;
            }


            public String getAddPrice() {
                return addPrice;
            }

            public void setAddPrice(String addPrice) {
                this.addPrice = addPrice;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public String getFoodKey() {
                return foodKey;
            }

            public void setFoodKey(String foodKey) {
                this.foodKey = foodKey;
            }

            public String getFoodID() {
                return foodID;
            }

            public void setFoodID(String foodID) {
                this.foodID = foodID;
            }

            public String getUnitKey() {
                return unitKey;
            }

            public void setUnitKey(String unitKey) {
                this.unitKey = unitKey;
            }

            public String getFoodName() {
                return foodName;
            }

            public void setFoodName(String foodName) {
                this.foodName = foodName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getItemID() {
                return itemID;
            }

            public void setItemID(String itemID) {
                this.itemID = itemID;
            }

            public String getFoodEstimateCost() {
                return foodEstimateCost;
            }

            public void setFoodEstimateCost(String foodEstimateCost) {
                this.foodEstimateCost = foodEstimateCost;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.foodKey);
                dest.writeString(this.foodID);
                dest.writeString(this.unitKey);
                dest.writeString(this.foodName);
                dest.writeString(this.price);
                dest.writeString(this.unit);
                dest.writeString(this.itemID);
                dest.writeString(this.foodEstimateCost);
                dest.writeString(this.number);
                dest.writeString(this.addPrice);
                dest.writeInt(this.selected);
                // The boolean is stored as 1 or 0; the reader treats any non-zero byte as true.
                dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
                dest.writeString(this.fulfilledPrice);
                dest.writeString(this.limitCount);
            }

            public String getLimitCount() {
                return limitCount;
            }

            public void setLimitCount(String limitCount) {
                this.limitCount = limitCount;
            }

            public ItemsBean() {
            }

            /**
             * Field initializers run before this body, so the defaults "0" and "-1" are replaced
             * by the parceled values. A limitCount written as null comes back null, not "-1".
             */
            protected ItemsBean(Parcel in) {
                this.foodKey = in.readString();
                this.foodID = in.readString();
                this.unitKey = in.readString();
                this.foodName = in.readString();
                this.price = in.readString();
                this.unit = in.readString();
                this.itemID = in.readString();
                this.foodEstimateCost = in.readString();
                this.number = in.readString();
                this.addPrice = in.readString();
                this.selected = in.readInt();
                this.isEdit = in.readByte() != 0;
                this.fulfilledPrice = in.readString();
                this.limitCount = in.readString();
            }

            /**
             * Found by name through reflection when an ItemsBean is unparceled; newArray gives an
             * array of nulls of the requested size.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel source) {
                    return new ItemsBean(source);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };
        }
    }
}
