/*
 * Holds six lists of one row type, FoodListBean, where each row is a food name with an int sale
 * count and an int sale total. The outer class only stores and returns the six list references.
 * FsTopNResp reuses the same row type for its own two lists.
 */
package com.pelvatix.supplychain.report.model;

import java.util.List;

public class FsDetailResp {
    /**
     * Each list field is null until its setter runs. Setters store the caller's list without
     * copying, so the same list can be shared between fields or objects.
     */
    private List<FoodListBean> highSaleFoodList;
    private List<FoodListBean> lowSaleFoodList;
    private List<FoodListBean> newFoodList;
    private List<FoodListBean> salesDeclineFoodList;
    private List<FoodListBean> salesRiseFoodList;
    private List<FoodListBean> unsoldFoodList;

    /**
     * Public static nested type, so other classes such as FsTopNResp can name it as
     * FsDetailResp.FoodListBean.
     */
    public static class FoodListBean {
        private String foodName;
        private int saleNum;
        /**
         * Held as an int, so a total with a fractional part cannot be stored here, and values
         * above Integer.MAX_VALUE cannot be represented.
         */
        private int saleTotalAmount;

        public String getFoodName() {
            return this.foodName;
        }

        public int getSaleNum() {
            return this.saleNum;
        }

        public int getSaleTotalAmount() {
            return this.saleTotalAmount;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public void setSaleTotalAmount(int saleTotalAmount) {
            this.saleTotalAmount = saleTotalAmount;
        }
    }

    public List<FoodListBean> getHighSaleFoodList() {
        return this.highSaleFoodList;
    }

    public List<FoodListBean> getLowSaleFoodList() {
        return this.lowSaleFoodList;
    }

    public List<FoodListBean> getNewFoodList() {
        return this.newFoodList;
    }

    public List<FoodListBean> getSalesDeclineFoodList() {
        return this.salesDeclineFoodList;
    }

    public List<FoodListBean> getSalesRiseFoodList() {
        return this.salesRiseFoodList;
    }

    public List<FoodListBean> getUnsoldFoodList() {
        return this.unsoldFoodList;
    }

    public void setHighSaleFoodList(List<FoodListBean> highSaleFoodList) {
        this.highSaleFoodList = highSaleFoodList;
    }

    public void setLowSaleFoodList(List<FoodListBean> lowSaleFoodList) {
        this.lowSaleFoodList = lowSaleFoodList;
    }

    public void setNewFoodList(List<FoodListBean> newFoodList) {
        this.newFoodList = newFoodList;
    }

    public void setSalesDeclineFoodList(List<FoodListBean> salesDeclineFoodList) {
        this.salesDeclineFoodList = salesDeclineFoodList;
    }

    public void setSalesRiseFoodList(List<FoodListBean> salesRiseFoodList) {
        this.salesRiseFoodList = salesRiseFoodList;
    }

    public void setUnsoldFoodList(List<FoodListBean> unsoldFoodList) {
        this.unsoldFoodList = unsoldFoodList;
    }
}
