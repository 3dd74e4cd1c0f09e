/*
 * Holds two lists of FsDetailResp.FoodListBean rows, stored and returned by reference through
 * plain setters and getters. The class does not sort, trim or limit either list, and both stay
 * null until set.
 */
package com.pelvatix.supplychain.report.model;

import java.util.List;

public class FsTopNResp {
    private List<FsDetailResp.FoodListBean> mostFoodList;
    private List<FsDetailResp.FoodListBean> popularFoodList;

    public List<FsDetailResp.FoodListBean> getMostFoodList() {
        return this.mostFoodList;
    }

    public List<FsDetailResp.FoodListBean> getPopularFoodList() {
        return this.popularFoodList;
    }

    public void setMostFoodList(List<FsDetailResp.FoodListBean> mostFoodList) {
        this.mostFoodList = mostFoodList;
    }

    public void setPopularFoodList(List<FsDetailResp.FoodListBean> popularFoodList) {
        this.popularFoodList = popularFoodList;
    }
}
