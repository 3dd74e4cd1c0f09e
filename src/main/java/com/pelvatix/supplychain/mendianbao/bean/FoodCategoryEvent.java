/*
 * Carries a FoodCategoryResp list given at construction; the public field keeps that same
 * reference, so changes to the list reach every holder.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;

import java.util.List;

public class FoodCategoryEvent {
    public List<FoodCategoryResp> foodCategoryRespList;

    public FoodCategoryEvent(List<FoodCategoryResp> foodCategoryRespList) {
        this.foodCategoryRespList = foodCategoryRespList;
    }
}
