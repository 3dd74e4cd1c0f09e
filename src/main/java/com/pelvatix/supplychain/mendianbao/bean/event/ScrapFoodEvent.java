/*
 * Wraps one QueryShopFoodsRes in a public field that callers read directly, since there is no
 * getter.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;

/**
 * 刷新data
 */

public class ScrapFoodEvent {
    public QueryShopFoodsRes mFood;
    public ScrapFoodEvent(QueryShopFoodsRes food) {
        mFood = food;
    }
}
