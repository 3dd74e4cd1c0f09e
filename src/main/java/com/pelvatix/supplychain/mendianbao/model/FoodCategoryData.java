/*
 * Pairs a title with a list of FoodCategoryResp entries in one Serializable holder. The
 * constructor and setList keep the caller's list object itself, so later changes to that list show
 * through getList.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.io.Serializable;
import java.util.List;

public class FoodCategoryData implements Serializable {

    private String title;
    private List<FoodCategoryResp> list;

    public FoodCategoryData(String title, List<FoodCategoryResp> list) {
        this.title = title;
        this.list = list;
    }

    public List<FoodCategoryResp> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<FoodCategoryResp> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
