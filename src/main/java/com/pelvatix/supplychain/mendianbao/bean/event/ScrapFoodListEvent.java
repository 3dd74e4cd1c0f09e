/*
 * Wraps a list of QueryShopFoodsRes in a public field; the constructor stores the passed list as
 * is.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;

import java.util.List;

public class ScrapFoodListEvent {
    public List<QueryShopFoodsRes> mList;
    public ScrapFoodListEvent(List<QueryShopFoodsRes> goods) {
        this.mList = goods;
    }
}
