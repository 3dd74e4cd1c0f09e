/*
 * Response wrapper around a list of FoodInfoBean records from the greendao package, with a plain
 * getter and setter and no other logic.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishabnormal;

import com.pelvatix.supplychain.base.greendao.FoodInfoBean;

import java.util.List;

public class BusinessFoodResp {

    private List<FoodInfoBean> foodInfoList;

    public List<FoodInfoBean> getFoodInfoList() {
        return foodInfoList;
    }

    public void setFoodInfoList(List<FoodInfoBean> foodInfoList) {
        this.foodInfoList = foodInfoList;
    }
}
